/*
 * Stand-in for the device's media store (the "media" content provider behind
 * MediaStore.Images/Video/Audio), which Robolectric lacks. It indexes a folder of real files into
 * an in-memory SQLite table per kind and answers the app's queries (projection, selection, sort)
 * from it, with the columns the app reads; album art and video durations are not kept. It is not
 * part of the app: the tests register it on a folder they fill.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.Locale;
import java.util.Map;

public class FolderMediaStore extends ContentProvider {

    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, _display_name TEXT, _data TEXT,"
            + " _size INTEGER, mime_type TEXT, bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER,"
            + " orientation INTEGER, duration INTEGER, album_id INTEGER";

    private static final Map<String, String> TYPES = Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg",
            "png", "image/png", "gif", "image/gif", "mp4", "video/mp4", "mp3", "audio/mpeg", "m4a", "audio/mp4",
            "wav", "audio/x-wav", "ogg", "audio/ogg");

    private final File folder;
    private SQLiteDatabase db;

    public FolderMediaStore(File folder) {
        this.folder = folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** images, video or audio, from content://media/external/<kind>/media[/id]. */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    private synchronized SQLiteDatabase db() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            for (String table : new String[]{"images", "video", "audio"}) {
                db.execSQL("CREATE TABLE " + table + " (" + COLUMNS + ")");
            }
            index(folder);
        }
        return db;
    }

    private void index(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                index(file);
                continue;
            }
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String mime = TYPES.get(extension);
            if (mime == null) {
                continue;
            }
            String kind = mime.substring(0, mime.indexOf('/'));
            String table = kind.equals("image") ? "images" : kind;
            ContentValues row = new ContentValues();
            row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            row.put("_display_name", name);
            row.put("_data", file.getAbsolutePath());
            row.put("_size", file.length());
            row.put("mime_type", mime);
            row.put("bucket_id", String.valueOf(file.getParentFile().getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()));
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("date_added", file.lastModified() / 1000);
            row.put("orientation", 0);
            row.put("album_id", 0);
            db.insert(table, null, row);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().size() > 3) {
            // A URI ending in an id replaces any selection the caller passed, where the real media
            // provider adds the id to that selection.
            selection = "_id = ?";
            selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
        }
        return db().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db().insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (uri.getPathSegments().size() > 3) {
            return db().delete(table(uri), "_id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
        }
        return db().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // An id at the end of the URI is ignored in this stub, so the selection alone picks the
        // rows; the real provider limits the update to that id.
        return db().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, where the real media provider answers with a MIME type.
        return null;
    }
}
