package video.tech.animationvideomaker.animationeffectmoviemaker.pxh;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatEditText;

import app.flags.FlagSet;

/**
 * An EditText whose bold (1), italic (2), underline (4) and strike (8) styles are spans over the
 * selected text. styleState holds which of them cover the whole selection; it follows the
 * selection and each applyStyle.
 */
public class RichEditText extends AppCompatEditText {

    public final FlagSet styleState = new FlagSet();
    public final SparseArray<StyleEffect> styleEffects = new SparseArray<>();

    /**
     * Told by styleState when a style flag turns on or off.
     */
    public interface SpanChangeListener {
        void onSpanChanged(int flag, boolean on);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int flag : new int[]{1, 2, 4, 8}) {
            styleEffects.put(flag, new StyleEffect(flag));
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The super constructor reports a selection before the fields exist.
        if (styleEffects == null) {
            return;
        }
        for (int i = 0; i < styleEffects.size(); i++) {
            StyleEffect effect = styleEffects.valueAt(i);
            styleState.setFlag(effect.flag, effect.covers(Math.min(selStart, selEnd), Math.max(selStart, selEnd)));
        }
    }

    /**
     * One style, keyed by its flag.
     */
    public class StyleEffect {
        public final int flag;

        public StyleEffect(int flag) {
            this.flag = flag;
        }

        /**
         * Sets (enable) or clears the style over the selection and records it in state under flag.
         * Where a span of this style reaches beyond the selection, the parts outside keep it.
         * Text typed at the edges of an applied span takes the style too.
         */
        public void applyStyle(boolean enable, FlagSet state, int flag) {
            Editable text = getText();
            int start = Math.min(getSelectionStart(), getSelectionEnd());
            int end = Math.max(getSelectionStart(), getSelectionEnd());
            for (Object span : text.getSpans(start, end, Object.class)) {
                if (!matches(text, span)) {
                    continue;
                }
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                text.removeSpan(span);
                if (spanStart < start) {
                    text.setSpan(newSpan(), spanStart, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (spanEnd > end) {
                    text.setSpan(newSpan(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            if (enable) {
                text.setSpan(newSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            state.setFlag(flag, enable);
        }

        /** True when one span of this style covers all of start..end. */
        boolean covers(int start, int end) {
            Editable text = getText();
            for (Object span : text.getSpans(start, end, Object.class)) {
                if (matches(text, span) && text.getSpanStart(span) <= start && text.getSpanEnd(span) >= end) {
                    return true;
                }
            }
            return false;
        }

        private Object newSpan() {
            switch (flag) {
                case 1:
                    return new StyleSpan(Typeface.BOLD);
                case 2:
                    return new StyleSpan(Typeface.ITALIC);
                case 4:
                    return new UnderlineSpan();
                default:
                    return new StrikethroughSpan();
            }
        }

        /** The keyboard's own underline while composing a word is not a style. */
        private boolean matches(Spanned text, Object span) {
            if ((text.getSpanFlags(span) & Spanned.SPAN_COMPOSING) != 0) {
                return false;
            }
            switch (flag) {
                case 1:
                    return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
                case 2:
                    return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
                case 4:
                    return span instanceof UnderlineSpan;
                default:
                    return span instanceof StrikethroughSpan;
            }
        }
    }
}
