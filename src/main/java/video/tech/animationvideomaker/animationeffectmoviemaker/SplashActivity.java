/*
 * Splash screen that binds a VideoView, starts ad initialization and loading, wipes the app's work
 * directory and plays a bundled splash video. When the video finishes, it hands control to the
 * interstitial if one has been stored in interstitialAd. Otherwise it opens FirstActivity and
 * finishes itself. The native library is loaded when the class is initialized, before any native
 * string method can be called.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import k.g.b.c.a.MobileAds;
import k.g.b.c.a.f;
import k.g.b.c.a.q_2;

import misc.common.util.base.CommonUtils;
import shared.app.core.main.AdsInitListener;
import shared.app.core.main.InterstitialLoadTask;
import app.ui.support.AppUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.FirstActivity;

public class SplashActivity extends AppCompatActivity {
    public k.g.b.c.a.a0.a interstitialAd;
    @BindView(R.id.videoView)
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must come after setContentView, because it looks up R.id.videoView in the
        // inflated layout.
        ButterKnife.bind(this);

        MobileAds.initialize(this, new AdsInitListener(this));

        // Copies the current global request configuration into a builder, sets two values on it,
        // and installs the result before the ad request is built.
        q_2.a configBuilder = MobileAds.getRequestConfiguration()
                .a();
        configBuilder.c(1);
        configBuilder.b("G");
        q_2 requestConfiguration = configBuilder.a();
        MobileAds.setRequestConfiguration(requestConfiguration);

        f.a request = new f.a();
        f adRequest = new f(request);

        // runOnUiThread runs the task at once when called on the UI thread, as onCreate is.
        runOnUiThread(new InterstitialLoadTask(this, adRequest));

        // Clears the app's work folder on every launch.
        AppUtils.deleteRecursively(CommonUtils.getAppDir(this));

        // An android.resource URI made of the package name and the raw resource id points at the
        // bundled splash video.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash);
        videoView.setVideoURI(uri);
        videoView.start();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // If no ad has been stored by the time the video ends, navigation happens at once.
                if (interstitialAd != null) {
                    interstitialAd.c(SplashActivity.this);
                } else {
                    Intent intent = new Intent(SplashActivity.this, FirstActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    public static native String stringFromJNIDomain();

    public static native String stringFromJNIExit();

    public static native String stringFromJNIExitAll();

    public static native String stringFromJNIPolicy();

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts whenever the activity returns to the foreground.
        if (videoView != null) {
            videoView.start();
        }
    }

    static {
        // Loading the library in the static initializer makes the native methods resolvable before
        // their first use.
        System.loadLibrary("native-lib");
    }

}
