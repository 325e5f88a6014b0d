package app.music.db;

/**
 * No methods; the queries live on MusicCategoryDaoImpl.
 */
public interface MusicCategoryDao {

}
