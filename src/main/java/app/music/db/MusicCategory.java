package app.music.db;

import java.io.Serializable;

/**
 * Maps to MusicCategoryModel: categoryId is id, categoryName is category.
 */
public class MusicCategory implements Serializable {

    public int categoryId;

    public String categoryName;

    @Override
    public String toString() {
        return "MusicCategoryModel{" +
                "id=" + categoryId +
                ", MusicCategory='" + categoryName + '\'' +
                '}';
    }
}
