package app.music.db;

/**
 * No methods; the queries live on MusicDaoImpl.
 */
public interface MusicDao {

}
