/*
 * Serializable category record holding an id and a name. Its songs list holds that category's
 * saved songs. toString prints the id and name under a MusicCategoryModel label.
 */
package app.music.db;

import java.io.Serializable;
import java.util.List;

public class MusicCategory implements Serializable {

    public int categoryId;

    public String categoryName;

    /**
     * The saved songs of this category; not a column.
     */
    public List<MusicModel> songs;

    @Override
    public String toString() {
        return "MusicCategoryModel{" +
                "id=" + categoryId +
                ", MusicCategory='" + categoryName + '\'' +
                '}';
    }
}
