/*
 * Drives the app's cold start: a leftover work file is planted in the app directory, the activity
 * is built from the manifest's launch Intent, and the splash must delete that file. The splash
 * video's completion listener is then fired by hand, and the main looper runs until the splash has
 * started FirstActivity and is finishing. The home screen is built from the captured Intent, and
 * its two buttons must be visible. Each screen is drawn to a PNG by AppTestSupport.screenshot
 * along the way.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.screenshot;
import static video.tech.animationvideomaker.animationeffectmoviemaker.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import misc.common.util.base.CommonUtils;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.FirstActivity;

/**
 * The start: the manifest's launcher activity plays its intro and opens the home screen. Each
 * screen shown is printed and drawn to target/screens/ (run alone: mvn -B test -Dtest=LaunchTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherPlaysIntroWipesWorkFolderAndOpensHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File leftover = new File(CommonUtils.getAppDir(app), "tempSave_canvas1.jpeg");
        // Removes a copy left by an earlier run; the assertion fails only when the file exists and
        // cannot be deleted, so createNewFile below must return true.
        assertFalse(leftover.exists() && !leftover.delete());
        assertEquals(true, leftover.createNewFile());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        // setup runs create, start and resume, so the work folder must already be wiped by the
        // time it returns.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show(splash);
        assertFalse("the splash wiped the work folder", leftover.exists());

        // The test does not play the video; it calls the registered completion listener with a
        // null player, so the listener must not need its argument.
        shadowOf(((SplashActivity) splash).videoView).getOnCompletionListener().onCompletion(null);
        // peek leaves the Intent queued, so getNextStartedActivity below can still take it.
        waitUntil("the home screen to open", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        waitUntil("the splash to finish", splash::isFinishing);

        // Home is built from the exact Intent the splash sent, extras included.
        Activity home = Robolectric.buildActivity(FirstActivity.class, next).setup().get();
        show(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ib_create).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ib_creation).getVisibility());
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("shown: " + activity.getClass().getSimpleName() + " -> " + screenshot(activity, activity.getClass().getSimpleName()));
    }
}
