/*
 * Folder state shared process-wide through static fields; the folder adapter reads it and folder
 * clicks write it.
 */
package app.gallery.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FolderRegistry {
    public static final List<FolderItem> folders = new ArrayList<>();
    public static final Map<String, FolderItem> foldersByPath = new HashMap<>();
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    public static int selectedFolderIndex = 0;
    public static FolderItem selectedFolder;
}
