package app.base.shared.core.palette;

/**
 * The palette a colour strip shows in the layout editor's preview.
 */
public final class ColorPresets {

    /**
     * Packed ARGB ints, all with alpha 0xFF.
     */
    public static final int[] DEFAULT_COLORS = {
            0xFFFFFFFF, 0xFF000000, 0xFFFF4081, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
            0xFF4CAF50, 0xFF009688, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFF795548
    };
}
