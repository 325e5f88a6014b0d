/*
 * Tests the home screen's two storage-guarded buttons, the exit screen reached by Back, and the
 * privacy policy page. answer clicks a button, takes the permission request it made and replies
 * through onRequestPermissionsResult, first setting the rationale flag that tells a one-off denial
 * from a permanent one. The exit tests either start a local AppServer or leave it off to see lists
 * stay empty. exitScreen waits for its loads by queueing behind them on AsyncTask's serial
 * executor.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.waitUntil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.CountDownLatch;

import appserver.AppServer;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport;
import video.tech.animationvideomaker.animationeffectmoviemaker.SplashActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity.SelectPhotoVideoActivity;

/** The home screen, the exit screen and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Only started by the test that needs server data, and stopped after it.
     */
    private AppServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static FirstActivity home() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /** Taps the button and answers the permission request it makes; askAgain false: denied for good. */
    private static int answer(FirstActivity home, ImageButton button, int result, boolean askAgain) {
        // No rationale is reported when the click is made; afterwards askAgain decides whether a
        // denial counts as permanent.
        for (String permission : AppTestSupport.STORAGE) {
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Clears whatever the click itself started, so the assertions see only what the reply
        // starts.
        shadowOf(home).clearNextStartedActivities();
        for (String permission : AppTestSupport.STORAGE) {
            shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(permission, askAgain);
        }
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Grants only for a granted reply, so later permission checks agree with the result
            // given.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
        shadowOf(Looper.getMainLooper()).idle();
        return request.requestCode;
    }

    @Test
    public void grantedPermissionOpensEachNextScreen() {
        FirstActivity home = home();
        // Create uses request code 1111 and opens the photo and video picker.
        assertEquals(1111, answer(home, home.ib_create, PackageManager.PERMISSION_GRANTED, false));
        assertEquals(SelectPhotoVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Permissions are taken back so the second button has to ask again; it uses request code
        // 1212.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AppTestSupport.STORAGE);
        assertEquals(1212, answer(home, home.ib_creation, PackageManager.PERMISSION_GRANTED, false));
        assertEquals(VideoCreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionOpensSettingsDialogOnlyWhenDeniedForGood() {
        FirstActivity home = home();
        // A denial that may be asked again starts nothing.
        answer(home, home.ib_create, PackageManager.PERMISSION_DENIED, true);
        assertNull(shadowOf(home).getNextStartedActivity());

        // A permanent denial opens the app settings dialog for result with code 16061.
        answer(home, home.ib_creation, PackageManager.PERMISSION_DENIED, false);
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(16061, settings.requestCode);
    }

    @Test
    public void backOpensExitListsFromServerAndPolicyPage() throws Exception {
        server = AppTestSupport.startServer();
        FirstActivity home = home();
        home.onBackPressed();
        // Builds the exit screen from the intent that Back started.
        ActivityTreding exit = Robolectric.buildActivity(ActivityTreding.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitUntil("both lists", () -> exit.youLikeList != null && exit.trendingGrid != null);
        // Two entries in each list, from the local server.
        assertEquals(2, exit.youLikeList.getAdapter().getCount());
        assertEquals(2, exit.trendingGrid.getAdapter().getCount());
        assertTrue(exit.trendingGrid.expanded);

        exit.btnPolicy.performClick();
        Activity_Policy policy = Robolectric.buildActivity(Activity_Policy.class, shadowOf(exit).getNextStartedActivity()).setup().get();
        // The policy web view must load the address that SplashActivity returns.
        assertEquals(SplashActivity.stringFromJNIPolicy(), shadowOf(policy.webView).getLastLoadedUrl());
    }

    /** Starts the exit screen and waits until both of its loads have ended. */
    private static ActivityTreding exitScreen() {
        ActivityTreding exit = Robolectric.buildActivity(ActivityTreding.class).setup().get();
        CountDownLatch loadsDone = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order, so this countdown only runs after
        // tasks queued before it, the screen's loads included.
        AsyncTask.SERIAL_EXECUTOR.execute(loadsDone::countDown);
        waitUntil("the loads to end", () -> loadsDone.getCount() == 0);
        // Lets the main thread handle what the loads posted back.
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    @Test
    public void serverFailureLeavesListsEmptyAndOfflineSaysSo() throws Exception {
        // No server is running: both lists stay null and no alert is shown.
        ActivityTreding unreachable = exitScreen();
        assertNull(unreachable.youLikeList);
        assertNull(unreachable.trendingGrid);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With no active network the screen reports that it is offline instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        exitScreen();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(dialog).getMessage().toString());
    }
}
