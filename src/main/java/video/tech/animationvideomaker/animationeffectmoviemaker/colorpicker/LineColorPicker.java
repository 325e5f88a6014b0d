/*
 * Draws a strip of colour cells, left to right when orientation is 0 and top to bottom otherwise,
 * and lets the user pick one by touch. Size changes recompute cellSize, and onDraw and colorAt
 * both step through the cells in that one size, so the cell drawn under a point is the cell a
 * touch there selects. The selected cell is drawn at full thickness and the others are inset by 8%
 * on each side. setSelectedColor tells the listener only on a real change, and ColorPickerState
 * carries the selection across view recreation.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.base.shared.core.palette.ColorPresets;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

public class LineColorPicker extends View {
    /**
     * Reused by every onDraw pass; each pass rebuilds its edges cell by cell.
     */
    public Rect cellRect = new Rect();
    public ColorChangeListener colorListener;
    /**
     * Outside edit mode this holds a single 0 entry until setColors supplies a palette.
     */
    public int[] colors;
    public int height;
    /**
     * False until setSelectedColor accepts a colour; until then no cell is drawn at full
     * thickness, even though selectedColor already holds a value.
     */
    public boolean hasSelectedColor = false;
    public Paint paint;
    /**
     * Starts at 0, and setColors replaces it with the first palette colour when it is not in the
     * new palette.
     */
    public int selectedColor = 0;
    /**
     * 0 means a horizontal strip; any other value is treated as vertical by layout, drawing and
     * hit testing alike.
     */
    public int orientation = 0;
    public boolean touchActive = false;
    public int width;
    /**
     * Length of one cell along the strip, in pixels, set only by updateCellSize.
     */
    public int cellSize;

    public LineColorPicker( Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout preview gets a full preset palette, so the strip shows real cells at design
        // time.
        if (isInEditMode()) {
            colors = ColorPresets.DEFAULT_COLORS;
        } else {
            colors = new int[1];
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LineColorPicker, 0, 0);

        try {

            orientation = a.getInteger(R.styleable.LineColorPicker_lcp_orientation, 0);

            if (!isInEditMode()) {
                int arrayResId = a.getResourceId(R.styleable.LineColorPicker_lcp_colors, -1);

                // The attribute defaults to -1, so only a real resource id replaces the palette.
                if (arrayResId > 0) {
                    setColors(context.getResources().getIntArray(arrayResId));
                }
            }

            int selectedPos = a.getInteger(R.styleable.LineColorPicker_lcp_selectedColorIndex, -1);

            // An index of -1 or one past the palette end leaves the picker with no selection.
            if (selectedPos != -1 && selectedPos < (getColors() != null ? getColors().length : 0)) {
                setSelectedColorPosition(selectedPos);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Linear scan that stops at the first match; an empty array gives false.
     */
    public final boolean containsColor( int[] colours,  int color) {
        for (int i = 0; i < colours.length; i++)
            if (colours[i] == color)
                return true;

        return false;
    }

    /**
     * Walks the cells from 0 in steps of cellSize and returns the first whose closed range holds
     * the coordinate, so a boundary point goes to the earlier cell. Example: width 300, three
     * colours, cellSize 100: x = 150 gives the second colour and x = 100 the first. A point past
     * the last cell returns the current selectedColor, so the selection stays put.
     */
    public final int colorAt(float x, float y) {
        if (orientation == 0) {
            int start = 0;
            for (int i = 0; i < colors.length; i++) {
                int end = start + cellSize;

                if (start <= x && end >= x) {
                    return colors[i];
                }
                start = end;
            }
        } else {
            int start = 0;

            for (int i = 0; i < colors.length; i++) {
                int end = start + cellSize;

                if (y >= start && y <= end) {
                    return colors[i];
                }
                start = end;
            }
        }

        return selectedColor;
    }

    /**
     * Rounds the strip length divided by the colour count. Example: width 1000 and three colours
     * give 333, which leaves one pixel after the last cell. There colorAt falls back to the
     * current selection. Six colours give 167, so the cells run 2 pixels past the edge.
     */
    public final int updateCellSize() {
        float size;
        if (orientation == 0) {
            size = width;
            cellSize = Math.round(size / colors.length);
        } else {
            size = height;
            cellSize = Math.round(size / colors.length);
        }

        return cellSize;
    }

    public int getColor() {
        return selectedColor;
    }

    public int[] getColors() {
        return colors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int start;
        int y;

        // right starts at 0, so the first cell's left edge becomes 0 and each later cell begins
        // where the previous one ended.
        if (orientation == 0) {
            cellRect.left = 0;
            cellRect.top = 0;
            cellRect.right = 0;
            cellRect.bottom = canvas.getHeight();

            // Unselected cells are inset by 8% of the height top and bottom; a height of 50 gives
            // 4 pixels each side.
            y = Math.round(canvas.getHeight() * 0.08f);

            for (int i = 0; i < colors.length; i++) {
                paint.setColor(colors[i]);
                cellRect.left = cellRect.right;
                cellRect.right = cellRect.left + cellSize;

                // The match is by colour value, so every cell holding the selected colour is drawn
                // at full height.
                if (hasSelectedColor && colors[i] == selectedColor) {
                    cellRect.top = 0;
                    cellRect.bottom = canvas.getHeight();
                } else {
                    cellRect.top = y;
                    cellRect.bottom = canvas.getHeight() - y;
                }

                canvas.drawRect(cellRect, paint);
            }
        } else {
            cellRect.left = 0;
            cellRect.top = 0;
            cellRect.right = canvas.getWidth();
            cellRect.bottom = 0;

            // Same layout turned sideways: unselected cells are inset by 8% of the width on the
            // left and right.
            start = Math.round(canvas.getWidth() * 0.08f);
            for (int i = 0; i < colors.length; i++) {
                paint.setColor(colors[i]);
                cellRect.top = cellRect.bottom;
                cellRect.bottom = cellRect.top + cellSize;

                if (hasSelectedColor && colors[i] == selectedColor) {
                    cellRect.left = 0;
                    cellRect.right = canvas.getWidth();
                } else {
                    cellRect.left = start;
                    cellRect.right = canvas.getWidth() - start;
                }

                canvas.drawRect(cellRect, paint);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that isn't ours goes to the superclass unchanged.
        if (!(state instanceof ColorPickerState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        ColorPickerState ss = (ColorPickerState) state;
        // The superclass must get back the state it saved, not the wrapper.
        super.onRestoreInstanceState(ss.getSuperState());

        selectedColor = ss.selectedColor;
        hasSelectedColor = ss.hasSelection;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ColorPickerState state = new ColorPickerState(superState);
        state.selectedColor = selectedColor;
        state.hasSelection = hasSelectedColor;

        return state;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        updateCellSize();

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent( MotionEvent event) {
        // DOWN only arms touchActive. MOVE and UP both select the colour under the finger, so
        // dragging sweeps the selection along the strip. UP also fires performClick unless CANCEL
        // or OUTSIDE came first. Returning true keeps the whole gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                break;
            case MotionEvent.ACTION_MOVE:
                setSelectedColor(colorAt(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                setSelectedColor(colorAt(event.getX(), event.getY()));
                if (touchActive) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                touchActive = false;
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Needs a non-empty array, since colors[0] is read when the current colour is absent. That
     * fallback neither sets hasSelectedColor nor tells the listener.
     */
    public void setColors( int[] colors) {
        this.colors = colors;
        if (!containsColor(colors, selectedColor)) {
            selectedColor = colors[0];
        }

        updateCellSize();
        invalidate();
    }

    public void setOnColorChangedListener( ColorChangeListener colorListener) {
        this.colorListener = colorListener;
    }

    /**
     * Colours not in the palette are ignored. Repeated MOVE events over the same cell neither
     * redraw nor tell the listener again once a selection exists.
     */
    public void setSelectedColor(int color) {
        if (!containsColor(colors, color)) {
            return;
        }

        if (!hasSelectedColor || selectedColor != color) {
            selectedColor = color;
            hasSelectedColor = true;
            invalidate();

            if (colorListener != null) {
                colorListener.onColorChanged(color);
            }
        }
    }

    /**
     * position must be a valid index into colors.
     */
    public void setSelectedColorPosition(int position) {
        setSelectedColor(colors[position]);
    }

    /**
     * Writes selectedColor and then hasSelection as 1 or 0; the Parcel constructor must read them
     * in that same order.
     */
    public static class ColorPickerState extends BaseSavedState {
        public static final Creator<ColorPickerState> CREATOR = new Creator<ColorPickerState>() {
            @Override
            public ColorPickerState createFromParcel( Parcel source) {
                return new ColorPickerState(source);
            }

            @Override
            public ColorPickerState[] newArray(int size) {
                return new ColorPickerState[size];
            }
        };
        public int selectedColor;
        public boolean hasSelection;

        public ColorPickerState( Parcel source) {
            super(source);
            selectedColor = source.readInt();
            hasSelection = source.readInt() == 1;
        }

        public ColorPickerState( Parcelable state) {
            super(state);
        }

        @Override
        public void writeToParcel( Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(selectedColor);
            out.writeInt(hasSelection ? 1 : 0);
        }
    }
}
