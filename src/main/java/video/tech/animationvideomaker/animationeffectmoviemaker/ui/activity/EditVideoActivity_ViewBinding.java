package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hw.photomovie.render.GLTextureView;

import j.b.a;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * Binds each annotated view field by id; every view must exist in the layout with the expected
 * type, or binding fails when the screen is created.
 */
public class EditVideoActivity_ViewBinding implements Unbinder {
  public EditVideoActivity target;

  public EditVideoActivity_ViewBinding(EditVideoActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is missing or has the
    // wrong type.
    target.glTextureView = a.b(source, R.id.gl_texture, "field 'glTextureView'", GLTextureView.class);
    target.ib_back = a.b(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.ib_next = a.b(source, R.id.ib_next, "field 'ib_next'", ImageButton.class);
    target.ib_animation = a.b(source, R.id.ib_animation, "field 'ib_animation'", ImageButton.class);
    target.ib_effect = a.b(source, R.id.ib_effect, "field 'ib_effect'", ImageButton.class);
    target.ib_music = a.b(source, R.id.ib_music, "field 'ib_music'", ImageButton.class);
    target.rv_animation = a.b(source, R.id.rv_animation, "field 'rv_animation'", RecyclerView.class);
    target.fm_animation = a.b(source, R.id.fm_animation, "field 'fm_animation'", FrameLayout.class);
    target.rv_effect = a.b(source, R.id.rv_effect, "field 'rv_effect'", RecyclerView.class);
    target.fm_effect = a.b(source, R.id.fm_effect, "field 'fm_effect'", FrameLayout.class);
    target.iv_firstImage = a.b(source, R.id.iv_firstImage, "field 'iv_firstImage'", ImageView.class);
    target.progressBar = a.b(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress_val = a.b(source, R.id.tv_progress_val, "field 'tv_progress_val'", TextView.class);
    target.iv_gif_save = a.b(source, R.id.iv_gif_save, "field 'iv_gif_save'", ImageView.class);
    target.rl_stickerView = a.b(source, R.id.rl_stickerView, "field 'rl_stickerView'", RelativeLayout.class);
    target.iv_logo = a.b(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
  }
}
