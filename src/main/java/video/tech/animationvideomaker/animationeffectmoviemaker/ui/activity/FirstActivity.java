/*
 * Home screen with two buttons that each pass a storage permission check before opening another
 * screen, plus banner and interstitial ad setup started from onCreate. A tap on ib_create runs
 * createVideo under request code 1111 and opens SelectPhotoVideoActivity; a tap on ib_creation
 * runs openCreation under code 1212 and opens VideoCreationActivity. When a permission is missing,
 * EasyPermissions asks for it, and onRequestPermissionsResult feeds the answer back so that the
 * method annotated with the same code runs again on a grant. The interstitialAd field is written
 * by the load callbacks and read by openCreation, so it stays null until a load has delivered an
 * object.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import k.g.b.c.a.MobileAds;
import k.g.b.c.a.f;
import k.g.b.c.a.g;
import k.g.b.c.a.i_2;
import k.g.b.c.a.m_2;
import k.g.b.c.a.q_2;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import app.editor.controls.AdLoadListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity.SelectPhotoVideoActivity;

public class FirstActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks,
        View.OnClickListener {
    /**
     * Created in loadAds and placed inside adContainer; null until loadAds has run.
     */
    public i_2 adView;

    @BindView(R.id.ib_create)
    public ImageButton ib_create;
    @BindView(R.id.ib_creation)
    public ImageButton ib_creation;
    /**
     * Null until LoadCallback.b stores a received object, and set back to null by LoadCallback.a;
     * openCreation checks it before use.
     */
    public k.g.b.c.a.a0.a interstitialAd;
    public FrameLayout adContainer;

    /**
     * The annotation value matches the request code passed to requestPermissions, so the same
     * request code ties a granted permission back to this method.
     */
    @AfterPermissionGranted(1212)
    private void openCreation() {
        // Both storage permissions are checked and requested as one pair, so a grant of only one
        // still leads to a new request.
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The next screen starts first; c is then called with this activity only when an
            // interstitial has been stored, so a failed or pending load simply skips that step.
            startActivity(new Intent(this, VideoCreationActivity.class));
            if (interstitialAd != null)
                interstitialAd.c(this);
        } else EasyPermissions.requestPermissions(
                this, "This app may not work currectly without the requested permission.!", 1212, perms);
    }

    /**
     * Sets the shared request configuration, builds a banner sized to the screen width, and then
     * queues the interstitial load; it must run after setContentView because it looks up
     * ad_view_container.
     */
    public final void loadAds() {
        MobileAds.initialize(this, new k.g.b.c.a.y.c() {
            @Override
            public final void a(k.g.b.c.a.y.b initializationStatus) {
            }
        });
        // The current configuration is copied into a builder, changed and set back, so these
        // settings apply to requests made afterwards.
        q_2.a builder = MobileAds.getRequestConfiguration().a();
        builder.c(1);
        builder.b("G");
        MobileAds.setRequestConfiguration(builder.a());
        adContainer = findViewById(R.id.ad_view_container);
        adView = new i_2(this);
        adView.setAdUnitId(getString(R.string.google_banner_id));
        adContainer.addView(adView);
        final f adRequest = new f(new f.a());
        final Display display = getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        final float widthPixels = outMetrics.widthPixels;
        final float density = outMetrics.density;
        // Width in density-independent pixels: a 1080 px wide screen at density 3.0 gives 360, and
        // the int cast truncates any fraction.
        final int adWidth = (int) (widthPixels / density);
        final g adSize = g.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);
        final f interstitialRequest = new f(new f.a());

        // The interstitial load runs as a Runnable on the UI thread, using the request built just
        // above.
        runOnUiThread(new AdLoader(this, interstitialRequest));
    }

    /**
     * Loads the interstitial into the activity; AdLoadListener reaches the activity through
     * LoadCallback.loader.activity.
     */
    public class AdLoader implements Runnable {
        public final FirstActivity activity;
        public final f interstitialRequest;

        public AdLoader(FirstActivity activity, f interstitialRequest) {
            this.activity = activity;
            this.interstitialRequest = interstitialRequest;
        }

        @Override
        public void run() {
            // Uses FirstActivity.this, not the stored activity field, for both the resources and
            // the load call.
            String full_ad_id = getResources().getString(R.string.google_full_id);
            // Passes the unit id, the request and a LoadCallback that writes the outcome back into
            // interstitialAd.
            k.g.b.c.a.a0.a.a(FirstActivity.this, full_ad_id, interstitialRequest, new LoadCallback(this));
        }

        public class LoadCallback extends k.g.b.c.a.a0.b {
            public final AdLoader loader;

            public LoadCallback(AdLoader loader) {
                this.loader = loader;
            }

            @Override
            public void a(m_2 adError) {
                // Clearing the field makes openCreation skip the interstitial step instead of
                // using an earlier object.
                interstitialAd = null;
            }

            @Override
            public void b(Object o) {
                // The cast is needed because the callback receives an Object; the stored object
                // then gets an AdLoadListener built on this callback.
                interstitialAd = (k.g.b.c.a.a0.a) o;
                interstitialAd.b(new AdLoadListener(this));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super
                .onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        // Forwarding lets EasyPermissions dispatch to onPermissionsGranted or onPermissionsDenied
        // and, on a full grant, call the @AfterPermissionGranted method whose code matches
        // requestCode.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is built only when a denied permission is denied for good; otherwise
        // nothing is shown and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Each of the four texts starts as null, so every isEmpty test picks the default
            // string resource.
            String rationale = null;
            if (TextUtils.isEmpty(rationale))
                rationale = getString(pub.devrel.easypermissions.R.string.rationale_ask_again);

            String title = null;
            if (TextUtils.isEmpty(title))
                title = getString(pub.devrel.easypermissions.R.string.title_settings_dialog);

            String positiveButton = null;
            if (TextUtils.isEmpty(positiveButton))
                positiveButton = getString(android.R.string.ok);


            String negativeButton = null;
            if (TextUtils.isEmpty(negativeButton))
                negativeButton = getString(android.R.string.cancel);


            (new AppSettingsDialog.Builder(this).setRationale(rationale).setTitle(title).setPositiveButton(positiveButton)
                    .setNegativeButton(negativeButton).setRequestCode(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE).build())
                    .show();
        }
    }

    /**
     * Static entry that runs loadAds on the given activity; each call builds and adds another view
     * to the ad container.
     */
    public static void loadAdsFor(FirstActivity activity) {
        activity.loadAds();
    }

    /**
     * Left empty because the annotated methods resume the work once all requested permissions are
     * granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Same pattern as openCreation but under code 1111 and with no interstitial step.
     */
    @AfterPermissionGranted(1111)
    private void createVideo() {
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivity(new Intent(this, SelectPhotoVideoActivity.class));
        } else EasyPermissions.requestPermissions(
                this, "This app may not work currectly without the requested permission.!", 1111, perms);
    }

    /**
     * Back opens ActivityTreding and finishes this activity, so this screen leaves the back stack
     * instead of returning to a previous one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ActivityTreding.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall through and do nothing.
        switch (v.getId()) {
            case R.id.ib_create:
                createVideo();
                break;

            case R.id.ib_creation:
                openCreation();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // Binding must come before the listener calls, since it fills ib_create and ib_creation,
        // which are null until then.
        ButterKnife.bind(this);
        ib_create.setOnClickListener(this);
        ib_creation.setOnClickListener(this);
        // Runs on every onCreate, including when the activity is recreated after a configuration
        // change.
        loadAds();

    }

}
