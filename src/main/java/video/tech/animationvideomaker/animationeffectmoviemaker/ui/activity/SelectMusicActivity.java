/*
 * Lets the user pick a song, either from an online catalogue or from the device's audio files, and
 * returns the chosen path to the screen that opened this activity. The activity puts
 * SelectMusicPagerAdapter's pages under a tab strip. OnlineMusicFragment fetches the catalogue
 * over the network, or runs LoadMusicCategoriesTask when offline. It nests one
 * OnlineMusicListFragment per category, and tells each page's adapter when the selected page
 * changes. A song opened in TrimSongActivity comes back to a list page or to OfflineMusicFragment,
 * which passes the trimmed path on as this activity's result and finishes it. OfflineMusicFragment
 * reads MediaStore audio into the static FolderRegistry and ImageSelection lists and shows them as
 * folders and a grid.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.gallery.state.FolderItem;
import app.gallery.state.FolderRegistry;
import app.gallery.state.ImageItem;
import app.gallery.state.ImageSelection;
import app.music.db.MusicCategory;
import app.editor.controls.LoadMusicCategoriesTask;
import app.editor.controls.MusicCallback;
import app.editor.controls.SelectMusicPagerAdapter;
import app.gallery.ui.FolderAdapter;
import app.gallery.ui.FolderChangeListener;
import app.gallery.ui.ImageActionListener;
import app.gallery.ui.ImageAdapter;
import app.ui.support.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import misc.common.util.base.CommonUtils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.SplashActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.MusicBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.MusicListAdapter;
import video.tech.animationvideomaker.animationeffectmoviemaker.utils.RetrofitInterface;

/**
 * Hosts the two music sources as tabbed pages and, through the fragments, ends with RESULT_OK and
 * the song path.
 */
public class SelectMusicActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call and after unbind.
     */
    @BindView(R.id.tabLayout)
    public SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_music);
        ButterKnife.bind(this);
        // The adapter is set before the tab strip is attached, since the strip builds its tabs
        // from the pager's adapter.
        viewPager.setAdapter(new SelectMusicPagerAdapter(this,getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Online tab, with its own nested tab strip and pager of song lists.
     */
    public static class OnlineMusicFragment extends Fragment {
        public AppUtils.ProgressDialogHelper loadingHelper;

        public MusicBean musicBean;

        public SmartTabLayout tabLayout;
        public ViewPager viewPager;

        @Override
        public View onCreateView( LayoutInflater layoutInflater,  ViewGroup viewGroup,  Bundle bundle) {
            View view = layoutInflater.inflate(R.layout.fragment_online_music, viewGroup, false);
            this.tabLayout = (SmartTabLayout) view.findViewById(R.id.tabLayoutOnline);
            this.viewPager = (ViewPager) view.findViewById(R.id.viewPagerOnline);
            (this.loadingHelper = new AppUtils.ProgressDialogHelper()).getInstance(getContext());
            // The network check alone chooses between the remote catalogue request and the local
            // category task.
            if (AppUtils.isNetworkAvailable()) {
                this.loadingHelper.show(getContext(), false);
                // Sends an asynchronous request for the catalogue JSON to the base address
                // returned by SplashActivity.stringFromJNIDomain; MusicCallback receives this
                // fragment to act on the response.
                CommonUtils.createService(RetrofitInterface.class, SplashActivity.stringFromJNIDomain()).getMusic("AnimationEffectVideoMakerApp/love_musics.json").enqueue(new MusicCallback(this));
            } else {
                // single-slot holder filled by the task
                List[] categoryLists = {new ArrayList<>()};
                // The task is handed this fragment together with the one-element array it fills.
                new LoadMusicCategoriesTask(this,categoryLists).execute(new Void[0]);
            }
            // Both the tab strip and the pager get the same listener, so the pages are told of a
            // page change whichever one reports it.
            this.tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Scrolling is ignored; only a completed page selection matters here.
                @Override
                public void onPageScrolled(int i2, float f2, int i3) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Runs on every selection, including a selection back to the page already
                    // shown.
                    notifyPages();
                }
            });
            this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i2, float f2, int i3) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    notifyPages();
                }
            });
            // The view is returned before either load finishes; the nested pages arrive later,
            // through the callback or the task.
            return view;
        }

        /**
         * Another page is shown: every page's adapter is told, so the preview stops on whichever
         * page it was playing.
         */
        public void notifyPages() {
            // Every fragment in the child manager is cast to OnlineMusicListFragment, so only list
            // pages are expected there.
            for (Fragment page : getChildFragmentManager().getFragments()) {
                RecyclerView.Adapter adapter = ((OnlineMusicListFragment) page).musicRecycler.getAdapter();
                // The adapter is null when a page's onCreateView returned early, with no arguments
                // or no MusicBean; such pages are skipped.
                if (adapter != null) {
                    ((MusicListAdapter) adapter).onPageChanged();
                }
            }
        }

        /**
         * One page of songs; online pages read a category from the serialized MusicBean, offline
         * pages read their serialized MusicCategory.
         */
        public static class OnlineMusicListFragment extends Fragment implements MusicListAdapter.MusicItemClickListener {
            /**
             * Each list page builds its own progress helper when its view is created.
             */
            public AppUtils.ProgressDialogHelper loadingHelper;
            /**
             * Static and shared by every page: each onCreateView overwrites it, so it holds the
             * adapter of the page whose view was built last.
             */
            public static MusicListAdapter musicAdapter;
            /**
             * Static; holds the list given to the latest newInstance call.
             */
            public static List<MusicCategory> musicList;

            public RecyclerView musicRecycler;
            public MusicBean musicBean;

            /**
             * Read from "TagIsOnline"; selects the MusicBean branch or the MusicCategory branch.
             */
            public boolean isOnline;
            /**
             * Index of this page's category, taken from "TagNumber" with 0 as the default.
             */
            public int position = 0;

            @Override
            public View onCreateView( LayoutInflater layoutInflater,  ViewGroup viewGroup,  Bundle bundle) {
                View view = layoutInflater.inflate(R.layout.fragment_online_inner, viewGroup, false);
                this.musicRecycler = (RecyclerView) view.findViewById(R.id.rv_music_inner);
                (this.loadingHelper = new AppUtils.ProgressDialogHelper()).getInstance(getContext());
                // With no arguments, the view is returned with no adapter and no layout manager.
                Bundle bundle2 = getArguments();
                if (bundle2 != null) {
                    this.isOnline = bundle2.getBoolean("TagIsOnline");
                    this.position = getArguments().getInt("TagNumber", 0);
                    if (this.isOnline) {
                        MusicBean musicBean2 = (MusicBean) getArguments().getSerializable("TagMusicBean");
                        this.musicBean = musicBean2;
                        // An online page without a bean returns an empty list; notifyPages then
                        // skips it.
                        if (musicBean2 == null) {
                            return view;
                        }
                        // Songs and category name both come from the appsongs entry at position;
                        // position 2, for example, shows the third category. This fragment is
                        // passed in as the click listener.
                        musicAdapter = new MusicListAdapter(getContext(), this.musicBean.getAnimationEffectVideoMakerApp().getAppsongs().get(this.position).getAudiosongs(), this.musicBean.getAnimationEffectVideoMakerApp().getAppsongs().get(this.position).getCategory(),OnlineMusicListFragment.this);
                        this.musicRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        this.musicRecycler.setItemAnimator(new DefaultItemAnimator());
                    } else {
                        // Reads the same "TagNumber" value already stored.
                        this.position = getArguments().getInt("TagNumber", 0);
                        // The category comes from the arguments, which outlive the process.
                        musicAdapter = new MusicListAdapter(getContext(),OnlineMusicListFragment.this, ((MusicCategory) getArguments().getSerializable("TagMusicCategory")).songs);
                        this.musicRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        this.musicRecycler.setItemAnimator(new DefaultItemAnimator());
                    }
                    // Sets the adapter that was assigned to the static field in this same call, so
                    // each page shows its own list.
                    this.musicRecycler.setAdapter(musicAdapter);
                }
                return view;
            }

            /**
             * The category list also goes into a static field; the page's own category goes into
             * the Bundle, so a fragment rebuilt after process death still has it.
             */
            public static OnlineMusicListFragment newInstance(int i2, MusicBean musicBean2, List<MusicCategory> list, boolean isOnline) {
                // Builds a page whose arguments carry the index, the mode, the bean and, when
                // present, that index's category.
                OnlineMusicListFragment onlineMusicInnFragment = new OnlineMusicListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("TagNumber", i2);
                bundle.putBoolean("TagIsOnline", isOnline);
                // The bean may be null, as on offline pages.
                bundle.putSerializable("TagMusicBean", musicBean2);
                musicList = list;
                // Requires i2 to be below list.size(). With three categories and i2 = 1, the
                // second category is stored. A null list stores none, so offline pages must be
                // given the list.
                if (list != null) bundle.putSerializable("TagMusicCategory", list.get(i2));
                onlineMusicInnFragment.setArguments(bundle);
                return onlineMusicInnFragment;
            }

            /**
             * Passes the song path under "TrimSongPath" and uses request code 456, which
             * onActivityResult matches.
             */
            public void openTrimmer(String str) {
                Intent intent = new Intent(getContext(), TrimSongActivity.class);
                intent.putExtra("TrimSongPath", str);
                // Started from the fragment, so the result is delivered to this fragment's
                // onActivityResult.
                startActivityForResult(intent, 456);
            }

            @Override
            public void onActivityResult(int i2, int i3, Intent intent) {
                super.onActivityResult(i2, i3, intent);
                // Acts on request 456 whenever data came back; the result code i3 is not checked.
                if (i2 == 456 && intent != null) {
                    // The trimmed path is read from "TrimmedSongPath" and handed on under
                    // "TrimSongPath", the key this activity's caller reads.
                    String stringExtra = intent.getStringExtra("TrimmedSongPath");
                    Intent intent2 = new Intent();
                    intent2.putExtra("TrimSongPath", stringExtra);
                    ((Activity) getContext()).setResult(Activity.RESULT_OK, intent2);
                    ((Activity) getContext()).finish();
                }
            }
        }
    }
    /**
     * Device tab: groups all external audio files into folders and shows the selected folder's
     * files in a grid.
     */
    public static class OfflineMusicFragment extends Fragment implements ImageActionListener,FolderChangeListener {
        public AppUtils.ProgressDialogHelper loadingHelper;
        /**
         * Saved in onCreateView, from the same context that runs the query.
         */
        public ContentResolver contentResolver;
        public RecyclerView folderRecycler;
        public RecyclerView audioRecycler;
        public ImageAdapter audioAdapter;
        public FolderAdapter folderAdapter;
        /**
         * Number of grid columns in the audio list.
         */
        public int spanCount = 4;
        public String selectedFolder = "";

        /**
         * Columns requested from MediaStore; onCreateView reads only _data, album_id,
         * _display_name and date_added.
         */
        public final String[] audioProjection = {"_data", "_display_name", "date_added","mime_type", "_size", "album_id", "_id"};
        @SuppressLint("NewApi")
        @Override
        public View onCreateView( LayoutInflater layoutInflater,  ViewGroup viewGroup,  Bundle bundle) {


            View view = layoutInflater.inflate(R.layout.fragment_offline_music, viewGroup, false);

            (this.loadingHelper = new AppUtils.ProgressDialogHelper()).getInstance(getContext());

            this.folderRecycler = view.findViewById(R.id.rv_folder);
            // Folders scroll horizontally above the audio grid.
            this.folderRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            this.folderRecycler.setItemAnimator(new DefaultItemAnimator());

            this.audioRecycler = view.findViewById(R.id.rv_audios);
            this.audioRecycler.setLayoutManager(new GridLayoutManager(getContext(),this.spanCount, GridLayoutManager.VERTICAL, false));
            this.audioRecycler.setItemAnimator(new DefaultItemAnimator());
            // Installs a VmPolicy built with no detections, replacing the process-wide policy for
            // as long as the process runs.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            // The adapter shares the static displayedImages list, so items added in the loop below
            // show up without copying.
            this.audioAdapter = new ImageAdapter(getActivity(), ImageSelection.displayedImages, this);
            this.audioRecycler.setAdapter(this.audioAdapter);

            // The shared static lists are cleared before the query, so recreating this view does
            // not duplicate folders or items.
            FolderRegistry.folders.clear();
            FolderRegistry.foldersByPath.clear();
            ImageSelection.displayedImages.clear();

            ArrayList<ImageItem> arrayList = new ArrayList<>();

            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // A sort order is passed only on API 29 and above; on older versions null leaves the
            // order to the provider.
            // Audio rows have no datetaken column, so they sort by date_added.
            String str = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "date_added DESC" : null;

            ContentResolver contentResolver = getContext().getContentResolver();
            this.contentResolver = contentResolver;

            // No selection is given, so every external audio row is returned.
            Cursor cursor = contentResolver.query(uri, this.audioProjection, null, null, str);
            // With a null cursor, no folders are built and folderAdapter stays null.
            if (cursor == null) {
                Log.d("getaudios", "call: Empty audio");
            } else if (cursor.moveToFirst()) {
                // Column indexes are looked up once, outside the loop.
                int columnIndex = cursor.getColumnIndex("_data");
                int columnIndex2 = cursor.getColumnIndex("album_id");
                int columnIndex3 = cursor.getColumnIndex("_display_name");
                int columnIndex4 = cursor.getColumnIndex("date_added");
                FolderItem allFolder = null;

                do {
                    // Each row becomes an item built from display name, file path, album id and
                    // date_added.
                    ImageItem imageItem = new ImageItem(cursor.getString(columnIndex3), cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getLong(columnIndex4));
                    // Starts empty: it is the All folder's path and the name used when a folder
                    // path has no last segment.
                    String str2 = "";
                    // the first entry creates the "All" folder that collects every audio
                    if (FolderRegistry.folders.size() == 0) {
                        // The All folder, at index 0, becomes the selected one.
                        FolderRegistry.selectedFolderIndex = 0;
                        allFolder = new FolderItem("All", str2, cursor.getString(columnIndex2));
                        FolderRegistry.folders.add(allFolder);
                        FolderRegistry.foldersByPath.put(allFolder.path, allFolder);
                    }
                    // allFolder was set on the first row, so it is non-null for every row.
                    FolderItem folderItem = allFolder;
                    ImageSelection.displayedImages.add(imageItem);
                    this.audioRecycler.getAdapter().notifyItemChanged(ImageSelection.displayedImages.size());
                    arrayList.add(imageItem);
                    folderItem.images.add(imageItem);

                    // Parent directory of the file; for /storage/emulated/0/Music/a.mp3 this is
                    // /storage/emulated/0/Music.
                    String sb = new File(cursor.getString(columnIndex)).getParentFile().getAbsolutePath();
                    FolderItem folderItem2 = FolderRegistry.foldersByPath.containsKey(sb) ? FolderRegistry.foldersByPath.get(sb) : null;
                    if (folderItem2 == null) {
                        // The folder's name is the path's last segment, for example "Music".
                        if (!(sb == null || sb.length() == 0)) {
                            String[] split = sb.split("/");
                            if (split.length > 0) {
                                str2 = split[split.length - 1];
                            }
                        }
                        // A new folder takes the album id of the first row found in it.
                        folderItem2 = new FolderItem(str2, sb, cursor.getString(columnIndex2));
                        FolderRegistry.folders.add(folderItem2);
                        FolderRegistry.foldersByPath.put(folderItem2.path, folderItem2);
                    }
                    // Every item goes into two folders, All and its own. For example, two files in
                    // Music and one in Download give All(3), Music(2) and Download(1), listed in
                    // the order each folder is first seen.
                    folderItem2.images.add(imageItem);
                } while (cursor.moveToNext());

                // The folder adapter is built only after the loop, so it gets the complete list.
                this.folderAdapter = new FolderAdapter(getActivity(), FolderRegistry.folders, this);
                this.folderRecycler.setAdapter(this.folderAdapter);
                this.folderAdapter.notifyDataSetChanged();
                // Closed once the rows are read; nothing reads the cursor afterwards.
                cursor.close();
            } else {
                // A cursor with no rows is closed too.
                cursor.close();
            }
            Bundle bundle2 = getArguments();
            if (bundle2 != null) {
                bundle2.getInt("TagNumber");
            }
            return view;
        }


        @Override
        public void onActivityResult(int i2, int i3, Intent intent) {
            super.onActivityResult(i2, i3, intent);
            // Same hand-back as the list pages, but for request 895: the trimmed path goes back
            // under "TrimSongPath" and the host finishes.
            if (i2 == 895 && intent != null) {
                String stringExtra = intent.getStringExtra("TrimmedSongPath");
                Intent intent2 = new Intent();
                intent2.putExtra("TrimSongPath", stringExtra);
                ((Activity) getContext()).setResult(Activity.RESULT_OK, intent2);
                ((Activity) getContext()).finish();
            }
        }

        
    }

}
