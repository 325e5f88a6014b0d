/*
 * Implements the abstract database for Room by building the SQLite open helper that creates,
 * validates and opens a version 1 schema of two tables, MusicModel and MusicCategoryModel. It also
 * sets up change tracking on those tables and hands out one lazily built DAO of each kind. When
 * the helper opens a connection, onOpen stores it in mDatabase, starts the invalidation tracker
 * and then runs user callbacks. clearAllTables and both DAO getters work through that same helper
 * and database instance.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.music.db.MusicCategoryDao;
import app.music.db.MusicCategoryDaoImpl;
import app.music.db.MusicDao;
import app.music.db.MusicDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO, built on the first call to musicDao(). It is volatile so the getter's unlocked
     * null check sees a fully published instance built by another thread.
     */
    public volatile MusicDao musicDao;

    /**
     * Same lazy, volatile caching as musicDao, filled by musicCategoryDao().
     */
    public volatile MusicCategoryDao musicCategoryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration1) {
        // Delegate(1) sets schema version 1. The two strings after the delegate are the identity
        // hash and legacy hash, which RoomOpenHelper compares with the hash stored in
        // room_master_table when the database opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration1,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // isSelected is NOT NULL with no default, so every insert must supply it.
                        // id is AUTOINCREMENT, so SQLite does not reuse the ids of deleted rows.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `data` TEXT, `category` TEXT, `isSelected` INTEGER NOT NULL)");
                        // Unique index, so a second row with the same name makes the insert
                        // conflict. Several NULL names are still allowed, because SQLite treats
                        // NULLs as distinct in unique indexes.
                        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MusicModel_name` ON `MusicModel` (`name`)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicCategoryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT)");
                        // Same uniqueness rule as the name index above, applied to category
                        // values.
                        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MusicCategoryModel_category` ON `MusicCategoryModel` (`category`)");
                        // Holds the schema hash in a single row with a fixed id. INSERT OR REPLACE
                        // keeps exactly one row even if creation runs again.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb0eaaada6c9701485cd6f95b9160407')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // Drops only the two entity tables; room_master_table stays. In a
                        // destructive migration, createAllTables runs after this and rebuilds
                        // everything.
                        _db.execSQL("DROP TABLE IF EXISTS `MusicModel`");
                        _db.execSQL("DROP TABLE IF EXISTS `MusicCategoryModel`");
                        // Callbacks hear of the data loss only after the drop. A null list means
                        // no callbacks were registered.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                RoomDatabase.Callback _callback = mCallbacks.get(_i);
                                _callback.onDestructiveMigration(_db);
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase _db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                RoomDatabase.Callback _callback = mCallbacks.get(_i);
                                _callback.onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // The connection is stored first, then the invalidation tracker sets up
                        // its tracking on it, and only then do user onOpen callbacks run.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                RoomDatabase.Callback _callback = mCallbacks.get(_i);
                                _callback.onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                        // Removes Room's FTS sync triggers after a migration; this schema declares
                        // no FTS tables.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        // Column arguments are name, SQL type, not-null flag, primary key position
                        // (0 when outside the key), default value and a created-from flag. For
                        // example, id is INTEGER, not null and the first key column, while name is
                        // nullable TEXT outside the key.
                        final HashMap<String, TableInfo.Column> _columnsMusicModel = new HashMap<String, TableInfo.Column>(5);
                        _columnsMusicModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsMusicModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        _columnsMusicModel.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                        _columnsMusicModel.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                        _columnsMusicModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicModel = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesMusicModel = new HashSet<TableInfo.Index>(1);
                        _indicesMusicModel.add(new TableInfo.Index("index_MusicModel_name", true, Arrays.asList("name")));
                        final TableInfo _infoMusicModel = new TableInfo("MusicModel", _columnsMusicModel, _foreignKeysMusicModel, _indicesMusicModel);
                        // Reads the live table's columns, foreign keys and indices from SQLite.
                        // Any difference, such as a missing unique index or changed nullability,
                        // fails the equals check.
                        final TableInfo _existingMusicModel = TableInfo.read(_db, "MusicModel");
                        if (!_infoMusicModel.equals(_existingMusicModel)) {
                            // A false result stops Room from opening the database, and the message
                            // shows the expected and found layouts side by side.
                            return new RoomOpenHelper.ValidationResult(false, "MusicModel(video.tech.animationvideomaker.animationeffectmoviemaker.room.music.MusicModel).\n"
                                    + " Expected:\n" + _infoMusicModel + "\n"
                                    + " Found:\n" + _existingMusicModel);
                        }
                        final HashMap<String, TableInfo.Column> _columnsMusicCategoryModel = new HashMap<String, TableInfo.Column>(2);
                        _columnsMusicCategoryModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsMusicCategoryModel.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicCategoryModel = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesMusicCategoryModel = new HashSet<TableInfo.Index>(1);
                        _indicesMusicCategoryModel.add(new TableInfo.Index("index_MusicCategoryModel_category", true, Arrays.asList("category")));
                        final TableInfo _infoMusicCategoryModel = new TableInfo("MusicCategoryModel", _columnsMusicCategoryModel, _foreignKeysMusicCategoryModel, _indicesMusicCategoryModel);
                        final TableInfo _existingMusicCategoryModel = TableInfo.read(_db, "MusicCategoryModel");
                        if (!_infoMusicCategoryModel.equals(_existingMusicCategoryModel)) {
                            return new RoomOpenHelper.ValidationResult(false, "MusicCategoryModel(video.tech.animationvideomaker.animationeffectmoviemaker.room.music.MusicCategoryModel).\n"
                                    + " Expected:\n" + _infoMusicCategoryModel + "\n"
                                    + " Found:\n" + _existingMusicCategoryModel);
                        }
                        // Reached only when both tables match exactly.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "eb0eaaada6c9701485cd6f95b9160407", "ca007663d35d62e4ccacf45a4067d49e");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration1.context)
                .name(configuration1.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the configuration, so whoever built the database chooses the
        // helper implementation. A null name gives an in-memory database.
        final SupportSQLiteOpenHelper _helper = configuration1.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views. Only the two
        // named tables are watched for changes that notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MusicModel","MusicCategoryModel");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the deletes, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if an
            // exception is thrown, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MusicModel`");
            _db.execSQL("DELETE FROM `MusicCategoryModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint copies pending pages into the main
            // database file. The cursor is closed at once, since only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller holds an outer transaction,
            // VACUUM is skipped and the file is not shrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MusicDao musicDao() {
        // Double-checked locking: the fast path reads the volatile field without a lock, and the
        // second check inside the lock ensures that two racing threads still build only one
        // MusicDaoImpl.
        if (musicDao != null) {
            return musicDao;
        } else {
            synchronized(this) {
                if(musicDao == null) {
                    musicDao = new MusicDaoImpl(this);
                }
                return musicDao;
            }
        }
    }

    @Override
    public MusicCategoryDao musicCategoryDao() {
        // Same double-checked pattern as musicDao(), also locking on this database, so each
        // database instance holds at most one MusicCategoryDaoImpl.
        if (musicCategoryDao != null) {
            return musicCategoryDao;
        } else {
            synchronized(this) {
                if(musicCategoryDao == null) {
                    musicCategoryDao = new MusicCategoryDaoImpl(this);
                }
                return musicCategoryDao;
            }
        }
    }
}
