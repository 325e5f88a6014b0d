package video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import j.b.a;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * Assigns every view field that SelectPhotoVideoActivity reads from the inflated source view. A
 * field added there needs a matching line here, or it stays null.
 */
public class SelectPhotoVideoActivity_ViewBinding implements Unbinder {
    public SelectPhotoVideoActivity target;

    public SelectPhotoVideoActivity_ViewBinding( SelectPhotoVideoActivity target, View source) {
        this.target = target;

        // tv_count maps to id tv_selected_count and mRecyclerView maps to rv_image_pick. Every
        // other field uses an id with its own name.
        target.tv_count = a.b(source, R.id.tv_selected_count, "field 'tv_count'", TextView.class);
        target.mRecyclerView = a.b(source, R.id.rv_image_pick, "field 'mRecyclerView'", RecyclerView.class);
        target.rv_video_pick = a.b(source, R.id.rv_video_pick, "field 'rv_video_pick'", RecyclerView.class);
        target.rv_image_Selected = a.b(source, R.id.rv_image_Selected, "field 'rv_image_Selected'", RecyclerView.class);
        target.rv_folder_list = a.b(source, R.id.rv_folder_list, "field 'rv_folder_list'", RecyclerView.class);
        target.rv_folder_list_video = a.b(source, R.id.rv_folder_list_video, "field 'rv_folder_list_video'", RecyclerView.class);
        target.tv_folder = a.b(source, R.id.tv_folder, "field 'tv_folder'", TextView.class);
        target.ib_back = a.b(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        target.rl_video = a.b(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        target.rl_photo = a.b(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        target.fm_blur = a.b(source, R.id.fm_blur, "field 'fm_blur'", FrameLayout.class);
        target.iv_imageBlur = a.b(source, R.id.iv_imageBlur, "field 'iv_imageBlur'", ImageView.class);
        target.iv_mainImage = a.b(source, R.id.iv_mainImage, "field 'iv_mainImage'", ImageView.class);
        target.rl_bottom = a.b(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.ib_done = a.b(source, R.id.ib_done, "field 'ib_done'", TextView.class);
    }
}
