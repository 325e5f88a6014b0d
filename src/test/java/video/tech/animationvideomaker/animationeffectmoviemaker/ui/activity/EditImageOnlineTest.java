/*
 * Tests the editor's server-backed frames, overlays and stickers, and its text stickers, reusing
 * the open, tap, shown, file and idle helpers of EditImageActivityTest. Before each test
 * AppTestSupport.online() runs. Only the test that needs content starts a local AppServer, and
 * stopServer shuts it down afterwards. Items are chosen with tapFirst, and loaded then waits for
 * the loading dialog to close. The history and the file saved over the input then show whether
 * each item was applied.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.photo;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.waitUntil;
import static video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivityTest.file;
import static video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivityTest.idle;
import static video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivityTest.open;
import static video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivityTest.shown;
import static video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivityTest.tap;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.text.style.StyleSpan;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import appserver.AppServer;
import video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport;
import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/** Online items: frames, overlays and stickers from the app's server, and text stickers. */
@RunWith(RobolectricTestRunner.class)
public class EditImageOnlineTest {

    /**
     * Stays null in the test that never starts it, which is why stopServer checks for null.
     */
    private AppServer server;

    @Before
    public void online() {
        AppTestSupport.online();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Lays the list out first so a holder is bound for position 0, then clicks that item's
     * thumbnail.
     */
    private static void tapFirst(RecyclerView list) {
        list.layout(0, 0, 2000, 200);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail1).performClick();
        idle();
    }

    private static void loaded(EditImageActivity editor) {
        // Idles on every poll so main-thread work posted after the download can run and clear the
        // dialog.
        waitUntil("the download", () -> {
            idle();
            return editor.loadingHelper.dialog == null;
        });
    }

    @Test
    public void frameOverlayStickerAndTextReachTheSavedPhoto() throws Exception {
        server = AppTestSupport.startServer();
        File input = photo(file("online.jpg"), 200, 300, 0xFF606060);
        // Position 1 is passed only so the editor has a position to hand back on save.
        EditImageActivity editor = open(input, 1);
        int plain = shown(editor);

        tap(editor, R.id.ib_frame);
        // The list is only filled once the server answers, so its adapter is polled.
        waitUntil("the frame list", () -> editor.rv_frame.getAdapter() != null);
        tapFirst(editor.rv_frame);
        loaded(editor);
        tap(editor, R.id.ib_done_enhance);
        // The input is a single colour, so plain matches any pixel of it; a changed pixel near the
        // corner shows the frame was drawn in.
        assertNotEquals(plain, editor.currentBitmap.getPixel(2, 2));

        tap(editor, R.id.ib_gradient_effect);
        waitUntil("the overlay list", () -> editor.rv_gradient_effect.getAdapter() != null);
        tapFirst(editor.rv_gradient_effect);
        loaded(editor);
        // The overlay starts at alpha 0.2; progress 60 sets it to 0.6, so alpha follows progress /
        // 100.
        assertEquals(0.2f, editor.iv_imageGradientEffect.getAlpha(), 0.01f);
        editor.seekBarGradient.setProgress(60);
        assertEquals(0.6f, editor.iv_imageGradientEffect.getAlpha(), 0.01f);
        tap(editor, R.id.ib_done_enhance);
        int overlaid = shown(editor);
        assertNotEquals(plain, overlaid);

        tap(editor, R.id.ib_sticker);
        waitUntil("the sticker list", () -> editor.rv_stickers.getAdapter() != null);
        tapFirst(editor.rv_stickers);
        loaded(editor);
        assertEquals(1, editor.stickerView.getStickerCount());
        // the delete icon sits on the sticker's top left corner
        float[] icon = {0, 0};
        // Maps the sticker's local origin into view coordinates, which is where the delete icon is
        // touched.
        editor.stickerView.handlingSticker.matrix.mapPoints(icon);
        shown(editor);
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, icon[0], icon[1], 0));
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, icon[0], icon[1], 0));
        // A down and up on the icon removes the only sticker.
        assertEquals(0, editor.stickerView.getStickerCount());
        tapFirst(editor.rv_stickers);
        loaded(editor);
        // Done for stickers draws them into the picture and empties the sticker view, so the
        // centre pixel changes.
        tap(editor, R.id.ib_done_sticker);
        assertEquals(0, editor.stickerView.getStickerCount());
        assertNotEquals(overlaid, shown(editor));

        tap(editor, R.id.ib_textSticker);
        editor.richEditor.setText("Hi");
        tap(editor, R.id.ib_textBold);
        // Bold must cover both characters of "Hi", range 0 to 2.
        StyleSpan[] bold = editor.richEditor.getText().getSpans(0, 2, StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        // Next turns the styled text into a sticker.
        tap(editor, R.id.ib_nextText);
        assertEquals(1, editor.stickerView.getStickerCount());
        tap(editor, R.id.ib_done_enhance);
        // Load, frame, overlay, sticker and text: five entries.
        assertEquals(5, editor.historyBitmaps.size());

        tap(editor, R.id.ib_save_edit);
        Bitmap saved = BitmapFactory.decodeFile(input.getPath());
        // The saved file keeps the frame's edge pixel and the editor's width.
        assertNotEquals(plain, saved.getPixel(2, 2));
        assertEquals(editor.currentBitmap.getWidth(), saved.getWidth());
    }

    @Test
    public void withoutNetworkTheDialogShowsAndAFailedRequestClosesTheLoader() throws Exception {
        EditImageActivity editor = open(photo(file("offline.jpg"), 120, 160, 0xFF808080), 0);
        // the server is not running: the request fails and nothing is listed
        tap(editor, R.id.ib_frame);
        // No server is running, so the request fails; the loader must still close, and neither
        // data nor an adapter is set.
        waitUntil("the failed request", () -> editor.loadingHelper.dialog == null);
        assertNull(editor.frameBean);
        assertNull(editor.rv_frame.getAdapter());

        // Null capabilities on the active network leave the device without a usable connection, so
        // tapping stickers shows the dialog with the OK view.
        shadowOf((ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkCapabilities(editor.getSystemService(ConnectivityManager.class).getActiveNetwork(), null);
        tap(editor, R.id.ib_sticker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.iv_ok));
    }
}
