package video.tech.animationvideomaker.animationeffectmoviemaker.colorpicker;

/**
 * Told of the colour the user picks on a LineColorPicker.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
