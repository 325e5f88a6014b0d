package app.base.shared.core;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * Styleable attribute sets of the app's own views.
 */
public final class AttrIds {

    /**
     * Index 0 is the colour array, 1 the orientation, 2 the selected position.
     */
    public static final int[] LineColorPicker = R.styleable.LineColorPicker;
}
