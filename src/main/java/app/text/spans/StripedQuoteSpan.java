package app.text.spans;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.QuoteSpan;

/**
 * Overrides the {@link QuoteSpan}'s line margin in order to use
 * a larger size which can be styled.
 *
 */
public class StripedQuoteSpan extends QuoteSpan {

    public int stripeWidth = 5;
    public int stripeGap = 12;

    /**
     * {@inheritDoc}
     * <br>
     * This implementation draws a filled rectangle in place of the default
     * vertical stripe.
     */
    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int left, int dir, int top,
                                  int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // store original style and color
        Paint.Style style = paint.getStyle();
        int color = paint.getColor();

        // modify paint to draw a black rectangle
        paint.setStyle(Paint.Style.FILL);
        // Always black; the caller's paint color is restored afterwards.
        paint.setColor(Color.BLACK);

        // draw rectangle
        int stripeLeft = left + stripeGap/2;
        // dir flips the stripe's extent for right-to-left; with defaults and dir 1 it covers
        // left+6 to left+11.
        int stripeRight = left + stripeGap/2 + stripeWidth * dir;
        canvas.drawRect(stripeLeft, top, stripeRight, bottom, paint);

        // restore original style and color
        paint.setStyle(style);
        paint.setColor(color);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Default margin is 5 + 12 = 17; changing either field moves the stripe and the reserved
        // space together.
        return stripeWidth + stripeGap;
    }
}
