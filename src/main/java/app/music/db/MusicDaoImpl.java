package app.music.db;

import i.t.g;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MusicDaoImpl implements MusicDao {
  public final g __db;

  public final i.t.b<MusicCategory> __insertionAdapterOfMusicCategory;

  public MusicDaoImpl(final g __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicCategory = new i.t.b<MusicCategory>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) stores an id of 0 as NULL; OR IGNORE drops rows that break a constraint
        // instead of failing.
        return "INSERT OR IGNORE INTO `MusicCategoryModel` (`id`,`category`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void d(final i.v.a.f.f stmt, final MusicCategory value) {
        // Bind order must match the column list above: id, then category.
        stmt.l.bindLong(1, value.categoryId);
        if (value.categoryName == null) {
          stmt.l.bindNull(2);
        } else {
          stmt.l.bindString(2, value.categoryName);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }



}
