package app.ui.support;

import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

/**
 * Only forwards the float to the superclass constructor.
 */
public final class FloatDimension extends SaturationSubfilter {
    public FloatDimension(float fl) {
        super(fl);
    }
}
