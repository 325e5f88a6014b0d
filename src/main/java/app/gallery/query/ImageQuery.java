package app.gallery.query;

import android.content.Context;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;

/**
 * Loader for external images, newest first, limited to four MIME types.
 */
public class ImageQuery extends i.q.b.b {

    public static final String[] projection = new String[]{
            Media._ID,
            Media.TITLE,
            Media.DATA,
            Media.SIZE,
            Media.BUCKET_ID,
            Media.BUCKET_DISPLAY_NAME,
            Media.DATE_ADDED,
            ImageColumns.ORIENTATION
    };

    public ImageQuery(Context context) {
        super(context);
        o = projection;
        n = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        r = Media.DATE_ADDED + " DESC";

        // One placeholder per MIME type; the count must equal selectionArgs.length, four here.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";

        p = selection;
        // "image/jpg" is listed alongside "image/jpeg" so rows stored under either label both
        // match.
        String[] selectionArgs = {"image/jpeg", "image/png", "image/jpg", "image/gif"};

        q = selectionArgs;
    }
}
