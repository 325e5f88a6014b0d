/*
 * Copies sixteen views from a source view into EditVideoActivity's fields by id, and clears those
 * same fields on unbind. Each lookup fails, naming the field, if the id is absent from source or
 * the view has another type, so the layout must hold all sixteen. unbind works once; after it,
 * target is null and a second call throws IllegalStateException.
 */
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

import butterknife.internal.Utils;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

public class EditVideoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the check in unbind detects.
   */
  public EditVideoActivity target;

  /**
   * Assigns the fields directly, so the activity's fields must stay non-private.
   */
  public EditVideoActivity_ViewBinding(EditVideoActivity target, View source) {
    this.target = target;

    target.glTextureView = Utils.findRequiredViewAsType(source, R.id.gl_texture, "field 'glTextureView'", GLTextureView.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.ib_next = Utils.findRequiredViewAsType(source, R.id.ib_next, "field 'ib_next'", ImageButton.class);
    target.ib_animation = Utils.findRequiredViewAsType(source, R.id.ib_animation, "field 'ib_animation'", ImageButton.class);
    target.ib_effect = Utils.findRequiredViewAsType(source, R.id.ib_effect, "field 'ib_effect'", ImageButton.class);
    target.ib_music = Utils.findRequiredViewAsType(source, R.id.ib_music, "field 'ib_music'", ImageButton.class);
    target.rv_animation = Utils.findRequiredViewAsType(source, R.id.rv_animation, "field 'rv_animation'", RecyclerView.class);
    target.fm_animation = Utils.findRequiredViewAsType(source, R.id.fm_animation, "field 'fm_animation'", FrameLayout.class);
    target.rv_effect = Utils.findRequiredViewAsType(source, R.id.rv_effect, "field 'rv_effect'", RecyclerView.class);
    target.fm_effect = Utils.findRequiredViewAsType(source, R.id.fm_effect, "field 'fm_effect'", FrameLayout.class);
    target.iv_firstImage = Utils.findRequiredViewAsType(source, R.id.iv_firstImage, "field 'iv_firstImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress_val = Utils.findRequiredViewAsType(source, R.id.tv_progress_val, "field 'tv_progress_val'", TextView.class);
    target.iv_gif_save = Utils.findRequiredViewAsType(source, R.id.iv_gif_save, "field 'iv_gif_save'", ImageView.class);
    target.rl_stickerView = Utils.findRequiredViewAsType(source, R.id.rl_stickerView, "field 'rl_stickerView'", RelativeLayout.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditVideoActivity target = this.target;
    // The guard comes before any field is touched, so a repeated unbind changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the next call to unbind reaches the guard.
    this.target = null;

    // The same sixteen fields bound above are nulled, so the activity no longer references these
    // views.
    target.glTextureView = null;
    target.ib_back = null;
    target.ib_next = null;
    target.ib_animation = null;
    target.ib_effect = null;
    target.ib_music = null;
    target.rv_animation = null;
    target.fm_animation = null;
    target.rv_effect = null;
    target.fm_effect = null;
    target.iv_firstImage = null;
    target.progressBar = null;
    target.tv_progress_val = null;
    target.iv_gif_save = null;
    target.rl_stickerView = null;
    target.iv_logo = null;
  }
}
