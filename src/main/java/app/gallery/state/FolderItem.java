/*
 * A named folder with a cover value and the list of entries it holds, as shown in the folder list.
 */
package app.gallery.state;

import java.util.ArrayList;

public class FolderItem {
    //cover path is album id
    public String coverPath, name, path;
    /**
     * Its size is the count shown beside the folder name, and its contents are copied into the
     * displayed list when the folder is picked.
     */
    public ArrayList<ImageItem> images = new ArrayList<>();

    public FolderItem(String name, String path, String coverPath) {
        this.name = name;
        this.path = path;
        this.coverPath = coverPath;
    }

    @Override
    public String toString() {
        return "FolderItem{" +
                "coverImagePath='" + coverPath + '\'' +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", numOfImages=" + images.size() +
                '}';
    }
}
