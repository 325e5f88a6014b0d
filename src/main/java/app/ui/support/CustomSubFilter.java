/*
 * Final subclass that only passes its float argument to the superclass constructor.
 */
package app.ui.support;

public final class CustomSubFilter extends k.n.a.c.c.d {
    public CustomSubFilter(float fl) {
        super(fl);
    }
}
