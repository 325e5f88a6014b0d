package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import misc.common.util.base.CommonUtils;
import video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport;
import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/** Play, share or delete a video, and list my creations. */
@RunWith(RobolectricTestRunner.class)
public class ShareVideoActivityTest {
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        AppTestSupport.forgetFileProviderRoots();
    }

    private File video(File file) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), VIDEO);
        return file;
    }

    private ShareVideoActivity share(Intent intent) {
        ShareVideoActivity share = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return share;
    }

    private ShareVideoActivity shareExported() throws Exception {
        File exported = video(new File(CommonUtils.getAppDir(app), "tempVideo.mp4"));
        return share(new Intent(app, ShareVideoActivity.class).putExtra("VideoPath", exported.getPath()));
    }

    private static void tap(ShareVideoActivity share, int tab) {
        share.tabBarView.findViewWithTag(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exportedVideoPlaysAndIsSentToInstalledWhatsApp() throws Exception {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        ShareVideoActivity share = shareExported();
        assertEquals(View.VISIBLE, share.ib_home.getVisibility());
        assertEquals(View.GONE, share.ib_delete.getVisibility());
        shadowOf(share.seekBar).getOnSeekBarChangeListener().onProgressChanged(share.seekBar, 5, true);
        assertEquals("the bar counts seconds", 5000, share.player.getCurrentPosition());

        tap(share, 0);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("video.tech.animationvideomaker.animationeffectmoviemaker.provider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(VIDEO, in.readAllBytes());
        }
    }

    @Test
    public void closingTheScreenReleasesThePlayer() throws Exception {
        File exported = video(new File(CommonUtils.getAppDir(app), "tempVideo.mp4"));
        ActivityController<ShareVideoActivity> controller = Robolectric.buildActivity(ShareVideoActivity.class,
                new Intent(app, ShareVideoActivity.class).putExtra("VideoPath", exported.getPath())).setup();
        Thread playback = controller.get().player.getPlaybackLooper().getThread();
        assertTrue(playback.isAlive());
        controller.pause().stop().destroy();
        playback.join(5000);
        assertFalse(playback.isAlive());
    }

    @Test
    public void aMissingTargetSaysNotInstalledAndMoreOpensTheChooser() throws Exception {
        ShareVideoActivity share = shareExported();
        tap(share, 2);
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("App not installed!", ShadowToast.getTextOfLatestToast());

        tap(share, 3);
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(send.getPackage());
        assertEquals(share.videoUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void creationsListTheSavedVideosNewestFirstAndOneIsDeleted() throws Exception {
        // Robolectric puts the public folders apart from the external root; join them as on a device.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), app.getString(R.string.app_name));
        File older = video(new File(folder, "AnimationEffectVideo2024_01_01_10_00_00.mp4"));
        File newer = video(new File(folder, "AnimationEffectVideo2024_01_02_10_00_00.mp4"));
        assertTrue(older.setLastModified(1_000_000_000L) && newer.setLastModified(2_000_000_000L));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppTestSupport.STORAGE);

        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.ib_creation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<VideoCreationActivity> creations =
                Robolectric.buildActivity(VideoCreationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = creations.get().rv_creation;
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(creations.get()).getNextStartedActivity();
        assertEquals(newer.getPath(), open.getStringExtra("VideoPath"));
        ShareVideoActivity share = share(open);
        assertEquals(View.GONE, share.ib_home.getVisibility());

        share.ib_delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this video?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newer.exists());
        assertTrue(share.isFinishing());

        creations.pause().resume();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
