/*
 * Binds each of SelectPhotoVideoActivity's annotated view fields by looking up its id in the given
 * root view and casting it to the field's type. unbind drops them again. The constructor fills
 * every field at once, and unbind may run only once per binding.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

public class SelectPhotoVideoActivity_ViewBinding implements Unbinder {
    public SelectPhotoVideoActivity target;

    /**
     * findRequiredViewAsType throws when an id is missing or its view has the wrong type, and the
     * message names the field, so a layout mismatch fails at bind time.
     */
    public SelectPhotoVideoActivity_ViewBinding( SelectPhotoVideoActivity target, View source) {
        this.target = target;

        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tv_count'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_pick, "field 'mRecyclerView'", RecyclerView.class);
        target.rv_video_pick = Utils.findRequiredViewAsType(source, R.id.rv_video_pick, "field 'rv_video_pick'", RecyclerView.class);
        target.rv_image_Selected = Utils.findRequiredViewAsType(source, R.id.rv_image_Selected, "field 'rv_image_Selected'", RecyclerView.class);
        target.rv_folder_list = Utils.findRequiredViewAsType(source, R.id.rv_folder_list, "field 'rv_folder_list'", RecyclerView.class);
        target.rv_folder_list_video = Utils.findRequiredViewAsType(source, R.id.rv_folder_list_video, "field 'rv_folder_list_video'", RecyclerView.class);
        target.tv_folder = Utils.findRequiredViewAsType(source, R.id.tv_folder, "field 'tv_folder'", TextView.class);
        target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        target.fm_blur = Utils.findRequiredViewAsType(source, R.id.fm_blur, "field 'fm_blur'", FrameLayout.class);
        target.iv_imageBlur = Utils.findRequiredViewAsType(source, R.id.iv_imageBlur, "field 'iv_imageBlur'", ImageView.class);
        target.iv_mainImage = Utils.findRequiredViewAsType(source, R.id.iv_mainImage, "field 'iv_mainImage'", ImageView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.ib_done = Utils.findRequiredViewAsType(source, R.id.ib_done, "field 'ib_done'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectPhotoVideoActivity target = this.target;
        // A second unbind throws. The binding drops its activity reference before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled here, so the activity no longer holds the
        // views.
        target.tv_count = null;
        target.mRecyclerView = null;
        target.rv_video_pick = null;
        target.rv_image_Selected = null;
        target.rv_folder_list = null;
        target.rv_folder_list_video = null;
        target.tv_folder = null;
        target.ib_back = null;
        target.rl_video = null;
        target.rl_photo = null;
        target.fm_blur = null;
        target.iv_imageBlur = null;
        target.iv_mainImage = null;
        target.rl_bottom = null;
        target.ib_done = null;
    }
}
