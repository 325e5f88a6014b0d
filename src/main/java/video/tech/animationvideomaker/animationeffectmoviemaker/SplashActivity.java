package video.tech.animationvideomaker.animationeffectmoviemaker;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import i.b.k.j_2;
import i.w.z;

import k.g.b.c.a.f;
import k.g.b.c.a.q_2;
import k.g.c.b.s;

import shared.app.core.main.AdsInitListener;
import shared.app.core.main.InterstitialLoadTask;
import app.ui.support.AppUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.FirstActivity;

public class SplashActivity extends j_2 {
    public k.g.b.c.a.a0.a interstitialAd;
    @BindView
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binds videoView; it must run before the video is started below.
        ButterKnife.a(this);

        z.b0(this, new AdsInitListener(this));

        q_2.a configBuilder = z.S()
                .a();
        configBuilder.c(1);
        configBuilder.b("G");
        q_2 requestConfiguration = configBuilder.a();
        z.I0(requestConfiguration);

        f.a request = new f.a();
        f adRequest = new f(request);

        runOnUiThread(new InterstitialLoadTask(this, adRequest));

        // Clears the directory returned by s.F on every launch.
        AppUtils.deleteRecursively(s.F(this));

        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131755008");
        videoView.setVideoURI(uri);
        videoView.start();

        // After the video ends, the interstitial is shown if one has loaded, otherwise
        // FirstActivity opens and the splash finishes.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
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
        // Restarts playback after the activity returns to the foreground.
        if (videoView != null) {
            videoView.start();
        }
    }

    static {
        // Loads the native library when the class loads, before any native method can be called.
        System.loadLibrary("native-lib");
    }

}
