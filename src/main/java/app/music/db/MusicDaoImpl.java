/*
 * Room data access for the MusicModel table. The constructor builds an insertion adapter that maps
 * each MusicModel field to a column. Two read methods each acquire a pooled statement, bind one
 * string argument and run it as a blocking query. Each copies the matching rows into new
 * MusicModel objects, then closes the cursor and releases the statement in a finally block. The
 * column-to-field mapping is the same in the adapter and both readers: id, name, data, category
 * and isSelected.
 */
package app.music.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MusicDaoImpl implements MusicDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MusicModel> __insertionAdapterOfMusicModel;

  public MusicDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicModel = new EntityInsertionAdapter<MusicModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. OR IGNORE silently skips a row that violates a
        // constraint.
        return "INSERT OR IGNORE INTO `MusicModel` (`id`,`name`,`data`,`category`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MusicModel value) {
        stmt.bindLong(1, value.musicId);
        if (value.musicName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.musicName);
        }
        if (value.musicPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.musicPath);
        }
        if (value.category == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.category);
        }
        // SQLite has no boolean type, so selected is stored as 1 or 0.
        final int _tmp = value.selected ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }


  /**
   * Returns every row whose category equals the argument, in cursor order. An empty list means
   * nothing matched. A null argument binds NULL, and in SQL "= NULL" never matches, so it always
   * yields an empty list.
   */
  public List<MusicModel> getMusicsByCategory(final String musicCategory) {
    // The 1 is the number of bind arguments the pooled statement must hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MusicModel WHERE category = ? ", 1);
    int _argIndex = 1;
    if (musicCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musicCategory);
    }
    // Room check that this blocking query is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one; null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // instead of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMusicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // Pre-sized to the row count, so adding rows does not trigger a regrow.
      final List<MusicModel> _result = new ArrayList<MusicModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicModel _item;
        _item = new MusicModel();
        _item.musicId = _cursor.getInt(_cursorIndexOfId);
        _item.musicName = _cursor.getString(_cursorIndexOfName);
        _item.musicPath = _cursor.getString(_cursorIndexOfMusicPath);
        _item.category = _cursor.getString(_cursorIndexOfCategory);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any nonzero stored value reads back as true.
        _item.selected = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws: the cursor is closed and the statement returned to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose name matches, or null when none does. The query has no ORDER BY,
   * so if several rows share a name, which one comes back is not fixed.
   */
  public MusicModel getMusicByName(final String musicName) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MusicModel WHERE name = ? ", 1);
    int _argIndex = 1;
    if (musicName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musicName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMusicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final MusicModel _result;
      // moveToFirst is false on an empty result, which selects the null return.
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
      _statement.release();
    }
  }
}
