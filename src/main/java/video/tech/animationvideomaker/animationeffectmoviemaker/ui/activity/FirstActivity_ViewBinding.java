/*
 * Fills FirstActivity's two ImageButton fields from the given root view and clears them again on
 * unbind; findRequiredViewAsType needs each id present with the right type, and a second unbind
 * throws because the first one set target to null.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

public class FirstActivity_ViewBinding implements Unbinder {
  public FirstActivity target;

  public FirstActivity_ViewBinding(FirstActivity target, View source) {
    this.target = target;

    target.ib_create = Utils.findRequiredViewAsType(source, R.id.ib_create, "field 'ib_create'", ImageButton.class);
    target.ib_creation = Utils.findRequiredViewAsType(source, R.id.ib_creation, "field 'ib_creation'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_create = null;
    target.ib_creation = null;
  }
}
