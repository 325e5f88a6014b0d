/*
 * One listed entry with a display name, a file path, a thumbnail value and a time. Equality
 * compares paths while ignoring case, and selection checks rely on this through contains.
 */
package app.gallery.state;

import android.util.Log;

public class ImageItem {
    public String path, name, thumbPath;
    public long time;
    public ImageItem(String name, String path, String thumbPath, long time) {
        this.name = name;
        this.path = path;
        this.thumbPath = thumbPath;
        this.time = time;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            // An argument that is not an ImageItem throws here, is logged, and falls back to
            // identity comparison.
            ImageItem other = (ImageItem) obj;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            Log.e("ImageItem", "equals: " + Log.getStackTraceString(e));
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return "ImageItem{" +
                "path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", thumb='" + thumbPath + '\'' +
                ", time=" + time +
                '}';
    }
}
