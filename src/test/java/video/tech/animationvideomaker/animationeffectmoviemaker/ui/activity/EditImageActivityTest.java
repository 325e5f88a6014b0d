/*
 * Drives the photo editor under Robolectric on JPEGs the tests write themselves, through the
 * adjust, filter, crop, hue, compare, undo/redo, cancel and save flows. open starts the activity
 * with the path, position and square flag extras and runs the main looper; tap clicks a view and
 * runs the looper again, so work posted by a click has finished before anything is asserted. shown
 * samples the centre of the captured image area, so checks see what is drawn and not only fields.
 * The history checks count one entry for the loaded picture plus one per committed step, with
 * historyIndex pointing at the shown entry.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.photo;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import misc.common.util.base.CommonUtils;
import ui.crop.CropFragment;
import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/** Local tools: the photo editor as ArrangeActivity opens it (request 14) on a real JPEG. */
@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {

    /**
     * Static so EditImageOnlineTest can reuse it; the position passed here is the one the save
     * result hands back as EditImageSavePosition.
     */
    static EditImageActivity open(File image, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class);
        intent.putExtra("EditImagePath", image.getPath());
        intent.putExtra("EditImagePosition", position);
        intent.putExtra("isSquareImageEdit", false);
        // setup() takes the activity through create, start and resume; the idle that follows lets
        // the delayed size sync run before the caller looks at any view.
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main thread on for half a second (the editor syncs sizes 300 ms after a change). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Clicks through the view's own listener, then idles so dialogs, fragments and delayed work
     * that the click posts are already in place.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The middle pixel of what the editor shows (the picture with its layers). */
    static int shown(EditImageActivity activity) {
        // Captures the container with all its layers; for a 200x300 photo the sample is taken at
        // (100, 150).
        Bitmap view = activity.captureView(activity.rl_imageMain);
        return view.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Every test writes under its own name in the application's cache dir, so inputs from other
     * tests are not overwritten.
     */
    static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    }

    @Test
    public void adjustFilterCropUndoRedoAndSaveOverTheInput() throws Exception {
        // 0xFF3366CC has red 0x33, green 0x66 and blue 0xCC, which the brightness checks below
        // compare against.
        File input = photo(file("in.jpg"), 200, 300, 0xFF3366CC);
        EditImageActivity editor = open(input, 2);

        tap(editor, R.id.ib_enhance);
        tap(editor, R.id.ib_effectBrightness);
        editor.seekBarEnhance.setProgress(180);
        // setProgress alone does not report a finished drag, so the listener's stop callback is
        // called by hand, as a lifted finger would.
        shadowOf(editor.seekBarEnhance).getOnSeekBarChangeListener().onStopTrackingTouch(editor.seekBarEnhance);
        // The result arrives later, so it is polled: red must pass 0x33 + 60 = 111.
        waitUntil("the brighter picture", () -> Color.red(shown(editor)) > 0x33 + 60);
        tap(editor, R.id.ib_done_enhance);
        int bright = editor.currentBitmap.getPixel(100, 150);
        // (100, 150) is the centre of the 200x300 picture; blue must now exceed 0xCC + 20 = 224.
        assertTrue(Color.blue(bright) > 0xCC + 20);

        tap(editor, R.id.ib_filter);
        // The list has no size in the test, so it is laid out by hand; without this no view
        // holders are bound and the lookup returns null.
        editor.rv_filter.layout(0, 0, 2000, 200);
        editor.rv_filter.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail1).performClick();
        waitUntil("the filtered picture", () -> editor.loadingHelper.dialog == null && shown(editor) != bright);
        tap(editor, R.id.ib_done_enhance);
        // Loaded picture, brightened picture and filtered picture.
        assertEquals(3, editor.historyBitmaps.size());

        tap(editor, R.id.ib_transform);
        CropFragment crop = (CropFragment) editor.getSupportFragmentManager().findFragmentById(R.id.container);
        // Rotating and then picking the 1:1 ratio gives a square result, which the size check
        // after the crop relies on.
        crop.getView().findViewById(R.id.buttonRotateRight).performClick();
        crop.getView().findViewById(R.id.button1_1).performClick();
        crop.getView().findViewById(R.id.buttonDone).performClick();
        // Idles on every poll so the main-thread work the crop leaves behind gets to run before
        // the fourth history entry is counted.
        waitUntil("the crop back in the editor", () -> {
            idle();
            return editor.historyBitmaps.size() == 4 && editor.loadingHelper.dialog == null;
        });
        Bitmap cropped = ((BitmapDrawable) editor.iv_mainImage.getDrawable()).getBitmap();
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertEquals(View.VISIBLE, editor.cl_main.getVisibility());

        // Undo goes from entry 3 to 2, and the shown bitmap must match that stored entry pixel for
        // pixel.
        tap(editor, R.id.ib_undo);
        assertEquals(2, editor.historyIndex);
        assertTrue(editor.currentBitmap.sameAs(editor.historyBitmaps.get(2)));
        tap(editor, R.id.ib_redo);
        assertEquals(3, editor.historyIndex);
        // Index 3 is the newest entry, so there is nothing left to redo.
        assertFalse(editor.ib_redo.isEnabled());

        // Saving writes over the input file and finishes with the input's path and the position
        // given to open.
        tap(editor, R.id.ib_save_edit);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(input.getPath(), result.getStringExtra("EditImageSavePath"));
        assertEquals(2, result.getIntExtra("EditImageSavePosition", -1));
        Bitmap saved = BitmapFactory.decodeFile(input.getPath());
        assertEquals(editor.currentBitmap.getWidth(), saved.getWidth());
        assertEquals(editor.currentBitmap.getHeight(), saved.getHeight());
    }

    /** A crop that fails closes its dialog; a canvas that can't be saved still becomes the image. */
    @Test
    public void aFailedCropClosesItsDialogAndAnUnsavedCanvasStillReplacesTheImage() throws Exception {
        // The photo sits at position 0; only the crop dialog and the history are checked.
        EditImageActivity editor = open(photo(file("crop.jpg"), 200, 300, 0xFF3366CC), 0);
        tap(editor, R.id.ib_transform);
        CropFragment crop = (CropFragment) editor.getSupportFragmentManager().findFragmentById(R.id.container);
        View done = crop.getView().findViewById(R.id.buttonDone);
        // Deleting the crop's output file before Done makes that crop fail, after which no
        // "ProgressDialog" fragment may be left.
        assertTrue(new File(crop.outputUri.getPath()).delete());
        done.performClick();
        idle();
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));

        // The same fragment is used again for a second, working crop.
        crop.getView().findViewById(R.id.buttonRotateRight).performClick();
        // A directory made where the canvas file would go means a file cannot be opened at that
        // path; delete first so mkdirs succeeds and its assert holds.
        File canvas = new File(CommonUtils.getAppDir(editor), "tempSave_canvas.jpeg");
        canvas.delete();
        assertTrue(canvas.mkdirs());
        done.performClick();
        waitUntil("the crop back in the editor", () -> {
            idle();
            // The crop still counts as a step: one entry for the load and one for the crop.
            return editor.historyBitmaps.size() == 2 && editor.loadingHelper.dialog == null;
        });
        assertEquals(1, editor.historyIndex);
    }

    @Test
    public void closingTheHueSliderDropsItsColour() throws Exception {
        EditImageActivity editor = open(photo(file("hue.jpg"), 120, 160, 0xFF3366CC), 0);
        // Baseline taken before any adjustment.
        int before = shown(editor);
        tap(editor, R.id.ib_enhance);
        tap(editor, R.id.ib_effectHue);
        editor.seekBarEnhance.setProgress(90);
        // No wait here: the hue change must already be drawn once the stop callback returns.
        shadowOf(editor.seekBarEnhance).getOnSeekBarChangeListener().onStopTrackingTouch(editor.seekBarEnhance);
        assertNotEquals(before, shown(editor));
        // Close, not Done: the slider's colour must go and the first pixel come back exactly.
        tap(editor, R.id.ib_close_enhance);
        assertEquals(before, shown(editor));
    }

    @Test
    public void undoIsOffAtTheStartAndCompareShowsTheOriginal() throws Exception {
        EditImageActivity editor = open(photo(file("plain.jpg"), 120, 160, 0xFF808080), 0);
        // With only the loaded picture in the history, neither way is possible.
        assertFalse(editor.ib_undo.isEnabled());
        assertFalse(editor.ib_redo.isEnabled());
        tap(editor, R.id.ib_enhance);
        // Done with no slider moved still adds an entry, which is what enables undo.
        tap(editor, R.id.ib_done_enhance);
        assertTrue(editor.ib_undo.isEnabled());
        tap(editor, R.id.ib_undo);
        assertEquals(0, editor.historyIndex);
        assertFalse(editor.ib_undo.isEnabled());
        assertTrue(editor.ib_redo.isEnabled());

        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; pressing
        // compare swaps the edited layers for the original image.
        editor.ib_compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle();
        assertEquals(View.VISIBLE, editor.iv_imageOriginal.getVisibility());
        assertNotEquals(View.VISIBLE, editor.rl_imageMain.getVisibility());
        // Lifting the finger brings the edited view back.
        editor.ib_compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals(View.VISIBLE, editor.rl_imageMain.getVisibility());
    }

    /** A picture with a red top left quarter on blue shows which way it was turned. */
    @Test
    public void rotateRightTurnsNinetyPerTapAndLeftTurnsBack() throws Exception {
        // 40x60 blue picture whose 20x30 top left quarter is red.
        Bitmap marked = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        marked.eraseColor(Color.BLUE);
        for (int y = 0; y < 30; y++) for (int x = 0; x < 20; x++) marked.setPixel(x, y, Color.RED);
        File input = file("marked.jpg");
        try (FileOutputStream out = new FileOutputStream(input)) {
            marked.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        EditImageActivity editor = open(input, 0);
        tap(editor, R.id.ib_transform);
        CropFragment crop = (CropFragment) editor.getSupportFragmentManager().findFragmentById(R.id.container);
        View rotateRight = crop.getView().findViewById(R.id.buttonRotateRight);
        // where the red quarter is after each tap: top left, top right, bottom right, bottom left
        String[] corners = {"top right", "bottom right", "bottom left", "top left"};
        for (String corner : corners) {
            rotateRight.performClick();
            assertEquals(corner, redCorner(crop.cropView.getImageBitmap()));
        }
        // One more right turn followed by a left turn must end where it started.
        rotateRight.performClick();
        crop.getView().findViewById(R.id.buttonRotateLeft).performClick();
        assertEquals("top left", redCorner(crop.cropView.getImageBitmap()));
    }

    @Test
    public void cancelAsksBeforeDiscardingAndAnOpenAdjustmentAsksBeforeSaving() throws Exception {
        File input = photo(file("keep.jpg"), 120, 160, 0xFF808080);
        EditImageActivity editor = open(input, 0);
        // Cancel asks first; the negative answer keeps the editor open.
        tap(editor, R.id.ib_cancel_edit);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Discard changes?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(editor.isFinishing());

        tap(editor, R.id.ib_enhance);
        // The brightness slider is left open, without Done, before Save is pressed.
        tap(editor, R.id.ib_effectBrightness);
        tap(editor, R.id.ib_save_edit);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Save Changes?", shadowOf(ask).getMessage().toString());
        // Confirming saves with the open adjustment committed, so the history holds the load plus
        // one entry.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(2, editor.historyBitmaps.size());

        // Reopens the file that was just saved over; here the positive answer to cancel finishes
        // with RESULT_CANCELED.
        EditImageActivity again = open(input, 0);
        tap(again, R.id.ib_cancel_edit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /**
     * Reports the first corner, in the order of names, whose sample has a red channel above 200;
     * the margin absorbs JPEG drift, and "none" is returned if no corner qualifies.
     */
    static String redCorner(Bitmap b) {
        // w and h are the last pixel indices, so w - 1 and h - 1 sample one pixel in from the far
        // edges; for a 40x60 bitmap these are (38, 1), (38, 58) and (1, 58).
        int w = b.getWidth() - 1, h = b.getHeight() - 1;
        String[] names = {"top left", "top right", "bottom right", "bottom left"};
        int[][] at = {{1, 1}, {w - 1, 1}, {w - 1, h - 1}, {1, h - 1}};
        for (int i = 0; i < 4; i++) {
            if (Color.red(b.getPixel(at[i][0], at[i][1])) > 200) return names[i];
        }
        return "none";
    }
}
