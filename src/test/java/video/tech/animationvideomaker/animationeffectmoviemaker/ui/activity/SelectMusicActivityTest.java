package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.database.DatabaseClient;
import app.music.db.MusicModel;
import appserver.AppServer;
import video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport;
import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.AudiosongsItem;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;

/**
 * Music chosen online (downloaded, previewed), offline from the database, or from the device,
 * trimmed, and handed back to the video editor as TrimSongPath.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectMusicActivityTest {

    private static final File SONG = new File("stubs/appserver/data/music/Love/soft_tone.mp3");
    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        // Saved songs and categories would otherwise show up in the next test's database.
        AppTestSupport.forgetMusicDatabase();
    }

    @Test
    public void onlineSongIsDownloadedPreviewedTrimmedAndReturned() throws Exception {
        startServerOnline();
        Activity picker = startPicker();
        ViewPager categories = picker.findViewById(R.id.viewPagerOnline);
        waitUntil("the category tabs", () -> categories.getAdapter() != null);
        assertEquals(2, categories.getAdapter().getCount());
        assertEquals("Love", categories.getAdapter().getPageTitle(0));
        RecyclerView songs = firstRows(categories);
        View row = songs.getChildAt(0);
        // Play is hidden until the song has been downloaded.
        assertEquals(View.GONE, row.findViewById(R.id.ib_play).getVisibility());

        row.findViewById(R.id.ib_download).performClick();
        MusicListAdapter adapter = (MusicListAdapter) songs.getAdapter();
        // The saved song's row is bound again, in a new holder.
        waitUntil("the song to be downloaded, saved and its row bound again", () -> !adapter.savedMusicList.isEmpty()
                && songs.findViewHolderForAdapterPosition(0) != null
                && songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_play).getVisibility() == View.VISIBLE);
        View play = songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_play);
        File downloaded = new File(app.getFilesDir(), SONG.getName());
        assertEquals(SONG.length(), downloaded.length());
        MusicModel saved = adapter.savedMusicList.get(0);
        assertEquals(downloaded.getPath(), saved.musicPath);
        // musicName holds the song's link, not a title.
        assertEquals(((AudiosongsItem) adapter.musicList.get(0)).getSongLink(), saved.musicName);
        assertEquals("Love", saved.category);
        // A fresh screen must read the saved row and hide that song's download button.
        RecyclerView again = firstRows(startPicker().findViewById(R.id.viewPagerOnline));
        waitUntil("a new screen to mark the song as downloaded",
                () -> again.getChildAt(0).findViewById(R.id.ib_download).getVisibility() == View.GONE);

        // Robolectric's media player only plays a source it has media info for; this gives it 3000
        // ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(downloaded.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        play.performClick();
        waitUntil("the preview to play", () -> adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying());
        categories.setCurrentItem(1);
        // Changing page releases the player and clears the field.
        assertNull("another page stops the preview", adapter.mediaPlayer);
        categories.setCurrentItem(0);

        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil("the trimmer to open", () -> shadowOf(picker).peekNextStartedActivityForResult() != null);
        Intent toTrimmer = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(downloaded.getPath(), toTrimmer.getStringExtra("TrimSongPath"));
        TrimSongActivity trimmer = Robolectric.buildActivity(TrimSongActivity.class, toTrimmer).setup().get();
        assertTrue(trimmer.sbEnd.getProgress() > 3000);
        trimmer.sbStart.setProgress(1000);
        trimmer.findViewById(R.id.ib_done).performClick();
        waitUntil("the trimmer to finish", trimmer::isFinishing);
        byte[] trimmed = TrimSongActivity.readFile(shadowOf(trimmer).getResultIntent().getStringExtra("TrimmedSongPath"));
        assertEquals("an MP3 frame first", (byte) 0xff, trimmed[0]);
        // Cutting from 1000 ms must drop data. For example, a 100 000-byte song must trim below 75
        // 000 bytes.
        assertTrue(trimmed.length < downloaded.length() * 3 / 4);
        assertReturned(picker, toTrimmer, shadowOf(trimmer).getResultIntent());
    }

    @Test
    public void deviceSongOpensTheTrimmerAndItsResultIsReturned() throws Exception {
        File song = new File(app.getCacheDir(), "device/Music/tone.mp3");
        song.getParentFile().mkdirs();
        Files.copy(SONG.toPath(), song.toPath(), StandardCopyOption.REPLACE_EXISTING);
        AppTestSupport.useMediaStore(new File(app.getCacheDir(), "device"));
        Activity picker = startPicker();
        ((ViewPager) picker.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView folders = picker.findViewById(R.id.rv_folder);
        RecyclerView audios = picker.findViewById(R.id.rv_audios);
        waitUntil("the device songs", () -> audios.getChildCount() == 1 && folders.getAdapter().getItemCount() == 2);

        audios.getChildAt(0).performClick();
        Intent toTrimmer = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(song.getAbsolutePath(), toTrimmer.getStringExtra("TrimSongPath"));
        // The trimmer is not run here; its result is faked so that only the hand-back is tested.
        assertReturned(picker, toTrimmer, new Intent().putExtra("TrimmedSongPath", "/trimmed.mp3"));
    }

    @Test
    public void offlineCategoriesAndSongsComeFromTheDatabase() throws Exception {
        // Rows are written straight into the tables, as a past download would have left them.
        DatabaseClient.getInstance(app).appDatabase.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO MusicModel (name, data, category, isSelected) VALUES (?, ?, ?, 0)",
                new Object[]{"http://host/soft_tone.mp3", SONG.getAbsolutePath(), "Love"});
        DatabaseClient.getInstance(app).appDatabase.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO MusicCategoryModel (category) VALUES (?)", new Object[]{"Love"});
        // Robolectric's network is not validated, which the app counts as offline.
        ActivityController<SelectMusicActivity> controller = Robolectric.buildActivity(SelectMusicActivity.class, new Intent(app, SelectMusicActivity.class)).setup();
        Activity picker = controller.get();
        ViewPager categories = picker.findViewById(R.id.viewPagerOnline);
        waitUntil("the saved categories", () -> categories.getAdapter() != null);
        assertEquals(1, categories.getAdapter().getCount());
        assertEquals("Love", categories.getAdapter().getPageTitle(0));

        firstRows(categories).getChildAt(0).performClick();
        Intent toTrimmer = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(SONG.getAbsolutePath(), toTrimmer.getStringExtra("TrimSongPath"));

        // Restored in a new process, which starts without the static category list.
        SelectMusicActivity.OnlineMusicFragment.OnlineMusicListFragment.musicList = null;
        RecyclerView restored = firstRows(controller.recreate().get().findViewById(R.id.viewPagerOnline));
        // The restored list is rebuilt from the database row, not the cleared static list.
        assertEquals(1, restored.getAdapter().getItemCount());
    }

    @Test
    public void failedDownloadSavesNothingAndSaysSo() throws Exception {
        startServerOnline();
        Activity picker = startPicker();
        ViewPager categories = picker.findViewById(R.id.viewPagerOnline);
        waitUntil("the category tabs", () -> categories.getAdapter() != null);
        RecyclerView songs = firstRows(categories);
        // Stopped after the list has loaded, so only the download fails.
        server.stop();
        // Cleared so that tearDown does not stop it a second time.
        server = null;

        View row = songs.getChildAt(0);
        row.findViewById(R.id.ib_download).performClick();
        waitUntil("the failure to be shown", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_ok) != null);
        assertEquals(View.GONE, row.findViewById(R.id.ib_play).getVisibility());
        assertTrue(((MusicListAdapter) songs.getAdapter()).savedMusicList.isEmpty());
    }

    /** The stand-in server, on a network that the app counts as working (a validated one). */
    private void startServerOnline() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.online();
    }

    /** The picker as the editor starts it (request 177), its first page shown. */
    private Activity startPicker() {
        return Robolectric.buildActivity(SelectMusicActivity.class, new Intent(app, SelectMusicActivity.class)).setup().get();
    }

    private static RecyclerView firstRows(ViewPager categories) {
        // Pages are built asynchronously; the first child is the first tab's list once it has
        // rows.
        waitUntil("the songs of the first tab", () -> categories.getChildCount() > 0
                && ((RecyclerView) categories.getChildAt(0)).getChildCount() > 0);
        return (RecyclerView) categories.getChildAt(0);
    }

    /** The trimmer's result reaches the list that opened it, which hands the song to the editor. */
    private static void assertReturned(Activity picker, Intent toTrimmer, Intent trimmed) {
        shadowOf(picker).receiveResult(toTrimmer, Activity.RESULT_OK, trimmed);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The trimmer answers with TrimmedSongPath; the picker must pass it on to the editor as
        // TrimSongPath.
        assertEquals(trimmed.getStringExtra("TrimmedSongPath"), shadowOf(picker).getResultIntent().getStringExtra("TrimSongPath"));
    }
}
