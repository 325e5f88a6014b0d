package app.base.shared.core.picker.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.base.shared.core.picker.adapter.FolderAdapter;
import app.gallery.loader.ItemsListener;
import app.gallery.model.ImageMediaItem;
import app.gallery.model.MediaGroup;

import video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity.SelectPhotoVideoActivity;

/**
 * Receives the device's image folders: lists them in rv_folder_list and shows all their images in
 * the grid.
 */
public class MediaLoadCallback implements ItemsListener<ImageMediaItem> {
    public final SelectPhotoVideoActivity activity;

    public MediaLoadCallback(SelectPhotoVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemsLoaded(List<MediaGroup<ImageMediaItem>> groups) {
        // Stored first, so folders and folderAdapter hold the same list.
        activity.folders = groups;
        activity.folderAdapter = new FolderAdapter(activity, groups);
        activity.rv_folder_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.rv_folder_list.setAdapter(activity.folderAdapter);
        // Shows every group at first, matching row 0 of FolderAdapter, whose selectedIndex starts
        // at 0.
        SelectPhotoVideoActivity.applyFolders(activity, groups);
    }
}
