/*
 * Lets the user build a cover picture over a base image passed in the intent, by changing the
 * background (camera, gallery, solid color or bundled asset images), placing downloaded stickers,
 * and turning styled text into stickers, then flattening fm_main into a JPEG whose path goes back
 * to the caller. Most control runs through onClick, which opens and closes panels through
 * showPanel, hidePanels and toggleTextPanel. Those helpers rely on the view arrays built in
 * onCreate and setupTextEditor, so both must run before any click is handled. Slider and
 * color-picker listener objects receive the activity itself. Two pieces of state outlive single
 * actions: stickerBean is cached after the first sticker download, and cameraImagePath links the
 * camera launch to its result, even across recreation.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.SplashActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.sticker.StickerBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.colorpicker.ColorChangeListener;
import video.tech.animationvideomaker.animationeffectmoviemaker.colorpicker.LineColorPicker;
import video.tech.animationvideomaker.animationeffectmoviemaker.pxh.RichEditText;
import app.sticker.StickerIcon;
import app.sticker.DeleteIconEvent;
import app.sticker.DrawableSticker;
import app.sticker.ResizeIconEvent;
import app.sticker.StickerIconListener;
import video.tech.animationvideomaker.animationeffectmoviemaker.sticker.StickerView;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.BackgroundAdapter;
import app.adapter.listeners.StickerAdapter;
import app.adapter.listeners.StickerCategoryAdapter;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.TextFontPagerAdapter;
import app.ui.support.AppUtils;
import app.editor.controls.CoverAlphaListener;
import app.editor.controls.CoverCancelListener;
import app.editor.controls.CoverColorCancelListener;
import app.editor.controls.CoverColorChangedListener;
import app.editor.controls.CoverEmptyListener;
import app.editor.controls.CoverImageLoadListener;
import app.editor.controls.CoverLifecycleListener;
import app.editor.controls.CoverProgressListener;
import app.editor.controls.CoverShadowColorListener;
import app.editor.controls.CoverShadowDxListener;
import app.editor.controls.CoverShadowDyListener;
import app.editor.controls.CoverShadowRadiusListener;
import app.editor.controls.CoverSpacingListener;
import app.editor.controls.EditCoverCallback;
import app.editor.controls.EditCoverColorListener;
import app.editor.controls.TextSizeListener;
import misc.common.util.base.CommonUtils;
import video.tech.animationvideomaker.animationeffectmoviemaker.utils.RetrofitInterface;

/*
for editing cover screen
 */

public class EditCoverActivity extends AppCompatActivity implements View.OnClickListener, TextFontPagerAdapter.FontSelectListener, StickerCategoryAdapter.CategoryClickListener, StickerAdapter.StickerClickListener, BackgroundAdapter.BackgroundSelectListener {

    /**
     * All views below are filled in by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.fm_main)
    public FrameLayout fm_main;
    @BindView(R.id.rl_main)
    public RelativeLayout rl_main;
    @BindView(R.id.fm_editView)
    public FrameLayout fm_editView;
    @BindView(R.id.btn_bg)
    public ImageButton btn_bg;
    @BindView(R.id.btn_sticker)
    public ImageButton btn_sticker;
    @BindView(R.id.btn_text)
    public ImageButton btn_text;
    @BindView(R.id.iv_save_cover)
    public ImageView iv_save_cover;
    @BindView(R.id.iv_camera)
    public ImageView iv_camera;
    @BindView(R.id.iv_gallery)
    public ImageView iv_gallery;
    @BindView(R.id.iv_color)
    public ImageView iv_color;
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    @BindView(R.id.stickerView)
    public StickerView stickerView;
    @BindView(R.id.fm_bg)
    public FrameLayout fm_bg;
    @BindView(R.id.fm_bgchange)
    public FrameLayout fm_bgchange;
    @BindView(R.id.fm_sticker_category)
    public FrameLayout fm_sticker_category;
    @BindView(R.id.iv_main_image_first)
    public ImageView iv_main_image_first;
    @BindView(R.id.iv_main_image)
    public ImageView iv_main_image;
    @BindView(R.id.rv_sticker_category)
    public RecyclerView rv_sticker_category;
    @BindView(R.id.rv_stickers)
    public RecyclerView rv_stickers;
    @BindView(R.id.rv_background)
    public RecyclerView rv_background;
    @BindView(R.id.fm_stickerColor)
    public FrameLayout fm_stickerColor;
    @BindView(R.id.clText)
    public ConstraintLayout clText;
    @BindView(R.id.richEditor)
    public RichEditText richEditor;
    @BindView(R.id.ib_textStyle)
    public ImageButton ib_textStyle;
    @BindView(R.id.ib_textColor)
    public ImageButton ib_textColor;
    @BindView(R.id.ib_textOpacity)
    public ImageButton ib_textOpacity;
    @BindView(R.id.ib_textShadow)
    public ImageButton ib_textShadow;
    @BindView(R.id.ib_textUnderline)
    public ImageButton ib_textUnderline;
    @BindView(R.id.ib_textBold)
    public ImageButton ib_textBold;
    @BindView(R.id.ib_textItalic)
    public ImageButton ib_textItalic;
    @BindView(R.id.ib_textStrike)
    public ImageButton ib_textStrike;
    @BindView(R.id.ib_keyboard)
    public ImageButton ib_keyboard;
    @BindView(R.id.ib_next)
    public ImageButton ib_next;
    @BindView(R.id.cpShadowColor)
    public LineColorPicker cpShadowColor;
    @BindView(R.id.seekBarTextSize)
    public SeekBar seekBarTextSize;
    @BindView(R.id.cpTextColor)
    public LineColorPicker cpTextColor;
    @BindView(R.id.cpStickerColor)
    public LineColorPicker cpStickerColor;
    @BindView(R.id.seekBarOpacity)
    public SeekBar seekBarOpacity;
    @BindView(R.id.seekBarShadowRadius)
    public SeekBar seekBarShadowRadius;
    @BindView(R.id.seekBarShadowX)
    public SeekBar seekBarShadowX;
    @BindView(R.id.seekBarShadowY)
    public SeekBar seekBarShadowY;
    @BindView(R.id.rv_textFontStyle)
    public RecyclerView rv_textFontStyle;
    @BindView(R.id.seekBarLetterSpacing)
    public SeekBar seekBarLetterSpacing;

    @BindView(R.id.fm_textOpacity)
    public FrameLayout fm_textOpacity;
    @BindView(R.id.fm_textShadow)
    public FrameLayout fm_textShadow;
    @BindView(R.id.fm_textColor)
    public FrameLayout fm_textColor;
    @BindView(R.id.fm_textStyle)
    public FrameLayout fm_textStyle;
    /**
     * firstImagePath comes from the intent and stays null when the intent lacks isSquareCover.
     * cameraImagePath is set when the camera temp file is created, read back in onActivityResult,
     * and written to the saved state.
     */
    public String firstImagePath, cameraImagePath;
    /**
     * Stays null until loadStickers succeeds. The sticker button and onCategorySelected reuse it
     * instead of fetching again, and fall back to loadStickers while it is null or has no
     * categories.
     */
    public StickerBean stickerBean;
    public AppUtils.ProgressDialogHelper progressDialog;
    public Bitmap coverBitmap;
    /**
     * Together with shadowDy and shadowRadius, this starts at 1, and setupTextEditor resets it to
     * 1 before passing it to setShadowLayer.
     */
    public float shadowDx = 1;
    public float shadowDy = 1;
    public float shadowRadius = 1;
    /**
     * Picks the square or portrait frame drawable for iv_main_image and decides whether the
     * background grid lists the sqr_bg or the port_bg asset folder.
     */
    public boolean squareCover;

    /**
     * The four text-tool panels. toggleTextPanel keeps at most one of them visible, and
     * ib_keyboard and ib_next hide all of them.
     */
    public View[] textPanels;
    /**
     * Holds fm_bg and fm_bgchange and is read only by the btn_text case.
     */
    public View[] panels;
    /**
     * The bottom panels that showPanel treats as mutually exclusive and that hidePanels hides
     * together. A panel missing from this array cannot be opened by showPanel.
     */
    public FrameLayout[] panelLayouts;

    /**
     * The toolbar buttons whose selected state showPanel keeps in step with the open panel.
     */
    public ImageButton[] panelButtons;
    /**
     * Read from the intent, defaulting to 0, and built into the output file name, so index 2
     * writes tempSave_arrange2.jpeg and each index overwrites only its own file.
     */
    public int coverIndex = 0;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bind, which looks the views up in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cover);

        ButterKnife.bind(EditCoverActivity.this);
        // The camera's temp file path outlives a recreation while the camera app is in front.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }

        // Only an intent carrying isSquareCover sets up the base image and resizes the editing
        // views. Without it the views keep their layout sizes and no frame drawable is applied.
        if (getIntent().hasExtra("isSquareCover")) {
            squareCover = getIntent().getBooleanExtra("isSquareCover", false);

            firstImagePath = getIntent().getStringExtra("FirstImagePathCover");
            coverIndex = getIntent().getIntExtra("CoverIndex", 0);

            // BitmapFactory.decodeFile returns null for a path it cannot read, which leaves the
            // first image empty.
            iv_main_image_first.setImageBitmap(BitmapFactory.decodeFile(firstImagePath));


            // Posting delays the sizing until after layout, so getWidth and getHeight return
            // measured sizes instead of 0. The overlay, the sticker view and fm_main are all
            // matched to the base image, so the saved bitmap covers exactly that area.
            iv_main_image_first.post(new Runnable() {
                @Override
                public void run() {
                    iv_main_image.getLayoutParams().width = iv_main_image_first.getWidth();
                    iv_main_image.getLayoutParams().height = iv_main_image_first.getHeight();

                    stickerView.getLayoutParams().width = iv_main_image_first.getWidth();
                    stickerView.getLayoutParams().height = iv_main_image_first.getHeight();

                    fm_main.getLayoutParams().width = iv_main_image_first.getWidth();
                    fm_main.getLayoutParams().height = iv_main_image_first.getHeight();
                    if (squareCover) {
                        iv_main_image.setBackgroundResource(R.drawable.cover_bg_sqr);
                    } else {

                        iv_main_image.setBackgroundResource(R.drawable.cover_bg_port);
                    }
                }
            });

        }
        // The editor starts in the main layout with the text editor hidden. btn_text swaps the
        // two, and ib_next or back swaps them back.
        clText.setVisibility(View.GONE);
        rl_main.setVisibility(View.VISIBLE);

        btn_bg.setOnClickListener(this);
        btn_sticker.setOnClickListener(this);
        btn_text.setOnClickListener(this);
        iv_camera.setOnClickListener(this);
        iv_gallery.setOnClickListener(this);
        iv_color.setOnClickListener(this);
        iv_bg.setOnClickListener(this);
        iv_save_cover.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // This is also called on every btn_text press, so each new text session starts from the
        // same defaults.
        setupTextEditor();
        // Each icon pairs a drawable with a position value and a listener. The color icon's
        // StickerTouchListener opens the sticker color panel when it is released.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_delete_80), 0);
        deleteIcon.listener = new DeleteIconEvent();
        StickerIcon resizeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_resize_80), 3);
        resizeIcon.listener = new ResizeIconEvent();
        StickerIcon touchIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_color_80), 2);
        touchIcon.listener = new StickerTouchListener();
        stickerView.setIcons(Arrays.asList(deleteIcon, resizeIcon, touchIcon));
        stickerView.bringToFront();
        progressDialog = new AppUtils.ProgressDialogHelper();


        // These arrays reference bound views, so they must be built after ButterKnife.bind and
        // before any click can reach showPanel or hidePanels.
        panels = new View[]{fm_bg, fm_bgchange};

        panelLayouts = new FrameLayout[]{fm_sticker_category, fm_bgchange, fm_bg, fm_stickerColor};
        panelButtons = new ImageButton[]{btn_bg, btn_sticker, btn_text};

        // Any touch that reaches fm_main's listener closes the sticker color panel. Returning
        // false leaves the event unconsumed, so fm_main's normal touch handling still runs.
        fm_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                fm_stickerColor.setVisibility(View.GONE);
                return false;
            }
        });


    }


    /**
     * Resets the text tools to fixed defaults and attaches their listeners: the color panel open,
     * accent text color, size 45, opacity 100, shadow radius and offsets 1 in black, and letter
     * spacing 0. It also builds textPanels, which toggleTextPanel and the keyboard and next
     * buttons use.
     */
    public final void setupTextEditor() {

        ib_textColor.setSelected(true);
        fm_textColor.setVisibility(View.VISIBLE);
        textPanels = new View[]{fm_textColor, fm_textStyle, fm_textOpacity, fm_textShadow};

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // With SHOW_IMPLICIT the keyboard is only a request, so it may not appear when the editor
        // is not focused.
        imm.showSoftInput(richEditor, InputMethodManager.SHOW_IMPLICIT);

        ib_next.setOnClickListener(this);
        ib_keyboard.setOnClickListener(this);
        ib_textColor.setOnClickListener(this);
        ib_textStyle.setOnClickListener(this);
        ib_textOpacity.setOnClickListener(this);
        ib_textShadow.setOnClickListener(this);
        ib_textUnderline.setOnClickListener(this);
        ib_textBold.setOnClickListener(this);
        ib_textItalic.setOnClickListener(this);
        ib_textStrike.setOnClickListener(this);

        cpTextColor.setSelectedColor(getResources().getColor(R.color.colorAccent));

        cpTextColor.setOnColorChangedListener(new EditCoverColorListener(this));

        // setMin exists only from API 26. On older devices the size slider starts at 0 instead of
        // 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            seekBarTextSize.setMin(24);
        seekBarTextSize.setProgress(45);

        ArrayList<Typeface> FontsList = new ArrayList<Typeface>();
        try {
            // Each asset name is loaded as fonts/<name>, in listing order. An empty folder leaves
            // the list empty, and an IOException passes null to the adapter instead.
            String[] assetFonts = getAssets().list("fonts");//Your Asset Folder
            if (assetFonts.length > 0) {
                for (String s : assetFonts) {
                    FontsList.add(Typeface.createFromAsset(getAssets(), "fonts/" + s));
                }
            }
        } catch (IOException e) {
            FontsList = null;
        }
        TextFontPagerAdapter fontAdapter = new TextFontPagerAdapter(this, FontsList, this);
        rv_textFontStyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_textFontStyle.setAdapter(fontAdapter);

        seekBarTextSize.setOnSeekBarChangeListener(new TextSizeListener(this));

        seekBarOpacity.setProgress(100);
        seekBarOpacity.setOnSeekBarChangeListener(new CoverAlphaListener(this));

        // The shadow sliders go up to 20. Only from API 26 can the X and Y offsets go negative,
        // down to -20; before that their range is 0 to 20.
        seekBarShadowRadius.setMax(20);
        seekBarShadowY.setMax(20);
        seekBarShadowX.setMax(20);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBarShadowY.setMin(-20);
            seekBarShadowX.setMin(-20);
        }
        // Starting the sliders at 1 matches the shadow fields set just below, so the sliders and
        // the drawn shadow agree before the user touches them.
        seekBarShadowRadius.setProgress(1);
        seekBarShadowY.setProgress(1);
        seekBarShadowX.setProgress(1);

        shadowRadius = 1;
        shadowDx = 1;
        shadowDy = 1;
        cpShadowColor.setSelectedColor(Color.BLACK);
        richEditor.setShadowLayer(shadowRadius, shadowDx, shadowDy, cpShadowColor.getColor());
        seekBarShadowRadius.setOnSeekBarChangeListener(new CoverShadowRadiusListener(this));
        seekBarShadowX.setOnSeekBarChangeListener(new CoverShadowDxListener(this));
        seekBarShadowY.setOnSeekBarChangeListener(new CoverShadowDyListener(this));
        cpShadowColor.setOnColorChangedListener(new CoverShadowColorListener(this));

        seekBarLetterSpacing.setMax(100);
        seekBarLetterSpacing.setProgress(0);
        // Adds no extra line spacing, with a multiplier of 1, so lines sit at the font's normal
        // height.
        richEditor.setLineSpacing(0.0f, 1.0f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            richEditor.setLetterSpacing(0);
        seekBarLetterSpacing.setOnSeekBarChangeListener(new CoverSpacingListener(this));

        richEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The hint shows only while the editor is empty, so it never appears next to typed
                // text.
                if (editable.toString().equals(""))
                    richEditor.setHint("Type something..");
                else
                    richEditor.setHint("");
            }
        });
    }

    /**
     * Shows a modal progress dialog, builds the service on a base address from
     * SplashActivity.stringFromJNIDomain, and fetches the sticker catalogue asynchronously. On
     * success it caches the body in stickerBean, fills the category list and the first category's
     * stickers, and opens the sticker panel. On failure stickerBean stays null, so the next
     * sticker press tries again.
     */
    public final void loadStickers() {
        progressDialog.show(EditCoverActivity.this, false);
        RetrofitInterface anInterface = CommonUtils.createService(RetrofitInterface.class, SplashActivity.stringFromJNIDomain());
        Call<StickerBean> call = anInterface.getStickers("AnimationEffectVideoMakerApp/love_stickers.json");
        call.enqueue(new Callback<StickerBean>() {
            @Override
            public void onResponse(Call<StickerBean> call, Response<StickerBean> response) {
                // A response that is not successful only closes the dialog.
                if (response.isSuccessful()) {
                    stickerBean = response.body();
                    // body() of a successful response is used as is, and the category and sticker
                    // lists are read from it without null checks.
                    StickerCategoryAdapter adapter = new StickerCategoryAdapter(EditCoverActivity.this, stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers(), EditCoverActivity.this);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(EditCoverActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    rv_sticker_category.setLayoutManager(mLayoutManager);
                    rv_sticker_category.setItemAnimator(new DefaultItemAnimator());
                    rv_sticker_category.setAdapter(adapter);

                    // The first category is shown by default, which requires the response to hold
                    // at least one category.
                    StickerAdapter adapter1 = new StickerAdapter(EditCoverActivity.this, stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers().get(0).getLoveStickers(), EditCoverActivity.this);
                    LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(EditCoverActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    rv_stickers.setLayoutManager(mLayoutManager1);
                    rv_stickers.setItemAnimator(new DefaultItemAnimator());
                    rv_stickers.setAdapter(adapter1);

                    progressDialog.dismiss();
                    // showPanel is called here, after the dismiss, so the panel opens only once
                    // the data is in place.
                    showPanel(fm_sticker_category, btn_sticker);
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<StickerBean> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Swaps the sticker row to the chosen category's stickers, where position indexes the same
     * list the category adapter was built from. Without cached data it starts a fresh download
     * instead.
     */
    @Override
    public void onCategorySelected(String name, int position) {

        if (stickerBean != null && stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers().size() > 0) {
            StickerAdapter adapter = new StickerAdapter(EditCoverActivity.this, stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers().get(position).getLoveStickers(), EditCoverActivity.this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(EditCoverActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rv_stickers.setLayoutManager(mLayoutManager);
            rv_stickers.setItemAnimator(new DefaultItemAnimator());
            rv_stickers.setAdapter(adapter);
        } else {
            loadStickers();
        }

    }

    /**
     * Downloads the chosen sticker into the app's files directory as StickerTemp.png, the same
     * path given to CoverImageLoadListener. Each selection reuses that name and overwrites the
     * previous download. The progress dialog shown here is not dismissed in this method.
     */
    @Override
    public void onStickerSelected(String url) {

        File file = new File(getFilesDir() + File.separator + "StickerTemp.png");
        progressDialog.show(EditCoverActivity.this, false);

        k.d.o.e request = new k.d.o.e(url, String.valueOf(getFilesDir()), "StickerTemp.png");
        k.d.o.a task = new k.d.o.a(request);
        task.n = new CoverEmptyListener(this);

        task.o = new CoverLifecycleListener(this);

        task.p = new CoverCancelListener(this);

        task.l = new CoverProgressListener(this);

        task.d(new CoverImageLoadListener(this, file));

    }


    /**
     * Single dispatch point for every toolbar, panel and text-tool button registered with this
     * activity.
     */
    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                confirmDiscard();
                break;
            case R.id.btn_bg:
                // showPanel on a panel that is already visible hides it, so a second press closes
                // the background panel.
                if (fm_bg.getVisibility() == View.VISIBLE) {
                    showPanel(fm_bg, btn_bg);
                } else {

                    // The four background options bounce in one after another with growing
                    // durations (1000, 1300, 1600 and 2100 ms), each after a 500 ms delay. The
                    // panel itself opens after 200 ms.
                    animate(iv_camera, Techniques.BounceInUp, 1000, 0, true, 500);
                    animate(iv_gallery, Techniques.BounceInUp, 1300, 0, true, 500);
                    animate(iv_color, Techniques.BounceInUp, 1600, 0, true, 500);
                    animate(iv_bg, Techniques.BounceInUp, 2100, 0, true, 500);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fm_bg.bringToFront();
                            showPanel(fm_bg, btn_bg);
                        }
                    }, 200);

                }
                break;

            case R.id.btn_sticker:
                // Without a network the no-internet dialog is shown, even when stickerBean is
                // already cached.
                if (AppUtils.isNetworkAvailable()) {
                    if (stickerBean != null && stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers().size() > 0) {
                        StickerCategoryAdapter adapter = new StickerCategoryAdapter(EditCoverActivity.this, stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers(), EditCoverActivity.this);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(EditCoverActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        rv_sticker_category.setLayoutManager(mLayoutManager);
                        rv_sticker_category.setItemAnimator(new DefaultItemAnimator());
                        rv_sticker_category.setAdapter(adapter);

                        StickerAdapter adapter1 = new StickerAdapter(EditCoverActivity.this, stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers().get(0).getLoveStickers(), EditCoverActivity.this);
                        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(EditCoverActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        rv_stickers.setLayoutManager(mLayoutManager1);
                        rv_stickers.setItemAnimator(new DefaultItemAnimator());
                        rv_stickers.setAdapter(adapter1);

                        // Dismissing here closes any progress dialog left open before the cached
                        // lists are rebuilt and the panel opens.
                        progressDialog.dismiss();
                        showPanel(fm_sticker_category, btn_sticker);
                    } else {
                        loadStickers();

                    }
                } else {
                    AppUtils.showNoInternetDialog(EditCoverActivity.this);
                }
                break;

            case R.id.btn_text:
                hidePanels();
                setupTextEditor();
                // panels holds fm_bg and fm_bgchange, and neither of them is btn_text, so the
                // condition is true for both and both end up GONE.
                for (View panel : panels) {
                    if (panel.getVisibility() == View.VISIBLE || panel != btn_text) {
                        panel.setVisibility(View.GONE);
                    } else {
                        panel.setVisibility(View.VISIBLE);
                    }
                }
                // The fade-in starts after its 300 ms delay, and clText is swapped in for rl_main
                // 500 ms after the press.
                animate(clText, Techniques.FadeInUp, 500, 0, true, 300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clText.setVisibility(View.VISIBLE);
                        rl_main.setVisibility(View.GONE);
                    }
                }, 500);
                break;

            // Switches from the tool panels back to typing: it clears every tool button's
            // selection, hides all text panels and asks for the keyboard.
            case R.id.ib_keyboard: {
                richEditor.requestFocus();
                ib_textColor.setSelected(false);
                ib_textStyle.setSelected(false);
                ib_textOpacity.setSelected(false);
                ib_textShadow.setSelected(false);

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(richEditor, InputMethodManager.SHOW_IMPLICIT);
                for (int i = 0; i < textPanels.length; i++) {
                    textPanels[i].setVisibility(View.GONE);
                }
                break;
            }
            case R.id.ib_next: {
                // Empty text shows a toast and leaves the editor open.
                if (richEditor.getText() != null && richEditor.getText().toString().length() > 0) {

                    for (View panel : textPanels) {
                        panel.setVisibility(View.GONE);
                    }

                    ib_textStyle.setSelected(false);
                    ib_textOpacity.setSelected(false);
                    ib_textShadow.setSelected(false);
                    ib_keyboard.setSelected(false);
                    ib_textColor.setSelected(false);

                    // The cursor is hidden and the selection reset before drawing, so neither
                    // appears in the snapshot.
                    richEditor.setCursorVisible(false);
                    richEditor.setSelection(0);

                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(richEditor.getWindowToken(), 0);

                    richEditor.buildDrawingCache();
                    // The editor is drawn into a bitmap of its own size, then copied through a
                    // Paint whose alpha comes from the editor's alpha, so the chosen opacity
                    // carries into the sticker. For example, an alpha of 0.5 gives (int) 127.5 =
                    // 127.
                    Bitmap b = Bitmap.createBitmap(richEditor.getWidth(), richEditor.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    richEditor.draw(c);
                    int alpha = (int) (richEditor.getAlpha() * 255);


                    Bitmap alphaBitmap = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvasAlpha = new Canvas(alphaBitmap);
                    Paint paintAlpha = new Paint();
                    paintAlpha.setAlpha(alpha);
                    canvasAlpha.drawBitmap(b, 0, 0, paintAlpha);
                    BitmapDrawable textBitmapDrawable = new BitmapDrawable(getResources(), alphaBitmap);
                    // The text becomes an ordinary DrawableSticker, so the color icon can later
                    // tint it like any other sticker. Clearing the editor afterwards makes the
                    // next text session start empty.
                    stickerView.addSticker(new DrawableSticker(textBitmapDrawable), 1);
                    richEditor.setText("");
                    clText.setVisibility(View.GONE);
                    rl_main.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(EditCoverActivity.this, "Enter text..", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Each tool button toggles its own panel and clears the other buttons' selection. In
            // the opacity and shadow cases the steps run in a different order, but they touch
            // different buttons, so the result is the same.
            case R.id.ib_textColor:
                toggleTextPanel(fm_textColor, ib_textColor);
                ib_textStyle.setSelected(false);
                ib_textOpacity.setSelected(false);
                ib_textShadow.setSelected(false);
                ib_keyboard.setSelected(false);
                break;
            case R.id.ib_textStyle:
                toggleTextPanel(fm_textStyle, ib_textStyle);
                ib_textColor.setSelected(false);
                ib_textOpacity.setSelected(false);
                ib_textShadow.setSelected(false);
                ib_keyboard.setSelected(false);
                break;

            case R.id.ib_textOpacity:
                ib_textColor.setSelected(false);
                ib_textStyle.setSelected(false);
                ib_textShadow.setSelected(false);
                ib_keyboard.setSelected(false);
                toggleTextPanel(fm_textOpacity, ib_textOpacity);
                break;

            case R.id.ib_textShadow:
                ib_textColor.setSelected(false);
                ib_textStyle.setSelected(false);
                ib_textOpacity.setSelected(false);
                ib_keyboard.setSelected(false);
                toggleTextPanel(fm_textShadow, ib_textShadow);
                break;

            // The style is applied to all of the text. Key 4 is turned on when the current style
            // state lacks it and turned off when it has it, so each press flips it.
            case R.id.ib_textUnderline: {
                richEditor.selectAll();
                boolean unstyle = !richEditor.styleState.hasFlag(4);
                richEditor.styleEffects.get(4).applyStyle(unstyle, richEditor.styleState, 4);
                break;
            }

            case R.id.ib_textBold: {
                richEditor.selectAll();
                // Same toggle as underline, keyed by Typeface.BOLD.
                boolean bold = !richEditor.styleState.hasFlag(Typeface.BOLD);
                richEditor.styleEffects.get(Typeface.BOLD).applyStyle(bold, richEditor.styleState, Typeface.BOLD);
                break;
            }

            case R.id.ib_textItalic: {
                richEditor.selectAll();
                // Same toggle, keyed by Typeface.ITALIC.
                boolean italic = !richEditor.styleState.hasFlag(Typeface.ITALIC);
                richEditor.styleEffects.get(Typeface.ITALIC).applyStyle(italic, richEditor.styleState, Typeface.ITALIC);
                break;
            }

            case R.id.ib_textStrike: {
                richEditor.selectAll();
                // Same toggle, keyed by 8.
                boolean strike = !richEditor.styleState.hasFlag(8);
                richEditor.styleEffects.get(8).applyStyle(strike, richEditor.styleState, 8);
                break;
            }

            case R.id.iv_save_cover: {

                // Panels are hidden and the stickers locked before the snapshot is taken.
                hidePanels();
                String strMediaPath = "";


                stickerView.setLocked(true);

                View v = fm_main;
                Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                // The background drawable, or a white fill when there is none, is painted first,
                // so uncovered areas become opaque before fm_main and its children draw over them,
                // since JPEG keeps no transparency.
                Drawable drawable = v.getBackground();
                if (drawable != null) {
                    drawable.draw(c);
                } else {
                    c.drawColor(Color.WHITE);
                }
                v.draw(c);
                File savedimagePath;

                // The file is written at JPEG quality 100 into the directory from
                // CommonUtils.getAppDir, and an existing file with this name is overwritten.
                savedimagePath = new File(CommonUtils.getAppDir(EditCoverActivity.this), "/tempSave_arrange" + coverIndex + ".jpeg");
                try {
                    FileOutputStream out = new FileOutputStream(savedimagePath);
                    b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();

                    // The path is set only after the write succeeds. If writing fails, the caller
                    // receives RESULT_CANCELED with an empty EditedSavePath.
                    strMediaPath = savedimagePath.toString();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // RESULT_OK only when the save worked, so the caller never adds an empty path.
                Intent i = new Intent();
                i.putExtra("EditedSavePath", strMediaPath);
                setResult(strMediaPath.isEmpty() ? RESULT_CANCELED : RESULT_OK, i);
                finish();

                break;
            }
            // Flips the button out, and after 500 ms, once the flip ends, lists the background
            // asset folder that matches squareCover and shows it as a five-column grid.
            case R.id.iv_bg:

                animate(iv_bg, Techniques.FlipOutY, 500, 0, true, 500);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        hidePanelsOf(EditCoverActivity.this);

                        BackgroundAdapter adapter;
                        if (squareCover) {


                            ArrayList<String> assetImages = new ArrayList<>();

                            // Starting from an empty array means a failed listing leaves the grid
                            // empty instead of throwing.
                            String[] assets = new String[0];
                            try {
                                assets = EditCoverActivity.this.getResources().getAssets().list("sqr_bg");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (assets != null) {
                                for (int i = 0; i < assets.length; i++) {
                                    assetImages.add("file:///android_asset/sqr_bg/" + assets[i]);
                                }}



                            adapter = new BackgroundAdapter(EditCoverActivity.this, assetImages, EditCoverActivity.this);

                        } else {

                            ArrayList<String> assetImages = new ArrayList<>();

                            String[] assets = new String[0];
                            try {
                                assets = EditCoverActivity.this.getResources().getAssets().list("port_bg");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (assets != null) {
                                for (int i = 0; i < assets.length; i++) {
                                    assetImages.add("file:///android_asset/port_bg/" + assets[i]);
                                }
                            }


                            adapter = new BackgroundAdapter(EditCoverActivity.this, assetImages, EditCoverActivity.this);

                        }

                        rv_background.setLayoutManager(new GridLayoutManager(EditCoverActivity.this, 5));

                        rv_background.setAdapter(adapter);

                        // ib_next is not in panelButtons, so opening this panel clears the
                        // selection of every toolbar button.
                        showPanel(fm_bgchange, ib_next);

                    }
                }, 500);

                break;
            case R.id.iv_camera:
                animate(iv_camera, Techniques.FlipOutY, 500, 0, true, 500);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hidePanelsOf(EditCoverActivity.this);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Without an app that handles image capture, nothing happens and no temp
                        // file is created.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            File photoFile = null;
                            try {
                                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(
                                        new Date());
                                // The temp file is created in external storage, and its path is
                                // stored before the camera starts, so onActivityResult can find
                                // the photo. The FileProvider URI lets the camera app write into
                                // that file.
                                photoFile = File.createTempFile(

                                        ".JPEG_temp_camera", ".jpg", Environment.getExternalStorageDirectory());
                                cameraImagePath = photoFile.getAbsolutePath();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            if (photoFile != null) {
                                Uri photoURI = FileProvider.getUriForFile(EditCoverActivity.this,
                                        "video.tech.animationvideomaker.animationeffectmoviemaker.provider",
                                        photoFile);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                // The camera is not launched when creating the file failed, so a
                                // result for 1111 only comes after cameraImagePath has been set in
                                // this or an earlier launch.
                                startActivityForResult(intent, 1111);
                            }
                        }
                    }

                }, 500);

                break;
            case R.id.iv_gallery:
                animate(iv_gallery, Techniques.FlipOutY, 500, 0, true, 500);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hidePanelsOf(EditCoverActivity.this);
                        // Asks for any image through a chooser titled Select Picture. The result
                        // returns under request code 3333.
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 3333);
                    }

                }, 500);


                break;
            case R.id.iv_color:
                animate(iv_color, Techniques.FlipOutY, 500, 0, true, 500);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hidePanelsOf(EditCoverActivity.this);
                        // The dialog starts at light gray and shows only a lightness slider. Live
                        // color changes, DONE and CANCEL are each handled by listener objects that
                        // receive the activity.
                        ColorPickerDialogBuilder
                                .with(EditCoverActivity.this)
                                .setTitle("Select Background Color")
                                .lightnessSliderOnly()
                                .initialColor(Color.LTGRAY)
                                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                                .density(15)
                                .setOnColorChangedListener(new CoverColorChangedListener(EditCoverActivity.this))
                                .setPositiveButton("DONE", new EditCoverCallback(EditCoverActivity.this))
                                .setNegativeButton("CANCEL", new CoverColorCancelListener(EditCoverActivity.this))
                                .build()
                                .show();

                    }
                }, 500);
                break;
            default:
                break;
        }
    }

    /**
     * Plays the technique on the view: duration and start delay in ms, repeated the given number
     * of times when repeat is set.
     */
    private static void animate(View view, Techniques technique, long duration, int repeatTimes, boolean repeat, long delay) {
        YoYo.AnimationComposer composer = YoYo.with(technique).duration(duration).delay(delay);
        if (repeat) {
            composer.repeat(repeatTimes);
        }
        composer.playOn(view);
    }

    /**
     * Gives the posted Runnables a plain call into hidePanels.
     */
    public static void hidePanelsOf(EditCoverActivity editCoverActivity) {

        editCoverActivity.hidePanels();
    }

    /**
     * Hides all four bottom panels but leaves the toolbar buttons' selected state unchanged.
     */
    public final void hidePanels() {
        for (FrameLayout panel : panelLayouts) {
            panel.setVisibility(View.GONE);
        }

    }

    /**
     * Back first closes the text editor and keeps the typed text. Only from the main layout does
     * it ask whether to discard the cover.
     */
    public void confirmDiscard() {
        if (clText.getVisibility() == View.VISIBLE) {
            clText.setVisibility(View.GONE);
            rl_main.setVisibility(View.VISIBLE);

        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(EditCoverActivity.this).create();
            alertDialog.setMessage("Discard changes?");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Discard", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();

            // getButton is called after show because AlertDialog creates its buttons only when
            // shown.
            Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);


            btnPositive.setTextColor(getResources().getColor(R.color.colorPrimary));
            btnNegative.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Works like a toggle. Pressing the button of an open panel closes it and deselects the
     * button. Otherwise the matching entry in textPanels opens and all others close, so a panel
     * not in textPanels would only hide the rest while still selecting the button.
     */
    public void toggleTextPanel(View panel, ImageButton button) {
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
            button.setSelected(false);
        } else {
            for (int i = 0; i < textPanels.length; i++) {
                if (textPanels[i] == panel) {
                    textPanels[i].setVisibility(View.VISIBLE);

                } else {
                    textPanels[i].setVisibility(View.GONE);
                }
            }
            button.setSelected(true);
        }
    }

    /**
     * Opens the given panel and closes every other one in panelLayouts, like a radio group. If the
     * panel is already visible, every panel, including this one, ends up hidden. Button selection
     * changes only when a panel opens, and a button outside panelButtons deselects them all; for
     * example, showPanel(fm_bgchange, ib_next) opens the background grid with no toolbar button
     * selected.
     */
    public final void showPanel(FrameLayout panel, ImageButton button) {
        for (FrameLayout layout : panelLayouts) {
            if (layout == panel && layout.getVisibility() != View.VISIBLE) {
                layout.setVisibility(View.VISIBLE);

                for (ImageButton b : panelButtons) {
                    if (b == button) {
                        b.setSelected(true);
                    } else {
                        b.setSelected(false);
                    }
                }
            } else {
                layout.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {

            // On success the photo is announced to the media scanner and shown as the background
            // image.
            case 1111:  //For Camera Values

                if (resultCode == RESULT_OK) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(cameraImagePath);
                    Uri contentUri = Uri.fromFile(f);
                    mediaScanIntent.setData(contentUri);
                    this.sendBroadcast(mediaScanIntent);
                    iv_main_image.setImageURI(contentUri);
                } else {
                    // On cancel, a MediaStore row is inserted for the temp path and then deleted
                    // through the returned URI, and the method returns before the black background
                    // is set.
                    ContentValues values = new ContentValues(1);
                    values.put(MediaStore.Images.Media.DATA, cameraImagePath);
                    Uri imageUri = EditCoverActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    getApplicationContext().getContentResolver().delete(imageUri, null, null);
                    return;
                }
                break;
            case 3333: {  //For Gallery Values

                // A cancelled pick brings back null data and leaves the current background
                // untouched.
                if (data == null) {
                    return;
                }
                Uri selectedImage = data.getData();
                iv_main_image.setImageURI(selectedImage);
                break;
            }
            default:
                // Request codes this activity does not own return here, before the background
                // color changes.
                return;

        }

        // Only a newly set camera or gallery image reaches this line, which places a black fill
        // behind the image.
        iv_main_image.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void onBackPressed() {
        confirmDiscard();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Together with the restore in onCreate, this lets a camera result arriving after
        // recreation find its file.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onFontSelected(Typeface typeface, int position) {
        // The font applies to the whole editor, not just the selected text.
        richEditor.setTypeface(typeface);
    }

    /**
     * Listener for the color icon shown on the selected sticker. Only the release of a touch does
     * anything.
     */
    public class StickerTouchListener implements StickerIconListener {
        @Override
        public void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
            // ib_next is not a toolbar button, so this opens the sticker color panel with no
            // toolbar button selected.
            showPanel(fm_stickerColor, ib_next);

            // A new color listener is installed on every release and replaces the previous one, so
            // only the latest one acts.
            cpStickerColor.setOnColorChangedListener(new ColorChangeListener() {
                @Override
                public void onColorChanged(int color) {
                    if (stickerView == EditCoverActivity.this.stickerView) {
                        // With no stickers, or none selected, a color pick does nothing.
                        if (stickerView.getStickerCount() == 0 || EditCoverActivity.this.stickerView.getCurrentSticker() == null) {
                        } else {
                            Drawable myDrawable = ((DrawableSticker) EditCoverActivity.this.stickerView.getCurrentSticker()).drawable;
                            // SRC_ATOP paints the color only where the drawable already has
                            // pixels, keeping its shape and transparency. The same drawable, now
                            // tinted, replaces the current sticker.
                            myDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                            EditCoverActivity.this.stickerView.replace(new DrawableSticker(myDrawable));
                        }
                    }
                }
            });
        }

        @Override
        public void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {

        }

        @Override
        public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {

        }
    }


}
