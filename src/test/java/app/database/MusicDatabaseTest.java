/*
 * Writes three categories and four songs through the generated DAO classes' insertion adapters,
 * each write in its own transaction on a worker thread, then reads the rows back. It checks that a
 * repeated category name is stored once, that the category query returns its songs in insert
 * order, and that a lookup by link gives the first song saved for that link, or null when there is
 * none.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.music.db.MusicCategory;
import app.music.db.MusicCategoryDaoImpl;
import app.music.db.MusicDaoImpl;
import app.music.db.MusicModel;
import video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport;
import video.tech.animationvideomaker.animationeffectmoviemaker.room.AppDatabase;

/**
 * The music database as the music screens use it: categories and downloaded songs written in a
 * transaction off the main thread, read back by category and by link.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicDatabaseTest {

    @After
    public void forgetDatabase() throws Exception {
        AppTestSupport.forgetMusicDatabase();
    }

    @Test
    public void storesCategoriesAndSongsOnceAndReadsThemBack() throws Exception {
        // getInstance is handed the Robolectric application as its context.
        AppDatabase db = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase;
        onWorker(() -> {
            // The casts reach the Impl classes so the test can use their __db and
            // __insertionAdapter fields directly instead of the DAO interface.
            MusicCategoryDaoImpl categories = (MusicCategoryDaoImpl) db.musicCategoryDao();
            // "Love" is given twice; the assertion below expects a single Love row, so the table
            // must not store the repeat.
            for (String name : new String[]{"Love", "Party", "Love"}) {
                MusicCategory category = new MusicCategory();
                category.categoryName = name;
                // The insert runs between begin and end, so each write commits on its own.
                inTransaction(categories.__db, () -> categories.__insertionAdapterOfMusicCategory.insert(category));
            }
            MusicDaoImpl songs = (MusicDaoImpl) db.musicDao();
            // The link a.mp3 is saved twice, under Love and under Party with different paths, to
            // test which row a lookup by link returns.
            String[][] rows = {{"http://host/a.mp3", "/files/a.mp3", "Love"}, {"http://host/b.mp3", "/files/b.mp3", "Love"},
                    {"http://host/c.mp3", "/files/c.mp3", "Party"}, {"http://host/a.mp3", "/files/a2.mp3", "Party"}};
            for (String[] row : rows) {
                MusicModel song = new MusicModel();
                song.musicName = row[0];
                song.musicPath = row[1];
                song.category = row[2];
                inTransaction(songs.__db, () -> songs.__insertionAdapterOfMusicModel.insert(song));
            }

            List<String> names = new ArrayList<>();
            // The raw query uses the table name MusicCategoryModel and the column category, which
            // differ from the class MusicCategory and its field categoryName.
            try (Cursor cursor = db.query("SELECT * FROM MusicCategoryModel", null)) {
                while (cursor.moveToNext()) {
                    names.add(cursor.getString(cursor.getColumnIndexOrThrow("category")));
                }
            }
            // Two names in insert order: the second Love was not stored again.
            assertEquals(List.of("Love", "Party"), names);

            List<String> love = new ArrayList<>();
            for (MusicModel song : songs.getMusicsByCategory("Love")) {
                love.add(song.musicPath);
            }
            // Only the two Love songs, in the order inserted; c.mp3 and a2.mp3 belong to Party.
            assertEquals(List.of("/files/a.mp3", "/files/b.mp3"), love);
            assertEquals("the first saved of a link", "/files/a.mp3", songs.getMusicByName("http://host/a.mp3").musicPath);
            // An unknown link yields null, not an exception.
            assertNull(songs.getMusicByName("http://host/none.mp3"));
            // Callable needs a return value; null is returned because the assertions are the
            // point.
            return null;
        });
    }

    /**
     * Commits only when write returns normally: an exception skips setTransactionSuccessful, so
     * endTransaction rolls the write back, and the exception still reaches the caller.
     */
    private static void inTransaction(RoomDatabase db, Runnable write) {
        db.beginTransaction();
        try {
            write.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Room refuses queries on the main thread, which is the test's thread. */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get rethrows a failed assertion wrapped in an ExecutionException, so a failing check
            // on the worker still fails the test.
            return executor.submit(work).get();
        } finally {
            // shutdown runs in finally, so the worker thread ends even when the work fails.
            executor.shutdown();
        }
    }
}
