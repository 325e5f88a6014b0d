/*
 * Plays a finished video file and lets the user share it, delete it or leave the screen. onCreate
 * reads the file path and a creation flag from the launching Intent, builds a FileProvider Uri for
 * sharing and a file-backed ExoPlayer source for playback, then wires the buttons, seek bar, tab
 * bar and ad loading. The isPlaying flag is the shared playback state: setPlaying pushes it to the
 * player and the play icon, and the once-a-second progress loop in startProgressUpdates keeps
 * rescheduling itself only while it is true. The pathFromCreation flag picks between the home and
 * delete buttons and decides whether Back reopens FirstActivity.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;

import java.io.File;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import k.g.b.c.a.MobileAds;
import k.g.b.c.a.f;
import k.g.b.c.a.g;
import k.g.b.c.a.i_2;
import k.g.b.c.a.m_2;
import k.g.b.c.a.q_2;

import app.editor.controls.ShareAdListener;
import app.editor.controls.ShareVideoDataSourceFactory;
import app.editor.controls.ShareVideoDeleteListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ShareTabBarView.TabBarView;

public class ShareVideoActivity extends AppCompatActivity {
    @BindView(R.id.ib_home)
    public ImageButton ib_home;
    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    @BindView(R.id.ib_delete)
    public ImageButton ib_delete;
    @BindView(R.id.tabBarView)
    public TabBarView tabBarView;
    @BindView(R.id.ad_view_container)
    public FrameLayout adContainerView;

    public String videoPath;
    public SimpleExoPlayer player;
    /**
     * Only setPlaying writes this flag, so it records the requested state rather than reading it
     * back from the player.
     */
    public boolean isPlaying = false;
    public ImageButton playButton;
    /**
     * Created on the first startProgressUpdates call and reused after that; all progress ticks are
     * posted to it.
     */
    public Handler handler;
    public SeekBar seekBar;
    public TextView currentTimeView;
    public TextView endTimeView;
    public i_2 adView;

    /**
     * Content Uri given to other apps through EXTRA_STREAM, while the player reads the same file
     * through a plain file Uri.
     */
    public Uri videoUri;
    public PlayerView playerView;
    public k.g.b.c.a.a0.a interstitialAd;
    /**
     * True shows delete instead of home, and makes Back simply finish instead of reopening
     * FirstActivity.
     */
    public boolean pathFromCreation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_player);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because loadAds adds its view to adContainerView,
        // which bind fills in.
        loadAds();
        playerView = findViewById(R.id.simpleExoPlayerView);
        // The "VideoPath" extra is required: new File(null) on the next line throws
        // NullPointerException.
        videoPath = getIntent().getStringExtra("VideoPath");
        pathFromCreation = getIntent().getBooleanExtra("pathFromCreation", false);

        File file = new File(videoPath);
        // getUriForFile throws IllegalArgumentException when the file is outside the paths
        // configured for this provider authority.
        videoUri = FileProvider.getUriForFile(this, "video.tech.animationvideomaker.animationeffectmoviemaker.provider", file);

        Uri uri = Uri.fromFile(new File(videoPath));
        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(playerListener);

        DataSpec dataSpec = new DataSpec(uri);
        FileDataSource dataSource = new FileDataSource();
        try {
            // Opening the source here checks that the file can be read and gives its Uri for the
            // media source; it is closed again so the player opens it itself. A failed open tells
            // the user and closes the screen.
            dataSource.open(dataSpec);
            uri = dataSource.getUri();
            dataSource.close();
        } catch (FileDataSource.FileDataSourceException e) {
            e.printStackTrace();
            Toast.makeText(this, "Video not found!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        ShareVideoDataSourceFactory dataSourceFactory = new ShareVideoDataSourceFactory(this, dataSource);

        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(uri));

        // Replaces the playlist with the single media source, then prepares the player.
        List mediaSources = Collections.singletonList(mediaSource);
        player.setMediaSources(mediaSources);
        player.prepare();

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
                    // Progress is in seconds and the player takes milliseconds, so a drag to 90
                    // seeks to 90000.
                    player.seekTo(player.getCurrentWindowIndex(), progress * 1000);
                }
            }
        });

        // Seconds, so a 61000 ms duration gives (61000 - 1000) / 1000 = 60; startProgressUpdates
        // later resets the max to duration / 1000, which is 61 for the same clip.
        seekBar.setMax(0);
        seekBar.setMax(((int) player.getDuration() - 1000) / 1000);
        currentTimeView = findViewById(R.id.time_current);
        endTimeView = findViewById(R.id.player_end_time);
        playerView.setPlayer(player);
        playerView.hideController();

        // Home is the default; a video reached from creation swaps it for delete.
        ib_home.setVisibility(View.VISIBLE);
        ib_delete.setVisibility(View.GONE);
        if (pathFromCreation) {
            ib_home.setVisibility(View.GONE);
            ib_delete.setVisibility(View.VISIBLE);
        }
        // CLEAR_TOP reuses an existing FirstActivity in the task and removes the activities above
        // it.
        ib_home.setOnClickListener(view -> {
            Intent intent = new Intent(ShareVideoActivity.this, FirstActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        ib_delete.setOnClickListener(view -> {
            final AlertDialog alertDialog = new AlertDialog.Builder(ShareVideoActivity.this).create();
            alertDialog.setMessage("Are you sure you want to delete this video?");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES", new ShareVideoDeleteListener(this));
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", (dialog, which) -> {
                alertDialog.dismiss();
            });
            alertDialog.show();
            // getButton returns null until the dialog is shown, so the colours can only be set
            // after show().
            Button ok = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button no = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            ok.setTextColor(getResources().getColor(R.color.colorPrimary));
            no.setTextColor(getResources().getColor(R.color.colorPrimary));
        });
        ib_back.setOnClickListener(view -> onBackPressed());

        // Tab indices 0 to 3 are the clickType values handled by tabBarListener; other values fall
        // through with no action.
        tabBarView.setMainBitmap(R.drawable.share);
        tabBarView.addTab(0, R.drawable.ic_whatsapp, 0, 0);
        tabBarView.addTab(1, R.drawable.ic_instagram, 0, 0);
        tabBarView.addTab(2, R.drawable.ic_facebook, 0, 0);
        tabBarView.addTab(3, R.drawable.ic_more, 0, 0);

        tabBarView.selectTab(0);
        tabBarView.setOnTabBarClickListener(tabBarListener);
    }

    /**
     * Turning playback on restarts the progress loop, while turning it off lets the already posted
     * runnable stop at its next tick, because it checks isPlaying.
     */
    public final void setPlaying(boolean playing) {
        isPlaying = playing;
        // Updates play-when-ready on the player.
        player.setPlayWhenReady(playing);
        if (!isPlaying) {
            playButton.setImageResource(R.drawable.audio_play);
        } else {
            startProgressUpdates();
            playButton.setImageResource(R.drawable.audio_pause);
        }
    }


    //ADMob
    public final void loadAds() {

        MobileAds.initialize(this, new k.g.b.c.a.y.c() {
            @Override
            public void a(k.g.b.c.a.y.b initializationStatus) {

            }
        });

        //Banner Ads
        q_2.a builder = MobileAds.getRequestConfiguration().a();
        builder.c(1);
        builder.b("G");
        q_2 requestConfiguration = builder.a();
        MobileAds.setRequestConfiguration(requestConfiguration);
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
        int adWidth = (int) (widthPixels / density);
        g adSize = g.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);
        f interstitialRequest = new f(new f.a());
        //Full Screen Ads
        runOnUiThread(new AdHandler(this, interstitialRequest));


    }

    /**
     * Loads the interstitial shown on Back; ShareAdListener reaches the activity through
     * LoadCallback.parent.owner.
     */
    public class AdHandler implements Runnable {
        /**
         * The same activity as the enclosing instance; run itself uses ShareVideoActivity.this,
         * and owner is kept for code that reaches the activity through this object.
         */
        public final ShareVideoActivity owner;
        public final f adRequest;

        public AdHandler(ShareVideoActivity owner, f adRequest) {
            this.owner = owner;
            this.adRequest = adRequest;
        }

        public void run() {
            k.g.b.c.a.a0.a.a(ShareVideoActivity.this, getResources().getString(R.string.google_full_id), adRequest,
                    new LoadCallback(this));
        }

        /**
         * Sets the outer interstitialAd field, which onBackPressed reads: null after a failed load
         * and the loaded object after a successful one.
         */
        public class LoadCallback extends k.g.b.c.a.a0.b {
            public final AdHandler parent;

            public LoadCallback(AdHandler parent) {
                this.parent = parent;
            }

            @Override
            public void a(m_2 loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void b(Object o) {
                // The loaded object is cast to the field's type and receives a ShareAdListener
                // built from this callback.
                interstitialAd = (k.g.b.c.a.a0.a) o;

                interstitialAd.b(new ShareAdListener(this));
            }
        }
    }

    /**
     * clickType is the tab index: 0 to 2 send to one fixed package each through shareToApp, and 3
     * opens the unrestricted chooser.
     */
    public TabBarView.OnTabBarClickListener tabBarListener = new TabBarView.OnTabBarClickListener() {

        @Override
        public void onTabClick(int clickType) {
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

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which leaves status
     * false and shows a toast instead of sending.
     */
    public static void shareToApp(ShareVideoActivity shareVideoActivity, String type) {
        boolean status = false;
        try {
            PackageManager pm = shareVideoActivity.getPackageManager();
            pm.getPackageInfo(type, PackageManager.GET_ACTIVITIES);
            status = true;
        } catch (PackageManager.NameNotFoundException e) {
            status = false;
        }
        if (status) {
            // Same payload as shareVideo, but setPackage limits the chooser to the given package.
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
     * Example: 3725000 ms gives sec 3725, seconds 5, minutes 2 and hours 1, so "1:02:05"; 65000 ms
     * has zero hours and gives "01:05".
     */
    public final String formatTime(int timeInMs) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        int sec = timeInMs / 1000;
        int seconds = sec % 60;
        int minutes = (sec / 60) % 60;
        int hours = sec / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Outside the creation flow, Back reopens FirstActivity; inside it, finish alone returns to
     * the previous screen.
     */
    @Override
    public void onBackPressed() {
        if (!pathFromCreation) {
            Intent intent = new Intent(ShareVideoActivity.this, FirstActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
        // Only an ad stored by the load callback is passed this activity; finish runs either way.
        if (interstitialAd != null)
            interstitialAd.c(this);
        finish();
    }

    /**
     * Only onPlayerStateChanged acts; the other overrides are empty.
     */
    public Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                // The end pauses and rewinds to 0 so that the next play starts from the
                // beginning.
                case Player.STATE_ENDED:
                    onPlaybackEnded(ShareVideoActivity.this, false);
                    player.seekTo(player.getCurrentWindowIndex(), 0L);
                    break;
                case Player.STATE_READY:
                    // READY is reached after prepare and again after each seek finishes buffering,
                    // so the labels and seek bar maximum refresh then, even while paused.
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

    /**
     * Sets the labels once right away, then posts a tick that repeats every 1000 ms while the
     * player exists and isPlaying holds; for example, position 12345 ms gives progress 12 and the
     * label "00:12".
     */
    public final void startProgressUpdates() {
        seekBar.setMax((int) player.getDuration() / 1000);
        currentTimeView.setText(formatTime((int) player.getCurrentPosition()));
        endTimeView.setText(formatTime((int) player.getDuration()));
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (player != null && isPlaying) {
                    seekBar.setMax((int) player.getDuration() / 1000);
                    int mCurrentPosition = (int) player.getCurrentPosition() / 1000;
                    seekBar.setProgress(mCurrentPosition);
                    currentTimeView.setText(formatTime((int) player.getCurrentPosition()));
                    endTimeView.setText(formatTime((int) player.getDuration()));
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the activity also pauses playback and changes the icon back to play.
        setPlaying(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the video first appears paused and after each return
        // it waits for the play button.
        setPlaying(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
