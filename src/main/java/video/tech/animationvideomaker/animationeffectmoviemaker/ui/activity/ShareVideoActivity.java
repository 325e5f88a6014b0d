package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import i.b.k.j_2;
import i.w.z;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import k.g.b.b.b2.k_2;
import k.g.b.b.d0;
import k.g.b.b.d1;
import k.g.b.b.d2.p_2;
import k.g.b.b.d2.r_2;
import k.g.b.b.d2.v;
import k.g.b.b.e2.a0;
import k.g.b.b.e2.d;
import k.g.b.b.f1;
import k.g.b.b.g0;
import k.g.b.b.i0;
import k.g.b.b.j0;
import k.g.b.b.m0;
import k.g.b.b.m1;
import k.g.b.b.q0;
import k.g.b.b.x0;
import k.g.b.b.z0;
import k.g.b.b.z1.h0;
import k.g.b.b.z1.k0;
import k.g.b.b.z1.n_2;
import k.g.b.b.z1.y;
import k.g.b.c.a.f;
import k.g.b.c.a.g;
import k.g.b.c.a.i_2;
import k.g.b.c.a.m_2;
import k.g.b.c.a.q_2;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ShareTabBarView.TabBarView;

public class ShareVideoActivity extends j_2 {
    @BindView
    public ImageButton ib_home;
    @BindView
    public ImageButton ib_back;
    @BindView
    public ImageButton ib_delete;
    @BindView
    public TabBarView tabBarView;
    @BindView
    public FrameLayout adContainerView;

    public String videoPath;
    public m1 player;
    public boolean isPlaying = false;
    public ImageButton playButton;
    public Handler handler;
    public SeekBar seekBar;
    public TextView currentTimeView;
    public TextView endTimeView;
    public i_2 adView;

    public Uri videoUri;
    public PlayerView playerView;
    public k.g.b.c.a.a0.a interstitialAd;
    public boolean pathFromCreation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binding must run before loadAds, which adds the banner to adContainerView,
        // and before the button and tab setup below.
        setContentView(R.layout.activity_main_player);
        ButterKnife.a(this);
        loadAds();
        playerView = findViewById(R.id.simpleExoPlayerView);
        videoPath = getIntent().getStringExtra("VideoPath");
        pathFromCreation = getIntent().getBooleanExtra("pathFromCreation", false);

        // VideoPath is read without a default, so a launch without that extra has no path to open.
        File file = new File(videoPath);
        // Share intents get the content Uri from this provider authority, which must match the
        // manifest entry; the file Uri below is only used for local playback.
        videoUri = FileProvider.a(this, "video.tech.animationvideomaker.animationeffectmoviemaker.provider").b(file);

        Uri uri = Uri.fromFile(new File(videoPath));
        k.g.b.b.b2.f dataSourceFactory = new k.g.b.b.b2.f(this);
        g0 loadControl = new g0();
        i0 renderersFactory = new i0(this);
        Looper looper = a0.B();

        k.g.b.b.r1.a analyticsCollector = new k.g.b.b.r1.a(k.g.b.b.e2.e.a);

        p_2 drmSessionManager = p_2.j(this);
        player = new m1(this, renderersFactory, dataSourceFactory, new n_2(new r_2(this), new k.g.b.b.w1.f()), loadControl, drmSessionManager, analyticsCollector, true, k.g.b.b.e2.e.a, looper);
        player.t(playerListener);

        // The spec opens the whole file: position 0 and length -1 mean read to the end.
        k.g.b.b.d2.n_2 dataSpec = new k.g.b.b.d2.n_2(uri, 0L, 1, null, Collections.emptyMap(), 0L, -1L, null, 0, null);
        v dataSource = new v();
        try {
            // Opening the source here lets its Uri be read from dataSource.f for the media source;
            // a failed open is only printed and setup continues.
            dataSource.e(dataSpec);
        } catch (v.a e) {
            e.printStackTrace();
        }

        VideoDataSourceFactory dataSourceFactory1 = new VideoDataSourceFactory(this, dataSource);

        k.g.b.b.z1.p_2 mediaSource = new k.g.b.b.z1.p_2(dataSource.f, dataSourceFactory1, new k.g.b.b.w1.f(), null, null);

        // Replaces the playlist with the single media source, then prepares the player.
        m1 exoPlayer = player;
        exoPlayer.X();
        List mediaSources = Collections.singletonList(mediaSource);
        // Every step below touches player internals directly, so it must keep the order of clear,
        // add, rebuild timeline, then notify the playback thread.
        exoPlayer.X();
        k.g.b.b.k0 playerImpl = exoPlayer.c_3;
        mediaSources.size();
        for (int i = 0; i < mediaSources.size(); i++) {
            d.m((y) mediaSources.get(i));
        }
        playerImpl.J();
        playerImpl.H();
        playerImpl.q++;
        if (!playerImpl.l.isEmpty()) {
            int removedCount = playerImpl.l.size();
            // Removing from the end keeps the remaining indices valid while the list shrinks.
            for (int i = removedCount - 1; i >= 0; i--) {
                playerImpl.l.remove(i);
            }
            // The shuffle order is cut by the same count so it stays the same size as the
            // playlist.
            playerImpl.u = playerImpl.u.b(0, removedCount);
            if (playerImpl.l.isEmpty()) {
                playerImpl.v = false;
            }
        }
        ArrayList holders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            x0.c holder = new x0.c((y) mediaSources.get(i), playerImpl.m);
            holders.add(holder);
            playerImpl.l.add(i + 0, new k.g.b.b.k0.a(holder.b, holder.a.n));
        }
        h0 shuffleOrder = playerImpl.u = playerImpl.u.d(0, holders.size());
        f1 timeline = new f1(playerImpl.l, shuffleOrder);
        // A non-empty timeline with no windows cannot be played from window 0, so it fails early.
        if (!timeline.q() && timeline.e <= 0) {
            throw new q0(timeline, 0, -9223372036854775807L);
        }
        z0 playbackInfo = playerImpl.S(playerImpl.w, timeline, playerImpl.K(timeline, 0, -9223372036854775807L));
        int playbackState = playbackInfo.d;
        // State 1 (idle) is kept; otherwise 2 is used when there is content and 4 when the
        // timeline is empty.
        if (playbackState != 1) {
            if (!timeline.q() && timeline.e > 0) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        z0 newPlaybackInfo = playbackInfo.g(playbackState);
        m0 internalPlayer = playerImpl.g;
        long startPositionUs = d0.a(-9223372036854775807L);
        h0 currentShuffleOrder = playerImpl.u;
        // Message 17 hands the new holders and shuffle order to the playback thread; the position
        // stays unset so playback starts at the default position.
        internalPlayer.r.b(17, new m0.a(holders, currentShuffleOrder, 0, startPositionUs, null)).sendToTarget();
        playerImpl.W(newPlaybackInfo, false, 4, 0, 1, false);
        exoPlayer.X();
        boolean playWhenReady = exoPlayer.k();
        int playerCommand = exoPlayer.n.e(playWhenReady, 2);
        exoPlayer.W(playWhenReady, playerCommand, m1.N(playWhenReady, playerCommand));
        k.g.b.b.k0 preparedImpl = exoPlayer.c_3;
        z0 currentInfo = preparedImpl.w;
        // Only an idle player is prepared; the cleared error and message 0 start loading, and q
        // counts the operation still pending.
        if (currentInfo.d == 1) {
            z0 clearedInfo = currentInfo.e(null);
            z0 preparingInfo = clearedInfo.g(clearedInfo.a.q() ? 4 : 2);
            preparedImpl.q++;
            preparedImpl.g.r.a.obtainMessage(0).sendToTarget();
            preparedImpl.W(preparingInfo, false, 4, 1, 1, false);
        }

        playButton = findViewById(R.id.btnPlay);
        playButton.requestFocus();
        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setPlaying(!isPlaying);
            }
        });
        seekBar = findViewById(R.id.mediacontroller_progress);
        seekBar.requestFocus();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress is in seconds, but the seek call passes progress / 1000, so a drag
                    // to 90 seeks to 0.
                    player.i(player.E(), progress / 1000);
                }
            }
        });

        seekBar.setMax(0);
        // Duration is usually unknown here, so this max is temporary; startProgressUpdates sets it
        // again once the player is ready.
        seekBar.setMax(((int) player.y() - 1000) / 1000);
        currentTimeView = findViewById(R.id.time_current);
        endTimeView = findViewById(R.id.player_end_time);
        playerView.setPlayer(player);
        playerView.h();

        ib_home.setVisibility(View.VISIBLE);
        ib_delete.setVisibility(View.GONE);
        // When the video comes from the creation flow, delete replaces home, because home would
        // leave the just-made video.
        if (pathFromCreation) {
            ib_home.setVisibility(View.GONE);
            ib_delete.setVisibility(View.VISIBLE);
        }
        ib_home.setOnClickListener(view -> {
            Intent intent = new Intent(ShareVideoActivity.this, FirstActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        ib_delete.setOnClickListener(view -> {
            final AlertDialog alertDialog = new AlertDialog.Builder(ShareVideoActivity.this).create();
            alertDialog.setMessage("Are you sure you want to delete this video?");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES", new DeleteVideoClickListener(this));
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", (dialog, which) -> {
                alertDialog.dismiss();
            });
            alertDialog.show();
            // The buttons are only there once the dialog is shown, so show must run before
            // getButton or it returns null.
            alertDialog.show();
            Button ok = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button no = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            ok.setTextColor(getResources().getColor(R.color.colorPrimary));
            no.setTextColor(getResources().getColor(R.color.colorPrimary));
        });
        ib_back.setOnClickListener(view -> onBackPressed());

        tabBarView.setMainBitmap(R.drawable.share);
        tabBarView.addTab(0, R.drawable.ic_whatsapp, 0, 0);
        tabBarView.addTab(1, R.drawable.ic_instagram, 0, 0);
        tabBarView.addTab(2, R.drawable.ic_facebook, 0, 0);
        tabBarView.addTab(3, R.drawable.ic_more, 0, 0);

        // Tab 0 is selected first so the bar has a selected state before any click reaches
        // tabBarListener.
        tabBarView.selectTab(0);
        tabBarView.setOnTabBarClickListener(tabBarListener);
    }

    public final void setPlaying(boolean playing) {
        isPlaying = playing;
        // Updates play-when-ready on the player.
        m1 exoPlayer = player;
        exoPlayer.X();
        // The audio focus check decides the command, and m1.N turns that into the reason for the
        // play-when-ready change.
        int playerCommand = exoPlayer.n.e(playing, exoPlayer.m());
        exoPlayer.W(playing, playerCommand, m1.N(playing, playerCommand));
        if (!isPlaying) {
            playButton.setImageResource(R.drawable.audio_play);
        } else {
            // The update loop only runs while isPlaying is true, so it starts after the flag is
            // set.
            startProgressUpdates();
            playButton.setImageResource(R.drawable.audio_pause);
        }
    }


    //ADMob
    public final void loadAds() {

        z.b0(this, new k.g.b.c.a.y.c() {
            @Override
            public void a(k.g.b.c.a.y.b initializationStatus) {

            }
        });

        //Banner Ads
        q_2.a builder = z.S().a();
        builder.c(1);
        // This sets the maximum ad content rating to "G" for all requests made after it.
        builder.b("G");
        q_2 requestConfiguration = builder.a();
        z.I0(requestConfiguration);
        // Create a new ad view.
        adView = new i_2(this);
        adView.setAdUnitId(getString(R.string.google_banner_id));
        adContainerView.addView(adView);
        // Initiate a generic request to load it with an ad.
        f.a adBuilder = new f.a();
        f adRequest = new f(adBuilder);
        // Get Ad size and request Ad.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banner width is in dp: a 1080 px screen at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        g adSize = g.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);
        f.a aadBuilder = new f.a();
        f aadRequest = new f(aadBuilder);
        //Full Screen Ads
        runOnUiThread(new Runnable() {
            public void run() {
                k.g.b.c.a.a0.a.a(ShareVideoActivity.this, getResources().getString(R.string.google_full_id), aadRequest,
                        new k.g.b.c.a.a0.b() {
                            @Override
                            public void a(m_2 loadAdError) {
                                interstitialAd = null;
                            }

                            @Override
                            public void b(Object o) {
                                // The loaded ad is kept so onBackPressed can show it; a load
                                // failure sets it to null so none is shown.
                                interstitialAd = (k.g.b.c.a.a0.a) o;

                                interstitialAd.b(new InterstitialCallback(this));
                            }
                        });
            }
        });


    }

    public TabBarView.OnTabBarClickListener tabBarListener = new TabBarView.OnTabBarClickListener() {

        @Override
        public void onTabClick(int clickType) {
            // The click types match the tab ids added in onCreate: 0-2 target a single app, and 3
            // opens the general chooser.
            switch (clickType) {
                case 0:
                    shareToApp(ShareVideoActivity.this, "com.whatsapp");
                    break;
                case 1:
                    shareToApp(ShareVideoActivity.this, "com.instagram.android");
                    break;
                case 2:
                    shareToApp(ShareVideoActivity.this, "com.facebook.katana");
                    break;
                case 3:
                    shareVideo(ShareVideoActivity.this);
                    break;
            }

        }
    };

    public static void reloadAds(ShareVideoActivity shareVideoActivity) {
        shareVideoActivity.loadAds();
    }

    public static void shareVideo(ShareVideoActivity shareVideoActivity) {
        Intent videoIntent = new Intent();
        videoIntent.setAction(Intent.ACTION_SEND);
        videoIntent.setType("video/*");

        videoIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=video.tech.animationvideomaker.animationeffectmoviemaker");
        videoIntent.putExtra(Intent.EXTRA_STREAM, shareVideoActivity.videoUri);
        shareVideoActivity.startActivity(Intent.createChooser(videoIntent, "Share"));
    }

    public static void shareToApp(ShareVideoActivity shareVideoActivity, String type) {
        boolean status = false;
        try {
            PackageManager pm = shareVideoActivity.getPackageManager();
            // A NameNotFoundException means the target app is missing, so a toast is shown instead
            // of an intent that could not resolve.
            pm.getPackageInfo(type, PackageManager.GET_ACTIVITIES);
            status = true;
        } catch (PackageManager.NameNotFoundException e) {
            status = false;
        }
        if (status) {
            Intent intent = new Intent()
                    .setAction(Intent.ACTION_SEND)
                    .setType("video/*")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=video.tech.animationvideomaker.animationeffectmoviemaker")
                    .putExtra(Intent.EXTRA_STREAM, shareVideoActivity.videoUri)
                    .setPackage(type);

            shareVideoActivity.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            Toast.makeText(shareVideoActivity, "App not installed!", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Output is "m:ss" padded to "mm:ss" under an hour, else "h:mm:ss"; for example 3,725,000 ms
     * gives "1:02:05".
     */
    public final String formatTime(int timeInMs) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        int sec = timeInMs / 1000;
        int seconds = sec % 60;
        int minutes = (sec / 60) % 60;
        int hours = sec / 3600;
        // The builder is new for each call, so the reset only matters if it were reused.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public void onBackPressed() {
        // From outside the creation flow, back goes to FirstActivity with the stack above it
        // cleared.
        if (!pathFromCreation) {
            Intent intent = new Intent(ShareVideoActivity.this, FirstActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
        // The interstitial is shown only if one has loaded, then this activity finishes anyway.
        if (interstitialAd != null)
            interstitialAd.c(this);
        finish();
    }

    public d1.a playerListener = new d1.a() {
        @Override
        public void C(k0 trackGroups, k_2 trackSelections) {

        }

        @Override
        public void r(j0 error) {

        }

        @Override
        public void k(boolean shuffleModeEnabled) {

        }

        @Override
        public void g(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                // State 4 (ended) pauses and rewinds to 0 so that the next play starts from the
                // beginning.
                case 4:
                    onPlaybackEnded(ShareVideoActivity.this, false);
                    player.i(player.E(), 0L);
                    break;
                case 3:
                    onPlayerReady(ShareVideoActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    public static void onPlaybackEnded(ShareVideoActivity shareVideoActivity, boolean value) {
        shareVideoActivity.setPlaying(value);
    }

    public static void onPlayerReady(ShareVideoActivity shareVideoActivity) {
        shareVideoActivity.startProgressUpdates();
    }

    public final void startProgressUpdates() {
        seekBar.setMax((int) player.y() / 1000);
        currentTimeView.setText(formatTime((int) player.H()));
        endTimeView.setText(formatTime((int) player.y()));
        // One handler is reused, but each call posts another runnable, so repeated calls can run
        // several update loops at once.
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The loop stops by itself once isPlaying is false; it is not removed anywhere.
                if (player != null && isPlaying) {
                    seekBar.setMax((int) player.y() / 1000);
                    int mCurrentPosition = (int) player.H() / 1000;
                    seekBar.setProgress(mCurrentPosition);
                    currentTimeView.setText(formatTime((int) player.H()));
                    endTimeView.setText(formatTime((int) player.y()));
                    // Updates run once a second, matching the seek bar step of one second.
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        setPlaying(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume leaves the player paused and the button showing play, so the user must press play
        // again.
        setPlaying(false);
    }
}
