package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.online;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.photo;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.startServer;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.waitUntil;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import appserver.AppServer;
import misc.common.util.base.CommonUtils;
import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * The start and end covers from the server's templates, or none, handed on to the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCoverActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final File dir = CommonUtils.getAppDir(app);
    private AppServer server;
    private ArrayList<String> photos;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        online();
        photos = new ArrayList<>();
        // Numbered from 1, which leaves 0 for the start cover and 4 for the end cover that the
        // screen writes beside them.
        for (int i = 1; i <= 3; i++) {
            photos.add(photo(new File(dir, "tempSave_arrange" + i + ".jpeg"), 120, 120, Color.BLUE).getPath());
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // selectedImages is static and would carry this test's covers into the next one.
        SelectCoverActivity.selectedImages.clear();
    }

    /** SelectCoverActivity as ArrangeActivity's Next starts it. */
    static SelectCoverActivity open(ArrayList<String> photos, boolean square) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCoverActivity.class)
                .putStringArrayListExtra("ArrangePickImage", photos)
                .putExtra("IsSquareArrange", square);
        return Robolectric.buildActivity(SelectCoverActivity.class, intent).setup().get();
    }

    static SelectCoverActivity.CoverFragment tab(SelectCoverActivity activity, int number) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Every fragment is assumed to be a CoverFragment; tag 0 is the start tab and tag 1
            // the end tab.
            if (((SelectCoverActivity.CoverFragment) f).tagNumber == number) return (SelectCoverActivity.CoverFragment) f;
        }
        throw new AssertionError("no tab " + number);
    }

    /**
     * Taps the picture of a list row once the list shows it; a cover row: 0 is "none", 1 "add your
     * own", 2.. the templates.
     */
    static void tap(RecyclerView list, int row) {
        // Templates arrive from the server, so the row only exists once the list is shown and has
        // bound it.
        waitUntil("row " + row, () -> list.getVisibility() == View.VISIBLE && list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.thumbnail1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void templatesForStartAndEndThenNoneThenNextHandsEachImageOnce() throws Exception {
        SelectCoverActivity activity = open(photos, true);
        SelectCoverActivity.CoverFragment start = tab(activity, 0), end = tab(activity, 1);
        File startCover = new File(dir, "tempSave_arrange0.jpeg"), endCover = new File(dir, "tempSave_arrange4.jpeg");

        tap(start.recyclerView, 2);
        waitUntil("the start template", () -> startCover.exists() && start.progress.dialog == null);
        assertNotNull(start.selectedCoverView.getDrawable());
        // Three photos plus the start cover. Picking it again must not add a second entry.
        assertEquals("the photos and the cover once", 4, SelectCoverActivity.selectedImages.size());
        tap(end.recyclerView, 3);
        waitUntil("the end template", () -> endCover.exists() && end.progress.dialog == null);
        // The same start file is rewritten by the other template; it must still decode, here 320
        // px wide.
        tap(start.recyclerView, 3);
        waitUntil("the other start template", () -> start.progress.dialog == null);
        assertEquals(320, BitmapFactory.decodeFile(startCover.getPath()).getWidth());

        tap(end.recyclerView, 0);
        // The "none" row deletes the end cover file.
        waitUntil("the end cover to go", () -> !endCover.exists());

        activity.ib_next.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditVideoActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> handed = next.getStringArrayListExtra("EditatedImageList");
        ArrayList<String> expected = new ArrayList<>(photos);
        expected.add(startCover.getPath());
        // Equal sizes together with containsAll mean each photo and the start cover appear once,
        // with no end cover. Order is not checked.
        assertEquals(expected.size(), handed.size());
        assertTrue(handed.containsAll(expected));
    }

    @Test
    public void portraitPhotosGetPortraitTemplates() throws Exception {
        // Passing false for square asks for portrait templates.
        SelectCoverActivity.CoverFragment end = tab(open(photos, false), 1);
        tap(end.recyclerView, 2);
        File cover = new File(dir, "tempSave_arrange4.jpeg");
        waitUntil("the end template", () -> cover.exists() && end.progress.dialog == null);
        BitmapFactory.Options size = new BitmapFactory.Options();
        BitmapFactory.decodeFile(cover.getPath(), size);
        assertTrue(size.outWidth < size.outHeight);
    }
}
