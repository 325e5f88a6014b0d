/*
 * BulletSpan subclass that draws a filled circle of radius 3 in the leading margin, on the first
 * line of the span only. The margin width is 6 plus bulletIndent. When useCustomColor is set, it
 * tints the bullet and restores the paint's color afterwards. writeToParcel stores the indent, the
 * color flag and the color.
 */
package app.text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;

public class CustomBulletSpan extends BulletSpan {
    public final int bulletIndent;
    public final boolean useCustomColor;
    public final int bulletColor;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(bulletIndent);
        // The flag is written as 1 or 0 because Parcel is given an int here.
        out.writeInt(useCustomColor ? 1 : 0);
        out.writeInt(bulletColor);
    }

    /**
     * Defaults: indent 2, no custom color, so the bullet uses the paint's current color.
     */
    public CustomBulletSpan() {
        super();
        this.bulletIndent = 2;
        this.useCustomColor = false;
        this.bulletColor = 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline,
                                  int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Drawing happens only when this line begins where the span begins, so wrapped lines get
        // no bullet. The text must be Spanned for the cast.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            int oldcolor = 0;

            if (useCustomColor) {
                oldcolor = p.getColor();
                p.setColor(bulletColor);
            }

            // Forces a filled circle. The original style, saved above, is restored afterwards so
            // the paint is unchanged for later text.
            p.setStyle(Paint.Style.FILL);

            // Draw the bullet as a small filled circle
            c.drawCircle(x + dir * 3, (top + bottom) / 2.0f, 3, p);

            // Restores the color saved before tinting; untinted paint is left alone.
            if (useCustomColor) {
                p.setColor(oldcolor);
            }

            p.setStyle(style);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // 6 is the bullet's diameter (radius 3). With the default indent of 2, the margin is 8
        // pixels.
        return 6 + bulletIndent;
    }
}
