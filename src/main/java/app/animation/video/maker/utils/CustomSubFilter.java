package app.animation.video.maker.utils;

import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

/**
 * Only forwards the float to the superclass constructor.
 */
public final class CustomSubFilter extends SaturationSubfilter {
    public CustomSubFilter(float fl) {
        super(fl);
    }
}
