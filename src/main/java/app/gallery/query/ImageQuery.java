/*
 * Cursor loader for images in external storage, limited to four image MIME types and sorted newest
 * first. Its projection holds every column the loader callbacks read for images, including
 * orientation.
 */
package app.gallery.query;

import android.content.Context;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;

import androidx.loader.content.CursorLoader;

public class ImageQuery extends CursorLoader {

    /**
     * Every column read by getColumnIndexOrThrow in the loader callbacks must be listed here, or
     * reading the row throws.
     */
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
        setProjection(projection);
        setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Newest first; this order also sets the order of the folder groups built from the rows.
        setSortOrder(Media.DATE_ADDED + " DESC");

        // Four placeholders joined by or; they bind to selectionArgs by position, so both must
        // keep the same count.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";

        setSelection(selection);
        String[] selectionArgs = {"image/jpeg", "image/png", "image/jpg", "image/gif"};

        setSelectionArgs(selectionArgs);
    }
}
