package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import k.n.a.c.c.d;
import k.n.a.c.c.f;

import misc.common.util.base.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.editor.controls.EditImageCallback;
import app.editor.controls.EditImageEmptyListener;
import app.editor.controls.EditImageGradientCallback;
import app.editor.controls.EditImageLifecycleHandler;
import app.editor.controls.EditImageLifecycleListener;
import app.editor.controls.EditImageProgressHandler;
import app.editor.controls.EditImageProgressListener;
import app.editor.controls.EditImageShadowListener;
import app.editor.controls.EditImageSpacingListener;
import app.editor.controls.EffectCancelListener;
import app.editor.controls.EffectPauseListener;
import app.editor.controls.FrameResponseCallback;
import app.editor.controls.FrameStartListener;
import app.editor.controls.ImageAlphaListener;
import app.editor.controls.ImageFrameCallback;
import app.editor.controls.ImageGradientAlphaListener;
import app.editor.controls.ImageProgressListener;
import app.editor.controls.ImageSeekStopListener;
import app.editor.controls.ImageShadowColorListener;
import app.editor.controls.ImageShadowDxListener;
import app.editor.controls.ImageShadowDyListener;
import app.editor.controls.ImageTextColorListener;
import app.animation.video.maker.ui.listeners.ImageTextSizeListener;
import app.editor.controls.OverlayResponseCallback;
import app.editor.controls.RichTextHintWatcher;
import app.editor.controls.StickerCancelListener;
import app.editor.controls.StickerDownloadCallback;
import app.editor.controls.StickerStartListener;

import app.adapter.listeners.FilterAdapter;
import app.adapter.listeners.FrameAdapter;
import app.adapter.listeners.OverlayEffectAdapter;
import app.adapter.listeners.StickerAdapter;
import app.adapter.listeners.StickerCategoryAdapter;

import ui.crop.CropFragment;

import app.ui.support.AppUtils;
import app.ui.support.CustomSubFilter;
import app.ui.support.HideOnEndListener;
import app.ui.support.ItemCache;
import app.ui.support.ShowOnStartListener;
import app.ui.support.ViewVisibility;

import app.sticker.DeleteIconEvent;
import app.sticker.DrawableSticker;
import app.sticker.ResizeIconEvent;
import app.sticker.StickerIcon;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.SplashActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.effect.OverlayEffectBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.frame.FrameBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.sticker.StickerBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.colorpicker.LineColorPicker;
import video.tech.animationvideomaker.animationeffectmoviemaker.pxh.RichEditText;
import video.tech.animationvideomaker.animationeffectmoviemaker.sticker.StickerView;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.adpater.TextFontPagerAdapter;
import video.tech.animationvideomaker.animationeffectmoviemaker.utils.RetrofitInterface;

/**
 * Acts as the one OnClickListener for every button wired in onCreate, dispatching on the view id,
 * and passes itself as the callback to the filter, overlay, frame, sticker, sticker-category and
 * font adapters and to CropFragment, so selections made in those lists and in the crop view come
 * back to methods of this activity.
 */
public class EditImageActivity extends AppCompatActivity
        implements View.OnClickListener, FilterAdapter.FilterCallback,
        CropFragment.CropListener, OverlayEffectAdapter.OverlayClickListener, FrameAdapter.FrameCallback,
        StickerAdapter.StickerClickListener, StickerCategoryAdapter.CategoryClickListener, TextFontPagerAdapter.FontSelectListener {

    @BindView(R.id.rv_filter)
    public RecyclerView rv_filter;
    @BindView(R.id.rv_frame)
    public RecyclerView rv_frame;
    @BindView(R.id.rv_gradient_effect)
    public RecyclerView rv_gradient_effect;
    @BindView(R.id.rv_sticker_category)
    public RecyclerView rv_sticker_category;
    @BindView(R.id.rv_stickers)
    public RecyclerView rv_stickers;
    @BindView(R.id.rl_edit_menu)
    public RelativeLayout rl_edit_menu;
    @BindView(R.id.rl_edit_progress)
    public RelativeLayout rl_edit_progress;
    /**
     * The working image view. Its measured width and height are what syncImageSize copies onto
     * iv_imageOriginal, rl_imageMain and stickerView, and its color filter carries the hue and
     * tint previews until a commit or the close button clears it with setColorFilter(0).
     */
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    /**
     * Holds placed stickers above the image. Every commit path sets hideIcons before capturing so
     * the handles stay out of the result, then restores them and removes all stickers, so a
     * sticker lives only until the next commit; closing the sticker bar keeps them.
     */
    @BindView(R.id.stickerView)
    public StickerView stickerView;
    /**
     * The layer that captureView flattens on every commit, transform and save with a pending
     * change; whatever it draws at that moment becomes currentBitmap. The compare button fades
     * this layer out to uncover iv_imageOriginal.
     */
    @BindView(R.id.rl_imageMain)
    public FrameLayout rl_imageMain;
    @BindView(R.id.ib_cancel_edit)
    public ImageButton ib_cancel_edit;
    @BindView(R.id.ib_close_enhance)
    public ImageButton ib_close_enhance;
    @BindView(R.id.ib_undo)
    public ImageButton ib_undo;
    @BindView(R.id.ib_redo)
    public ImageButton ib_redo;
    @BindView(R.id.ib_save_edit)
    public ImageButton ib_save_edit;
    @BindView(R.id.ib_done_enhance)
    public ImageButton ib_done_enhance;
    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    @BindView(R.id.ib_next)
    public ImageButton ib_next;
    @BindView(R.id.ib_effectNone)
    public ImageButton ib_effectNone;
    @BindView(R.id.ib_effectBrightness)
    public ImageButton ib_effectBrightness;
    @BindView(R.id.ib_effectSaturation)
    public ImageButton ib_effectSaturation;
    @BindView(R.id.ib_effectContras)
    public ImageButton ib_effectContras;
    @BindView(R.id.ib_effectVintage)
    public ImageButton ib_effectVintage;
    @BindView(R.id.ib_effectTint)
    public ImageButton ib_effectTint;
    @BindView(R.id.ib_effectHue)
    public ImageButton ib_effectHue;
    @BindView(R.id.ib_effectGradient)
    public ImageButton ib_effectGradient;
    @BindView(R.id.ib_effectGrayScale)
    public ImageButton ib_effectGrayScale;
    @BindView(R.id.ib_enhance)
    public ImageButton ib_enhance;
    @BindView(R.id.ib_sticker)
    public ImageButton ib_sticker;
    @BindView(R.id.ib_textSticker)
    public ImageButton ib_textSticker;
    @BindView(R.id.ib_filter)
    public ImageButton ib_filter;
    @BindView(R.id.ib_transform)
    public ImageButton ib_transform;
    @BindView(R.id.ib_gradient_effect)
    public ImageButton ib_gradient_effect;
    @BindView(R.id.ib_frame)
    public ImageButton ib_frame;
    @BindView(R.id.ib_close_sticker)
    public ImageButton ib_close_sticker;
    @BindView(R.id.ib_done_sticker)
    public ImageButton ib_done_sticker;
    @BindView(R.id.ib_compare)
    public ImageButton ib_compare;
    @BindView(R.id.cl_fragment)
    public ConstraintLayout cl_fragment;
    @BindView(R.id.cl_main)
    public ConstraintLayout cl_main;
    @BindView(R.id.cl_mainImage)
    public ConstraintLayout cl_mainImage;
    @BindView(R.id.clText)
    public ConstraintLayout clText;
    @BindView(R.id.iv_imageBlur)
    public ImageView iv_imageBlur;
    /**
     * Compare view: given currentBitmap in onCreate and baseBitmap when effects are reset to none.
     * onCompareTouch makes it visible on both press and release, and only a cancelled gesture
     * hides it again.
     */
    @BindView(R.id.iv_imageOriginal)
    public ImageView iv_imageOriginal;
    @BindView(R.id.iv_imageFrame)
    public ImageView iv_imageFrame;
    /**
     * One slider shared by all eight adjustment modes. Each mode button sets its max and restores
     * that mode's remembered progress before calling applyProgress, which interprets getProgress
     * according to whichever mode flag is set.
     */
    @BindView(R.id.seekBarEnhance)
    public VerticalSeekBar seekBarEnhance;
    /**
     * Configured in onCreate with a range of 0..70 starting at 20; its changes go to an
     * ImageGradientAlphaListener built with this activity.
     */
    @BindView(R.id.seekBarGradient)
    public VerticalSeekBar seekBarGradient;
    @BindView(R.id.fm_filter)
    public FrameLayout fm_filter;
    @BindView(R.id.fm_enhance)
    public FrameLayout fm_enhance;
    @BindView(R.id.fm_enhance_save)
    public FrameLayout fm_enhance_save;
    @BindView(R.id.fm_progress_enhance)
    public FrameLayout fm_progress_enhance;
    @BindView(R.id.fm_progress_gradient)
    public FrameLayout fm_progress_gradient;
    @BindView(R.id.fm_blur)
    public FrameLayout fm_blur;
    @BindView(R.id.fm_gradient_effect)
    public FrameLayout fm_gradient_effect;
    @BindView(R.id.iv_mainImage)
    public ImageView iv_mainImage;
    /**
     * Hidden again by showEditMenu, together with iv_imageFrame, on every commit, close and effect
     * reset.
     */
    @BindView(R.id.iv_imageGradientEffect)
    public ImageView iv_imageGradientEffect;
    @BindView(R.id.tv_progressName)
    public TextView tv_progressName;
    @BindView(R.id.fm_sticker_save)
    public FrameLayout fm_sticker_save;
    @BindView(R.id.fm_sticker_category)
    public FrameLayout fm_sticker_category;
    @BindView(R.id.fm_frame)
    public FrameLayout fm_frame;
    @BindView(R.id.fm_editView)
    public FrameLayout fm_editView;
    @BindView(R.id.rv_textFontStyle)
    public RecyclerView rv_textFontStyle;
    @BindView(R.id.ib_keyboard)
    public ImageButton ib_keyboard;
    @BindView(R.id.ib_textUnderline)
    public ImageButton ib_textUnderline;
    @BindView(R.id.ib_textBold)
    public ImageButton ib_textBold;
    @BindView(R.id.ib_textItalic)
    public ImageButton ib_textItalic;
    @BindView(R.id.ib_textStrike)
    public ImageButton ib_textStrike;
    @BindView(R.id.ib_textColor)
    public ImageButton ib_textColor;
    @BindView(R.id.ib_textStyle)
    public ImageButton ib_textStyle;
    @BindView(R.id.ib_textOpacity)
    public ImageButton ib_textOpacity;
    @BindView(R.id.ib_textShadow)
    public ImageButton ib_textShadow;
    @BindView(R.id.ib_nextText)
    public ImageButton ib_nextText;
    @BindView(R.id.ib_backText)
    public ImageButton ib_backText;
    @BindView(R.id.seekBarOpacity)
    public SeekBar seekBarOpacity;
    @BindView(R.id.seekBarTextSize)
    public SeekBar seekBarTextSize;
    @BindView(R.id.seekBarShadowRadius)
    public SeekBar seekBarShadowRadius;
    @BindView(R.id.seekBarShadowX)
    public SeekBar seekBarShadowX;
    @BindView(R.id.seekBarShadowY)
    public SeekBar seekBarShadowY;
    @BindView(R.id.seekBarLetterSpacing)
    public SeekBar seekBarLetterSpacing;
    /**
     * Source of text stickers. The bold, italic, underline and strike buttons read its styleState
     * and styleEffects, the color, opacity, size, shadow, spacing and font controls set up in
     * onCreate change its look, and ib_nextText draws its current pixels into the sticker bitmap.
     */
    @BindView(R.id.richEditor)
    public RichEditText richEditor;
    @BindView(R.id.cpShadowColor)
    public LineColorPicker cpShadowColor;
    @BindView(R.id.cpTextColor)
    public LineColorPicker cpTextColor;
    @BindView(R.id.fm_textColor)
    public FrameLayout fm_textColor;
    @BindView(R.id.fm_textStyle)
    public FrameLayout fm_textStyle;
    @BindView(R.id.fm_textOpacity)
    public FrameLayout fm_textOpacity;
    @BindView(R.id.fm_textShadow)
    public FrameLayout fm_textShadow;
    /**
     * Shared progress dialog, shown before each download, list fetch and adjustment task; both
     * tasks dismiss it in onPostExecute, and fetchStickers dismisses it on success and on failure
     * alike.
     */
    public AppUtils.ProgressDialogHelper loadingHelper;
    /**
     * Backing list of filterAdapter. loadFilters clears it before appending the new thumbnails, so
     * each call replaces the contents instead of adding to them, while the adapter keeps the same
     * list object throughout.
     */
    public ArrayList<k.n.a.d.a> filterItems;
    public FilterAdapter filterAdapter;
    public String imagePath;
    /**
     * Read by FilterPreviewTask on its background thread; it has to hold a preset before that task
     * is executed.
     */
    public k.n.a.c.a filterProcessor;
    /**
     * Group arrays filled in onCreate. toolButtons (seven buttons) and toolPanels (five panels)
     * are not paired by index; callers pass the matching button and panel explicitly to
     * toggleToolPanel.
     */
    public ImageButton[] toolButtons;
    public FrameLayout[] toolPanels;
    /**
     * selectEffectButton selects only the button it is given; passing ib_close_enhance or
     * ib_done_enhance, which are not in this array, therefore deselects every effect button.
     */
    public ImageButton[] effectButtons;
    /**
     * showProgressPanels makes the passed member of each array visible and hides the others, so
     * passing a panel outside the array, such as fm_frame or fm_sticker_category, hides every
     * member of progressPanels.
     */
    public FrameLayout[] progressPanels;
    public FrameLayout[] savePanels;
    /**
     * Read from the EditImagePosition extra (0 when absent) and echoed back as
     * EditImageSavePosition, so the caller can tell which of its images was saved.
     */
    public int imagePosition;
    /**
     * Latest uncommitted output. The gradient and grayscale branches of applyProgress,
     * AdjustPreviewTask and FilterPreviewTask write it, and every commit, undo, redo and effect
     * reset replaces it with a copy of baseBitmap.
     */
    public Bitmap resultBitmap;
    /**
     * Copy of currentBitmap taken at each commit, undo, redo and reset. previewBitmap is copied
     * from it, and FilterPreviewTask restarts from it so presets do not stack on each other.
     */
    public Bitmap baseBitmap;
    /**
     * Position in historyBitmaps of the entry on screen. It starts at -1 so the pushHistory in
     * onCreate lands on 0; undo is enabled while it is above 0 and redo while a later entry
     * exists.
     */
    public int historyIndex;
    /**
     * The committed image: decoded from imagePath, replaced by captureView on each commit or
     * transform, and by a fresh copy of a history entry on undo and redo. saveBitmap writes this
     * bitmap.
     */
    public Bitmap currentBitmap;
    /**
     * Starting point of slider previews. AdjustPreviewTask and the gradient and grayscale branches
     * work on copies of it and leave it unchanged, so moving a slider repeatedly redraws from the
     * same base instead of compounding.
     */
    public Bitmap previewBitmap;
    /**
     * Mode flags. Every mode button calls resetModes and then sets its own flag, so afterwards
     * exactly one is true; applyProgress tests them in a fixed order starting with
     * isBrightnessMode, declared separately below.
     */
    public boolean isContrastMode;
    public boolean isSaturationMode;
    public boolean isVintageMode;
    public boolean isHueMode;
    public boolean isGradientMode;
    public boolean isTintMode;
    public boolean isGrayScaleMode;
    public View[] textPanels;
    /**
     * Shadow settings passed to richEditor.setShadowLayer; onCreate sets all three to 1 again to
     * match the seek bars' starting progress of 1.
     */
    public float shadowX = 1.0f;
    public float shadowY = 1.0f;
    public float shadowRadius = 1.0f;
    /**
     * Effect values derived from slider progress. AdjustPreviewTask feeds brightness, contrast,
     * saturation and vintage into its chain on every run, so those four apply together whichever
     * of them is being edited. Brightness and saturation defaults match their progress defaults:
     * 100 - 100 = 0 and 10 × 0.1 = 1.0.
     */
    public int valueBrightness = 0;
    public float valueSaturation = 1.0f;
    public float valueContrast = 1.0f;
    public float valueVintage = 0.0f;
    public float valueHue = 255.0f;
    public float valueGradient = 25.0f;
    public float valueTint = 25.0f;
    public float valueGrayScale = 1.0f;
    // seek bar positions remembered for each adjustment
    public int progressBrightness = 100;
    public int progressSaturation = 10;
    public int progressContrast = 15;
    public int progressVintage = 255;
    public int progressHue = 0;
    public int progressGradient = 50;
    public int progressTint = 0;
    public int progressGrayScale = 0;
    /**
     * Starts true, so a slider change that arrives before any mode button is pressed is handled as
     * brightness.
     */
    public boolean isBrightnessMode = true;
    /**
     * Cached list responses. While one is null, its tool button requests it through Retrofit
     * instead of building the list; fetchStickers stores stickerBean itself, and the frame and
     * overlay requests hand this activity to their response callbacks.
     */
    public OverlayEffectBean overlayEffectBean;
    public FrameBean frameBean;
    public StickerBean stickerBean;
    /**
     * Undo stack owned by this activity. Entries go in as copies and come out as copies, so the
     * bitmap on screen is never a stored entry; trimHistory recycles whatever it removes, and
     * onDestroy trims from 0 to recycle them all.
     */
    public ArrayList<Bitmap> historyBitmaps = new ArrayList<>();
    /**
     * From the isSquareImageEdit extra. It selects 80 × 80 filter thumbnails instead of 120 × 213
     * and is passed to the frame and overlay adapters.
     */
    public boolean isSquareEdit = false;

    static {
        // Runs once when the class is initialized, before onCreate; if the library cannot be
        // found, System.loadLibrary throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Posted from onCreate through iv_image.post so it runs on the UI thread after layout has been
     * queued; it only defers to syncImageSize, which waits another 300 ms before reading sizes.
     */
    public static void onImageReady(EditImageActivity activity) {
        activity.syncImageSize();
    }

    /**
     * Static route into applyProgress for code that holds only an activity reference.
     */
    public static void updateFromSeekBar(EditImageActivity activity, SeekBar seekBar) {
        activity.applyProgress(seekBar);
    }

    /**
     * Handles every action except move, which the touch listener filters out. Down and up each
     * toggle rl_imageMain: when visibility.isVisible() is true the layer fades to alpha 0 over 100
     * ms with HideOnEndListener, otherwise it fades to 1 with ShowOnStartListener. A press
     * therefore fades the edited layer off the original and the release brings it back.
     */
    public static void onCompareTouch(EditImageActivity activity, int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP: {
                // The original view is made visible on both down and up; only ACTION_CANCEL sets
                // it back to GONE.
                activity.iv_imageOriginal.setVisibility(View.VISIBLE);
                // fade the edited layer out or back in, depending on its current state
                ViewVisibility visibility = new ViewVisibility(activity.rl_imageMain);
                visibility.view.animate()
                        .alphaBy(visibility.isVisible() ? 1 : 0)
                        .alpha(!visibility.isVisible() ? 1 : 0)
                        .setDuration(100L)
                        .setListener(visibility.isVisible() ? new HideOnEndListener(visibility) : new ShowOnStartListener(visibility));
                return;
            }
            // Sets alpha and visibility outright rather than toggling, so the edited layer ends
            // fully shown however far a fade had got.
            case MotionEvent.ACTION_CANCEL:
                activity.rl_imageMain.setVisibility(View.VISIBLE);
                activity.rl_imageMain.setAlpha(1f);
                activity.iv_imageOriginal.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the slider progress to the active mode's value and shows a preview. Brightness,
     * contrast, saturation and vintage start AdjustPreviewTask; hue and tint only set a color
     * filter on iv_image; gradient and grayscale draw on a copy of previewBitmap on the calling
     * thread and load it through Glide. Every branch stores the raw progress so reopening the mode
     * restores the slider. With no mode flag set, only syncImageSize runs.
     */
    public final void applyProgress(SeekBar seekBar) {
        // A new task is made on each call because an AsyncTask instance can be executed only once;
        // the hue, tint, gradient and grayscale branches simply leave it unexecuted.
        AdjustPreviewTask task = new AdjustPreviewTask();
        if (isBrightnessMode) {
            progressBrightness = seekBar.getProgress();
            // Brightness progress runs 0..200 (max set by its button) and becomes -100..100; for
            // example progress 150 gives 50 and the default 100 gives 0.
            valueBrightness = seekBar.getProgress() - 100;
            task.execute();
        } else if (isContrastMode) {
            progressContrast = seekBar.getProgress();
            // Contrast has max 20, giving 0.0..2.0; the remembered default progress 15 gives 1.5.
            valueContrast = seekBar.getProgress() * 0.1f;
            task.execute();
        } else if (isSaturationMode) {
            progressSaturation = seekBar.getProgress();
            // Saturation has max 30, giving 0.0..3.0; progress 10 gives 1.0.
            valueSaturation = seekBar.getProgress() * 0.1f;
            task.execute();
        } else if (isVintageMode) {
            progressVintage = seekBar.getProgress();
            // Vintage keeps the raw progress 0..255 as a float; AdjustPreviewTask casts it back to
            // int.
            valueVintage = seekBar.getProgress();
            task.execute();
        } else if (isHueMode) {
            progressHue = seekBar.getProgress();
            valueHue = seekBar.getProgress();
            // Hue (max 180) is a view color filter, not a bitmap change, so resultBitmap is
            // untouched. The filter becomes part of the image only when a commit captures
            // rl_imageMain while it is set; the commit then clears it with setColorFilter(0).
            iv_image.setColorFilter(CommonUtils.adjustHue(valueHue));
        } else if (isGradientMode) {
            progressGradient = seekBar.getProgress();
            valueGradient = seekBar.getProgress();
            // Five colors at stops 0.2 to 1.0 down the bitmap's height; with CLAMP, the band above
            // the first stop takes the first color.
            int[] colors = {Color.parseColor("#FFD900"), Color.parseColor("#FF5300"), Color.parseColor("#FF0D00"),
                    Color.parseColor("#AD009F"), Color.parseColor("#1924B1")};
            float[] positions = {0.2f, 0.4f, 0.6f, 0.8f, 1.0f};
            Bitmap bitmap = previewBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            LinearGradient gradient = new LinearGradient(0.0f, 0.0f, 0.0f, canvas.getHeight(), colors, positions,
                    Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            // Paint alpha is the slider value itself, at most 240 of 255, so the overlay never
            // becomes fully opaque; for example progress 120 paints it at about 47% (120 / 255).
            paint.setAlpha((int) valueGradient);
            paint.setShader(gradient);
            canvas.drawRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), paint);
            resultBitmap = bitmap;
            // Glide loads resultBitmap asynchronously, so the view may update after syncImageSize
            // has been scheduled below.
            Glide.with(this).asBitmap().load(resultBitmap).into(iv_image);
        } else if (isTintMode) {
            progressTint = seekBar.getProgress();
            valueTint = seekBar.getProgress();
            // Tint max is 11, so progress indexes AppUtils.BACKGROUND_COLORS at 0..11; MULTIPLY
            // multiplies each image pixel by the parsed color.
            iv_image.setColorFilter(Color.parseColor(AppUtils.BACKGROUND_COLORS[(int) valueTint]), PorterDuff.Mode.MULTIPLY);
        } else if (isGrayScaleMode) {
            progressGrayScale = seekBar.getProgress();
            valueGrayScale = seekBar.getProgress();
            // The copy of previewBitmap is drawn into a new blank bitmap through a color matrix
            // with saturation 0, which removes all color.
            Bitmap source = previewBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap gray = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(gray);
            Paint paint = new Paint();
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0f);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            canvas.drawBitmap(source, new Matrix(), paint);
            // tint the grayscale copy between mid gray and white
            ArgbEvaluator evaluator = new ArgbEvaluator();
            // Progress 0..100 becomes a fraction 0..1; for example progress 40 gives 0.4, and each
            // evaluate call then returns the color 40% of the way from its first color argument to
            // its second.
            float fraction = (int) valueGrayScale / 100.0f;
            int multiplyColor = (Integer) evaluator.evaluate(fraction, -8421505, -1);
            int addColor = (Integer) evaluator.evaluate(fraction, 0, 2236962);
            Paint tonePaint = new Paint();
            // LightingColorFilter multiplies each channel by multiplyColor and then adds addColor,
            // so both blended colors shape the final tone.
            tonePaint.setColorFilter(new LightingColorFilter(multiplyColor, addColor));
            // The gray bitmap is drawn onto its own canvas through that filter, so resultBitmap
            // ends up as the toned image rather than a separate copy.
            canvas.drawBitmap(gray, new Matrix(), tonePaint);
            resultBitmap = gray;
            Glide.with(this).asBitmap().load(resultBitmap).into(iv_image);
        }
        // Runs after every branch, including those whose bitmap arrives later through the task or
        // Glide; the sizes are read 300 ms after this call.
        syncImageSize();
    }

    /**
     * Downloads a frame image into frameTemp.png in the app's files directory, overwriting any
     * earlier one, after showing the loading dialog. Listener objects built with this activity go
     * into the request's n, o, p and l fields, and the request is handed to d with
     * ImageFrameCallback, which is given the target File.
     */
    public void downloadFrame(String url) {
        String path = String.valueOf(getFilesDir());
        File frame = new File(path + File.separator + "frameTemp.png");

        loadingHelper.show(EditImageActivity.this, false);
        k.d.o.e request = new k.d.o.e(url, path, "frameTemp.png");
        k.d.o.a download = new k.d.o.a(request);
        download.n = new FrameStartListener(EditImageActivity.this);
        download.o = new EditImageLifecycleListener(EditImageActivity.this);
        download.p = new EditImageCallback(EditImageActivity.this);
        download.l = new ImageProgressListener(EditImageActivity.this);
        download.d(new ImageFrameCallback(EditImageActivity.this, frame));
    }

    /**
     * Same download pattern as downloadFrame, but into effectTemp.png with its own listener
     * objects; EditImageGradientCallback is given the target File.
     */
    public void downloadEffect(String url) {
        String path = String.valueOf(getFilesDir());
        File effectFile = new File(path + File.separator + "effectTemp.png");

        loadingHelper.show(EditImageActivity.this, false);

        k.d.o.e request = new k.d.o.e(url, path, "effectTemp.png");
        k.d.o.a download = new k.d.o.a(request);
        download.n = new EditImageEmptyListener(EditImageActivity.this);
        download.o = new EffectPauseListener(EditImageActivity.this);
        download.p = new EffectCancelListener(EditImageActivity.this);
        download.l = new EditImageProgressHandler(EditImageActivity.this);
        download.d(new EditImageGradientCallback(EditImageActivity.this, effectFile));
    }

    /**
     * Builds the filter thumbnail strip for bitmap. ItemCache is reset and filterItems cleared
     * first, so repeated calls replace the strip. The first entry is labelled Normal and holds the
     * source; each preset then adds one entry in the order it is appended to filters. Every cached
     * entry is scaled down, its bitmap replaced by what item.c.a returns for the scaled copy, and
     * the results are appended to filterItems before the adapter is notified on the UI thread.
     */
    public void loadFilters(Bitmap bitmap) {
        // A null source falls back to the bundled thumb_girl drawable; if that also decodes to
        // null, the method returns before the reset, leaving the previous strip in place.
        if (bitmap == null)
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thumb_girl);
        if (bitmap == null)
            return;

        ItemCache.reset();
        filterItems.clear();

        // The Normal entry's text is a literal, whereas every preset name below comes from a
        // string resource.
        k.n.a.d.a normalItem = new k.n.a.d.a();
        normalItem.b = bitmap;
        normalItem.a = "Normal";
        ItemCache.primaryItems.add(normalItem);

        // Presets are collected here and only turned into entries after the last one is added;
        // their order here is the order of the strip after Normal.
        ArrayList<k.n.a.c.a> filters = new ArrayList<>();

        // Each k.n.a.b.a here takes a pair of floats; this array and the three that follow are
        // passed together to the e constructor of the struck preset, in declaration order.
        k.n.a.b.a[] rgbStruck = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(80.0F, 43.0F),
                new k.n.a.b.a(149.0F, 102.0F),
                new k.n.a.b.a(201.0F, 173.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };

        k.n.a.b.a[] colors1 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(125.0F, 147.0F),
                new k.n.a.b.a(177.0F, 199.0F),
                new k.n.a.b.a(213.0F, 228.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.b.a[] s1 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(57.0F, 76.0F),
                new k.n.a.b.a(103.0F, 130.0F),
                new k.n.a.b.a(167.0F, 192.0F),
                new k.n.a.b.a(211.0F, 229.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.b.a[] s2 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(38.0F, 62.0F),
                new k.n.a.b.a(75.0F, 112.0F),
                new k.n.a.b.a(116.0F, 158.0F),
                new k.n.a.b.a(171.0F, 204.0F),
                new k.n.a.b.a(212.0F, 233.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        // Presets built with the no-argument constructor get b assigned afterwards; the entry loop
        // below copies cur.b into each entry's a field.
        k.n.a.c.a struckFilter = new k.n.a.c.a();
        struckFilter.b = getString(R.string.struck);
        k.n.a.c.c.e shifter = new k.n.a.c.c.e(rgbStruck, colors1, s1, s2);

        struckFilter.a.add(shifter);
        filters.add(struckFilter);


        k.n.a.b.a[] colors12 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(56.0F, 68.0F),
                new k.n.a.b.a(196.0F, 206.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };

        k.n.a.b.a[] colors13 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(46.0F, 77.0F),
                new k.n.a.b.a(160.0F, 200.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.b.a[] colors15 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(33.0F, 86.0F),
                new k.n.a.b.a(126.0F, 220.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };

        // From here on most presets pass their resource string to the constructor instead of
        // assigning b, and append several objects to a in the order of the add calls.
        k.n.a.c.a clarendon = new k.n.a.c.a(getString(R.string.clarendon));
        k.n.a.c.c.c contr = new k.n.a.c.c.c(1.5f);
        clarendon.a.add(contr);
        k.n.a.c.c.a shift = new k.n.a.c.c.a(-10);
        clarendon.a.add(shift);
        // The first of the four array slots is null here, while struck supplied all four.
        k.n.a.c.c.e curvesClarendon = new k.n.a.c.c.e(null, colors12, colors13, colors15);
        clarendon.a.add(curvesClarendon);
        filters.add(clarendon);

        // f is built with this activity as its first argument, so this preset, rise, april, haan
        // and the copies that use f all hold a reference to the activity.
        k.n.a.c.a old = new k.n.a.c.a(getString(R.string.oldman));
        k.n.a.c.c.a noise = new k.n.a.c.c.a(30);
        old.a.add(noise);
        d sepia1 = new d(0.8f);
        old.a.add(sepia1);
        k.n.a.c.c.c contr4 = new k.n.a.c.c.c(1.3f);
        old.a.add(contr4);
        f blurS = new f(EditImageActivity.this, 100);
        old.a.add(blurS);
        k.n.a.c.c.b vig = new k.n.a.c.c.b(100, 0.2f, 0.2f, 0.1f);
        old.a.add(vig);
        filters.add(old);


        k.n.a.c.a mars = new k.n.a.c.a(getString(R.string.mars));
        k.n.a.c.c.c contr5 = new k.n.a.c.c.c(1.5f);
        mars.a.add(contr5);
        k.n.a.c.c.a shift5 = new k.n.a.c.c.a(+10);
        mars.a.add(shift5);
        filters.add(mars);

        k.n.a.b.a[] colors20 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(39.0F, 70.0F),
                new k.n.a.b.a(150.0F, 200.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };

        k.n.a.b.a[] colors21 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(45.0F, 64.0F),
                new k.n.a.b.a(170.0F, 190.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };

        // Uses the same point values as april below (colors21 and colorsApril2, colors20 and
        // colorsApril1), differing only in the numbers 1.9, 60 and 200 against 1.5, 5 and 150.
        k.n.a.c.a rise = new k.n.a.c.a(getString(R.string.rise));
        k.n.a.c.c.c contr6 = new k.n.a.c.c.c(1.9f);
        rise.a.add(contr6);
        k.n.a.c.c.a shift6 = new k.n.a.c.c.a(+60);
        rise.a.add(shift6);
        f blur6 = new f(EditImageActivity.this, 200);
        rise.a.add(blur6);
        k.n.a.c.c.e curvesRise = new k.n.a.c.c.e(null, colors21, null, colors20);
        rise.a.add(curvesRise);
        filters.add(rise);


        k.n.a.b.a[] colorsApril1 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(39.0F, 70.0F),
                new k.n.a.b.a(150.0F, 200.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };

        k.n.a.b.a[] colorsApril2 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(45.0F, 64.0F),
                new k.n.a.b.a(170.0F, 190.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };

        k.n.a.c.a april = new k.n.a.c.a(getString(R.string.april));
        k.n.a.c.c.c contr7 = new k.n.a.c.c.c(1.5f);
        april.a.add(contr7);
        k.n.a.c.c.a shift7 = new k.n.a.c.c.a(5);
        april.a.add(shift7);
        f blur7 = new f(EditImageActivity.this, 150);
        april.a.add(blur7);
        k.n.a.c.c.e curvesApril = new k.n.a.c.c.e(null, colorsApril2, null, colorsApril1);
        april.a.add(curvesApril);
        filters.add(april);


        k.n.a.b.a[] m = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(11.0F, 40.0F),
                new k.n.a.b.a(36.0F, 99.0F),
                new k.n.a.b.a(86.0F, 151.0F),
                new k.n.a.b.a(167.0F, 209.0F),
                new k.n.a.b.a(255.0F, 255.0F),
        };
        // Only the fourth array slot is supplied; m holds the same values as mColors and
        // viralColors, used by the two amazon copies below.
        k.n.a.c.a viralFilter = new k.n.a.c.a(getString(R.string.amazon));
        k.n.a.c.c.c contr8 = new k.n.a.c.c.c(1.2f);
        viralFilter.a.add(contr8);
        k.n.a.c.c.e curves3 = new k.n.a.c.c.e(null, null, null, m);
        viralFilter.a.add(curves3);
        filters.add(viralFilter);


        k.n.a.b.a[] colors2 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(34.0F, 6.0F),
                new k.n.a.b.a(69.0F, 23.0F),
                new k.n.a.b.a(100.0F, 58.0F),
                new k.n.a.b.a(150.0F, 154.0F),
                new k.n.a.b.a(176.0F, 196.0F),
                new k.n.a.b.a(207.0F, 233.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        // Supplies only the first slot; starLitCopy reuses the same values in starLitColors and
        // adds a second array in the third slot.
        k.n.a.c.a starLit = new k.n.a.c.a();
        starLit.b = getString(R.string.starlit);
        k.n.a.c.c.e shifter1 = new k.n.a.c.c.e(colors2, null, null, null);
        starLit.a.add(shifter1);
        filters.add(starLit);


        k.n.a.b.a[] colors3 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(174.0F, 109.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.b.a[] colors4 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(70.0F, 114.0F),
                new k.n.a.b.a(157.0F, 145.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.b.a[] colors5 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(109.0F, 138.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.b.a[] colors6 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(113.0F, 152.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        // Supplies all four slots, each with three or four points, after a single c object.
        k.n.a.c.a whisper = new k.n.a.c.a();
        whisper.b = getString(R.string.whisper);

        k.n.a.c.c.c contr1 = new k.n.a.c.c.c(1.5f);
        whisper.a.add(contr1);
        k.n.a.c.c.e curves = new k.n.a.c.c.e(colors3, colors4, colors5, colors6);
        whisper.a.add(curves);
        filters.add(whisper);

        k.n.a.b.a[] colorsLime = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(165.0F, 114.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.c.a limeStutter = new k.n.a.c.a();
        limeStutter.b = getString(R.string.lime);
        k.n.a.c.c.e curvesLime = new k.n.a.c.c.e(null, null, null, colorsLime);

        limeStutter.a.add(curvesLime);
        filters.add(limeStutter);

        k.n.a.b.a[] colorsHaan = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(113.0F, 142.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.c.a haan = new k.n.a.c.a(getString(R.string.haan));
        k.n.a.c.c.c contrHaan = new k.n.a.c.c.c(1.3F);
        haan.a.add(contrHaan);
        k.n.a.c.c.a shiftHaan = new k.n.a.c.c.a(60);
        haan.a.add(shiftHaan);
        f blurHaan = new f(EditImageActivity.this, 200);
        haan.a.add(blurHaan);
        k.n.a.c.c.e curvesHann = new k.n.a.c.c.e(null, null, colorsHaan, null);
        haan.a.add(curvesHann);
        filters.add(haan);


        k.n.a.b.a[] colorsBluemess = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(86.0F, 34.0F),
                new k.n.a.b.a(117.0F, 41.0F),
                new k.n.a.b.a(146.0F, 80.0F),
                new k.n.a.b.a(170.0F, 151.0F),
                new k.n.a.b.a(200.0F, 214.0F),
                new k.n.a.b.a(225.0F, 242.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.c.a blueMess = new k.n.a.c.a();
        blueMess.b = getString(R.string.bluemess);
        k.n.a.c.c.e curvesBluemess = new k.n.a.c.c.e(null, colorsBluemess, null, null);
        blueMess.a.add(curvesBluemess);
        k.n.a.c.c.a NoiseBluemess = new k.n.a.c.c.a(30);
        blueMess.a.add(NoiseBluemess);
        k.n.a.c.c.c contrBluemess = new k.n.a.c.c.c(1F);
        blueMess.a.add(contrBluemess);
        filters.add(blueMess);


        // A single d object; cruz below adds c and a objects after the same d value, and audrey
        // adds an e object after those three.
        k.n.a.c.a adele = new k.n.a.c.a(getString(R.string.adele));
        d sepia5 = new d(-100.0F);
        adele.a.add(sepia5);
        filters.add(adele);


        k.n.a.c.a cruz = new k.n.a.c.a(getString(R.string.cruz));
        d sepiaCruz = new d(-100.0F);
        cruz.a.add(sepiaCruz);
        k.n.a.c.c.c contrCruz = new k.n.a.c.c.c(1.3F);
        cruz.a.add(contrCruz);
        k.n.a.c.c.a shiftCruz = new k.n.a.c.c.a(20);
        cruz.a.add(shiftCruz);
        filters.add(cruz);

        k.n.a.c.a metropolis = new k.n.a.c.a(getString(R.string.metropolis));
        d sepiaMetropolis = new d(-1.0F);
        metropolis.a.add(sepiaMetropolis);
        k.n.a.c.c.c contrMetropolis = new k.n.a.c.c.c(1.7F);
        metropolis.a.add(contrMetropolis);
        k.n.a.c.c.a shiftMetropolis = new k.n.a.c.c.a(70);
        metropolis.a.add(shiftMetropolis);
        filters.add(metropolis);

        k.n.a.c.a audrey = new k.n.a.c.a(getString(R.string.audrey));
        k.n.a.b.a[] colorsAudrey = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(124.0F, 138.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        d sepiaAudrey = new d(-100.0F);
        audrey.a.add(sepiaAudrey);
        k.n.a.c.c.c contrAudrey = new k.n.a.c.c.c(1.3F);
        audrey.a.add(contrAudrey);
        k.n.a.c.c.a shiftAudrey = new k.n.a.c.c.a(20);
        audrey.a.add(shiftAudrey);
        k.n.a.c.c.e curvesAudrey = new k.n.a.c.c.e(null, colorsAudrey, null, null);
        audrey.a.add(curvesAudrey);
        filters.add(audrey);


        // Same structure and point values as audrey, with -80, 0.8 and 50 in place of -100, 1.3
        // and 20.
        k.n.a.c.a audreyCopy = new k.n.a.c.a(getString(R.string.audreycopy));
        k.n.a.b.a[] colorsAudreyCopy = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(124.0F, 138.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        d sepiaAudreyCopy = new d(-80.0F);
        audreyCopy.a.add(sepiaAudreyCopy);
        k.n.a.c.c.c contrAudreyCopy = new k.n.a.c.c.c(0.8F);
        audreyCopy.a.add(contrAudreyCopy);
        k.n.a.c.c.a shiftAudreyCopy = new k.n.a.c.c.a(50);
        audreyCopy.a.add(shiftAudreyCopy);
        k.n.a.c.c.e curvesAudreyCopy = new k.n.a.c.c.e(null, colorsAudreyCopy, null, null);
        audreyCopy.a.add(curvesAudreyCopy);
        filters.add(audreyCopy);

        // Identical to the old preset except for the last three arguments of the b object: 0.4,
        // 0.4 and 0.2 instead of 0.2, 0.2 and 0.1.
        k.n.a.c.a oldCopy = new k.n.a.c.a(getString(R.string.oldmancopy));

        k.n.a.c.c.a NoiseOldCopy = new k.n.a.c.c.a(30);
        oldCopy.a.add(NoiseOldCopy);
        d sepiaOldCopy = new d(0.8f);
        oldCopy.a.add(sepiaOldCopy);
        k.n.a.c.c.c contrOldCopy = new k.n.a.c.c.c(1.3f);
        oldCopy.a.add(contrOldCopy);
        f blurOldCopy = new f(EditImageActivity.this, 100);
        oldCopy.a.add(blurOldCopy);
        k.n.a.c.c.b vigOldCopy = new k.n.a.c.c.b(100, 0.4f, 0.4f, 0.2f);
        oldCopy.a.add(vigOldCopy);
        filters.add(oldCopy);

        k.n.a.b.a[] colors20Copy = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(39.0F, 70.0F),
                new k.n.a.b.a(150.0F, 200.0F),
                new k.n.a.b.a(255.0F, 255.0F)
        };

        k.n.a.b.a[] colors21Copy = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(45.0F, 64.0F),
                new k.n.a.b.a(170.0F, 190.0F),
                new k.n.a.b.a(255.0F, 255.0F)
        };

        // Same point values as april, with 0.8, 4 and 100 in place of 1.5, 5 and 150, and one
        // extra step, CustomSubFilter(3f), appended before the e object.
        k.n.a.c.a aprilCopy = new k.n.a.c.a(getString(R.string.aprilcopy));
        k.n.a.c.c.c contr7Copy = new k.n.a.c.c.c(0.8f);
        aprilCopy.a.add(contr7Copy);
        k.n.a.c.c.a shift7Copy = new k.n.a.c.c.a(4);
        aprilCopy.a.add(shift7Copy);
        f blur7Copy = new f(EditImageActivity.this, 100);
        aprilCopy.a.add(blur7Copy);
        CustomSubFilter ss = new CustomSubFilter(3f);
        aprilCopy.a.add(ss);
        k.n.a.c.c.e curvesAprilCopy = new k.n.a.c.c.e(null, colors21Copy, null, colors20Copy);
        aprilCopy.a.add(curvesAprilCopy);

        filters.add(aprilCopy);


        k.n.a.b.a[] mColors = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(11.0F, 40.0F),
                new k.n.a.b.a(36.0F, 99.0F),
                new k.n.a.b.a(86.0F, 151.0F),
                new k.n.a.b.a(167.0F, 209.0F),
                new k.n.a.b.a(255.0F, 255.0F)
        };
        // Adds an a object between the c and e objects, which the amazon preset lacks; its point
        // values are the same as m.
        k.n.a.c.a viralFilterCopy = new k.n.a.c.a(getString(R.string.amazoncopy));
        k.n.a.c.c.c contr8Copy = new k.n.a.c.c.c(0.7f);
        viralFilterCopy.a.add(contr8Copy);
        k.n.a.c.c.a shift8Copy = new k.n.a.c.c.a(1);
        viralFilterCopy.a.add(shift8Copy);
        k.n.a.c.c.e curves3Copy = new k.n.a.c.c.e(null, null, null, mColors);
        viralFilterCopy.a.add(curves3Copy);
        filters.add(viralFilterCopy);

        k.n.a.b.a[] viralColors = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(11.0F, 40.0F),
                new k.n.a.b.a(36.0F, 99.0F),
                new k.n.a.b.a(86.0F, 151.0F),
                new k.n.a.b.a(167.0F, 209.0F),
                new k.n.a.b.a(255.0F, 255.0F)
        };


        // Identical in structure to the copy above, with 1.5 and 10 in place of 0.7 and 1.
        k.n.a.c.a viralFilterCopy1 = new k.n.a.c.a(getString(R.string.amazoncopy1));
        k.n.a.c.c.c contr8Copy1 = new k.n.a.c.c.c(1.5f);
        viralFilterCopy1.a.add(contr8Copy1);
        k.n.a.c.c.a shift8Copy1 = new k.n.a.c.c.a(10);
        viralFilterCopy1.a.add(shift8Copy1);
        k.n.a.c.c.e curves3Copy1 = new k.n.a.c.c.e(null, null, null, viralColors);
        viralFilterCopy1.a.add(curves3Copy1);
        filters.add(viralFilterCopy1);

        k.n.a.b.a[] colorsLimeCopy = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(110.0F, 110.0F),
                new k.n.a.b.a(120.0F, 110.0F),
                new k.n.a.b.a(130.0F, 130.0F),
                new k.n.a.b.a(140.0F, 140.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        // Only the fourth slot is supplied, with six points instead of lime's three.
        k.n.a.c.a limeStutterCopy = new k.n.a.c.a();
        limeStutterCopy.b = getString(R.string.limecopy);
        k.n.a.c.c.e curvesLimeCopy = new k.n.a.c.c.e(null, null, null, colorsLimeCopy);

        limeStutterCopy.a.add(curvesLimeCopy);
        filters.add(limeStutterCopy);

        k.n.a.b.a[] starLitColors = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(34.0F, 6.0F),
                new k.n.a.b.a(69.0F, 23.0F),
                new k.n.a.b.a(100.0F, 58.0F),
                new k.n.a.b.a(150.0F, 154.0F),
                new k.n.a.b.a(176.0F, 196.0F),
                new k.n.a.b.a(207.0F, 233.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };

        k.n.a.b.a[] colorsSt2 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(57.0F, 76.0F),
                new k.n.a.b.a(103.0F, 130.0F),
                new k.n.a.b.a(167.0F, 192.0F),
                new k.n.a.b.a(211.0F, 229.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.c.a starLitCopy = new k.n.a.c.a();
        starLitCopy.b = getString(R.string.starlitcopy);
        k.n.a.c.c.e shifter1Copy = new k.n.a.c.c.e(starLitColors, null, colorsSt2, null);
        starLitCopy.a.add(shifter1Copy);

        filters.add(starLitCopy);

        k.n.a.b.a[] bluemessColor = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(5.0F, 34.0F),
                new k.n.a.b.a(25.0F, 41.0F),
                new k.n.a.b.a(55.0F, 80.0F),
                new k.n.a.b.a(105.0F, 151.0F),
                new k.n.a.b.a(125.0F, 214.0F),
                new k.n.a.b.a(155.0F, 242.0F),
                new k.n.a.b.a(200.0F, 255.0F)

        };
        // Same order of e, a and c objects as blueMess, but with different points, 50 instead of
        // 30 and 0.8 instead of 1.
        k.n.a.c.a blueMessCopy = new k.n.a.c.a();
        blueMessCopy.b = getString(R.string.bluemesscopy);
        k.n.a.c.c.e curvesBluemessCopy = new k.n.a.c.c.e(null, bluemessColor, null, null);
        blueMessCopy.a.add(curvesBluemessCopy);
        k.n.a.c.c.a NoiseBluemessCopy = new k.n.a.c.c.a(50);
        blueMessCopy.a.add(NoiseBluemessCopy);
        k.n.a.c.c.c contrBluemessCopy = new k.n.a.c.c.c(0.8F);
        blueMessCopy.a.add(contrBluemessCopy);
        filters.add(blueMessCopy);

        k.n.a.b.a[] bluemessColor1 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(57.0F, 76.0F),
                new k.n.a.b.a(103.0F, 130.0F),
                new k.n.a.b.a(167.0F, 192.0F),
                new k.n.a.b.a(211.0F, 229.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        // blueMessCopy1 and blueMessCopy2 differ only in the 5/10 and 0.7/1.0 arguments; their
        // point arrays hold the same values and both go in the third slot.
        k.n.a.c.a blueMessCopy1 = new k.n.a.c.a();
        blueMessCopy1.b = getString(R.string.bluemesscopy1);
        k.n.a.c.c.e curvesBluemessCopy1 = new k.n.a.c.c.e(null, null, bluemessColor1, null);
        blueMessCopy1.a.add(curvesBluemessCopy1);
        k.n.a.c.c.a NoiseBluemessCopy1 = new k.n.a.c.c.a(5);
        blueMessCopy1.a.add(NoiseBluemessCopy1);
        k.n.a.c.c.c contrBluemessCopy1 = new k.n.a.c.c.c(0.7F);
        blueMessCopy1.a.add(contrBluemessCopy1);
        filters.add(blueMessCopy1);

        k.n.a.b.a[] bluemessColor2 = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(57.0F, 76.0F),
                new k.n.a.b.a(103.0F, 130.0F),
                new k.n.a.b.a(167.0F, 192.0F),
                new k.n.a.b.a(211.0F, 229.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.c.a blueMessCopy2 = new k.n.a.c.a();
        blueMessCopy2.b = getString(R.string.bluemesscopy2);
        k.n.a.c.c.e curvesBluemessCopy2 = new k.n.a.c.c.e(null, null, bluemessColor2, null);
        blueMessCopy2.a.add(curvesBluemessCopy2);
        k.n.a.c.c.a NoiseBluemessCopy2 = new k.n.a.c.c.a(10);
        blueMessCopy2.a.add(NoiseBluemessCopy2);
        k.n.a.c.c.c contrBluemessCopy2 = new k.n.a.c.c.c(1.0F);
        blueMessCopy2.a.add(contrBluemessCopy2);
        filters.add(blueMessCopy2);

        // Same order of d, c and a objects as cruz, with 1.0, 2.0 and 4 as arguments.
        k.n.a.c.a cruzCopy = new k.n.a.c.a(getString(R.string.cruzcopy));
        d sepiaCruzCopy = new d(1.0F);
        cruzCopy.a.add(sepiaCruzCopy);
        k.n.a.c.c.c contrCruzCopy = new k.n.a.c.c.c(2.0F);
        cruzCopy.a.add(contrCruzCopy);
        k.n.a.c.c.a shiftCruzCopy = new k.n.a.c.c.a(4);
        cruzCopy.a.add(shiftCruzCopy);
        filters.add(cruzCopy);

        k.n.a.b.a[] colorsClarendonCopy = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(56.0F, 68.0F),
                new k.n.a.b.a(196.0F, 206.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.b.a[] colors13Copy = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(46.0F, 77.0F),
                new k.n.a.b.a(160.0F, 200.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };
        k.n.a.b.a[] colors15Copy = new k.n.a.b.a[]{
                new k.n.a.b.a(0.0F, 0.0F),
                new k.n.a.b.a(33.0F, 86.0F),
                new k.n.a.b.a(126.0F, 220.0F),
                new k.n.a.b.a(255.0F, 255.0F)

        };

        // Same point values as clarendon, with 3.5 and -1 instead of 1.5 and -10.
        k.n.a.c.a clarendonCopy = new k.n.a.c.a(getString(R.string.clarendoncopy));
        k.n.a.c.c.c contr6copy = new k.n.a.c.c.c(3.5f);
        clarendonCopy.a.add(contr6copy);
        k.n.a.c.c.a shift6copy = new k.n.a.c.c.a(-1);
        clarendonCopy.a.add(shift6copy);
        k.n.a.c.c.e curvesClarendonCopy = new k.n.a.c.c.e(null, colorsClarendonCopy, colors13Copy, colors15Copy);
        clarendonCopy.a.add(curvesClarendonCopy);
        filters.add(clarendonCopy);

        // Each preset gets an entry sharing the same full-size source in b; a receives cur.b and c
        // the preset, keeping the strip in the order of filters.
        for (k.n.a.c.a cur : filters) {
            k.n.a.d.a item = new k.n.a.d.a();

            item.b = bitmap;
            item.c = cur;
            item.a = cur.b;

            ItemCache.primaryItems.add(item);
        }

        final ArrayList<k.n.a.d.a> items = filterItems;
        boolean square = isSquareEdit;
        // Square edits get 80 × 80 thumbnails, others 120 × 213; createScaledBitmap with filter
        // false scales without bilinear filtering. Scaling comes before item.c.a, so each preset
        // processes a small bitmap instead of the full image.
        for (k.n.a.d.a item : ItemCache.primaryItems) {
            Bitmap target;
            if (square) {
                target = Bitmap.createScaledBitmap(item.b, 80, 80, false);
            } else {
                target = Bitmap.createScaledBitmap(item.b, 120, 213, false);
            }

            item.b = target;
            item.b = item.c.a(item.b);
            // secondaryItems receives the same entry objects as primaryItems, already changed in
            // place, so both caches now hold the thumbnails.
            ItemCache.secondaryItems.add(item);
        }

        items.addAll(ItemCache.secondaryItems);

        // runOnUiThread lets loadFilters run off the UI thread; called from onCreate, which is
        // already on it, the notify runs immediately.
        EditImageActivity.this.runOnUiThread(() -> filterAdapter.notifyDataSetChanged());

    }

    /**
     * Dispatches each wired button by id. Every case ends in return, so no case falls through to
     * the next, and ids with no case are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            // Requires at least two entries. The shown bitmap is recycled, the index steps back
            // with a floor of 0, and the entry at that index is copied again, so editing the
            // result never touches history. The three working copies are rebuilt from it and the
            // buttons refreshed; for example, with three entries at index 2, undo shows entry 1
            // and enables redo.
            case R.id.ib_undo:
                if (historyBitmaps.size() > 1) {
                    if (currentBitmap != null && !currentBitmap.isRecycled()) {
                        currentBitmap.recycle();
                    }
                    historyIndex--;
                    if (historyIndex < 0) {
                        historyIndex = 0;
                    }
                    currentBitmap = historyBitmaps.get(historyIndex).copy(historyBitmaps.get(historyIndex).getConfig(), true);
                    baseBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    previewBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    iv_image.setImageBitmap(currentBitmap);
                    updateUndoRedo();
                }
                return;
            case R.id.ib_redo:
                if (currentBitmap != null && !currentBitmap.isRecycled()) {
                    currentBitmap.recycle();
                }
                // Redo is only clickable while updateUndoRedo has it enabled, meaning historyIndex
                // + 1 < size, so the first branch applies and the index advances by one; with
                // three entries at index 1 it becomes 2 and redo is disabled again.
                historyIndex = ((historyIndex + 1) <= historyBitmaps.size()) ? historyIndex + 1 : historyBitmaps.size() - 1;
                currentBitmap = historyBitmaps.get(historyIndex).copy(historyBitmaps.get(historyIndex).getConfig(), true);
                baseBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                previewBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                iv_image.setImageBitmap(currentBitmap);
                updateUndoRedo();
                return;
            // Gives the text field focus and asks for the soft keyboard, deselecting the four
            // panel buttons and hiding every text panel.
            case R.id.ib_keyboard: {
                richEditor.requestFocus();
                ib_textColor.setSelected(false);
                ib_textStyle.setSelected(false);
                ib_textOpacity.setSelected(false);
                ib_textShadow.setSelected(false);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(richEditor, InputMethodManager.SHOW_IMPLICIT);

                for (int i = 0; i < textPanels.length; i++)
                    textPanels[i].setVisibility(View.GONE);

                return;
            }
            // Selects all text first so the toggle covers the whole field. Each of the four style
            // buttons flips its own key in styleState and uses the same key to pick the
            // styleEffects entry: 4 here, 8 for strike, and Typeface.BOLD and Typeface.ITALIC for
            // the other two.
            case R.id.ib_textUnderline: {
                richEditor.selectAll();
                RichEditText editor = richEditor;
                boolean enabled = !editor.styleState.hasFlag(4);
                editor.styleEffects.get(4).applyStyle(enabled, editor.styleState, 4);
                return;
            }
            case R.id.ib_textStrike: {
                richEditor.selectAll();
                RichEditText editor = richEditor;
                boolean enabled = !editor.styleState.hasFlag(8);
                editor.styleEffects.get(8).applyStyle(enabled, editor.styleState, 8);
                return;
            }
            case R.id.ib_textItalic: {
                richEditor.selectAll();
                RichEditText editor = richEditor;
                boolean enabled = !editor.styleState.hasFlag(Typeface.ITALIC);
                editor.styleEffects.get(Typeface.ITALIC).applyStyle(enabled, editor.styleState, Typeface.ITALIC);
                return;
            }
            case R.id.ib_textBold: {
                richEditor.selectAll();
                RichEditText editor = richEditor;
                boolean enabled = !editor.styleState.hasFlag(Typeface.BOLD);
                editor.styleEffects.get(Typeface.BOLD).applyStyle(enabled, editor.styleState, Typeface.BOLD);
                return;
            }
            // toggleTextPanel shows this panel alone or hides it if it is already open; the other
            // three panel buttons and the keyboard button are then deselected. The next three
            // cases follow the same pattern for their panels.
            case R.id.ib_textColor:
                toggleTextPanel(fm_textColor, ib_textColor);
                ib_textStyle.setSelected(false);
                ib_textOpacity.setSelected(false);
                ib_textShadow.setSelected(false);
                ib_keyboard.setSelected(false);
                return;
            case R.id.ib_textStyle:
                toggleTextPanel(fm_textStyle, ib_textStyle);
                ib_textColor.setSelected(false);
                ib_textOpacity.setSelected(false);
                ib_textShadow.setSelected(false);
                ib_keyboard.setSelected(false);
                return;
            case R.id.ib_textOpacity:
                ib_textColor.setSelected(false);
                ib_textStyle.setSelected(false);
                ib_textShadow.setSelected(false);
                ib_keyboard.setSelected(false);
                toggleTextPanel(fm_textOpacity, ib_textOpacity);
                return;
            case R.id.ib_textShadow:
                ib_textColor.setSelected(false);
                ib_textStyle.setSelected(false);
                ib_textOpacity.setSelected(false);
                ib_keyboard.setSelected(false);
                toggleTextPanel(fm_textShadow, ib_textShadow);
                return;
            // Opens the text editor in place of the image: tool panels close, the field is
            // emptied, its text, hint and picker color reset to white, and clText replaces
            // cl_mainImage until ib_nextText or back.
            case R.id.ib_textSticker:
                hideToolPanels();
                clearToolSelection();
                richEditor.setText("");
                richEditor.setTextColor(Color.WHITE);
                richEditor.setHintTextColor(Color.WHITE);
                cpTextColor.setSelectedColor(Color.WHITE);
                clText.setVisibility(View.VISIBLE);
                cl_mainImage.setVisibility(View.GONE);
                return;
            // Discards uncommitted effects: every value and remembered slider position is reset,
            // brightness becomes the mode, and the working copies and both image views are rebuilt
            // from currentBitmap. Some reset values differ from the field initializers: valueHue
            // becomes 0 (initially 255), valueGrayScale 25 (initially 1) and progressGradient 0
            // (initially 50).
            case R.id.ib_effectNone:
                resetModes();
                isBrightnessMode = true;
                valueBrightness = 0;
                valueSaturation = 1f;
                valueContrast = 1F;
                valueVintage = 0f;
                valueHue = 0f;
                valueGradient = 25f;
                valueTint = 25f;
                valueGrayScale = 25f;
                progressBrightness = 100;
                progressSaturation = 10;
                progressContrast = 15;
                progressVintage = 255;
                progressHue = 0;
                progressGradient = 0;
                progressTint = 0;
                progressGrayScale = 0;
                resetModes();
                isBrightnessMode = true;
                // The hue or tint filter on iv_image is replaced by the one
                // CommonUtils.adjustHue(0) returns.
                iv_image.setColorFilter(CommonUtils.adjustHue(0));
                syncImageSize();
                baseBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                previewBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                // Both views are reloaded from baseBitmap, so comparing afterwards shows the last
                // committed image rather than the file as it was opened.
                Glide.with(this).asBitmap().load(baseBitmap).into(iv_image);
                Glide.with(this).asBitmap().load(baseBitmap).into(iv_imageOriginal);
                syncImageSize();
                selectEffectButton(ib_effectNone);
                showEditMenu();
                return;
            // Every mode button sets the slider's max before restoring its remembered progress,
            // because SeekBar clamps progress to the current max; with a previous max of 30,
            // restoring 200 first would leave 30. The mode flag is then set and applyProgress
            // renders the preview at once. All mode buttons but grayscale also reset
            // progressGrayScale to 0, so grayscale restarts from 0 after any other mode.
            case R.id.ib_effectBrightness:
                seekBarEnhance.setMax(200);
                showProgressPanels(fm_progress_enhance, fm_enhance_save);
                seekBarEnhance.setProgress(progressBrightness);
                resetModes();
                progressGrayScale = 0;
                isBrightnessMode = true;
                selectEffectButton(ib_effectBrightness);
                applyProgress(seekBarEnhance);
                return;
            case R.id.ib_effectSaturation:
                seekBarEnhance.setMax(30);
                seekBarEnhance.setProgress(progressSaturation);
                progressGrayScale = 0;
                showProgressPanels(fm_progress_enhance, fm_enhance_save);
                resetModes();
                isSaturationMode = true;
                selectEffectButton(ib_effectSaturation);
                applyProgress(seekBarEnhance);
                return;
            case R.id.ib_effectContras:
                seekBarEnhance.setMax(20);
                seekBarEnhance.setProgress(progressContrast);
                progressGrayScale = 0;
                showProgressPanels(fm_progress_enhance, fm_enhance_save);
                resetModes();
                isContrastMode = true;
                selectEffectButton(ib_effectContras);
                applyProgress(seekBarEnhance);
                return;
            case R.id.ib_effectVintage:
                seekBarEnhance.setMax(255);
                seekBarEnhance.setProgress(progressVintage);
                progressGrayScale = 0;
                showProgressPanels(fm_progress_enhance, fm_enhance_save);
                resetModes();
                isVintageMode = true;
                selectEffectButton(ib_effectVintage);
                applyProgress(seekBarEnhance);
                return;
            case R.id.ib_effectTint:
                // Opening tint always renders at once, so with progress 0 the first
                // BACKGROUND_COLORS entry is applied immediately.
                seekBarEnhance.setMax(11);
                seekBarEnhance.setProgress(progressTint);
                progressGrayScale = 0;
                showProgressPanels(fm_progress_enhance, fm_enhance_save);
                resetModes();
                isTintMode = true;
                selectEffectButton(ib_effectTint);
                applyProgress(seekBarEnhance);
                return;
            case R.id.ib_effectHue:
                seekBarEnhance.setMax(180);
                seekBarEnhance.setProgress(progressHue);
                progressGrayScale = 0;
                showProgressPanels(fm_progress_enhance, fm_enhance_save);
                resetModes();
                isHueMode = true;
                selectEffectButton(ib_effectHue);
                applyProgress(seekBarEnhance);
                return;
            case R.id.ib_effectGradient:
                // Opening gradient draws the overlay straight away at the remembered alpha; with
                // the initial progressGradient of 50 that is about 20% opacity (50 / 255).
                seekBarEnhance.setMax(240);
                seekBarEnhance.setProgress(progressGradient);
                progressGrayScale = 0;
                showProgressPanels(fm_progress_enhance, fm_enhance_save);
                resetModes();
                isGradientMode = true;
                selectEffectButton(ib_effectGradient);
                applyProgress(seekBarEnhance);
                return;
            case R.id.ib_effectGrayScale:
                seekBarEnhance.setMax(100);
                seekBarEnhance.setProgress(progressGrayScale);
                showProgressPanels(fm_progress_enhance, fm_enhance_save);
                resetModes();
                isGrayScaleMode = true;
                selectEffectButton(ib_effectGrayScale);
                applyProgress(seekBarEnhance);
                return;
            // All three back-style buttons share onBackPressed, which closes the text editor or
            // crop view before offering to discard.
            case R.id.ib_back:
            case R.id.ib_cancel_edit:
            case R.id.ib_backText:
                onBackPressed();
                return;
            case R.id.ib_close_enhance:
                showEditMenu();
                // ib_close_enhance is not in effectButtons, so this deselects every effect button.
                selectEffectButton(ib_close_enhance);
                // Cancelling shows previewBitmap again, discarding the unapplied result and the
                // hue or tint filter.
                Glide.with(this).asBitmap().load(previewBitmap).into(iv_image);
                iv_image.setColorFilter(0);
                return;
            // Placed stickers stay on stickerView; only the menu changes.
            case R.id.ib_close_sticker:
                showEditMenu();
                selectEffectButton(ib_close_enhance);
                return;
            case R.id.ib_done_enhance:
            case R.id.ib_done_sticker:
                // sticker controls must not end up in the captured image
                stickerView.hideIcons = true;
                stickerView.invalidate();

                // The capture flattens the image, its color filter and the stickers into a new
                // bitmap the size of rl_imageMain, which becomes the committed image. Clearing the
                // filter right after stops a hue or tint from being applied a second time on top
                // of the captured result.
                currentBitmap = captureView(rl_imageMain);
                iv_image.setImageBitmap(currentBitmap);
                iv_image.setColorFilter(0);

                baseBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                previewBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

                // pushHistory drops any entries after the current index before adding, so
                // committing after an undo discards the redo branch.
                pushHistory();
                updateUndoRedo();
                showEditMenu();
                selectEffectButton(ib_done_enhance);
                syncImageSize();
                // Icons come back and the stickers are removed only after the capture, since they
                // are now part of currentBitmap.
                stickerView.hideIcons = false;
                stickerView.invalidate();
                stickerView.removeAllStickers();

                return;
            // With non-empty text, the panels and keyboard close and the cursor is hidden so it is
            // not drawn. The field is drawn into a bitmap of its own size, then redrawn into a
            // second one at the field's alpha (0..1 scaled to 0..255, e.g. 0.5 gives 127) so the
            // opacity setting carries into the sticker. The result is added to stickerView and the
            // editor closes.
            case R.id.ib_nextText:
                if (richEditor.getText() != null && richEditor.getText().toString().length() > 0) {
                    for (View panel : textPanels) {
                        panel.setVisibility(View.GONE);
                    }
                    ib_textStyle.setSelected(false);
                    ib_textOpacity.setSelected(false);
                    ib_textShadow.setSelected(false);
                    ib_keyboard.setSelected(false);
                    ib_textColor.setSelected(false);
                    richEditor.setCursorVisible(false);
                    richEditor.setSelection(0);
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(richEditor.getWindowToken(), 0);
                    richEditor.buildDrawingCache();
                    Bitmap bitmap = Bitmap.createBitmap(richEditor.getWidth(), richEditor.getHeight(), Bitmap.Config.ARGB_8888);
                    richEditor.draw(new Canvas(bitmap));
                    int alpha = (int) (richEditor.getAlpha() * 255);
                    Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(mask);
                    Paint paint = new Paint();
                    paint.setAlpha(alpha);
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                    stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), mask)), 1);

                    richEditor.setText("");
                    clText.setVisibility(View.GONE);
                    updateProgressName(ib_textSticker);
                    // Opens the enhance save bar so the sticker can be committed; fm_frame is not
                    // in progressPanels, so every progress panel is hidden.
                    showProgressPanels(fm_frame, fm_enhance_save);
                    cl_mainImage.setVisibility(View.VISIBLE);
                    hideToolPanels();
                    return;
                } else {
                    // Empty text keeps the editor open and only shows a toast.
                    Toast.makeText(this, "Enter text..", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.ib_next:
            case R.id.ib_save_edit:
                // Three outcomes. With the progress bar open (a change not yet committed), the
                // dialog can commit it exactly as the done button does and then save. With the
                // crop view open, it can leave without saving or setting a result. Otherwise
                // currentBitmap is saved and returned at once.
                if (rl_edit_progress.getVisibility() == View.VISIBLE) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setMessage("Save Changes?");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Save", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            stickerView.hideIcons = true;
                            stickerView.invalidate();

                            currentBitmap = captureView(rl_imageMain);
                            iv_image.setImageBitmap(currentBitmap);
                            iv_image.setColorFilter(0);

                            baseBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            previewBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

                            pushHistory();
                            updateUndoRedo();
                            showEditMenu();
                            selectEffectButton(ib_done_enhance);
                            syncImageSize();
                            stickerView.hideIcons = false;
                            stickerView.invalidate();
                            stickerView.removeAllStickers();

                            // Overwrites the file the image was opened from and returns its path
                            // to the caller, together with the position it was opened with; a
                            // failed write is returned as cancelled, so the caller keeps its path.
                            String savePath = saveBitmap(currentBitmap);
                            Intent intent = new Intent();
                            intent.putExtra("EditImageSavePath", savePath);
                            intent.putExtra("EditImageSavePosition", imagePosition);
                            setResult(savePath.isEmpty() ? RESULT_CANCELED : RESULT_OK, intent);
                            dialog.dismiss();
                            finish();
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();

                    // getButton returns the buttons only after show(), so their colors are set
                    // afterwards.
                    Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                    negativeButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else if (cl_fragment.getVisibility() == View.VISIBLE) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setMessage("Discard Changes?");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Discard", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                    Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button b1 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    b.setTextColor(getResources().getColor(R.color.colorPrimary));
                    b1.setTextColor(getResources().getColor(R.color.colorPrimary));

                } else {
                    // Same result as the dialog's save path: RESULT_OK with the written path, or
                    // RESULT_CANCELED when saveBitmap returns an empty path.
                    String savePath = saveBitmap(currentBitmap);
                    Intent intent = new Intent();
                    intent.putExtra("EditImageSavePath", savePath);
                    intent.putExtra("EditImageSavePosition", imagePosition);
                    setResult(savePath.isEmpty() ? RESULT_CANCELED : RESULT_OK, intent);
                    finish();
                }
                return;
            case R.id.ib_frame:
                // Needs a connection even when frameBean is cached. A cached list rebuilds the
                // adapter every time; otherwise the dialog is shown and FrameResponseCallback
                // receives the response. Either way the caption becomes Frame and the panel
                // toggles.
                if (AppUtils.isNetworkAvailable()) {
                    if (frameBean != null) {
                        FrameAdapter frameAdapter = new FrameAdapter(EditImageActivity.this, this.frameBean.getAnimationEffectVideoMakerApp().getFrames(), isSquareEdit, EditImageActivity.this);
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(EditImageActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        EditImageActivity.this.rv_frame.setLayoutManager(linearLayoutManager2);
                        EditImageActivity.this.rv_frame.setItemAnimator(new DefaultItemAnimator());
                        EditImageActivity.this.rv_frame.setAdapter(frameAdapter);
                        syncImageSize();
                    } else {
                        EditImageActivity.this.loadingHelper.show(EditImageActivity.this, false);
                        RetrofitInterface apiService =
                                CommonUtils.createService(RetrofitInterface.class, SplashActivity.stringFromJNIDomain());
                        String key = "AnimationEffectVideoMakerApp/love_frames.json";
                        Call<FrameBean> call = apiService.getFrames(key);
                        call.enqueue(new FrameResponseCallback(EditImageActivity.this));
                    }
                    updateProgressName(ib_frame);
                    toggleToolPanel(fm_frame, ib_frame);
                } else {
                    AppUtils.showNoInternetDialog(EditImageActivity.this);
                    return;
                }
                return;
            case R.id.ib_enhance:
                updateProgressName(ib_enhance);
                toggleToolPanel(fm_enhance, ib_enhance);
                syncImageSize();
                return;
            case R.id.ib_gradient_effect:
                // Same flow as the frame button, using overlayEffectBean, OverlayEffectAdapter and
                // OverlayResponseCallback.
                if (AppUtils.isNetworkAvailable()) {
                    if (overlayEffectBean != null) {
                        OverlayEffectAdapter overlayEffectAdapter = new OverlayEffectAdapter(EditImageActivity.this, overlayEffectBean.getAnimationEffectVideoMakerApp().getOverlayeffect(), this.isSquareEdit, EditImageActivity.this);
                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(EditImageActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        EditImageActivity.this.rv_gradient_effect.setLayoutManager(linearLayoutManager1);
                        EditImageActivity.this.rv_gradient_effect.setItemAnimator(new DefaultItemAnimator());
                        EditImageActivity.this.rv_gradient_effect.setAdapter(overlayEffectAdapter);
                        syncImageSize();
                    } else {
                        EditImageActivity.this.loadingHelper.show(EditImageActivity.this, false);
                        RetrofitInterface apiService = CommonUtils.createService(RetrofitInterface.class, SplashActivity.stringFromJNIDomain());
                        String key = "AnimationEffectVideoMakerApp/love_overlays.json";
                        Call<OverlayEffectBean> call = apiService.getOverlayEffect(key);
                        call.enqueue(new OverlayResponseCallback(EditImageActivity.this));
                    }
                    updateProgressName(ib_gradient_effect);
                    toggleToolPanel(fm_gradient_effect, ib_gradient_effect);
                } else {
                    AppUtils.showNoInternetDialog(EditImageActivity.this);
                    return;
                }
                return;
            // Reattaches the shared filterAdapter with a fresh horizontal layout manager each
            // time, then toggles the filter panel.
            case R.id.ib_filter: {
                updateProgressName(EditImageActivity.this.ib_filter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EditImageActivity.this, LinearLayoutManager.HORIZONTAL, false);
                EditImageActivity.this.rv_filter.setLayoutManager(linearLayoutManager);
                EditImageActivity.this.rv_filter.setItemAnimator(new DefaultItemAnimator());
                EditImageActivity.this.rv_filter.setAdapter(this.filterAdapter);
                toggleToolPanel(EditImageActivity.this.fm_filter, EditImageActivity.this.ib_filter);
                syncImageSize();
                return;
            }
            case R.id.ib_sticker:
                // Acts only while the category panel is hidden, so a tap while it is open does
                // nothing. With stickerBean cached, the category list and the stickers of category
                // 0 are rebuilt and the sticker bars shown; otherwise fetchStickers fills them
                // when its response arrives.
                if (fm_sticker_category.getVisibility() == View.GONE) {
                    if (AppUtils.isNetworkAvailable()) {
                        if (stickerBean != null) {
                            StickerCategoryAdapter stickerCategoryAdapter = new StickerCategoryAdapter(EditImageActivity.this, this.stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers(), EditImageActivity.this);
                            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(EditImageActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            EditImageActivity.this.rv_sticker_category.setLayoutManager(linearLayoutManager2);
                            EditImageActivity.this.rv_sticker_category.setItemAnimator(new DefaultItemAnimator());
                            EditImageActivity.this.rv_sticker_category.setAdapter(stickerCategoryAdapter);
                            StickerAdapter stickerAdapter = new StickerAdapter(EditImageActivity.this, this.stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers().get(0).getLoveStickers(), EditImageActivity.this);
                            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(EditImageActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            EditImageActivity.this.rv_stickers.setLayoutManager(linearLayoutManager3);
                            EditImageActivity.this.rv_stickers.setItemAnimator(new DefaultItemAnimator());
                            EditImageActivity.this.rv_stickers.setAdapter(stickerAdapter);
                            showProgressPanels(fm_sticker_category, fm_sticker_save);
                        } else {
                            fetchStickers();
                        }
                        toggleToolPanel(fm_sticker_category, ib_sticker);
                    } else {
                        AppUtils.showNoInternetDialog(EditImageActivity.this);
                        return;
                    }
                }
                return;
            // Flattens the image into currentBitmap, writes it as a quality-100 JPEG in the app
            // directory and opens CropFragment on that path in place of cl_main. saveFilePath is
            // set only after compress, flush and close all succeed. The fragment reports back
            // through its listener field, set to this activity.
            case R.id.ib_transform: {
                hideToolPanels();
                clearToolSelection();
                showEditMenu();
                selectEffectButton(ib_close_enhance);
                cl_main.setVisibility(View.GONE);
                cl_fragment.setVisibility(View.VISIBLE);
                currentBitmap = captureView(rl_imageMain);
                File tempFile = new File(CommonUtils.getAppDir(this), "/tempSave_crop123.jpeg");
                String saveFilePath = "";
                try {
                    FileOutputStream out = new FileOutputStream(tempFile);
                    try {
                        currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                        saveFilePath = tempFile.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        out.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Bundle args = new Bundle();
                args.putString("SourceUri", saveFilePath);
                CropFragment fragmentcrop = new CropFragment();
                fragmentcrop.listener = this;
                fragmentcrop.setArguments(args);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.container, fragmentcrop);
                transaction.commit();
                selectToolButton(ib_transform);
                return;
            }

        }

    }

    /**
     * Order matters: views are bound first, the button and panel arrays are built before any
     * listener is attached, and the working copies are made from the decoded file before
     * loadFilters and the first pushHistory. imagePath must name a decodable image, because its
     * bitmap is copied straight away.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_image);
        ButterKnife.bind(this);
        loadingHelper = new AppUtils.ProgressDialogHelper();
        if (loadingHelper.cachedInstance == null) {
            loadingHelper.cachedInstance = new AppUtils.ProgressDialogHelper();
        }
        toolButtons = new ImageButton[]{
                ib_filter, ib_enhance, ib_transform, ib_gradient_effect,
                ib_sticker, ib_textSticker, ib_frame};
        effectButtons = new ImageButton[]{
                ib_effectNone, ib_effectBrightness,
                ib_effectContras, ib_effectSaturation, ib_effectVintage,
                ib_effectTint, ib_effectHue, ib_effectGradient, ib_effectGrayScale};
        toolPanels = new FrameLayout[]{
                fm_filter, fm_enhance, fm_gradient_effect, fm_frame, fm_sticker_category};
        progressPanels = new FrameLayout[]{
                fm_progress_enhance, fm_progress_gradient};
        savePanels = new FrameLayout[]{
                fm_enhance_save, fm_sticker_save};
        imagePath = getIntent().getStringExtra("EditImagePath");

        imagePosition = getIntent().getIntExtra("EditImagePosition", 0);
        isSquareEdit = getIntent().getBooleanExtra("isSquareImageEdit", false);
        System.out.println("=====isSquare : " + isSquareEdit);
        currentBitmap = BitmapFactory.decodeFile(imagePath);
        baseBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        previewBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        iv_image.setImageBitmap(currentBitmap);
        iv_imageOriginal.setImageBitmap(currentBitmap);

        // Posted so the size sync runs after this method returns; sizes read here would be 0
        // because nothing has been laid out yet.
        iv_image.post(() -> onImageReady(EditImageActivity.this));
        filterItems = new ArrayList<>();

        filterAdapter = new FilterAdapter(EditImageActivity.this, filterItems, EditImageActivity.this);
        rv_filter.setAdapter(filterAdapter);

        // Thumbnails are built synchronously on the UI thread from the full decoded image before
        // the screen first appears.
        loadFilters(currentBitmap);
        // Index -1 plus the pre-increment in pushHistory puts the opened image at entry 0, so undo
        // starts disabled.
        historyIndex = -1;
        pushHistory();
        updateUndoRedo();

        ib_filter.setOnClickListener(this);
        ib_enhance.setOnClickListener(this);
        ib_transform.setOnClickListener(this);
        ib_gradient_effect.setOnClickListener(this);
        ib_sticker.setOnClickListener(this);
        ib_textSticker.setOnClickListener(this);
        ib_frame.setOnClickListener(this);
        ib_next.setOnClickListener(this);
        ib_save_edit.setOnClickListener(this);
        ib_cancel_edit.setOnClickListener(this);
        ib_nextText.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        ib_backText.setOnClickListener(this);
        ib_effectNone.setOnClickListener(this);
        ib_effectBrightness.setOnClickListener(this);
        ib_effectSaturation.setOnClickListener(this);
        ib_effectContras.setOnClickListener(this);
        ib_effectVintage.setOnClickListener(this);
        ib_effectTint.setOnClickListener(this);
        ib_effectHue.setOnClickListener(this);
        ib_effectGradient.setOnClickListener(this);
        ib_effectGrayScale.setOnClickListener(this);
        ib_close_enhance.setOnClickListener(this);
        ib_done_enhance.setOnClickListener(this);
        ib_done_sticker.setOnClickListener(this);
        ib_close_sticker.setOnClickListener(this);
        ib_redo.setOnClickListener(this);
        ib_undo.setOnClickListener(this);
        seekBarEnhance.setOnSeekBarChangeListener(new ImageSeekStopListener(EditImageActivity.this));

        seekBarGradient.setMax(70);
        seekBarGradient.setProgress(20);

        seekBarGradient.setOnSeekBarChangeListener(new ImageGradientAlphaListener(EditImageActivity.this));

        clText.setVisibility(View.GONE);
        cl_fragment.setVisibility(View.GONE);
        cl_mainImage.setVisibility(View.VISIBLE);
        // Text color is the panel open the first time the text editor appears.
        ib_textColor.setSelected(true);
        fm_textColor.setVisibility(View.VISIBLE);
        textPanels = new View[]{fm_textColor, fm_textStyle, fm_textOpacity, fm_textShadow};
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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
        // The accent color is preselected here, but ib_textSticker resets the picker to white each
        // time the editor opens.
        cpTextColor.setSelectedColor(getResources().getColor(R.color.colorAccent));

        cpTextColor.setOnColorChangedListener(new ImageTextColorListener(EditImageActivity.this));

        // setMin exists only from API 26, so on older devices the text size bar starts at 0 and
        // the shadow offset bars cover 0..20 instead of -20..20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBarTextSize.setMin(24);
        }
        seekBarTextSize.setProgress(45);
        // Every file in assets/fonts becomes a Typeface in listing order; if listing throws, fonts
        // becomes null and the adapter receives null.
        ArrayList<Typeface> fonts = new ArrayList<>();
        try {
            String[] fontList = getAssets().list("fonts");
            if (fontList.length > 0) {
                for (String fontTypeface : fontList) {
                    fonts.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontTypeface));
                }
            }
        } catch (IOException e) {
            fonts = null;
        }
        TextFontPagerAdapter fontAdapter = new TextFontPagerAdapter(EditImageActivity.this, fonts, this);
        rv_textFontStyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_textFontStyle.setAdapter(fontAdapter);
        seekBarTextSize.setOnSeekBarChangeListener(new ImageTextSizeListener(EditImageActivity.this));

        seekBarOpacity.setProgress(100);
        seekBarOpacity.setOnSeekBarChangeListener(new ImageAlphaListener(EditImageActivity.this));

        seekBarShadowRadius.setMax(20);
        seekBarShadowY.setMax(20);
        seekBarShadowX.setMax(20);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBarShadowY.setMin(-20);
            seekBarShadowX.setMin(-20);
        }
        seekBarShadowRadius.setProgress(1);
        seekBarShadowY.setProgress(1);
        seekBarShadowX.setProgress(1);
        shadowRadius = 1;
        shadowX = 1;
        shadowY = 1;
        cpShadowColor.setSelectedColor(Color.BLACK);
        // Applies the initial shadow to match the controls: radius and offsets of 1 and the
        // picker's black.
        richEditor.setShadowLayer(shadowRadius, shadowX, shadowY, cpShadowColor.getColor());
        seekBarShadowRadius.setOnSeekBarChangeListener(new EditImageShadowListener(EditImageActivity.this));

        seekBarShadowX.setOnSeekBarChangeListener(new ImageShadowDxListener(EditImageActivity.this));

        seekBarShadowY.setOnSeekBarChangeListener(new ImageShadowDyListener(EditImageActivity.this));

        cpShadowColor.setOnColorChangedListener(new ImageShadowColorListener(EditImageActivity.this));

        seekBarLetterSpacing.setMax(100);
        seekBarLetterSpacing.setProgress(0);
        richEditor.setLineSpacing(0, 1);
        // setLetterSpacing needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            richEditor.setLetterSpacing(0);
        }

        seekBarLetterSpacing.setOnSeekBarChangeListener(new EditImageSpacingListener(EditImageActivity.this));

        richEditor.addTextChangedListener(new RichTextHintWatcher(EditImageActivity.this));

        StickerView stickerView = this.stickerView;
        // The selected sticker gets two icons, delete and resize, whose taps go to DeleteIconEvent
        // and ResizeIconEvent; bringToFront keeps stickerView above the image views.
        Drawable dra1 = ContextCompat.getDrawable(this, R.drawable.ic_delete_80);
        StickerIcon icon1 = new StickerIcon(dra1, 0);
        icon1.listener = new DeleteIconEvent();
        Drawable dra2 = ContextCompat.getDrawable(this, R.drawable.ic_resize_80);
        StickerIcon icon2 = new StickerIcon(dra2, 3);
        icon2.listener = new ResizeIconEvent();
        stickerView.setIcons(Arrays.asList(icon1, icon2));
        this.stickerView.bringToFront();

        ib_compare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true for every action keeps the whole gesture on this button; moves
                // are skipped so each press and release toggles the fade only once.
                if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
                    onCompareTouch(EditImageActivity.this, motionEvent.getAction());
                }

                return true;
            }
        });
    }

    /**
     * Downloads the chosen sticker into a fixed temp file, replacing any earlier one;
     * StickerDownloadCallback receives the file.
     */
    @Override
    public void onStickerSelected(String imagePath) {
        // Files go under getFilesDir, the app's private storage, so no storage permission is
        // involved.
        String path = String.valueOf(getFilesDir());
        File stickerTempFile = new File(path + File.separator + "StickerTemp.png");

        loadingHelper.show(this, false);
        k.d.o.e request = new k.d.o.e(imagePath, path, "StickerTemp.png");
        k.d.o.a download = new k.d.o.a(request);
        // Listener objects are set the same way as in downloadFrame, with sticker-specific
        // classes.
        download.n = new StickerStartListener(EditImageActivity.this);
        download.o = new EditImageLifecycleHandler(EditImageActivity.this);
        download.p = new StickerCancelListener(EditImageActivity.this);
        download.l = new EditImageProgressListener(EditImageActivity.this);
        download.d(new StickerDownloadCallback(EditImageActivity.this, stickerTempFile));

    }

    /**
     * Adds a copy of currentBitmap as the newest entry. The index is advanced first and every
     * entry from it onward is recycled and removed; for example with five entries at index 2,
     * entries 3 and 4 go and the copy becomes entry 3.
     */
    public final void pushHistory() {
        try {
            trimHistory(++historyIndex);
            historyBitmaps.add(currentBitmap.copy(currentBitmap.getConfig(), true));
        } catch (OutOfMemoryError outOfMemoryError) {
            // When memory runs out, the oldest entry after index 0 is dropped, so the first entry
            // (the opened image) is always kept, and the index moves to the entry added last.
            if (historyBitmaps.size() > 1) {
                historyBitmaps.get(1).recycle();
                historyBitmaps.remove(1);
            }
            historyBitmaps.add(currentBitmap.copy(currentBitmap.getConfig(), true));
            historyIndex = historyBitmaps.size() - 1;
        }
    }

    /**
     * Requests the sticker list. On a successful response the body is stored in stickerBean, the
     * category list and the stickers of category 0 are filled, and the sticker bars open; an
     * unsuccessful response or a failure only dismisses the dialog, leaving stickerBean unchanged.
     */
    public final void fetchStickers() {
        EditImageActivity.this.loadingHelper.show(EditImageActivity.this, false);
        RetrofitInterface apiService = CommonUtils.createService(RetrofitInterface.class, SplashActivity.stringFromJNIDomain());
        String stickerCategory = "AnimationEffectVideoMakerApp/love_stickers.json";
        Call<StickerBean> call = apiService.getStickers(stickerCategory);
        call.enqueue(new Callback<StickerBean>() {
            @Override
            public void onFailure(Call<StickerBean> call, Throwable t) {
                EditImageActivity.this.loadingHelper.dismiss();
            }

            @Override
            public void onResponse(Call<StickerBean> call, Response<StickerBean> response) {
                if (response.isSuccessful()) {
                    stickerBean = response.body();

                    StickerCategoryAdapter stickerCategoryAdapter = new StickerCategoryAdapter(EditImageActivity.this,
                            stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers(), EditImageActivity.this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EditImageActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    rv_sticker_category.setLayoutManager(linearLayoutManager);
                    rv_sticker_category.setItemAnimator(new DefaultItemAnimator());
                    rv_sticker_category.setAdapter(stickerCategoryAdapter);
                    StickerAdapter stickerAdapter = new StickerAdapter(EditImageActivity.this,
                            stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers().get(0).getLoveStickers(), EditImageActivity.this);
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(EditImageActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    rv_stickers.setLayoutManager(linearLayoutManager1);
                    rv_stickers.setItemAnimator(new DefaultItemAnimator());
                    rv_stickers.setAdapter(stickerAdapter);
                    showProgressPanels(fm_sticker_category, fm_sticker_save);

                }
                EditImageActivity.this.loadingHelper.dismiss();
            }
        });
    }

    /**
     * Sets the caption of the progress bar for the tool; the sticker and transform buttons have no
     * case and leave the caption as it was.
     */
    public final void updateProgressName(ImageButton imageButton) {
        int id = imageButton.getId();
        if (id == R.id.ib_textSticker) {
            tv_progressName.setText("Text Sticker");
        } else if (id == R.id.ib_enhance) {
            tv_progressName.setText("Enhance");
        } else if (id == R.id.ib_filter) {
            tv_progressName.setText("Filter");
        } else if (id == R.id.ib_frame) {
            tv_progressName.setText("Frame");
        } else if (id == R.id.ib_gradient_effect) {
            tv_progressName.setText("Effect");
        }
    }

    /**
     * Renders view into a new ARGB_8888 bitmap the size of its current layout. Its background is
     * drawn first, or plain white when it has none, so transparent areas come out white in the
     * saved JPEG. A view with zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    public Bitmap captureView(View view) {

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Recycles and removes every entry from index to the end. Removing at the same index shifts
     * the next entry into it, so the loop stops once the size equals index; an index at or past
     * the size removes nothing.
     */
    public final void trimHistory(int index) {
        while (index < this.historyBitmaps.size()) {
            (this.historyBitmaps.get(index)).recycle();
            this.historyBitmaps.remove(index);
        }
    }

    /**
     * Overwrites the file at imagePath with a quality-100 JPEG of bitmap, whatever format it had,
     * and returns the path. The result stays empty if the stream cannot be opened or the write
     * fails; callers turn that into RESULT_CANCELED.
     */
    public String saveBitmap(Bitmap bitmap) {

        File v = new File(imagePath);
        String path = "";
        try {
            FileOutputStream out = new FileOutputStream(v);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                path = v.toString();
            } catch (Exception e) {
                e.printStackTrace();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Hides every tool panel without touching the button selection, which callers clear separately
     * with clearToolSelection.
     */
    public final void hideToolPanels() {

        for (FrameLayout panel : toolPanels) {
            panel.setVisibility(View.GONE);
        }
    }

    /**
     * Undo is greyed and disabled at index 0, redo at the last entry; for example with three
     * entries, index 1 enables both and index 2 only undo.
     */
    public final void updateUndoRedo() {

        if (historyIndex > 0) {
            ib_undo.setColorFilter(Color.WHITE);
            ib_undo.setEnabled(true);
        } else {
            ib_undo.setColorFilter(Color.GRAY);
            ib_undo.setEnabled(false);
        }
        if (historyIndex + 1 < historyBitmaps.size()) {
            ib_redo.setColorFilter(Color.WHITE);
            ib_redo.setEnabled(true);
        } else {
            ib_redo.setColorFilter(Color.GRAY);
            ib_redo.setEnabled(false);
        }
    }

    /**
     * After 300 ms, copies iv_image's measured size into the layout params of iv_imageOriginal,
     * rl_imageMain and stickerView so the overlays match the shown image. new Handler() binds to
     * the calling thread's Looper, so this has to be called on a thread with one, such as the UI
     * thread; each call queues its own run.
     */
    public final void syncImageSize() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_imageOriginal.getLayoutParams().width = iv_image.getWidth();
                iv_imageOriginal.getLayoutParams().height = iv_image.getHeight();
                rl_imageMain.getLayoutParams().width = iv_image.getWidth();
                rl_imageMain.getLayoutParams().height = iv_image.getHeight();
                stickerView.getLayoutParams().width = iv_image.getWidth();
                stickerView.getLayoutParams().height = iv_image.getHeight();
                stickerView.bringToFront();
                System.out.println("======iv_image : " + iv_image.getWidth() + " = " + iv_image.getHeight());
                System.out.println("======iv_imageGradientEffect : " + iv_imageGradientEffect.getWidth() + " = " + iv_imageGradientEffect.getHeight());
                System.out.println("======iv_imageOriginal : " + iv_imageGradientEffect.getWidth() + " = " + iv_imageOriginal.getHeight());
                System.out.println("======rl_imageMain : " + rl_imageMain.getWidth() + " = " + rl_imageMain.getHeight());
            }
        }, 300);
    }

    /**
     * Clears all eight flags so the mode button that follows can set exactly one.
     */
    public final void resetModes() {
        isBrightnessMode = false;
        isSaturationMode = false;
        isContrastMode = false;
        isVintageMode = false;
        isHueMode = false;
        isGradientMode = false;
        isTintMode = false;
        isGrayScaleMode = false;
    }

    /**
     * A hidden panel becomes the only visible text panel and its button is selected; an open one
     * is hidden and deselected. Deselecting the other buttons is left to the callers.
     */
    public void toggleTextPanel(View view, ImageButton imageButton) {
        if (view.getVisibility() != View.VISIBLE) {
            for (int i = 0; i < textPanels.length; i++) {
                if (textPanels[i] == view) {
                    textPanels[i].setVisibility(View.VISIBLE);
                } else {
                    textPanels[i].setVisibility(View.GONE);
                }
            }
            imageButton.setSelected(true);
        } else {
            view.setVisibility(View.GONE);
            imageButton.setSelected(false);
        }
    }

    /**
     * Selects only iBtn among toolButtons; a button outside the array deselects them all.
     */
    public final void selectToolButton(ImageButton iBtn) {

        for (ImageButton button : toolButtons) {
            if (button == iBtn) {
                button.setSelected(true);
            } else {
                button.setSelected(false);
            }
        }
    }

    public final void selectEffectButton(ImageButton imageButton) {

        for (ImageButton button : effectButtons) {
            if (button == imageButton) {
                button.setSelected(true);
            } else {
                button.setSelected(false);
            }
        }
    }

    /**
     * Tapping the open tool's button hides its panel and deselects every tool; another tool's
     * button shows its panel, selects iFm and hides the rest. A panel outside toolPanels just
     * hides them all.
     */
    public final void toggleToolPanel(FrameLayout panel, ImageButton iFm) {

        for (FrameLayout fm : toolPanels) {
            if (fm == panel) {
                if (fm.getVisibility() == View.VISIBLE) {
                    fm.setVisibility(View.GONE);
                    clearToolSelection();
                } else {
                    fm.setVisibility(View.VISIBLE);
                    selectToolButton(iFm);
                }
            } else {
                fm.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Swaps the main menu for the progress bar, then shows fm and fm_save within their arrays and
     * hides the other members.
     */
    public final void showProgressPanels(FrameLayout fm, FrameLayout fm_save) {
        rl_edit_menu.setVisibility(View.GONE);
        rl_edit_progress.setVisibility(View.VISIBLE);
        for (int i = 0; i < progressPanels.length; i++) {
            if (progressPanels[i] == fm) {
                progressPanels[i].setVisibility(View.VISIBLE);
            } else {
                progressPanels[i].setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < savePanels.length; i++) {
            if (savePanels[i] == fm_save) {
                savePanels[i].setVisibility(View.VISIBLE);
            } else {
                savePanels[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Back closes the text editor first, then the crop view, restoring the main layout; only with
     * neither open does it ask to discard, and discarding finishes without saving or setting a
     * result.
     */
    @Override
    public void onBackPressed() {
        if (clText.getVisibility() == View.VISIBLE) {
            clText.setVisibility(View.GONE);
            cl_mainImage.setVisibility(View.VISIBLE);
        } else if (cl_fragment.getVisibility() == View.VISIBLE) {
            cl_main.setVisibility(View.VISIBLE);
            cl_mainImage.setVisibility(View.VISIBLE);
            cl_fragment.setVisibility(View.GONE);
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setMessage("Discard changes?");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Discard", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
            Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button b1 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            b.setTextColor(getResources().getColor(R.color.colorPrimary));
            b1.setTextColor(getResources().getColor(R.color.colorPrimary));

        }
    }

    /**
     * Recycles every history bitmap; trimHistory(0) empties the list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.trimHistory(0);
    }

    @Override
    public void onFontSelected(Typeface typeface, int position) {
        // Applies the typeface to the whole field, not only the selection.
        richEditor.setTypeface(typeface);
    }

    @Override
    public void onCategorySelected(String name, int position) {
        // With a non-empty cached list, shows the stickers of the tapped category; otherwise it
        // fetches the list, which shows category 0, or reports no connection.
        if (stickerBean != null && stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers().size() > 0) {
            StickerAdapter stickerAdapter = new StickerAdapter(EditImageActivity.this,
                    stickerBean.getAnimationEffectVideoMakerApp().getAnimationstickers().get(position).getLoveStickers(), EditImageActivity.this);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(EditImageActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rv_stickers.setLayoutManager(linearLayoutManager1);
            rv_stickers.setItemAnimator(new DefaultItemAnimator());
            rv_stickers.setAdapter(stickerAdapter);
            showProgressPanels(fm_sticker_category, fm_sticker_save);
        } else if (AppUtils.isNetworkAvailable()) {
            fetchStickers();
        } else {
            AppUtils.showNoInternetDialog(EditImageActivity.this);
        }

    }

    /**
     * Deselects all tool buttons; panel visibility is left unchanged.
     */
    public final void clearToolSelection() {
        for (ImageButton button : toolButtons) {
            button.setSelected(false);
        }
    }

    /**
     * Returns to the main menu: hides the progress bar, both progress panels, the gradient overlay
     * view and the frame view. Commit paths call this only after captureView has run.
     */
    public final void showEditMenu() {
        rl_edit_progress.setVisibility(View.GONE);
        rl_edit_menu.setVisibility(View.VISIBLE);
        fm_progress_enhance.setVisibility(View.GONE);
        fm_progress_gradient.setVisibility(View.GONE);
        iv_imageGradientEffect.setVisibility(View.GONE);
        iv_imageFrame.setVisibility(View.GONE);
    }

    /**
     * Runs filterProcessor on a fresh copy of baseBitmap off the UI thread and shows the bitmap it
     * returns, with the loading dialog up for the duration.
     */
    @SuppressLint("StaticFieldLeak")
    public class FilterPreviewTask extends AsyncTask<Void, Void, Void> {
        public Bitmap result;

        @Override
        public Void doInBackground(Void... params) {
            previewBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.result = filterProcessor.a(previewBitmap);
            // resultBitmap is copied from previewBitmap after filterProcessor.a has run on it, so
            // it holds whatever that call left in previewBitmap, while iv_image shows the returned
            // bitmap.
            resultBitmap = previewBitmap.copy(Bitmap.Config.ARGB_8888, true);
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            iv_image.setImageBitmap(this.result);
            syncImageSize();
            loadingHelper.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingHelper.show(EditImageActivity.this, false);
        }
    }

    /**
     * Builds four objects from valueBrightness, valueContrast, valueSaturation and valueVintage
     * and passes a copy of previewBitmap through each in that order on a background thread; the
     * fields are read when doInBackground runs, not when the task was created.
     */
    public class AdjustPreviewTask extends AsyncTask<Integer, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Integer... values) {
            ArrayList<k.n.a.c.b> subFilters = new ArrayList<>();
            Bitmap bitmap = previewBitmap.copy(Bitmap.Config.ARGB_8888, true);
            subFilters.add(new k.n.a.c.c.a(valueBrightness));

            subFilters.add(new k.n.a.c.c.c(valueContrast));

            subFilters.add(new d(valueSaturation));

            subFilters.add(new f(EditImageActivity.this, (int) valueVintage));

            if (bitmap != null) {

                for (k.n.a.c.b subFilter : subFilters) {
                    try {
                        // Each step's output becomes the next step's input; if the retry below
                        // also runs out of memory, that step is skipped and the chain goes on with
                        // the previous bitmap.
                        bitmap = subFilter.a(bitmap);
                    } catch (OutOfMemoryError outOfMemoryError) {
                        // retry once after asking for a collection
                        System.gc();
                        try {
                            bitmap = subFilter.a(bitmap);
                        } catch (OutOfMemoryError ignored) {
                        }
                    }

                }
            }
            // Written from the background thread; onPostExecute loads this field rather than its
            // argument.
            resultBitmap = bitmap;
            return resultBitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            Glide.with(EditImageActivity.this).asBitmap().load(resultBitmap).into(iv_image);
            syncImageSize();
            loadingHelper.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so the dialog is up before
            // the work starts.
            loadingHelper.show(EditImageActivity.this, false);
        }
    }
}
