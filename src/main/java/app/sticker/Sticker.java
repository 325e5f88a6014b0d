/*
 * Base for items placed on a StickerView. Subclasses supply width and height; the shared matrix
 * carries the sticker from its local coordinates into view coordinates. The local box runs from
 * (0,0) to (width,height). getBoundPoints lists its corners, taking the flip flags into account,
 * and mapCenterPoint pushes its center through the matrix. The final float arrays are preallocated
 * buffers: 9 values for a 3x3 matrix, 8 for four corner x,y pairs, and 2 for one point.
 */
package app.sticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker {

    public final Matrix matrix = new Matrix();

    public boolean flippedHorizontally;
    public boolean flippedVertically;

    public final float[] matrixValues = new float[9];
    public final float[] boundPoints = new float[8];

    public final float[] centerPoint = new float[2];

    public final float[] dstPoints = new float[8];
    public final float[] srcPoints = new float[8];
    public final RectF mappedBounds = new RectF();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Builds the local center (width/2, height/2) and copies it into bounds[0..1]. It maps that
     * point through matrix into tmp and writes the result back to dst, so both arrays need at
     * least two slots. Example: for 200x100, the local center is (100,50); a matrix that only
     * translates by (10,20) gives (110,70).
     */
    public void mapCenterPoint(PointF dst, float[] tmp, float[] bounds) {
        dst.set(1f * getWidth() / 2, 1f * getHeight() / 2);
        bounds[0] = dst.x;
        bounds[1] = dst.y;
        matrix.mapPoints(tmp, bounds);
        dst.set(tmp[0], tmp[1]);
    }


    /**
     * Fills dst, which needs eight slots, with corner x,y pairs. Unflipped, the order is top-left,
     * top-right, bottom-left, bottom-right.
     */
    public void getBoundPoints(float[] dst) {
        if (!flippedHorizontally) {
            if (!flippedVertically) {
                dst[0] = 0;
                dst[1] = 0;

                dst[2] = getWidth();
                dst[3] = 0;

                dst[4] = 0;
                dst[5] = getHeight();

                dst[6] = getWidth();
                dst[7] = getHeight();
            } else {
                dst[0] = 0;
                dst[1] = getHeight();

                dst[2] = getWidth();
                dst[3] = getHeight();

                dst[4] = 0;
                dst[5] = 0;

                dst[6] = getWidth();
                dst[7] = 0;
            }
        } else {
            if (!flippedVertically) {
                dst[0] = getWidth();
                dst[1] = 0;

                dst[2] = 0;
                dst[3] = 0;

                dst[4] = getWidth();
                dst[5] = getHeight();

                dst[6] = 0;
                dst[7] = getHeight();
            } else {
                dst[0] = getWidth();
                dst[1] = getHeight();

                dst[2] = 0;
                dst[3] = getHeight();

                dst[4] = getWidth();
                dst[5] = 0;

                dst[6] = 0;
                dst[7] = 0;
            }
        }
    }

}
