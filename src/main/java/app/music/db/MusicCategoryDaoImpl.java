/*
 * Builds a Room insertion adapter that writes MusicCategory objects into the MusicCategoryModel
 * table. The adapter is created once in the constructor against the given database.
 */
package app.music.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MusicCategoryDaoImpl implements MusicCategoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MusicCategory> __insertionAdapterOfMusicCategory;

  public MusicCategoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicCategory = new EntityInsertionAdapter<MusicCategory>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL. OR IGNORE skips a row that breaks a table constraint instead
        // of raising an error.
        return "INSERT OR IGNORE INTO `MusicCategoryModel` (`id`,`category`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MusicCategory value) {
        stmt.bindLong(1, value.categoryId);
        // A null name is bound as SQL NULL rather than passed to bindString.
        if (value.categoryName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.categoryName);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }



}
