/*
 * Handles the Retrofit reply for the frame list. On a successful response it stores the body on
 * the activity, fills rv_frame with a horizontal FrameAdapter, and calls syncImageSize. On an
 * error status and on a network failure, it only dismisses loadingHelper.
 */
package app.editor.controls;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.listeners.FrameAdapter;

import video.tech.animationvideomaker.animationeffectmoviemaker.beans.frame.FrameBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class FrameResponseCallback implements Callback<FrameBean> {

    public final EditImageActivity activity;

    public FrameResponseCallback(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<FrameBean> call, Response<FrameBean> response) {
        // isSuccessful is true only for 2xx codes. Any other status skips the list setup but still
        // reaches the dismiss below.
        if (response.isSuccessful()) {
            this.activity.frameBean = response.body();
            // The frames are read from the nested app object in the body that was just stored on
            // the activity.
            FrameAdapter adapter = new FrameAdapter(this.activity, this.activity.frameBean.getAnimationEffectVideoMakerApp().getFrames(), this.activity.isSquareEdit, this.activity);
            // The layout is horizontal and not reversed, so the frames scroll sideways from the
            // start.
            this.activity.rv_frame.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
            this.activity.rv_frame.setItemAnimator(new DefaultItemAnimator());
            this.activity.rv_frame.setAdapter(adapter);
            this.activity.syncImageSize();
        }
        this.activity.loadingHelper.dismiss();
    }

    @Override
    public void onFailure(Call<FrameBean> call, Throwable t) {
        this.activity.loadingHelper.dismiss();
    }
}
