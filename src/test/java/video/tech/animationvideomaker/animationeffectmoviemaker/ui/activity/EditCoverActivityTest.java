/*
 * Tests EditCoverActivity, the screen that designs a cover, opened from SelectCoverActivity's tabs
 * or started directly. setUp starts the app server on its shipped data, marks the network
 * validated and writes three blue tempSave_arrange images into the app directory. tearDown stops
 * the server and clears SelectCoverActivity's static selectedImages. The tests cover a colour,
 * sticker and text cover saved as a fourth arranged image and handed on, a background from bundled
 * art or the gallery, a camera shot across a recreated activity, a server answering 500, and no
 * network. Opening and tapping the cover tabs reuse SelectCoverActivityTest's helpers.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.failingServer;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.forgetFileProviderRoots;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.online;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.photo;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.startServer;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.useMediaStore;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.waitUntil;
import static video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivityTest.tab;
import static video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivityTest.tap;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;

import appserver.AppServer;
import misc.common.util.base.CommonUtils;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.BackgroundAdapter;

/**
 * A cover designed in EditCoverActivity (request 1452) from a background, stickers and text.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCoverActivityTest {

    /**
     * The app directory; the editor saves its cover here beside the arranged images.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final File dir = CommonUtils.getAppDir(app);
    private AppServer server;
    private ArrayList<String> photos;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        online();
        photos = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // Portrait 90 by 160 images under the names the arrange step writes, so the cover
            // screen sees what it would after arranging.
            photos.add(photo(new File(dir, "tempSave_arrange" + i + ".jpeg"), 90, 160, Color.BLUE).getPath());
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // selectedImages is static, so it is cleared to keep one test's covers out of the next.
        SelectCoverActivity.selectedImages.clear();
    }

    /** Runs the screen's delayed steps (the source buttons wait 500 ms for their animation). */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The editor as the "add your own" row of the given tab opens it. */
    private static EditCoverActivity design(Intent opened) {
        // Fails early when the tapped row started something other than the editor.
        assertEquals(EditCoverActivity.class.getName(), opened.getComponent().getClassName());
        EditCoverActivity editor = Robolectric.buildActivity(EditCoverActivity.class, opened).setup().get();
        later();
        return editor;
    }

    @Test
    public void designedEndCoverIsSavedAndJoinsTheList() {
        SelectCoverActivity select = SelectCoverActivityTest.open(photos, true);
        // Row 1 of the second tab opens the editor; the Intent is kept so the editor's result can
        // later be returned against it.
        tap(tab(select, 1).recyclerView, 1);
        Intent opened = shadowOf(select).getNextStartedActivity();
        EditCoverActivity editor = design(opened);

        // The colour button opens a dialog after the delay; accepting it sets the main image's
        // background, which must be light grey.
        editor.iv_color.performClick();
        later();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.LTGRAY, ((ColorDrawable) editor.iv_main_image.getBackground()).getColor());

        editor.btn_sticker.performClick();
        // Sticker art comes from the server, so the sticker count is polled instead of checked at
        // once.
        tap(editor.rv_stickers, 0);
        waitUntil("the sticker", () -> editor.stickerView.getStickerCount() == 1);

        editor.btn_text.performClick();
        later();
        // Next with the text box empty must add no sticker; the count stays at the one sticker.
        editor.ib_next.performClick();
        assertEquals("empty text is refused", 1, editor.stickerView.getStickerCount());
        editor.richEditor.setText("The End");
        editor.ib_next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, editor.stickerView.getStickerCount());

        // Saving writes the main frame to tempSave_arrange4.jpeg, one past the three images from
        // setUp, and returns that path as EditedSavePath.
        editor.iv_save_cover.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        String saved = new File(dir, "tempSave_arrange4.jpeg").getPath();
        assertEquals(saved, result.getStringExtra("EditedSavePath"));
        Bitmap cover = BitmapFactory.decodeFile(saved);
        assertEquals(editor.fm_main.getWidth(), cover.getWidth());
        // The corner shows the background colour; only red is checked, within 8 for JPEG loss.
        assertEquals(Color.red(Color.LTGRAY), Color.red(cover.getPixel(1, 1)), 8);

        // The result sent back to the cover screen must show the saved cover in the tab, and Next
        // must hand on all four paths.
        shadowOf(select).receiveResult(opened, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cover.getWidth(), tab(select, 1).selectedCoverView.getDrawable().getIntrinsicWidth());
        select.ib_next.performClick();
        ArrayList<String> handed = shadowOf(select).getNextStartedActivity().getStringArrayListExtra("EditatedImageList");
        // Three photos plus the saved cover, checked without regard to order.
        assertEquals(4, handed.size());
        assertTrue(handed.containsAll(photos) && handed.contains(saved));
    }

    @Test
    public void backgroundFromBundledArtOrGallery() throws Exception {
        SelectCoverActivity select = SelectCoverActivityTest.open(photos, false);
        // Row 1 of the first tab, with square covers off.
        tap(tab(select, 0).recyclerView, 1);
        EditCoverActivity editor = design(shadowOf(select).getNextStartedActivity());

        editor.iv_bg.performClick();
        later();
        BackgroundAdapter art = (BackgroundAdapter) editor.rv_background.getAdapter();
        // Three bundled backgrounds from the port_bg asset folder, listed as file URLs.
        assertEquals(3, art.getItemCount());
        assertTrue(art.items.get(0).startsWith("file:///android_asset/port_bg/"));
        tap(editor.rv_background, 0);
        // The art loads asynchronously, so the drawable is polled.
        waitUntil("the bundled art", () -> editor.iv_main_image.getDrawable() != null);

        Drawable shown = editor.iv_main_image.getDrawable();
        editor.iv_gallery.performClick();
        later();
        // The gallery opens for result with code 3333; a cancelled result must leave the shown
        // drawable in place.
        ShadowActivity.IntentForResult backedOut = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(3333, backedOut.requestCode);
        shadowOf(editor).receiveResult(backedOut.intent, Activity.RESULT_CANCELED, null);
        assertSame(shown, editor.iv_main_image.getDrawable());

        editor.iv_gallery.performClick();
        later();
        File picked = photo(new File(dir, "picked.jpg"), 70, 50, Color.RED);
        // The second pick returns a file Uri; the 70-pixel-wide photo replaces the art and the
        // background turns black.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(70, editor.iv_main_image.getDrawable().getIntrinsicWidth());
        assertEquals(Color.BLACK, ((ColorDrawable) editor.iv_main_image.getBackground()).getColor());
    }

    @Test
    public void cameraShotOrCancelled() throws Exception {
        // Registers an activity that answers ACTION_IMAGE_CAPTURE, so the editor finds a camera to
        // launch.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        File media = new File(dir, "media");
        media.mkdirs();
        // The capture needs a media store and FileProvider; FileProvider's cached roots are
        // dropped because this test's storage folders differ from earlier tests'.
        useMediaStore(media);
        forgetFileProviderRoots();
        // Started directly with the extras the cover screen passes: cover index 0, square, and the
        // first photo.
        ActivityController<EditCoverActivity> controller = Robolectric.buildActivity(EditCoverActivity.class, new Intent(app, EditCoverActivity.class)
                .putExtra("CoverIndex", 0).putExtra("isSquareCover", true).putExtra("FirstImagePathCover", photos.get(0))).setup();
        later();
        EditCoverActivity editor = controller.get();

        editor.iv_camera.performClick();
        later();
        // The camera request code is 1111; a cancelled shot must keep the background and set no
        // drawable.
        ShadowActivity.IntentForResult cancelled = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1111, cancelled.requestCode);
        Drawable background = editor.iv_main_image.getBackground();
        shadowOf(editor).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertSame(background, editor.iv_main_image.getBackground());
        assertNull(editor.iv_main_image.getDrawable());

        editor.iv_camera.performClick();
        later();
        Intent shot = shadowOf(editor).getNextStartedActivity();
        // The screen is rebuilt while the camera app is in front.
        editor = controller.recreate().get();
        Bitmap taken = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        taken.eraseColor(Color.GREEN);
        // The camera is played by writing a JPEG to the output Uri from the first instance's
        // Intent; the recreated editor must still read from there.
        try (OutputStream out = app.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            taken.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(editor).receiveResult(shot, Activity.RESULT_OK, null);
        // A drawable 60 pixels wide proves the shot was loaded into the rebuilt screen.
        assertEquals(60, editor.iv_main_image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void anErrorFromTheServerClosesTheCoverAndStickerDialogs() throws Exception {
        // The running server is stopped so failingServer can bind the same address; every request
        // then gets 500.
        server.stop();
        HttpServer failing = failingServer();
        try {
            SelectCoverActivity.CoverFragment start = tab(SelectCoverActivityTest.open(photos, true), 0);
            // On the error the cover list's progress dialog must close and the no-story
            // placeholder show.
            waitUntil("the cover list's dialog to close", () -> start.progress.dialog == null);
            assertEquals(View.VISIBLE, start.noStoryImage.getVisibility());

            EditCoverActivity editor = design(new Intent(app, EditCoverActivity.class)
                    .putExtra("CoverIndex", 0).putExtra("isSquareCover", true).putExtra("FirstImagePathCover", photos.get(0)));
            editor.btn_sticker.performClick();
            // The sticker list's dialog must also close on the error, and no adapter is set.
            waitUntil("the sticker list's dialog to close", () -> editor.progressDialog.dialog == null);
            assertNull(editor.rv_stickers.getAdapter());
        } finally {
            // stop(0) closes at once, freeing the address before the next test's server starts.
            failing.stop(0);
        }
    }

    @Test
    public void offlineOnlyNoneAndYourOwnAndNoStickers() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With null capabilities the network counts as not validated, so the app treats itself as
        // offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        SelectCoverActivity select = SelectCoverActivityTest.open(photos, true);
        // Offline, each tab lists only two rows, none and your own.
        assertEquals(2, tab(select, 0).recyclerView.getAdapter().getItemCount());
        assertEquals(2, tab(select, 1).recyclerView.getAdapter().getItemCount());

        tap(tab(select, 0).recyclerView, 1);
        EditCoverActivity editor = design(shadowOf(select).getNextStartedActivity());
        editor.btn_sticker.performClick();
        assertNull(editor.rv_stickers.getAdapter());
        // With no network the sticker button sets no adapter and shows a dialog instead.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
