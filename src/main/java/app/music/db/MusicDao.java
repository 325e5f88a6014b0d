package app.music.db;

/**
 * No methods; MusicDaoImpl only builds an insert adapter.
 */
public interface MusicDao {

}
