/*
 * Runs a device media query through the support LoaderManager and turns the resulting cursor into
 * folder groups. The stored loader id decides both which query onCreateLoader builds and which
 * item subclass onLoadFinished fills, so the two methods must agree on it. Each row becomes an
 * image or video item, items are bucketed by folder id in the order first met, and the finished
 * list goes to the listener. The context is held weakly so these callbacks do not keep it alive.
 */
package app.gallery.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.gallery.model.ImageMediaItem;
import app.gallery.model.MediaGroup;
import app.gallery.model.MediaItem;
import app.gallery.model.VideoMediaItem;
import app.gallery.query.ImageQuery;
import app.gallery.query.VideoQuery;

public class MediaLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Weak so a finished screen can be collected; after that, get() returns null, and that null is
     * what the query constructor receives.
     */
    public WeakReference<Context> contextRef;
    public ItemsListener listener;
    public CursorLoader cursorLoader;
    /**
     * 0 means images and any other value means videos; both callbacks test this field, not the id
     * that LoaderManager passes in.
     */
    public int loaderId = 0;

    public MediaLoaderCallbacks(Context context, ItemsListener listener, int id) {
        contextRef = new WeakReference<>(context);
        this.listener = listener;
        this.loaderId = id;
    }

    /**
     * Loader 0 queries the device's images, any other id its videos.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Kept in a field as well as returned; the id argument is ignored in favour of loaderId.
        cursorLoader = loaderId == 0 ? new ImageQuery(contextRef.get()) : new VideoQuery(contextRef.get());
        return cursorLoader;
    }

    /**
     * Groups the rows by folder (bucket) in the order the query returned them and hands the groups
     * on.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor returns early, so the listener is not called at all for that load.
        if (data == null) {
            return;
        }
        // LinkedHashMap keeps buckets in the order first met; with the queries sorted newest
        // first, rows in buckets A, B, A give groups [A with 2 items, B with 1].
        Map<String, MediaGroup<MediaItem>> groups = new LinkedHashMap<>();
        // Rewinds so iteration starts at the first row even if this cursor was read before.
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            MediaItem item;
            if (loaderId == 0) {
                ImageMediaItem image = new ImageMediaItem();
                // Columns are looked up by name with getColumnIndexOrThrow, so each one must be in
                // the query projection or an IllegalArgumentException is thrown.
                image.orientation = data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION));
                item = image;
            } else {
                VideoMediaItem video = new VideoMediaItem();
                video.duration = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                item = video;
            }
            item.id = data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
            item.title = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
            item.path = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            item.size = data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
            item.bucketId = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID));
            item.bucketName = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
            item.dateAdded = data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
            // A group's name comes from the first row seen for that bucket id; later rows only add
            // items.
            MediaGroup<MediaItem> group = groups.get(item.bucketId);
            if (group == null) {
                group = new MediaGroup<>();
                group.name = item.bucketName;
                groups.put(item.bucketId, group);
            }
            group.images.add(item);
        }
        // The values are copied into a list; the raw listener type accepts it without generic
        // checks.
        List<MediaGroup<MediaItem>> result = new ArrayList<>(groups.values());
        listener.onItemsLoaded(result);
    }

    /**
     * An empty reset is enough because every item copies its values out of the cursor and keeps no
     * reference to it.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
