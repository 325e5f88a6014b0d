/*
 * Lets the user choose a cover for a set of picked images before moving on to EditVideoActivity.
 * The activity sets up a banner, reads the picked image list and square flag from its intent, and
 * gives the ViewPager a CoverPagerAdapter, with the tab strip following the pager. The static
 * selectedImages list is the shared state: a CoverFragment resets it to its first image paths when
 * it builds its view, editor results append to it, and the next button deduplicates it and passes
 * it on. Each fragment fills a horizontal cover list from a cached CoverBean or from a Retrofit
 * call, and opens EditCoverActivity for a result under code 1452.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

import k.g.b.c.a.MobileAds;
import k.g.b.c.a.i_2;
import k.g.b.c.a.q_2;

import misc.common.util.base.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.listeners.CoverAdapter;
import app.editor.controls.CoverAdsInitListener;
import app.editor.controls.CoverFileMoveListener;
import app.editor.controls.CoverNoOpProgressListener;
import app.editor.controls.CoverPagerAdapter;
import app.editor.controls.SelectCoverCancelListener;
import app.editor.controls.SelectCoverPauseListener;
import app.editor.controls.SelectCoverStartListener;
import app.ui.support.AppUtils;
import app.ui.support.ConnectivityReceiver;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.SplashActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.cover.CoverBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.utils.RetrofitInterface;

public class SelectCoverActivity extends AppCompatActivity {

    /**
     * Static, so the activity and every CoverFragment work on the same list, and it outlives a
     * single activity instance.
     */
    public static ArrayList<String> selectedImages = new ArrayList<>();
    @BindView(R.id.tabLayout)
    public SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tv_header)
    public TextView tv_header;
    @BindView(R.id.ib_next)
    public ImageButton ib_next;
    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    public FrameLayout adContainer;
    public i_2 adView;
    /**
     * Taken from the "ArrangePickImage" extra; null when that extra is absent.
     */
    public ArrayList<String> pickedImages;
    /**
     * False when "IsSquareArrange" is absent.
     */
    public boolean isSquare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cover);
        ButterKnife.bind(this);

        // Same banner steps as elsewhere: the configuration is copied, changed and set back, then
        // a view is sized from the screen width in dp.
        MobileAds.initialize(this, new CoverAdsInitListener(this));
        q_2.a builder = MobileAds.getRequestConfiguration().a();
        builder.c(1);
        builder.b("G");
        MobileAds.setRequestConfiguration(builder.a());
        adContainer = findViewById(R.id.ad_view_container);
        adView = new i_2(this);
        adView.setAdUnitId(getString(R.string.google_banner_id));
        adContainer.addView(adView);
        k.g.b.c.a.f.a builder1 = new k.g.b.c.a.f.a();
        final k.g.b.c.a.f adRequest = new k.g.b.c.a.f(builder1);
        final Display display = getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        final float widthPixels = outMetrics.widthPixels;
        final float density = outMetrics.density;
        // For example, 1440 px at density 3.5 gives 411.43, truncated to 411.
        final int adWidth = (int) (widthPixels / density);
        final k.g.b.c.a.g adSize = k.g.b.c.a.g.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);

        // Both extras are read before the pager adapter is built with this activity.
        pickedImages = getIntent().getStringArrayListExtra("ArrangePickImage");
        isSquare = getIntent().getBooleanExtra("IsSquareArrange", false);
        viewPager.setAdapter(new CoverPagerAdapter(this, getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);

        ib_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes exact duplicates while keeping first-seen order, then keeps only the
                // first-seen spelling of each case-insensitive group: for [a.png, A.png, a.png],
                // arrSet is {a.png, A.png}, the TreeSet keeps only a.png because A.png compares
                // equal to it, and retainAll leaves [a.png].
                LinkedHashSet arrSet = new LinkedHashSet(selectedImages);

                Set<String> s = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                s.addAll(selectedImages);

                LinkedHashSet afterSet = new LinkedHashSet();
                afterSet.addAll(arrSet);
                afterSet.retainAll(new LinkedHashSet(s));

                // Replaces the static list with the deduplicated copy, so later reads through the
                // static field and the next screen see the same list.
                selectedImages = new ArrayList<>(afterSet);
                Intent intent = new Intent(SelectCoverActivity.this, EditVideoActivity.class);
                intent.putStringArrayListExtra("EditatedImageList", selectedImages);
                startActivity(intent);
            }
        });

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back button behaves like the system back.
                onBackPressed();
            }
        });
    }

    /**
     * Cover picker page: reads TagNumber, TagSquare and TagFirstImagePath from its arguments,
     * shows covers through CoverAdapter, and receives the path of an edited cover from
     * EditCoverActivity. A TagNumber of 0 passes true to the adapter and loadCovers; any other
     * value passes false.
     */
    public static class CoverFragment extends Fragment implements
            CoverAdapter.CoverCallback {
        public RecyclerView recyclerView;
        public int tagNumber;
        public AppUtils.ProgressDialogHelper progress;
        /**
         * Cached CoverBean, set only by a successful loadCovers response and reused when
         * onCreateView runs again on the same instance.
         */
        public CoverBean cover;
        public ImageView noStoryImage;
        public ImageView selectedCoverView;
        public ArrayList<String> firstImagePaths = new ArrayList<>();
        /**
         * Zero means not yet computed; onCreateView fills it in.
         */
        public int coverIndex = 0;
        public boolean isSquare;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Code 1452 matches the request sent by openEditor.
            if (requestCode == 1452 && resultCode == Activity.RESULT_OK && data != null) {
                String editImagePath = data.getStringExtra("EditedSavePath");

                // Appends the edited path once, unless the list holds it already.
                if (!selectedImages.contains(editImagePath))
                    selectedImages.add(editImagePath);

                // The preview shows the edited file, while the list change above is what the next
                // button later sends on.
                selectedCoverView.setImageBitmap(BitmapFactory.decodeFile(editImagePath));
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // R is qualified here because the fragment base class has a member of the same name
            View itemView = inflater.inflate(video.tech.animationvideomaker.animationeffectmoviemaker.R.layout.fragment_image, container, false);
            recyclerView = itemView.findViewById(video.tech.animationvideomaker.animationeffectmoviemaker.R.id.rv_cover);
            noStoryImage = itemView.findViewById(video.tech.animationvideomaker.animationeffectmoviemaker.R.id.iv_no_story);
            selectedCoverView = itemView.findViewById(video.tech.animationvideomaker.animationeffectmoviemaker.R.id.iv_selected_cover);
            // The helper is created before any branch can call loadCovers, which shows it.
            progress = new AppUtils.ProgressDialogHelper();
            progress.getInstance(getContext());

            // Without arguments, the view is returned with no list setup at all.
            if (getArguments() != null) {
                tagNumber = getArguments().getInt("TagNumber");
                isSquare = getArguments().getBoolean("TagSquare");
                firstImagePaths.clear();
                firstImagePaths = getArguments().getStringArrayList("TagFirstImagePath");

                // The placeholder matches the aspect: square or portrait drawable.
                if (isSquare) selectedCoverView.setImageResource(video.tech.animationvideomaker.animationeffectmoviemaker.R.drawable.none_sqr);
                else selectedCoverView.setImageResource(video.tech.animationvideomaker.animationeffectmoviemaker.R.drawable.none_port);

                // With 3 first image paths, coverIndex becomes 4; it is computed only while still
                // 0, so a second onCreateView on this instance keeps the first value.
                if (coverIndex == 0) coverIndex = firstImagePaths.size() + 1;

                // Resets the shared list to this page's first images, dropping any entries added
                // before.
                selectedImages.clear();
                selectedImages.addAll(firstImagePaths);

                // Both branches do the same work and differ only in the boolean passed to
                // CoverAdapter and loadCovers.
                if (tagNumber == 0) {
                    // Offline: the adapter gets an empty list, yet the list view is still shown
                    // and the placeholder hidden.
                    if (!AppUtils.isNetworkAvailable()) {
                        CoverAdapter adapter = new CoverAdapter(getContext(), new ArrayList<>(), true, isSquare, this);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager1);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);
                        noStoryImage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // Online with a cached bean that has screens: the cached list is reused
                        // and no call is made.
                        if (cover != null && cover.getAnimationEffectVideoMakerApp().getScreen().size() > 0) {
                            CoverAdapter adapter = new CoverAdapter(getContext(), cover.getAnimationEffectVideoMakerApp().getScreen(), true, isSquare, this);
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            recyclerView.setLayoutManager(layoutManager1);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapter);
                            noStoryImage.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // Otherwise the placeholder stays visible until a successful response
                            // swaps in the list view.
                            loadCovers(true, isSquare);
                            noStoryImage.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Same three cases as above, with false as the adapter's third argument.
                    if (!AppUtils.isNetworkAvailable()) {
                        CoverAdapter adapter = new CoverAdapter(getContext(), new ArrayList<>(), false, isSquare, this);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager1);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);
                        noStoryImage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        if (cover != null && cover.getAnimationEffectVideoMakerApp().getScreen().size() > 0) {
                            CoverAdapter adapter = new CoverAdapter(getContext(), cover.getAnimationEffectVideoMakerApp().getScreen(), false, isSquare, this);
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                            recyclerView.setLayoutManager(layoutManager1);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapter);
                            noStoryImage.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                        } else {
                            loadCovers(false, isSquare);
                            noStoryImage.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return itemView;
        }

        /**
         * Targets CoverTemp.png in the app's files directory; the matching File object and
         * IsFirstSave are handed to CoverFileMoveListener.
         */
        public void saveCoverFromUrl(String urlFile, final boolean IsFirstSave) {
            // Offline, a no-internet dialog is shown and nothing is fetched.
            if (ConnectivityReceiver.isConnected()) {
                final String localRoot = String.valueOf(getContext().getFilesDir());
                final File imageFile = new File(localRoot + File.separator + "CoverTemp.png");
                progress.show(getContext(), false);

                // Built from the url, the files directory and the same file name as imageFile, so
                // both refer to one path.
                k.d.o.e storageDownloader = new k.d.o.e(urlFile, localRoot, "CoverTemp.png");
                k.d.o.a request = new k.d.o.a(storageDownloader);
                request.n = new SelectCoverStartListener(this);
                request.o = new SelectCoverPauseListener(this);
                request.p = new SelectCoverCancelListener(this);
                request.l = new CoverNoOpProgressListener(this);
                // d is called last, after fields n, o, p and l are assigned; every listener
                // receives this fragment.
                request.d(new CoverFileMoveListener(this, imageFile, IsFirstSave));
            } else AppUtils.showNoInternetDialog(getContext());
        }

        /**
         * Shows the progress dialog before the request; both callbacks dismiss it.
         */
        public final void loadCovers(final boolean isEditortabOpen, final boolean isSquare) {
            progress.show(getContext(), false);

            // The base address comes from SplashActivity.stringFromJNIDomain() and the relative
            // path names the JSON file; enqueue runs the call asynchronously.
            retrofit2.Call<CoverBean> call = CommonUtils.createService(RetrofitInterface.class, SplashActivity.stringFromJNIDomain()).getCover("AnimationEffectVideoMakerApp/love_screens.json");
            call.enqueue(new Callback<CoverBean>() {
                @Override
                public void onResponse(Call<CoverBean> call, Response<CoverBean> response) {
                    // A non-successful status only dismisses the dialog, leaving the placeholder
                    // shown and cover unchanged.
                    if (response.isSuccessful()) {
                        // Caching the body lets a later onCreateView on this instance skip the
                        // call.
                        cover = response.body();
                        CoverAdapter adapter = new CoverAdapter(getContext(), cover.getAnimationEffectVideoMakerApp().getScreen(), isEditortabOpen, isSquare, CoverFragment.this);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager1);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);
                        noStoryImage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        progress.dismiss();
                    } else {
                        progress.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<CoverBean> call, Throwable t) {
                    // A failed call also only dismisses the dialog.
                    progress.dismiss();
                }
            });
        }

        /**
         * The editor tab sends CoverIndex 0 and other pages send coverIndex; firstImagePaths needs
         * at least one entry because get(0) is read, and the result comes back to onActivityResult
         * under code 1452.
         */
        public void openEditor(boolean isEditortabOpen) {
            Intent intent = new Intent(getContext(), EditCoverActivity.class);
            if (isEditortabOpen) intent.putExtra("CoverIndex", 0);
            else intent.putExtra("CoverIndex", coverIndex);
            intent.putExtra("isSquareCover", isSquare);
            intent.putExtra("FirstImagePathCover", firstImagePaths.get(0));
            startActivityForResult(intent, 1452);
        }
    }
}
