/*
 * Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker 0.0.15), which no
 * registry here serves. The classes the app names in full keep their names, the others (k.f.a) take
 * the short names that the app's code calls. A small working replacement with the members the app
 * calls: a strip of hue swatches and a lightness slider in a dialog; the touched swatch at the
 * slider's lightness is the chosen colour, handed to the listeners.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of hue swatches (the flower wheel is drawn as this row). The selected colour keeps the
 * initial colour until a swatch is touched; the lightness is the HSV value of every swatch.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<k.f.a.f> listeners = new ArrayList<>();
    private final float[] selected = {0f, 0f, 1f};
    private int density = 10;
    private int selectedIndex = -1;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, selected);
        selectedIndex = -1;
        invalidate();
    }

    public float getLightness() {
        return selected[2];
    }

    public void setLightness(float lightness) {
        selected[2] = lightness;
        invalidate();
        notifyListeners();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(selected);
    }

    public Integer[] getAllColors() {
        return new Integer[]{getSelectedColor()};
    }

    public void addOnColorChangedListener(k.f.a.f listener) {
        listeners.add(listener);
    }

    private void notifyListeners() {
        int color = getSelectedColor();
        for (k.f.a.f listener : listeners) {
            listener.a(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        for (int i = 0; i < density; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(new float[]{360f * i / density, 1f, selected[2]}));
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
        }
        if (selectedIndex >= 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
            canvas.drawRect(selectedIndex * cell + 2, 2, (selectedIndex + 1) * cell - 2, getHeight() - 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getX() * density / getWidth());
        selectedIndex = Math.max(0, Math.min(density - 1, index));
        selected[0] = 360f * selectedIndex / density;
        selected[1] = 1f;
        invalidate();
        notifyListeners();
        return true;
    }
}
