/*
 * Builds the creations screen. onCreate binds the views, gives the list a vertical layout, wires
 * the back button and starts the ad setup once. onResume calls loadCreations, which lists the .mp4
 * files of the app's folder under the public Movies directory, sorts them by modification time,
 * latest first, and hands the array to a fresh CreationAdapter. loadAds adds a view to
 * adContainerView, so it must run after the findViewById calls in onCreate.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import k.g.b.c.a.MobileAds;
import k.g.b.c.a.f;
import k.g.b.c.a.g;
import k.g.b.c.a.i_2;

import app.editor.controls.VideoCreationAdCallback;
import app.editor.controls.VideoCreationListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.CreationAdapter;

/**
 * "My creations": the videos in the folder the export writes to (Movies/app_name), newest first.
 * The list is read again on each resume, so a video deleted in the share screen is gone on return.
 */
public class VideoCreationActivity extends AppCompatActivity {
    public RecyclerView rv_creation;
    public ImageButton ib_back;
    public FrameLayout adContainerView;
    public i_2 adView;
    public CreationAdapter creationAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_creation);
        rv_creation = findViewById(R.id.rv_creation);
        ib_back = findViewById(R.id.ib_back);
        adContainerView = findViewById(R.id.ad_view_container);
        rv_creation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Goes through onBackPressed, so the back button and the system back key close the screen
        // the same way.
        ib_back.setOnClickListener(view -> onBackPressed());
        loadAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCreations();
    }

    public final void loadCreations() {
        // The folder name comes from the app_name string, so changing that string changes where
        // creations are looked for.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath(),
                getString(R.string.app_name));
        // Keeps only regular files whose name ends in lowercase ".mp4"; subfolders and a file
        // ending ".MP4" are skipped.
        File[] files = folder.listFiles(file -> file.isFile() && file.getName().endsWith(".mp4"));
        // listFiles returns null when the folder does not exist or cannot be read, as before the
        // first export; the empty array then gives an empty list instead of a crash in sort or the
        // adapter.
        if (files == null) {
            files = new File[0];
        }
        // Comparing b to a puts the larger timestamp first: files modified at 200 and 100 come out
        // as 200, 100.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // A new adapter is built on every resume and the old one is dropped, so files added or
        // deleted meanwhile show up.
        creationAdapter = new CreationAdapter(this, files);
        rv_creation.setAdapter(creationAdapter);
    }

    public final void loadAds() {
        MobileAds.initialize(this, new VideoCreationListener(this));
        adView = new i_2(this);
        adView.setAdUnitId(getString(R.string.google_banner_id));
        adContainerView.addView(adView);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // widthPixels over density gives the width in dp: 1080 px at density 2.625 is 411.43, and
        // the cast keeps 411.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        adView.setAdSize(g.a(this, adWidth));
        adView.setAdListener(new VideoCreationAdCallback(this));
        adView.a(new f(new f.a()));
    }
}
