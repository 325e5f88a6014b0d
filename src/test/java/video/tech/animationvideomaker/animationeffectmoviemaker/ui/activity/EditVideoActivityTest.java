/*
 * Tests the slideshow screen as the cover screen starts it: transition, effect and music choices,
 * then export through the dialog shown after Next, up to the intent for ShareVideoActivity. Photos
 * are written into the app's work folder with the names the arrange screen uses, and open idles
 * three seconds for the screen's set-up. export presses Next, answers the dialog and returns the
 * path handed to the share screen. frames reads the written video back frame by frame so the play
 * order can be checked by colour.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.photo;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import k.g.b.c.a.MobileAds;

import app.ui.support.AppUtils.ProgressDialogHelper;
import misc.common.util.base.CommonUtils;
import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * The slideshow preview (transition, filter, music) and its export to the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EditVideoActivityTest {

    /**
     * The app's work folder: input photos go here, and the export without a reward writes
     * tempVideo.mp4 here.
     */
    private final File work = CommonUtils.getAppDir(RuntimeEnvironment.getApplication());

    @After
    public void fillAdsAgain() {
        // One test turns ad fill off, so it is turned back on after every test.
        MobileAds.setFill(true);
    }

    @Test
    public void saveExportsTheArrangedImagesWithProgressAndOpensShareScreen() throws Exception {
        ArrayList<String> list = photos(Color.RED, Color.GREEN, Color.BLUE);
        EditVideoActivity screen = open(list);

        // Keeps the current object so the check below can prove the transition replaced it rather
        // than changed it.
        k.i.a.a shown = screen.timeline;
        tap(screen.ib_animation, screen.rv_animation, 1);
        assertEquals(k.i.a.b.VERTICAL_TRANS, screen.transition);
        assertNotSame("the transition rebuilds the movie", shown, screen.timeline);
        tap(screen.ib_effect, screen.rv_effect, 1);
        assertEquals(1, screen.effectIndex);

        List<Integer> progress = new ArrayList<>();
        // Records every progress value and still forwards it, so the dialog behaves as usual.
        screen.animationHelper = new ProgressDialogHelper() {
            @Override
            public void setProgress(int p) {
                progress.add(p);
                super.setProgress(p);
            }
        };
        File video = export(screen, DialogInterface.BUTTON_NEGATIVE);

        assertEquals(new File(work, "tempVideo.mp4"), video);
        assertArrayEquals(new int[]{Color.RED, Color.GREEN, Color.BLUE}, frames(video));
        // Progress is reported once per photo: with three, 100·1/3 = 33, 100·2/3 = 66, then 100.
        assertEquals("per photo, below 100 until done", List.of(33, 66, 100), progress);
        assertNull("the progress dialog is closed", screen.animationHelper.dialog);
        // Export clears the work folder, so the first input photo is gone.
        assertFalse("the work folder is emptied", new File(list.get(0)).exists());
    }

    @Test
    public void imagesPlayInTheOrderOfTheNumberInTheirName() throws Exception {
        // Eleven photos named tempSave_arrange0 to tempSave_arrange10; sorted as text, arrange10
        // lands right after arrange1, so the screen must restore numeric order.
        ArrayList<String> arranged = photos(new int[11]);
        ArrayList<String> sent = new ArrayList<>(arranged);
        sent.sort(String::compareTo);

        assertEquals(arranged, open(sent).imagePaths);
    }

    @Test
    public void watchVideoWithoutAdAsksToTryAgainAndExportsNothing() throws Exception {
        // With no ad to fill, the positive answer ends in a retry message and not in a reward.
        MobileAds.setFill(false);
        EditVideoActivity screen = open(photos(Color.RED));

        screen.ib_next.performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please try again later..", ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        button(DialogInterface.BUTTON_POSITIVE);

        assertFalse(retry.isShowing());
        assertNull(screen.outputFile);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void rewardExportsWithTheChosenMusicToMoviesFolder() throws Exception {
        EditVideoActivity screen = open(photos(Color.RED, Color.BLUE));
        File song = new File(screen.getFilesDir(), "trimmed.mp3");
        Files.write(song.toPath(), "trimmed song".getBytes());

        screen.ib_music.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectMusicActivity.class.getName(), pick.getComponent().getClassName());
        // Replies as SelectMusicActivity would, with the trimmed song's path.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("TrimSongPath", song.getPath()));
        File video = export(screen, DialogInterface.BUTTON_POSITIVE);

        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        assertEquals(new File(movies, screen.getString(R.string.app_name)), video.getParentFile());
        // File name is the fixed prefix, then digits and underscores, then .mp4.
        assertTrue(video.getName().matches("AnimationEffectVideo[0-9_]+\\.mp4"));
        // ISO-8859-1 maps each byte to one character, so the raw bytes can be compared as a
        // string.
        assertTrue("the song ends the video", new String(Files.readAllBytes(video.toPath()), StandardCharsets.ISO_8859_1).endsWith("trimmed song"));
    }

    /** Real JPEGs named as the arrange and cover screens name them, in play order. */
    private ArrayList<String> photos(int... colors) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            // OR-ing with Color.BLACK sets the alpha to 0xFF, so the zeros of new int[11] become
            // opaque black.
            paths.add(photo(new File(work, "tempSave_arrange" + i + ".jpeg"), 32, 24, colors[i] | Color.BLACK).getPath());
        }
        return paths;
    }

    /** The screen as SelectCoverActivity starts it, after its 3 s set-up. */
    private static EditVideoActivity open(ArrayList<String> images) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class);
        intent.putStringArrayListExtra("EditatedImageList", images);
        EditVideoActivity screen = Robolectric.buildActivity(EditVideoActivity.class, intent).setup().get();
        // Runs the main looper through the screen's three-second set-up before the test touches
        // it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return screen;
    }

    /**
     * Opens the strip, then clicks the list item at the position once the looper has bound it.
     */
    private static void tap(View strip, RecyclerView list, int position) {
        strip.performClick();
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Next, then the given watermark choice; returns the video the share screen is opened with. */
    private static File export(EditVideoActivity screen, int choice) {
        screen.ib_next.performClick();
        button(choice);
        // peek leaves the intent queued; getNextStartedActivity then takes it for the checks.
        waitUntil("the share screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        return new File(share.getStringExtra("VideoPath"));
    }

    /** The main colour of each frame of the recorded video. */
    private static int[] frames(File video) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(video))) {
            // Skips a 24-byte header; then comes the frame count, and each frame as a
            // length-prefixed JPEG.
            in.skipBytes(4 + 5 * 4);
            int[] colors = new int[in.readInt()];
            for (int i = 0; i < colors.length; i++) {
                byte[] jpeg = new byte[in.readInt()];
                in.readFully(jpeg);
                Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                int pixel = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
                // Each channel snaps to 0 or 255 at 128, so JPEG drift such as (250, 3, 10) still
                // reads as Color.RED.
                colors[i] = Color.rgb(Color.red(pixel) > 128 ? 255 : 0, Color.green(pixel) > 128 ? 255 : 0, Color.blue(pixel) > 128 ? 255 : 0);
            }
            return colors;
        }
    }
}
