package app.music.db;

/**
 * No methods; MusicCategoryDaoImpl only builds an insert adapter.
 */
public interface MusicCategoryDao {

}
