/*
 * Sticker whose size is the Drawable's intrinsic width and height. realBounds records that size at
 * construction as a rectangle from the origin.
 */
package app.sticker;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
  public Drawable drawable;
  public Rect realBounds;

  public DrawableSticker(Drawable drawable ) {
    this.drawable = drawable;
    realBounds = new Rect(0, 0, getWidth(), getHeight());
  }



  /**
   * Drawable returns -1 when it has no intrinsic size.
   */
  @Override
  public int getHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override
  public int getWidth() {
    return drawable.getIntrinsicWidth();
  }
}
