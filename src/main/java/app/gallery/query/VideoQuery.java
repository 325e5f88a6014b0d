/*
 * Cursor loader for videos in external storage, limited to two video MIME types and sorted newest
 * first. Its projection holds the shared columns plus duration, which the loader callbacks read
 * for video items.
 */
package app.gallery.query;

import android.content.Context;
import android.provider.MediaStore;
import android.provider.MediaStore.Video;
import android.provider.MediaStore.Video.Media;

import androidx.loader.content.CursorLoader;

public class VideoQuery extends CursorLoader {

    /**
     * Columns that the loader callbacks read for videos must appear here, or getColumnIndexOrThrow
     * throws.
     */
    public static final String[] projection = new String[]{
            Media._ID,
            Media.TITLE,
            Media.DATA,
            Media.SIZE,
            Media.BUCKET_ID,
            Media.BUCKET_DISPLAY_NAME,
            Media.DATE_ADDED,
            Video.VideoColumns.DURATION
    };

    public VideoQuery(Context context) {
        super(context);
        setProjection(projection);
        setUri(Media.EXTERNAL_CONTENT_URI);
        setSortOrder(Media.DATE_ADDED + " DESC");

        // Two placeholders, bound in order to the two values in selectionArgs.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";

        setSelection(selection);
        String[] selectionArgs = {"video/mpeg", "video/mp4"};

        setSelectionArgs(selectionArgs);
    }
}
