/*
 * Lets the user preview a slideshow built from picked images, choose from lists of transitions and
 * filters, add a music track, and export the result to an MP4, with rewarded and interstitial ads
 * around these steps. onCreate binds the views, starts both ad loads, wires the renderer into the
 * player, sorts the image paths from the launching intent and, after a three-second delay, hands
 * them to setupPlayer. setupPlayer rebuilds the timeline inside the player. exportVideo renders a
 * fresh movie from that timeline's data into outputFile and reports back through ExportListener.
 * The fields musicUri, transition, timeline and outputFile carry state between these steps, so a
 * track picked in onActivityResult is reused by later rebuilds and by the export.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.controls.AnimationItem;
import app.editor.controls.EditVideoAdCallback;
import app.editor.controls.EditVideoAdLoader;
import app.editor.controls.EditVideoDismissListener;
import app.editor.controls.FilterItem;
import app.editor.controls.FilterType;
import app.editor.controls.VideoAnimationAdapter;
import app.editor.controls.VideoFilterAdapter;
import app.editor.controls.VideoPrepareListener;
import app.editor.controls.VideoRewardListener;
import app.ui.support.AppUtils.ProgressDialogHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.render.GLTextureView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import k.g.b.c.a.MobileAds;
import k.g.b.c.a.f;
import k.g.b.c.a.m_2;
import k.g.b.c.a.q_2;
import k.i.a.g;
import k.i.a.i.d;

import misc.common.util.base.CommonUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;

/**
 * Implements k.i.a.p.a.a_2 so onCreate can set the activity as player.p; the five callbacks near
 * the end of the class are empty.
 */
public class EditVideoActivity extends AppCompatActivity implements View.OnClickListener, k.i.a.p.a.a_2 {

    @BindView(R.id.iv_gif_save)
    public ImageView iv_gif_save;

    @BindView(R.id.rl_stickerView)
    public RelativeLayout rl_stickerView;

    @BindView(R.id.iv_logo)
    public ImageView iv_logo;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.iv_firstImage)
    public ImageView iv_firstImage;
    @BindView(R.id.tv_progress_val)
    public TextView tv_progress_val;

    @BindView(R.id.gl_texture)
    public GLTextureView glTextureView;

    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    @BindView(R.id.ib_next)
    public ImageButton ib_next;
    @BindView(R.id.ib_animation)
    public ImageButton ib_animation;

    /**
     * Progress dialog that exportVideo shows, non-cancellable, while the movie is written.
     */
    public ProgressDialogHelper animationHelper;

    /**
     * Created over glTextureView in onCreate and given to the player; exportVideo builds a second
     * k.i.a.n.b from it for the export.
     */
    public k.i.a.n.b renderer;
    @BindView(R.id.ib_effect)
    public ImageButton ib_effect;
    @BindView(R.id.ib_music)
    public ImageButton ib_music;

    public g player;
    /**
     * Movie last built by setupPlayer; exportVideo reads its a field to generate a new movie from
     * the same data.
     */
    public k.i.a.a timeline;

    /**
     * Raw path string returned by the music picker; musicUri is parsed from it.
     */
    public String trimSongPath;
    /**
     * Stays null until a track is picked; once set, setupPlayer reattaches it after each rebuild
     * and exportVideo passes its path to the export.
     */
    public Uri musicUri = null;
    /**
     * Read by exportVideo and by setupPlayer's player == null branch; the transition argument of
     * setupPlayer does not update it.
     */
    public k.i.a.b transition = k.i.a.b.HORIZONTAL_TRANS;


    @BindView(R.id.rv_animation)
    public RecyclerView rv_animation;

    @BindView(R.id.fm_animation)
    public FrameLayout fm_animation;

    /**
     * Filled in onCreate with seven transition entries; the adapter receives the activity rather
     * than this list.
     */
    public List<AnimationItem> animationItems = new ArrayList<>();
    public int animationIndex = 0;
    public RecyclerView.Adapter animationAdapter;

    @BindView(R.id.rv_effect)
    public RecyclerView rv_effect;

    @BindView(R.id.fm_effect)
    public FrameLayout fm_effect;
    public int effectIndex = 0;
    /**
     * Filled in onCreate with sixteen filter entries, starting with the no-filter entry.
     */
    public List<FilterItem> effectItems = new ArrayList<>();
    public RecyclerView.Adapter effectAdapter;

    /**
     * Null until a load succeeds and again after a failed load; onClick checks it before showing.
     */
    public k.g.b.c.a.a0.a interstitialAd;
    public k.g.b.c.a.f0.a rewardedAd;

    /**
     * Loads the interstitial from the full ad unit id; on failure the field is cleared so callers
     * must null-check before showing it.
     */
    public final void loadInterstitialAd() {
        // Initialization is repeated on every load call, and its completion callback is empty, so
        // the request below does not wait for it.
        MobileAds.initialize(this, new k.g.b.c.a.y.c() {
            @Override public void a(k.g.b.c.a.y.b status) { }
        });
        // The request configuration is copied, changed and set back before the ad request is
        // built, so it applies to that request.
        q_2.a builder = MobileAds.getRequestConfiguration().a();
        builder.c(1);
        builder.b("G");
        MobileAds.setRequestConfiguration(builder.a());
        f.a builder1 = new f.a();
        f adRequest = new f(builder1);
        // The load runs on the UI thread. On success, b casts the loaded object and attaches
        // EditVideoAdCallback before anything can show it.
        runOnUiThread(() -> k.g.b.c.a.a0.a.a(EditVideoActivity.this, getResources().getString(R.string.google_full_id), adRequest, new AdHandler().new LoadCallback() {
            @Override
            public void a(m_2 loadAdError) {
                interstitialAd = null;
            }
            @Override
            public void b(Object object) {
                interstitialAd = (k.g.b.c.a.a0.a) object;
                interstitialAd.b(new EditVideoAdCallback(this));
            }
        }));
    }

    /**
     * The activity the interstitial load above runs for; EditVideoAdCallback reaches it through
     * the load callback's parent.
     */
    public class AdHandler {
        public final EditVideoActivity owner = EditVideoActivity.this;

        public abstract class LoadCallback extends k.g.b.c.a.a0.b {
            public final AdHandler parent = AdHandler.this;
        }
    }

    /**
     * Each call starts a new request, which replaces interstitialAd when it completes.
     */
    public static void reloadInterstitialAd(EditVideoActivity activity) {
        activity.loadInterstitialAd();
    }
    
    /**
     * Positive button of the watermark prompt; with no rewarded ad loaded it falls back to a
     * retry dialog instead of exporting.
     */
    public void onWatchVideoPrompt(DialogInterface dialogInterface, int which) {
        if (rewardedAd != null) {
            // The rewarded ad is shown with a VideoRewardListener holding this activity.
            rewardedAd.a(this, new VideoRewardListener(this));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please try again later..");
            EditVideoDismissListener onClickListener = new EditVideoDismissListener(this);
            builder.setPositiveButton("ok", onClickListener);
            AlertDialog dialog = builder.show();
            // The button exists only after the dialog is shown by show(), so the color must be set
            // after that call.
            Button btn2 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btn2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        animationHelper = new ProgressDialogHelper();
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        f adRequest = new f(new f.a());
        String rewardAdUnitId = getString(R.string.reward_id);
        final EditVideoAdLoader adLoadCallback = new EditVideoAdLoader(this);
        // The rewarded load reports to EditVideoAdLoader, which holds this activity.
        k.g.b.c.a.f0.a.load(this, rewardAdUnitId, adRequest, adLoadCallback);
        // The interstitial is requested here in addition to the rewarded ad above.
        loadInterstitialAd();
        // Both panels start hidden; toggleOverlay opens them from onClick.
        fm_effect.setVisibility(View.GONE);
        fm_animation.setVisibility(View.GONE);

        ib_back.setOnClickListener(this);
        ib_next.setOnClickListener(this);
        ib_animation.setOnClickListener(this);
        ib_effect.setOnClickListener(this);
        ib_music.setOnClickListener(this);

        renderer = new k.i.a.n.c(glTextureView);
        player = new g(getApplicationContext());
        // The renderer is stored in the player, and is also attached to a movie the player may
        // already hold, in both directions.
        player.n = renderer;
        // hand the renderer to the movie the player already holds, if any
        if (renderer != null) {
            k.i.a.a movie = player.m;
            if (movie != null) {
                movie.f = renderer;
                renderer.e(movie);
            }
        }
        // Player callbacks come to this activity, whose handlers do nothing.
        player.p = this;
        player.s = true;
        // setupPlayer installs its own listener in place of this one on its first run.
        player.r = new VideoPrepareListener(this);

        iv_logo.setVisibility(View.GONE);
        iv_firstImage.setVisibility(View.VISIBLE);
        // Touches stay blocked until the delayed runnable below clears the flag, so the buttons
        // cannot be used before setupPlayer has run.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The intent must carry this list with at least one path, because get(0) is read below.
        imagePaths = getIntent().getStringArrayListExtra("EditatedImageList");

        ArrayList<File> fileArrayList = new ArrayList<>();

        for (int i = 0; i < imagePaths.size(); i++) {
            fileArrayList.add(new File(imagePaths.get(i)));
        }

        // Paths are sorted by the number in their file name, so "img2" comes before "img10"; the
        // first image and the play order follow this sort.
        imagePaths.sort(new Comparator<String>() {
            @Override
            public int compare(String name, String t1) {

                // Only the digits of the file name count, wherever they sit: "photo1_3.png" gives
                // 13. A name with no digits makes parseInt throw.
                return Integer.parseInt(new File(name).getName().replaceAll("\\D", ""))
                        - Integer.parseInt(new File(t1).getName().replaceAll("\\D", ""));
            }
        });


        // The first image, decoded at full size, is shown as a placeholder while touches are
        // blocked.
        Bitmap myBitmap = BitmapFactory.decodeFile(imagePaths.get(0));
        Glide.with(this).asBitmap().load(myBitmap).into(iv_firstImage);

        // The sizes read inside rely on iv_firstImage having been laid out within these 3000 ms;
        // no layout listener is used.
        iv_firstImage.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The GL view takes the placeholder's size before the placeholder is hidden.
                glTextureView.getLayoutParams().width = iv_firstImage.getWidth();
                glTextureView.getLayoutParams().height = iv_firstImage.getHeight();

                iv_firstImage.setVisibility(View.GONE);
                setupPlayer(imagePaths, k.i.a.b.HORIZONTAL_TRANS);
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                rl_stickerView.getLayoutParams().width = iv_firstImage.getWidth();
                rl_stickerView.getLayoutParams().height = iv_firstImage.getHeight();

                iv_logo.setVisibility(View.VISIBLE);
            }

        }, 3000L);

        // The order of this list is the order shown in rv_animation.
        LinkedList<AnimationItem> animationList = new LinkedList<>();
        animationList.add(new AnimationItem(R.drawable.leftright, "LeftRight", k.i.a.b.HORIZONTAL_TRANS));
        animationList.add(new AnimationItem(R.drawable.updown, "UpDown", k.i.a.b.VERTICAL_TRANS));
        animationList.add(new AnimationItem(R.drawable.gradient, "Gradient", k.i.a.b.GRADIENT));
        animationList.add(new AnimationItem(R.drawable.thaw, "Thaw", k.i.a.b.THAW));
        animationList.add(new AnimationItem(R.drawable.scale, "Scale", k.i.a.b.SCALE));
        animationList.add(new AnimationItem(R.drawable.window, "Window", k.i.a.b.WINDOW));
        animationList.add(new AnimationItem(R.drawable.translation, "Translation", k.i.a.b.SCALE_TRANS));
        animationItems.addAll(animationList);
        animationAdapter = new VideoAnimationAdapter(this);
        rv_animation.setAdapter(animationAdapter);
        // horizontal, not reversed
        rv_animation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Sixteen filters. The labels are display text only; each item's FilterType carries the
        // effect.
        LinkedList<FilterItem> filterList = new LinkedList<>();
        filterList.add(new FilterItem(R.drawable.effect_1, "None", FilterType.NONE));
        filterList.add(new FilterItem(R.drawable.effect_2, "BlackWhite", FilterType.GRAY));
        filterList.add(new FilterItem(R.drawable.effect_3, "Watercolor", FilterType.KUWAHARA));
        filterList.add(new FilterItem(R.drawable.effect_4, "Snow", FilterType.SNOW));
        filterList.add(new FilterItem(R.drawable.effect_5, "Cameo", FilterType.CAMEO));
        filterList.add(new FilterItem(R.drawable.effect_6, "Lut_1", FilterType.LUT1));
        filterList.add(new FilterItem(R.drawable.effect_7, "Lut_2", FilterType.LUT2));
        filterList.add(new FilterItem(R.drawable.effect_8, "Lut_3", FilterType.LUT3));
        filterList.add(new FilterItem(R.drawable.effect_9, "Lut_4", FilterType.LUT4));
        filterList.add(new FilterItem(R.drawable.effect_10, "Lut_5", FilterType.LUT5));
        filterList.add(new FilterItem(R.drawable.effect_11, "Lut_6", FilterType.LUT6));
        filterList.add(new FilterItem(R.drawable.effect_12, "Lut_7", FilterType.LUT7));
        filterList.add(new FilterItem(R.drawable.effect_13, "Lut_8", FilterType.LUT8));
        filterList.add(new FilterItem(R.drawable.effect_14, "Lut_9", FilterType.LUT9));
        filterList.add(new FilterItem(R.drawable.effect_15, "Lut_10", FilterType.LUT10));
        filterList.add(new FilterItem(R.drawable.effect_16, "Lut_15", FilterType.LUT15));

        effectItems.addAll(filterList);

        effectAdapter = new VideoFilterAdapter(this);
        rv_effect.setAdapter(effectAdapter);
        // horizontal, not reversed
        rv_effect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Sorted in onCreate and passed to setupPlayer, so the sorted order is the play order.
     */
    public ArrayList<String> imagePaths;



    /**
     * Wraps each path in a k.i.a.i.e with argument 2, groups them in a d, and builds a new movie
     * with the given transition. After onCreate, player is non-null, so the else branch runs. When
     * player.l is at least 2, it first makes the e() call that onPause makes, then w(0). It then
     * sets the new timeline, reattaches music, installs a listener and calls f().
     */
    public void setupPlayer(final ArrayList<String> paths,
                            k.i.a.b transition) {
        final ArrayList<k.i.a.i.b> mAllVideos = new ArrayList<>(paths.size());
        for (String path : paths) {
            mAllVideos.add(new k.i.a.i.e(this, path, 2));
        }

        d data = new d(mAllVideos);
        if (player == null) {
            timeline = PhotoMovieFactory.generatePhotoMovie(data, this.transition);
            player.h(timeline);
            player.f();
        } else {
            if (player.l >= 2) {
                player.e();
                player.w(0);
            }
            timeline = PhotoMovieFactory.generatePhotoMovie(data, transition);
            player.h(timeline);
            // The picked track is passed again after the new timeline is set.
            if (musicUri != null)
                player.i(this, musicUri);
            // Replaces VideoPrepareListener. a posts player.l(), the call onResume makes, to the
            // UI thread; b only logs; c ignores progress.
            player.r = new g.c() {
                @Override
                public void a(g p, int width, int height) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            player.l();
                        }
                    });

                }

                @Override
                public void b(g player) {
                    Log.i("onPrepare", "onPrepare error");
                }

                @Override
                public void c(g player, float percent) { }
            };
            player.f();
        }
    }

    /**
     * demoVideo true writes to the fixed cache file, which is the Save choice in onClick; false
     * writes a timestamped file under the public Movies folder. Either way, the flag reaches
     * ExportListener as useCache.
     */
    public void exportVideo(boolean demoVideo) {
        Glide.with(this).asGif().load(R.drawable.progress_gif).into(iv_gif_save);

        // The same e() call as onPause is made before exporting.
        player.e();
        animationHelper.show(this, false);

        final long startTime = System.currentTimeMillis();
        k.i.a.m.c builder = new k.i.a.m.c(this);
        // Pixel area decides the bit rate. A 1080x1920 view gives 2,073,600, which exceeds
        // 1,500,000, so 8,000,000 is used; a 720x1280 view gives 921,600, so 4,000,000 is used.
        final boolean isMiddle = this.glTextureView.getWidth() * this.glTextureView.getHeight() > 1500000;
        final int mBitRate = isMiddle ? 8000000 : 4000000;
        // The picked track's path goes into builder.e; the output location is decided by demoVideo
        // just below.
        if (musicUri != null) {
            this.outputFile = createCacheOutputFile();
            builder.e = musicUri.getPath();
        }
        if (demoVideo) {
            outputFile = createCacheOutputFile();
        } else {
            outputFile = createMoviesOutputFile();
        }
        // This path is set as builder.s, and outputFile stays the file ExportListener later reads.
        final String mVideoPath = outputFile.getAbsolutePath();
        // The export size is the GL view's current on-screen size.
        builder.h = this.glTextureView.getWidth();
        builder.i = this.glTextureView.getHeight();
        builder.j = mBitRate;
        builder.k_3 = 30;
        builder.l = 1;
        builder.s = mVideoPath;
        builder.c = true;

        // A separate renderer is built from the on-screen one and given a new movie made from
        // timeline.a with the transition field, not the transition last passed to setupPlayer.
        k.i.a.n.b v = new k.i.a.n.b(renderer);
        v.e(PhotoMovieFactory.generatePhotoMovie(timeline.a, this.transition));
        builder.b = v;

        final k.i.a.m.c.b listener = new ExportListener(this, startTime, demoVideo, builder);
        // Both builder.c and builder.b are set above; these checks require that before the job is
        // started.
        if (!builder.c) {
            throw new RuntimeException("please configOutput first.");
        }
        if (builder.b == null) {
            throw new RuntimeException("please setDataSource first.");
        }
        // Callbacks for the export are tied to the looper of builder.d through this handler.
        Handler handler = new Handler(builder.d.getLooper());
        // Only the first entry of builder.b.l.b is started. Its r is assigned before n() is
        // called, so n() runs with the k.i.a.m.b already in place.
        k.i.a.o.j_2 job = builder.b.l.b.get(0);
        job.r = new k.i.a.m.b(builder, job, handler, listener);
        job.n();
    }

    /**
     * Asks before leaving. Discard finishes the activity and Cancel only dismisses; the button
     * colors are set after show() for the same reason as in onWatchVideoPrompt.
     */
    @Override
    public void onBackPressed() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Discard video?");
        DialogInterface.OnClickListener discardListener = (di, which) -> {
            finish();
            di.dismiss();
        };
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Discard", discardListener);
        DialogInterface.OnClickListener cancelListener = (di, which) -> di.dismiss();
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", cancelListener);
        dialog.show();
        Button btn1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btn2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn1.setTextColor(getResources().getColor(R.color.colorPrimary));
        btn2.setTextColor(getResources().getColor(R.color.colorPrimary));

    }

    /**
     * The effect and animation panels are exclusive: opening one hides the other. Next asks
     * whether to watch a rewarded video or save directly. Music closes both panels and opens the
     * picker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_effect:
                toggleOverlay(fm_effect, ib_effect);
                fm_animation.setVisibility(View.GONE);
                break;
            case R.id.ib_animation:
                toggleOverlay(fm_animation, ib_animation);
                fm_effect.setVisibility(View.GONE);
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.ib_next:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Do you want to remove watermark ?");
                builder.setPositiveButton("Watch Video", this::onWatchVideoPrompt);
                // Save exports with demoVideo true, so the cache file is written and
                // ExportListener ends with the share path.
                builder.setNegativeButton("Save", (di, which) -> exportVideo(true));
                AlertDialog dialog = builder.show();
                Button btn1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button btn2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                btn1.setTextColor(getResources().getColor(R.color.colorPrimary));
                btn2.setTextColor(getResources().getColor(R.color.colorPrimary));

                break;

            case R.id.ib_music:
                fm_effect.setVisibility(View.GONE);
                fm_animation.setVisibility(View.GONE);
                ib_animation.setSelected(false);
                ib_effect.setSelected(false);
                // 177: request code for the picked music
                startActivityForResult(new Intent(EditVideoActivity.this, SelectMusicActivity.class), 177);
                // The interstitial is shown, when loaded, at the same time the music picker opens.
                if (interstitialAd != null) {
                    interstitialAd.c(this);
                }
                break;
        }
    }

    /**
     * Flips the panel's visibility and keeps the button's selected state in step with it.
     */
    public void toggleOverlay(View ll_view, ImageButton imageView) {
        if (ll_view.getVisibility() == View.VISIBLE) {
            ll_view.setVisibility(View.GONE);
            imageView.setSelected(false);
        } else {
            ll_view.setVisibility(View.VISIBLE);
            imageView.setSelected(true);

        }
    }

    /**
     * resultCode is not checked, so any non-null data from request 177 is taken. The uri is stored
     * for later rebuilds and the export, and is applied to the player at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 177) {
            if (data != null) {
                trimSongPath = data.getStringExtra("TrimSongPath");
                musicUri = Uri.parse(trimSongPath);
                player.i(getApplicationContext(), Uri.parse(trimSongPath));
            }
        }
    }

    /**
     * Pairs with onResume: the player gets e() here and l() there.
     */
    @Override
    public void onPause() {
        super.onPause();
        player.e();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.l();
    }

    /**
     * Player callback; this activity ignores it.
     */
    @Override
    public void k() { }

    @Override
    public void A() {  }

    @Override
    public void w(int position) { }

    @Override
    public void d() { }

    @Override
    public void b() { }

    /**
     * Set by exportVideo. deleteRecursively skips it, and ExportListener reads its path.
     */
    public File outputFile;

    /**
     * Depth-first delete; children are removed first because a directory must be empty to delete.
     * The exported video is kept, so its folder stays too.
     * A null from listFiles is not handled.
     */
    public void deleteRecursively(File f) {
        if (f.isDirectory()) {
            for (File child : f.listFiles()) { deleteRecursively(child); }
        }
        if (!f.equals(outputFile))
            f.delete();
    }

    /**
     * Builds the path Movies/<app name>/AnimationEffectVideo<timestamp>.mp4. A failed mkdirs is
     * not reported. The timestamp has second resolution, so two exports in the same second get the
     * same name.
     */
    public final File createMoviesOutputFile() {
        final File parentPath = new File(Environment.getExternalStoragePublicDirectory (Environment.DIRECTORY_MOVIES).getAbsolutePath(), getString(R.string.app_name));
        try {
            if(!parentPath.exists()){
                parentPath.mkdirs();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        return new File(parentPath,
                String.format("AnimationEffectVideo%s.mp4", dateFormat.format(System.currentTimeMillis())));
    }

    /**
     * Falls back to getCacheDir when the app directory cannot be created. The name is fixed, so
     * each cache export reuses the same path.
     */
    public final File createCacheOutputFile() {
        File parent = CommonUtils.getAppDir(this);
        if (!parent.exists()) { parent.mkdirs(); }
        if (!parent.exists()) { parent = getCacheDir(); }
        return new File(parent, "tempVideo.mp4");
    }

}
