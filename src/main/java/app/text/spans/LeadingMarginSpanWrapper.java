package app.text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LeadingMarginSpan;
import android.text.style.ReplacementSpan;

/**
 * A {@link ReplacementSpan} which allows for {@link LeadingMarginSpan}s to be inserted inline.
 * <p>
 * When in use, this turns the {@link LeadingMarginSpan} from controlling the margin of the entire
 * paragraph, to inserting a margin into the text with only the character's it's applied to.
 */
public class LeadingMarginSpanWrapper extends ReplacementSpan {
    public LeadingMarginSpan marginSpan;

    public LeadingMarginSpanWrapper(LeadingMarginSpan leadingSpan) {
        marginSpan = leadingSpan;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        // Passes dir 1, baseline 0, first false and a null layout, so the wrapped span must not
        // depend on baseline or layout.
        marginSpan.drawLeadingMargin(canvas, paint, (int)x, 1, top, 0, bottom, text, start, end, false,
                null);
    }

    @Override
    public int getSize(
            Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt metricsInt) {
        // Inline width is the wrapped span's non-first-line margin, so following text shifts right
        // by that amount.
        return marginSpan.getLeadingMargin(false);
    }
}
