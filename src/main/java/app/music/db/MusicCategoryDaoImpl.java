package app.music.db;

import android.database.Cursor;

import i.t.g;
import i.t.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MusicCategoryDaoImpl implements MusicCategoryDao {
  public final g __db;

  public final i.t.b<MusicModel> __insertionAdapterOfMusicModel;

  public MusicCategoryDaoImpl(final g __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicModel = new i.t.b<MusicModel>(__db) {
      @Override
      public String b() {
        // An id of 0 is stored as NULL through nullif; OR IGNORE drops conflicting rows.
        return "INSERT OR IGNORE INTO `MusicModel` (`id`,`name`,`data`,`category`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void d(final i.v.a.f.f stmt, final MusicModel value) {
        stmt.l.bindLong(1, value.musicId);
        if (value.musicName == null) {
          stmt.l.bindNull(2);
        } else {
          stmt.l.bindString(2, value.musicName);
        }
        if (value.musicPath == null) {
          stmt.l.bindNull(3);
        } else {
          stmt.l.bindString(3, value.musicPath);
        }
        if (value.category == null) {
          stmt.l.bindNull(4);
        } else {
          stmt.l.bindString(4, value.category);
        }
        // Stored as 1 or 0; both readers below treat any nonzero value as selected.
        final int _tmp = value.selected ? 1 : 0;
        stmt.l.bindLong(5, _tmp);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }


  /**
   * Returns every row with the given category in cursor order; the list is empty when none match.
   */
  public List<MusicModel> getMusicsByCategory(final String musicCategory) {
    final i_2 _statement = i_2.m("SELECT * FROM MusicModel WHERE category = ? ", 1);
    int _argIndex = 1;
    if (musicCategory == null) {
      _statement.p(_argIndex);
    } else {
      _statement.s(_argIndex, musicCategory);
    }
    __db.b();
    final Cursor _cursor = i.t.m.b.c(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before reading rows, so the column order of
      // SELECT * does not matter.
      final int _cursorIndexOfId = h.a.b.a.a.I(_cursor, "id");
      final int _cursorIndexOfName = h.a.b.a.a.I(_cursor, "name");
      final int _cursorIndexOfMusicPath = h.a.b.a.a.I(_cursor, "data");
      final int _cursorIndexOfCategory = h.a.b.a.a.I(_cursor, "category");
      final int _cursorIndexOfIsSelected = h.a.b.a.a.I(_cursor, "isSelected");
      final List<MusicModel> _result = new ArrayList<MusicModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicModel _item;
        _item = new MusicModel();
        _item.musicId = _cursor.getInt(_cursorIndexOfId);
        _item.musicName = _cursor.getString(_cursorIndexOfName);
        // The path lives in column data, not a column named after the field.
        _item.musicPath = _cursor.getString(_cursorIndexOfMusicPath);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.selected = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }

  /**
   * Returns the first row with that name, or null when none match; later rows with the same name
   * are ignored.
   */
  public MusicModel getMusicByName(final String musicName) {
    final i_2 _statement = i_2.m("SELECT * FROM MusicModel WHERE name = ? ", 1);
    int _argIndex = 1;
    if (musicName == null) {
      _statement.p(_argIndex);
    } else {
      _statement.s(_argIndex, musicName);
    }
    __db.b();
    final Cursor _cursor = i.t.m.b.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = h.a.b.a.a.I(_cursor, "id");
      final int _cursorIndexOfName = h.a.b.a.a.I(_cursor, "name");
      final int _cursorIndexOfMusicPath = h.a.b.a.a.I(_cursor, "data");
      final int _cursorIndexOfCategory = h.a.b.a.a.I(_cursor, "category");
      final int _cursorIndexOfIsSelected = h.a.b.a.a.I(_cursor, "isSelected");
      final MusicModel _result;
      // moveToFirst is false on an empty result, which yields null.
      if (_cursor.moveToFirst()) {
        _result = new MusicModel();
        _result.musicId = _cursor.getInt(_cursorIndexOfId);
        _result.musicName = _cursor.getString(_cursorIndexOfName);
        _result.musicPath = _cursor.getString(_cursorIndexOfMusicPath);
        _result.category = _cursor.getString(_cursorIndexOfCategory);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _result.selected = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }
}
