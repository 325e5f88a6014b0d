/*
 * Lets the user pick photos from a grid, then renders each picked image into a frame over a
 * blurred copy of itself, captures that frame to a JPEG and opens ArrangeActivity with the list of
 * saved paths. onCreate reads limits and flags from the intent, wires the four-column grid and a
 * horizontal strip of selections, and starts loading an interstitial ad. applyFolders rebuilds the
 * grid from a folder list and marks items already selected. reloadRecentPath works through
 * selectedItems one item at a time, sharing processIndex and resultPaths as its progress. onResume
 * resets that progress so each run starts clean.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k.g.b.c.a.MobileAds;
import k.g.b.c.a.f;
import k.g.b.c.a.m_2;
import k.g.b.c.a.q_2;

import app.base.shared.core.blur.BlurTask;
import app.base.shared.core.picker.activity.DoneClickListener;
import app.base.shared.core.picker.activity.ItemSelectListener;
import app.base.shared.core.picker.activity.MediaLoadCallback;
import app.base.shared.core.picker.activity.PickerAdCallback;
import app.base.shared.core.picker.activity.PickerBaseActivity;
import app.base.shared.core.picker.adapter.FolderAdapter;
import app.base.shared.core.picker.adapter.ImageGridAdapter;
import app.gallery.loader.MediaLoaderCallbacks;
import app.gallery.model.MediaGroup;
import app.gallery.model.ImageMediaItem;
import app.gallery.model.MediaItem;
import app.gallery.model.VideoMediaItem;
import app.ui.support.AppUtils.ProgressDialogHelper;

import misc.common.util.base.CommonUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.filepicker.adapter.SelectedImageAdapter;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ArrangeActivity;

public class SelectPhotoVideoActivity extends PickerBaseActivity {

    /**
     * The selection, in order; processing follows this order, and so does the numbering of the
     * output files.
     */
    public ArrayList<ImageMediaItem> selectedItems = new ArrayList<>();
    /**
     * Mirrored into imageAdapter.selectedCount and the counter label wherever it changes.
     */
    public int selectedCount = 0;
    public int maxNumber;
    /**
     * When true the capture frame is a square of screen width. The flag is also passed on to
     * ArrangeActivity as isSquareImage.
     */
    public boolean squareImage;
    /**
     * Index into selectedItems of the image being rendered; reset to 0 in onResume.
     */
    public int processIndex = 0;
    /**
     * Saved JPEG paths in processing order; a failed save adds an empty string.
     */
    public ArrayList<String> resultPaths = new ArrayList<>();
    /**
     * Null until an ad loads, and set back to null when a load fails.
     */
    public k.g.b.c.a.a0.a interstitialAd;
    public SelectedImageAdapter selectedAdapter;
    public ArrayList<VideoMediaItem> videoFolders = new ArrayList<>();
    public ProgressDialogHelper loadingHelper;
    public FolderAdapter folderAdapter;
    public boolean allowVideo;
    public List<MediaGroup<ImageMediaItem>> folders;
    public boolean autoSelectTaken;
    public ImageGridAdapter imageAdapter;
    public boolean needCamera;
    @BindView(R.id.rv_video_pick)
    public RecyclerView rv_video_pick;
    @BindView(R.id.rv_image_Selected)
    public RecyclerView rv_image_Selected;
    @BindView(R.id.rv_image_pick)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    @BindView(R.id.tv_folder)
    public TextView tv_folder;
    @BindView(R.id.rv_folder_list)
    public RecyclerView rv_folder_list;
    @BindView(R.id.rv_folder_list_video)
    public RecyclerView rv_folder_list_video;
    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;
    @BindView(R.id.rl_photo)
    public RelativeLayout rl_photo;
    @BindView(R.id.fm_blur)
    public FrameLayout fm_blur;
    @BindView(R.id.iv_imageBlur)
    public ImageView iv_imageBlur;
    @BindView(R.id.iv_mainImage)
    public ImageView iv_mainImage;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rl_bottom;
    @BindView(R.id.tv_selected_count)
    public TextView tv_count;
    @BindView(R.id.ib_done)
    public TextView ib_done;

    /**
     * Flattens every folder's images into one list for the grid. When autoSelectTaken is on, an
     * image whose path equals the adapter's takenPhotoPath is added to the selection and counted,
     * at most once per folder because of the break. Every grid item equal to a selected item is
     * then flagged selected. Finally the adapter's items are replaced wholesale.
     */
    public static void applyFolders( SelectPhotoVideoActivity imagePickerActivity, List list) {
        boolean autoSelectTaken = imagePickerActivity.autoSelectTaken;
        if (autoSelectTaken && !TextUtils.isEmpty(imagePickerActivity.imageAdapter.takenPhotoPath)) {
            new File(imagePickerActivity.imageAdapter.takenPhotoPath);
        }
        ArrayList allImages = new ArrayList<>();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaGroup folderGroup = (MediaGroup) it.next();
            allImages.addAll(folderGroup.images);
            if (autoSelectTaken) {
                Iterator it2 = folderGroup.images.iterator();
                while (it2.hasNext()) {
                    MediaItem imageMediaItem = (ImageMediaItem) it2.next();
                    if (imageMediaItem.path.equals(imagePickerActivity.imageAdapter.takenPhotoPath)) {
                        imagePickerActivity.selectedItems.add((ImageMediaItem) imageMediaItem);
                        imagePickerActivity.selectedCount++;
                        imagePickerActivity.imageAdapter.selectedCount = imagePickerActivity.selectedCount;
                        imagePickerActivity.tv_count.setText(new StringBuilder("Selected Images : ").append(imagePickerActivity.selectedCount).toString());
                        break;
                    }
                }
            }
        }
        Iterator it3 = imagePickerActivity.selectedItems.iterator();
        while (it3.hasNext()) {
            // indexOf compares with equals, so selected items can be matched to grid items that
            // are different objects.
            int indexOf = allImages.indexOf((ImageMediaItem) it3.next());
            if (indexOf != -1) {
                ((ImageMediaItem) allImages.get(indexOf)).selected = true;
            }
        }
        ImageGridAdapter gridAdapter = imagePickerActivity.imageAdapter;
        gridAdapter.items.clear();
        gridAdapter.items.addAll(allImages);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMedia() {
        MediaLoadCallback callback = new MediaLoadCallback(this);
        LoaderManager.getInstance(this).initLoader(0, null, new MediaLoaderCallbacks(this, callback, 0));
    }

    /**
     * Initializes the ad library with an empty completion callback and applies a request
     * configuration. It then loads an interstitial on the UI thread with the id from
     * R.string.google_full_id. Success stores the ad and attaches PickerAdCallback; failure clears
     * the field.
     */
    public final void loadInterstitialAd() {
        MobileAds.initialize(this, new k.g.b.c.a.y.c() {
            @Override
            public void a( k.g.b.c.a.y.b initStatus) {
            }
        });
        q_2.a mRequestConfiguration = MobileAds.getRequestConfiguration().a();
        mRequestConfiguration.c(1);
        mRequestConfiguration.b("G");
        q_2 build = mRequestConfiguration.a();
        MobileAds.setRequestConfiguration(build);

        f.a adRequestBuilder = new f.a();
        final f adRequest = new f(adRequestBuilder);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                k.g.b.c.a.a0.a.a(SelectPhotoVideoActivity.this, getResources().getString(R.string.google_full_id), adRequest, new k.g.b.c.a.a0.b() {
                    @Override
                    public void a( m_2 m) {
                        interstitialAd = null;
                    }

                    @Override
                    public void b( Object obj) {
                        interstitialAd = (k.g.b.c.a.a0.a) obj;
                        interstitialAd.b(new PickerAdCallback(SelectPhotoVideoActivity.this));
                    }
                });
            }
        });
    }

    /**
     * Decodes the image, sizes the frame and shows the image fit-centred over a blurred
     * centre-cropped copy. After 1000 ms it captures fm_blur and saves it as
     * tempSave_canvas(count+1).jpeg, then chains to the next item. count is processIndex as a
     * decimal string. Example with three images: indexes 0, 1, 2 produce files 1, 2, 3; at index
     * 2, which equals size-1, a further 500 ms later the dialog closes and ArrangeActivity opens
     * with the three paths. An exception during setup is printed and ends the chain at that item.
     */
    public void reloadRecentPath(String recentPath, final String count) {
        try {
            final Bitmap drawingCache = BitmapFactory.decodeFile(recentPath);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;
            int height = displaymetrics.heightPixels;

            FrameLayout.LayoutParams params;

            // Square mode makes the frame and both images width by width; otherwise the frame
            // takes the full screen size and the images fill it.
            if (squareImage ) {
                params = new FrameLayout.LayoutParams(
                        width, width);
                fm_blur.getLayoutParams().width = width;
                fm_blur.getLayoutParams().height = width;
            } else {
                params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT,
                        FrameLayout.LayoutParams.FILL_PARENT);
                fm_blur.getLayoutParams().width = width;
                fm_blur.getLayoutParams().height = height;
            }

            params.gravity= Gravity.CENTER;
            iv_imageBlur.setLayoutParams(params);
            iv_mainImage.setLayoutParams(params);

            iv_mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_imageBlur.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(this).asBitmap().load(drawingCache).into(iv_mainImage);
            BlurTask task = new BlurTask(this);
            task.radius = 500.0f;
            task.scaleRatio = 15;
            task.new BlurAsyncTask(iv_imageBlur).execute(new Bitmap[]{drawingCache});

            // The capture draws the frame as it is at that moment, so the delay gives the
            // asynchronous blur and the Glide load time to land first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String imageLoc = saveBitmap(captureView(fm_blur), Integer.parseInt(count));

                    resultPaths.add(imageLoc);

                    // Only the last item opens ArrangeActivity; every earlier item advances
                    // processIndex and calls this method again, so items are rendered strictly one
                    // after another.
                    if (processIndex == selectedItems.size()-1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingHelper.dismiss();
                                Intent intent = new Intent(SelectPhotoVideoActivity.this, ArrangeActivity.class);
                                intent.putStringArrayListExtra("ResultPickImage", resultPaths);
                                intent.putExtra("isSquareImage", squareImage);
                                startActivity(intent);
                                if (interstitialAd != null) {
                                    interstitialAd.c(SelectPhotoVideoActivity.this);
                                }
                            }
                        }, 500);
                    } else {
                        processIndex++;
                        reloadRecentPath(selectedItems.get(processIndex).path, processIndex + "");
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode , resultCode , data);
        if (requestCode != 257) {
            if (requestCode != 258) {
                if (requestCode == 513 && resultCode == RESULT_OK) {
                    new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    // No taken video path is kept to scan, so the media is only loaded again.
                    loadMedia();
                }
            } else if (resultCode == RESULT_OK) {
                // The returned list becomes the whole selection. Every grid item is then flagged
                // or unflagged by contains, so deselections made elsewhere show up too.
                ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("ResultBrowserImage");
                int size = parcelableArrayListExtra.size();
                this.selectedCount = size;
                this.imageAdapter.selectedCount = size;
                TextView textView = this.tv_count;
                StringBuilder sb = new StringBuilder();
                sb.append("Selected Images : ");
                sb.append(this.selectedCount);
                textView.setText(sb.toString());
                this.selectedItems.clear();
                this.selectedItems.addAll(parcelableArrayListExtra);
                Iterator it = this.imageAdapter.items.iterator();
                while (it.hasNext()) {
                    MediaItem imageMediaItem = (ImageMediaItem) it.next();
                    if (this.selectedItems.contains(imageMediaItem)) {
                        imageMediaItem.selected = true;
                    } else {
                        imageMediaItem.selected = false;
                    }
                }
                this.imageAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == RESULT_OK) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            String str = this.imageAdapter.takenPhotoPath;
            intent.setData(Uri.fromFile(new File(str)));
            sendBroadcast(intent);
            MediaLoadCallback callback = new MediaLoadCallback(this);
            LoaderManager.getInstance(this).initLoader(0, null, new MediaLoaderCallbacks(this, callback, 0));
        } else {
            getApplicationContext().getContentResolver().delete(this.imageAdapter.takenPhotoUri, null, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo_video);
        ButterKnife.bind(this);
        loadInterstitialAd();
        loadingHelper = new ProgressDialogHelper();
        ProgressDialogHelper helper = loadingHelper;
        if (helper.cachedInstance == null) {
            helper.cachedInstance = new ProgressDialogHelper();
        }
        // Defaults: at most 30 items, no camera cell, video allowed, and a newly taken photo
        // auto-selected.
        maxNumber = getIntent().getIntExtra("MaxNumber", 30);
        this.needCamera = getIntent().getBooleanExtra("IsNeedCamera", false);
        this.allowVideo = getIntent().getBooleanExtra("video.tech.animationvideomaker.animationeffectmoviemaker", true);
        this.autoSelectTaken = getIntent().getBooleanExtra("IsTakenAutoSelected", true);
        // INVISIBLE rather than GONE keeps the frame laid out, so captureView still gets a
        // non-zero size to draw.
        this.fm_blur.setVisibility(View.INVISIBLE);
        tv_folder.setText(getResources().getString(R.string.title_photo));
        rl_video.setVisibility(View.GONE);
        rl_photo.setVisibility(View.VISIBLE);

        ib_done.setOnClickListener(new DoneClickListener(this));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter(this, this.needCamera, this.allowVideo, this.maxNumber);
        imageAdapter = imageGridAdapter;
        mRecyclerView.setAdapter(imageGridAdapter);
        this.imageAdapter.selectListener = new ItemSelectListener(this);

        ArrayList<ImageMediaItem> al = new ArrayList<>();
        this.selectedAdapter = new SelectedImageAdapter(this, al);
        // The selected strip scrolls horizontally.
        this.rv_image_Selected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.rv_image_Selected.setAdapter(this.selectedAdapter);
        this.ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Static hook that starts a fresh interstitial load for the given activity.
     */
    public static void reloadInterstitialAd(SelectPhotoVideoActivity selectPhotoVideoActivity) {
        selectPhotoVideoActivity.loadInterstitialAd();
    }

    /**
     * Makes an ARGB_8888 bitmap of the view's current size. It paints the background drawable, or
     * white when there is none, and then draws the view over it. The view must already be laid
     * out, since createBitmap rejects a zero width or height.
     */
    public static Bitmap captureView(View v) {
        Bitmap screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }

        v.draw(c);
        return screenshot;
    }

    /**
     * Writes a quality-100 JPEG into the app directory, named from i+1, so a later run with the
     * same index overwrites the earlier file. Returns the path, or an empty string if opening or
     * writing fails.
     */
    public String saveBitmap(Bitmap bitmap, int i) {
        File file = new File(CommonUtils.getAppDir(this), "/tempSave_canvas"+(i+1)+".jpeg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                return file.toString();
            } catch (Exception e) {
                e.printStackTrace();
                fos.close();
                return "";
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (resultPaths!=null){
            resultPaths.clear();
            processIndex=0;
        }
    }
}
