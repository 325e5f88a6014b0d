/*
 * Tests the photo picker and the arrange screen against a temporary folder that
 * AppTestSupport.useMediaStore serves as the MediaStore. The main test follows one flow. Home's
 * create button starts the picker, four taps select the photos, and Done renders each into a
 * tempSave_canvas file and starts the arrange screen. There an edit result replaces one image,
 * removal stops at three images, and Next hands copies on to the cover screen. The other tests
 * check the 30-image cap, grouping by folder and an empty gallery, using helpers that wait for the
 * picker's background load, force RecyclerView layout so view holders exist, and drain the main
 * looper after each tap.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.filepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.photo;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.useMediaStore;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport;
import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity.SelectPhotoVideoActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ArrangeActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.FirstActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

/**
 * Picking and arranging: home's create button, the picker on real photos, Done, and the arrange
 * screen up to the covers' Intent; then the picker's rules (30 at most, folders by bucket, an
 * empty gallery).
 */
@RunWith(RobolectricTestRunner.class)
public class PickAndArrangeTest {

    /**
     * A fresh folder per test; openPicker registers it as the media store's root, so its
     * subfolders become the picker's folders.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pickedPhotosAreRenderedArrangedEditedAndHandedToTheCovers() throws Exception {
        // Granted first so home's create button starts the picker instead of asking for the
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppTestSupport.STORAGE);
        // Four colours and three shapes (landscape, portrait, square) in two folders, so each
        // rendered canvas can be matched to its photo by colour.
        photo(new File(tmp.getRoot(), "Camera/a.jpg"), 60, 40, Color.RED);
        photo(new File(tmp.getRoot(), "Camera/b.jpg"), 40, 60, Color.GREEN);
        photo(new File(tmp.getRoot(), "Trips/c.jpg"), 50, 50, Color.BLUE);
        photo(new File(tmp.getRoot(), "Trips/d.jpg"), 30, 30, Color.YELLOW);

        Activity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.findViewById(R.id.ib_create).performClick();
        // Under Robolectric the click only records the Intent; openPicker builds the picker from
        // it.
        SelectPhotoVideoActivity picker = openPicker(shadowOf(home).getNextStartedActivity());
        assertEquals(4, picker.imageAdapter.getItemCount());
        for (int i = 0; i < 4; i++) {
            tap(picker.mRecyclerView, i);
        }
        assertEquals("Selected Images : 4", picker.tv_count.getText().toString());
        assertEquals(4, picker.selectedAdapter.getItemCount());
        picker.ib_done.performClick();
        // Rendering runs off the main thread and may post delayed work, so each poll also moves
        // the looper clock on by 20 ms, which plain idle would not do.
        waitUntil("the arrange screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shadowOf(picker).peekNextStartedActivity() != null;
        });
        Intent toArrange = shadowOf(picker).getNextStartedActivity();
        ArrayList<String> rendered = new ArrayList<>(toArrange.getStringArrayListExtra("ResultPickImage"));
        assertEquals(4, rendered.size());
        for (int i = 0; i < 4; i++) {
            // Output files are numbered from 1 in selection order: the photo selected at index i
            // becomes tempSave_canvas(i+1).jpeg.
            assertEquals("tempSave_canvas" + (i + 1) + ".jpeg", new File(rendered.get(i)).getName());
            Bitmap canvas = BitmapFactory.decodeFile(rendered.get(i));
            // The canvas takes the width of the picker's fm_blur frame, whatever the photo's size.
            assertEquals(picker.fm_blur.getWidth(), canvas.getWidth());
            // The photo in the middle, its blurred copy filling the corners.
            int expected = BitmapFactory.decodeFile(picker.selectedItems.get(i).path).getPixel(0, 0);
            // Each photo is one solid colour, so the photo and its blurred copy share it; the
            // centre and pixel (1,1) test both, allowing 24 per channel for JPEG and blur error.
            assertSameColor(expected, canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
            assertSameColor(expected, canvas.getPixel(1, 1));
        }

        // Built from the picker's Intent, so the arrange list starts with the four rendered paths.
        ArrangeActivity arrange = Robolectric.buildActivity(ArrangeActivity.class, toArrange).setup().get();
        layout(arrange.rv_arrange);
        // Edit on row 1 starts EditImageActivity for result with that row's file; the result below
        // carries the new file and the position it replaces.
        arrange.rv_arrange.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ib_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(arrange).getNextStartedActivityForResult();
        assertEquals(EditImageActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(14, edit.requestCode);
        assertEquals(rendered.get(1), edit.intent.getStringExtra("EditImagePath"));
        File edited = photo(new File(tmp.getRoot(), "edited.jpeg"), 20, 20, Color.BLACK);
        shadowOf(arrange).receiveResult(edit.intent, Activity.RESULT_OK, new Intent()
                .putExtra("EditImageSavePath", edited.getPath()).putExtra("EditImageSavePosition", 1));

        // Row 0 is removed twice: the first removal leaves 3 rows (edited, rendered 2, rendered
        // 3), the second is refused with a toast. Layout is redone before each tap because the
        // adapter changed.
        for (int i = 0; i < 2; i++) {
            layout(arrange.rv_arrange);
            arrange.rv_arrange.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_remove).performClick();
        }
        assertEquals("You must have to at least 3 images.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, arrange.rv_arrange.getAdapter().getItemCount());

        arrange.findViewById(R.id.ib_next).performClick();
        Intent toCovers = shadowOf(arrange).getNextStartedActivity();
        assertEquals(SelectCoverActivity.class.getName(), toCovers.getComponent().getClassName());
        // The default passed is true, so this proves the extra was sent as false rather than left
        // out.
        assertFalse(toCovers.getBooleanExtra("IsSquareArrange", true));
        ArrayList<String> arranged = toCovers.getStringArrayListExtra("ArrangePickImage");
        assertEquals(3, arranged.size());
        String[] sources = {edited.getPath(), rendered.get(2), rendered.get(3)};
        for (int i = 0; i < 3; i++) {
            // Next copies each image byte for byte into tempSave_arrangeN.jpeg in the arranged
            // order, N counting from 1.
            assertEquals("tempSave_arrange" + (i + 1) + ".jpeg", new File(arranged.get(i)).getName());
            assertArrayEquals(Files.readAllBytes(new File(sources[i]).toPath()), Files.readAllBytes(new File(arranged.get(i)).toPath()));
        }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void noMoreThanThirtyImagesCanBeSelected() throws Exception {
        // 31 photos, one over the cap; tap needs a laid-out view holder at every position, which
        // the tall h1000dp screen gives room for.
        for (int i = 0; i < 31; i++) {
            photo(new File(tmp.getRoot(), "Camera/" + i + ".jpg"), 8, 8, Color.GRAY);
        }
        SelectPhotoVideoActivity picker = openPicker(new Intent());
        for (int i = 0; i < 31; i++) {
            tap(picker.mRecyclerView, i);
        }
        // The 31st tap is refused with a toast, and item 30 stays unselected.
        assertEquals("You can select up to 30 images.", ShadowToast.getTextOfLatestToast());
        assertEquals(30, picker.selectedItems.size());
        assertEquals("Selected Images : 30", picker.tv_count.getText().toString());
        assertFalse(picker.imageAdapter.items.get(30).selected);
        // Deselecting item 0 frees a slot, so item 30 can now be selected and is appended as the
        // 30th entry, index 29.
        tap(picker.mRecyclerView, 0);
        tap(picker.mRecyclerView, 30);
        assertEquals(picker.imageAdapter.items.get(30), picker.selectedItems.get(29));
    }

    @Test
    public void imagesAreGroupedByFolderAndAFolderShowsOnlyItsOwn() throws Exception {
        photo(new File(tmp.getRoot(), "Camera/a.jpg"), 8, 8, Color.RED);
        photo(new File(tmp.getRoot(), "Camera/b.jpg"), 8, 8, Color.GREEN);
        File trip = photo(new File(tmp.getRoot(), "Trips/c.jpg"), 8, 8, Color.BLUE);
        SelectPhotoVideoActivity picker = openPicker(new Intent());
        // The grid opens on the All row, so it shows every image from both folders.
        assertEquals(3, picker.imageAdapter.getItemCount());
        List<String> rows = new ArrayList<>();
        // Each row is read after its own layout; the two named folders come in no fixed order, so
        // they are compared as a set.
        for (int i = 0; i < 3; i++) {
            layout(picker.rv_folder_list);
            rows.add(((TextView) picker.rv_folder_list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_folder_name)).getText().toString());
        }
        assertEquals("All(3)", rows.get(0));
        assertEquals(new HashSet<>(Arrays.asList("Camera(2)", "Trips(1)")), new HashSet<>(rows.subList(1, 3)));
        // Tapping the Trips row filters the grid to that folder; tapping row 0 below brings back
        // all three.
        tap(picker.rv_folder_list, rows.indexOf("Trips(1)"));
        assertEquals(1, picker.imageAdapter.getItemCount());
        assertEquals(trip.getPath(), picker.imageAdapter.items.get(0).path);
        tap(picker.rv_folder_list, 0);
        assertEquals(3, picker.imageAdapter.getItemCount());
        // A video taken from the picker (request 513) lists the media again.
        picker.onActivityResult(513, Activity.RESULT_OK, null);
        // The reload finishes after the looper is idled; a count still at 3 shows it replaces the
        // list instead of adding to it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, picker.imageAdapter.getItemCount());
    }

    @Test
    public void anEmptyGalleryListsNothingAndDoneGoesNowhere() throws Exception {
        // The folder exists but holds no photos, so no folder entries are made from it.
        tmp.newFolder("Camera");
        SelectPhotoVideoActivity picker = openPicker(new Intent());
        assertEquals(0, picker.folders.size());
        assertEquals(0, picker.imageAdapter.getItemCount());
        // The folder list still shows one row although folders is empty.
        assertEquals(1, picker.folderAdapter.getItemCount());
        picker.ib_done.performClick();
        // Done with nothing selected only toasts; no Intent is started.
        assertEquals("Select images first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    /**
     * The media store must be registered before setup, since the picker queries it while starting;
     * folders stays null until the load posts its result.
     */
    private SelectPhotoVideoActivity openPicker(Intent intent) {
        useMediaStore(tmp.getRoot());
        SelectPhotoVideoActivity picker = Robolectric.buildActivity(SelectPhotoVideoActivity.class, intent).setup().get();
        waitUntil("the photos to load", () -> picker.folders != null);
        return picker;
    }

    /**
     * Lays the list out so the holder exists, clicks it, then drains the looper so posted adapter
     * updates land before the next check.
     */
    private static void tap(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares red, green and blue within 24 of 255 each and ignores alpha, so JPEG and blur error
     * pass.
     */
    private static void assertSameColor(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 24);
        assertEquals(Color.green(expected), Color.green(actual), 24);
        assertEquals(Color.blue(expected), Color.blue(actual), 24);
    }

    /**
     * Idles first so pending adapter changes apply, then measures and lays out at the list's
     * current size so findViewHolderForAdapterPosition finds holders for the new items.
     */
    private static void layout(RecyclerView view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
