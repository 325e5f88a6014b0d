/*
 * Takes the image paths and square flag from the launching intent, shows the paths in a
 * three-column grid through EditImageAdapter, and loads a banner ad sized to the screen width. The
 * activity passes itself to the adapter as its EditImageListener. Results from the editor come
 * back through onActivityResult, which replaces one path in images and refreshes the grid. The
 * next button copies every path, in list order, into the app directory and starts
 * SelectCoverActivity with the copies' paths and the same square flag.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import k.g.b.c.a.MobileAds;
import k.g.b.c.a.f;
import k.g.b.c.a.g;
import k.g.b.c.a.i_2;
import k.g.b.c.a.q_2;

import app.editor.controls.ArrangeActivityListener;
import app.editor.controls.ArrangeAdCallback;

import misc.common.util.base.CommonUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.EditImageAdapter;

/**
 * Shows the picked images in order; one can be removed (while more than 3 stay) or opened in the
 * editor. Next writes them, in order, as tempSave_arrange1..N.jpeg between the start cover (0) and
 * the end cover (N+1), and goes on to the covers.
 */
public class ArrangeActivity extends AppCompatActivity implements EditImageAdapter.EditImageListener {

    /**
     * Paths from the "ResultPickImage" extra. The adapter is built on this list, onActivityResult
     * changes it in place, and the next button reads it in its current order.
     */
    public ArrayList<String> images;
    public boolean isSquare;
    public EditImageAdapter adapter;
    public RecyclerView rv_arrange;
    public FrameLayout adContainer;
    public i_2 adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange);

        MobileAds.initialize(this, new ArrangeActivityListener(this));
        q_2.a builder = MobileAds.getRequestConfiguration().a();
        builder.c(1);
        builder.b("G");
        MobileAds.setRequestConfiguration(builder.a());
        adContainer = findViewById(R.id.ad_view_container);
        adView = new i_2(this);
        adView.setAdUnitId(getString(R.string.google_banner_id));
        adView.setAdListener(new ArrangeAdCallback(this));
        adContainer.addView(adView);
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        // The width passed is the screen width in dp, widthPixels / density; for example, 1080 px
        // at density 3.0 gives 360.
        adView.setAdSize(g.a(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.a(new f(new f.a()));

        images = getIntent().getStringArrayListExtra("ResultPickImage");
        isSquare = getIntent().getBooleanExtra("isSquareImage", false);
        rv_arrange = findViewById(R.id.rv_arrange);
        // Three columns, so the picks fill the grid in rows of three in list order.
        rv_arrange.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new EditImageAdapter(this, images, this);
        rv_arrange.setAdapter(adapter);

        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.ib_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> arranged = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    // Numbering starts at 1, so images[0] becomes tempSave_arrange1.jpeg. The
                    // names are fixed, so pressing next again overwrites the earlier copies.
                    File file = new File(CommonUtils.getAppDir(ArrangeActivity.this), "tempSave_arrange" + (i + 1) + ".jpeg");
                    copyFile(new File(images.get(i)), file);
                    arranged.add(file.getPath());
                }
                Intent intent = new Intent(ArrangeActivity.this, SelectCoverActivity.class);
                // The copies' paths go on, not the picked originals, in the same order as images.
                intent.putStringArrayListExtra("ArrangePickImage", arranged);
                intent.putExtra("IsSquareArrange", isSquare);
                startActivity(intent);
            }
        });
    }

    /**
     * The editor (request 14) returns the saved picture and the position it was opened for.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14 && resultCode == RESULT_OK) {
            // Without the position extra, the path at index 0 is replaced. Only a result for
            // request 14 with RESULT_OK reaches this line.
            images.set(data.getIntExtra("EditImageSavePosition", 0), data.getStringExtra("EditImageSavePath"));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Streams in 8 KB chunks until read returns -1, replacing any existing destination content.
     * Both streams close through try-with-resources. Any exception is printed and not rethrown, so
     * callers get no failure signal.
     */
    public static void copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
