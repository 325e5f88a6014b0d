/*
 * Handles the Retrofit reply for overlay effects. On a successful response it stores the body on
 * the activity, fills rv_gradient_effect with a horizontal OverlayEffectAdapter, and calls
 * syncImageSize. On an error status and on a network failure, it only dismisses loadingHelper.
 */
package app.editor.controls;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.listeners.OverlayEffectAdapter;

import video.tech.animationvideomaker.animationeffectmoviemaker.beans.effect.OverlayEffectBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class OverlayResponseCallback implements Callback<OverlayEffectBean> {

    public final EditImageActivity activity;

    public OverlayResponseCallback(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OverlayEffectBean> call, Response<OverlayEffectBean> response) {
        // isSuccessful is true only for 2xx codes. Any other status skips the list setup but still
        // reaches the dismiss below.
        if (response.isSuccessful()) {
            this.activity.overlayEffectBean = response.body();
            // The effects are read from the nested app object in the body that was just stored on
            // the activity.
            OverlayEffectAdapter adapter = new OverlayEffectAdapter(this.activity, this.activity.overlayEffectBean.getAnimationEffectVideoMakerApp().getOverlayeffect(), this.activity.isSquareEdit, this.activity);
            // The layout is horizontal and not reversed, so the effects scroll sideways from the
            // start.
            this.activity.rv_gradient_effect.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
            this.activity.rv_gradient_effect.setItemAnimator(new DefaultItemAnimator());
            this.activity.rv_gradient_effect.setAdapter(adapter);
            this.activity.syncImageSize();
        }
        this.activity.loadingHelper.dismiss();
    }

    @Override
    public void onFailure(Call<OverlayEffectBean> call, Throwable t) {
        this.activity.loadingHelper.dismiss();
    }
}
