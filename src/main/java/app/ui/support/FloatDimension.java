package app.ui.support;

/**
 * Only forwards the float to the superclass constructor.
 */
public final class FloatDimension extends k.n.a.c.c.d {
    public FloatDimension(float fl) {
        super(fl);
    }
}
