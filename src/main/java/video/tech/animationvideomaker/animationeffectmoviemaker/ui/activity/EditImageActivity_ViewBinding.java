/*
 * Connects an EditImageActivity instance to the views of its inflated layout, and later
 * disconnects it. The constructor searches the given source view's hierarchy for each layout id
 * and writes the found view, cast to the expected widget class, straight into the matching field
 * of the activity. unbind sets every one of those fields back to null. The two methods share the
 * target field: the constructor sets it and unbind clears it, so unbind succeeds only once per
 * binding. A field added to one method must also be added to the other, or it would stay bound
 * after unbind or never be set.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.colorpicker.LineColorPicker;
import video.tech.animationvideomaker.animationeffectmoviemaker.pxh.RichEditText;
import video.tech.animationvideomaker.animationeffectmoviemaker.sticker.StickerView;

/**
 * Implements the Unbinder callback, so the activity can keep this object and release its view
 * fields by calling unbind. This class attaches no click or change listener to any view, and it
 * keeps no state besides target.
 */
public class EditImageActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: it is non-null from construction until the first unbind, and null
     * afterwards. Because it is public, other code can replace or clear it, which changes which
     * activity unbind clears or makes unbind throw.
     */
    public EditImageActivity target;

    /**
     * Takes the activity whose fields are written and the root view whose subtree is searched.
     * Every lookup is the required kind, so a missing id or a view of the wrong class throws an
     * IllegalStateException at that lookup. Fields assigned before that point stay set, later ones
     * are never assigned, and no binding object is returned.
     */
    public EditImageActivity_ViewBinding(EditImageActivity target, View source) {
        // Recorded before the lookups; unbind reads it back both to find the activity whose fields
        // it clears and to detect a repeated call.
        this.target = target;

        // The quoted text names the field only for the exception message, so a broken id is
        // reported by the field that needed it. For example, a missing view for ib_undo is
        // reported as field 'ib_undo'. The text has no effect on a successful lookup.
        target.ib_cancel_edit = Utils.findRequiredViewAsType(source, R.id.ib_cancel_edit, "field 'ib_cancel_edit'", ImageButton.class);
        target.ib_undo = Utils.findRequiredViewAsType(source, R.id.ib_undo, "field 'ib_undo'", ImageButton.class);
        target.ib_compare = Utils.findRequiredViewAsType(source, R.id.ib_compare, "field 'ib_compare'", ImageButton.class);
        target.ib_redo = Utils.findRequiredViewAsType(source, R.id.ib_redo, "field 'ib_redo'", ImageButton.class);
        target.ib_save_edit = Utils.findRequiredViewAsType(source, R.id.ib_save_edit, "field 'ib_save_edit'", ImageButton.class);

        // The class argument fixes what each id must resolve to in the layout. Each of these ids
        // must name an ImageButton or a subclass of it, and a plain ImageView with the same id
        // would fail the cast check.
        target.ib_filter = Utils.findRequiredViewAsType(source, R.id.ib_filter, "field 'ib_filter'", ImageButton.class);
        target.ib_enhance = Utils.findRequiredViewAsType(source, R.id.ib_enhance, "field 'ib_enhance'", ImageButton.class);
        target.ib_transform = Utils.findRequiredViewAsType(source, R.id.ib_transform, "field 'ib_transform'", ImageButton.class);
        target.ib_gradient_effect = Utils.findRequiredViewAsType(source, R.id.ib_gradient_effect, "field 'ib_gradient_effect'", ImageButton.class);
        target.ib_sticker = Utils.findRequiredViewAsType(source, R.id.ib_sticker, "field 'ib_sticker'", ImageButton.class);
        target.ib_textSticker = Utils.findRequiredViewAsType(source, R.id.ib_textSticker, "field 'ib_textSticker'", ImageButton.class);
        target.ib_frame = Utils.findRequiredViewAsType(source, R.id.ib_frame, "field 'ib_frame'", ImageButton.class);

        target.fm_enhance = Utils.findRequiredViewAsType(source, R.id.fm_enhance, "field 'fm_enhance'", FrameLayout.class);
        target.fm_progress_enhance = Utils.findRequiredViewAsType(source, R.id.fm_progress_enhance, "field 'fm_progress_enhance'", FrameLayout.class);
        target.fm_enhance_save = Utils.findRequiredViewAsType(source, R.id.fm_enhance_save, "field 'fm_enhance_save'", FrameLayout.class);
        // seekBarEnhance, and seekBarGradient further down, are bound as the library
        // VerticalSeekBar. The opacity, text size, shadow and letter spacing bars use the
        // framework SeekBar, so the layout must use the matching widget class for each id.
        target.seekBarEnhance = Utils.findRequiredViewAsType(source, R.id.seekBarEnhance, "field 'seekBarEnhance'", VerticalSeekBar.class);
        target.ib_close_enhance = Utils.findRequiredViewAsType(source, R.id.ib_close_enhance, "field 'ib_close_enhance'", ImageButton.class);
        target.ib_done_enhance = Utils.findRequiredViewAsType(source, R.id.ib_done_enhance, "field 'ib_done_enhance'", ImageButton.class);

        // StickerView, LineColorPicker and RichEditText are classes of this app. The lookup only
        // checks that the found view is an instance of the given class and does nothing else to
        // it.
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
        target.fm_filter = Utils.findRequiredViewAsType(source, R.id.fm_filter, "field 'fm_filter'", FrameLayout.class);
        target.rv_filter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rv_filter'", RecyclerView.class);

        target.fm_gradient_effect = Utils.findRequiredViewAsType(source, R.id.fm_gradient_effect, "field 'fm_gradient_effect'", FrameLayout.class);
        target.rv_gradient_effect = Utils.findRequiredViewAsType(source, R.id.rv_gradient_effect, "field 'rv_gradient_effect'", RecyclerView.class);
        target.seekBarGradient = Utils.findRequiredViewAsType(source, R.id.seekBarGradient, "field 'seekBarGradient'", VerticalSeekBar.class);
        target.fm_progress_gradient = Utils.findRequiredViewAsType(source, R.id.fm_progress_gradient, "field 'fm_progress_gradient'", FrameLayout.class);
        target.fm_frame = Utils.findRequiredViewAsType(source, R.id.fm_frame, "field 'fm_frame'", FrameLayout.class);
        target.rv_frame = Utils.findRequiredViewAsType(source, R.id.rv_frame, "field 'rv_frame'", RecyclerView.class);

        target.fm_sticker_category = Utils.findRequiredViewAsType(source, R.id.fm_sticker_category, "field 'fm_sticker_category'", FrameLayout.class);
        target.rv_sticker_category = Utils.findRequiredViewAsType(source, R.id.rv_sticker_category, "field 'rv_sticker_category'", RecyclerView.class);
        target.rv_stickers = Utils.findRequiredViewAsType(source, R.id.rv_stickers, "field 'rv_stickers'", RecyclerView.class);
        target.fm_sticker_save = Utils.findRequiredViewAsType(source, R.id.fm_sticker_save, "field 'fm_sticker_save'", FrameLayout.class);
        target.ib_close_sticker = Utils.findRequiredViewAsType(source, R.id.ib_close_sticker, "field 'ib_close_sticker'", ImageButton.class);
        target.ib_done_sticker = Utils.findRequiredViewAsType(source, R.id.ib_done_sticker, "field 'ib_done_sticker'", ImageButton.class);

        // Only views already present under source when the constructor runs can be found. Views
        // added to the hierarchy later are not seen by these lookups.
        target.rl_edit_menu = Utils.findRequiredViewAsType(source, R.id.rl_edit_menu, "field 'rl_edit_menu'", RelativeLayout.class);
        target.rl_edit_progress = Utils.findRequiredViewAsType(source, R.id.rl_edit_progress, "field 'rl_edit_progress'", RelativeLayout.class);
        target.tv_progressName = Utils.findRequiredViewAsType(source, R.id.tv_progressName, "field 'tv_progressName'", TextView.class);
        target.cl_fragment = Utils.findRequiredViewAsType(source, R.id.cl_fragment, "field 'cl_fragment'", ConstraintLayout.class);
        target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
        target.fm_blur = Utils.findRequiredViewAsType(source, R.id.fm_blur, "field 'fm_blur'", FrameLayout.class);
        target.iv_imageBlur = Utils.findRequiredViewAsType(source, R.id.iv_imageBlur, "field 'iv_imageBlur'", ImageView.class);
        target.iv_mainImage = Utils.findRequiredViewAsType(source, R.id.iv_mainImage, "field 'iv_mainImage'", ImageView.class);
        target.cl_mainImage = Utils.findRequiredViewAsType(source, R.id.cl_mainImage, "field 'cl_mainImage'", ConstraintLayout.class);

        target.clText = Utils.findRequiredViewAsType(source, R.id.clText, "field 'clText'", ConstraintLayout.class);
        target.ib_nextText = Utils.findRequiredViewAsType(source, R.id.ib_nextText, "field 'ib_nextText'", ImageButton.class);
        target.fm_editView = Utils.findRequiredViewAsType(source, R.id.fm_editView, "field 'fm_editView'", FrameLayout.class);
        target.ib_keyboard = Utils.findRequiredViewAsType(source, R.id.ib_keyboard, "field 'ib_keyboard'", ImageButton.class);
        target.ib_textColor = Utils.findRequiredViewAsType(source, R.id.ib_textColor, "field 'ib_textColor'", ImageButton.class);
        target.ib_textStyle = Utils.findRequiredViewAsType(source, R.id.ib_textStyle, "field 'ib_textStyle'", ImageButton.class);
        target.ib_textOpacity = Utils.findRequiredViewAsType(source, R.id.ib_textOpacity, "field 'ib_textOpacity'", ImageButton.class);
        target.ib_textShadow = Utils.findRequiredViewAsType(source, R.id.ib_textShadow, "field 'ib_textShadow'", ImageButton.class);
        target.fm_textColor = Utils.findRequiredViewAsType(source, R.id.fm_textColor, "field 'fm_textColor'", FrameLayout.class);
        // cpTextColor here and cpShadowColor below are separate LineColorPicker lookups with
        // different ids, so the layout must contain two picker views rather than one shared view.
        target.cpTextColor = Utils.findRequiredViewAsType(source, R.id.cpTextColor, "field 'cpTextColor'", LineColorPicker.class);
        target.seekBarOpacity = Utils.findRequiredViewAsType(source, R.id.seekBarOpacity, "field 'seekBarOpacity'", SeekBar.class);
        target.fm_textOpacity = Utils.findRequiredViewAsType(source, R.id.fm_textOpacity, "field 'fm_textOpacity'", FrameLayout.class);

        target.fm_textStyle = Utils.findRequiredViewAsType(source, R.id.fm_textStyle, "field 'fm_textStyle'", FrameLayout.class);
        target.ib_textUnderline = Utils.findRequiredViewAsType(source, R.id.ib_textUnderline, "field 'ib_textUnderline'", ImageButton.class);
        target.ib_textBold = Utils.findRequiredViewAsType(source, R.id.ib_textBold, "field 'ib_textBold'", ImageButton.class);
        target.ib_textItalic = Utils.findRequiredViewAsType(source, R.id.ib_textItalic, "field 'ib_textItalic'", ImageButton.class);
        target.ib_textStrike = Utils.findRequiredViewAsType(source, R.id.ib_textStrike, "field 'ib_textStrike'", ImageButton.class);
        target.rv_textFontStyle = Utils.findRequiredViewAsType(source, R.id.rv_textFontStyle, "field 'rv_textFontStyle'", RecyclerView.class);
        target.seekBarTextSize = Utils.findRequiredViewAsType(source, R.id.seekBarTextSize, "field 'seekBarTextSize'", SeekBar.class);
        target.fm_textShadow = Utils.findRequiredViewAsType(source, R.id.fm_textShadow, "field 'fm_textShadow'", FrameLayout.class);
        target.seekBarShadowRadius = Utils.findRequiredViewAsType(source, R.id.seekBarShadowRadius, "field 'seekBarShadowRadius'", SeekBar.class);
        target.seekBarShadowX = Utils.findRequiredViewAsType(source, R.id.seekBarShadowX, "field 'seekBarShadowX'", SeekBar.class);
        target.seekBarShadowY = Utils.findRequiredViewAsType(source, R.id.seekBarShadowY, "field 'seekBarShadowY'", SeekBar.class);
        target.cpShadowColor = Utils.findRequiredViewAsType(source, R.id.cpShadowColor, "field 'cpShadowColor'", LineColorPicker.class);
        target.seekBarLetterSpacing = Utils.findRequiredViewAsType(source, R.id.seekBarLetterSpacing, "field 'seekBarLetterSpacing'", SeekBar.class);
        // richEditor must resolve to a RichEditText or a subclass of it; an ordinary EditText
        // under this id would fail the type check.
        target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditText.class);

        // rl_imageMain is looked up as a FrameLayout, so the view with this id must be a
        // FrameLayout or a subclass of it, whatever the field's prefix suggests.
        target.rl_imageMain = Utils.findRequiredViewAsType(source, R.id.rl_imageMain, "field 'rl_imageMain'", FrameLayout.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.iv_imageOriginal = Utils.findRequiredViewAsType(source, R.id.iv_imageOriginal, "field 'iv_imageOriginal'", ImageView.class);
        target.iv_imageGradientEffect = Utils.findRequiredViewAsType(source, R.id.iv_imageGradientEffect, "field 'iv_imageGradientEffect'", ImageView.class);
        target.iv_imageFrame = Utils.findRequiredViewAsType(source, R.id.iv_imageFrame, "field 'iv_imageFrame'", ImageView.class);
        target.ib_next = Utils.findRequiredViewAsType(source, R.id.ib_next, "field 'ib_next'", ImageButton.class);
        target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        target.ib_backText = Utils.findRequiredViewAsType(source, R.id.ib_backText, "field 'ib_backText'", ImageButton.class);

        // The effect buttons are plain ImageButton lookups like the others. Binding them only
        // fills the fields, so any click handling has to be set on these fields after
        // construction.
        target.ib_effectNone = Utils.findRequiredViewAsType(source, R.id.ib_effectNone, "field 'ib_effectNone'", ImageButton.class);
        target.ib_effectBrightness = Utils.findRequiredViewAsType(source, R.id.ib_effectBrightness, "field 'ib_effectBrightness'", ImageButton.class);
        target.ib_effectContras = Utils.findRequiredViewAsType(source, R.id.ib_effectContras, "field 'ib_effectContras'", ImageButton.class);
        target.ib_effectSaturation = Utils.findRequiredViewAsType(source, R.id.ib_effectSaturation, "field 'ib_effectSaturation'", ImageButton.class);
        target.ib_effectVintage = Utils.findRequiredViewAsType(source, R.id.ib_effectVintage, "field 'ib_effectVintage'", ImageButton.class);
        target.ib_effectTint = Utils.findRequiredViewAsType(source, R.id.ib_effectTint, "field 'ib_effectTint'", ImageButton.class);
        target.ib_effectHue = Utils.findRequiredViewAsType(source, R.id.ib_effectHue, "field 'ib_effectHue'", ImageButton.class);
        target.ib_effectGradient = Utils.findRequiredViewAsType(source, R.id.ib_effectGradient, "field 'ib_effectGradient'", ImageButton.class);
        target.ib_effectGrayScale = Utils.findRequiredViewAsType(source, R.id.ib_effectGrayScale, "field 'ib_effectGrayScale'", ImageButton.class);
    }

    /**
     * Releases the binding. After it returns, every bound field of the activity reads null, so any
     * later dereference of one of them in the activity throws a NullPointerException.
     */
    @Override
    public void unbind() {
        // Copied to a local so that the field can be cleared first while the activity stays
        // reachable for the nulling below.
        EditImageActivity target = this.target;
        // A second call, or a call after other code has set target to null, finds null and throws
        // instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops referencing the activity and a repeated
        // call hits the check above.
        this.target = null;

        // Nulling drops the activity's references to the views, so those views are no longer held
        // through these fields. The views themselves are not detached or changed in any way.
        target.ib_cancel_edit = null;
        target.ib_undo = null;
        target.ib_compare = null;
        target.ib_redo = null;
        target.ib_save_edit = null;

        target.ib_filter = null;
        target.ib_enhance = null;
        target.ib_transform = null;
        target.ib_gradient_effect = null;
        target.ib_sticker = null;
        target.ib_textSticker = null;
        target.ib_frame = null;

        // The order of the statements here does not matter, because each one is an independent
        // field write. In the constructor, by contrast, the first failing lookup stops all the
        // lookups after it.
        target.fm_enhance = null;
        target.fm_progress_enhance = null;
        target.fm_enhance_save = null;
        target.seekBarEnhance = null;
        target.ib_close_enhance = null;
        target.ib_done_enhance = null;

        target.stickerView = null;
        target.fm_filter = null;
        target.rv_filter = null;

        target.fm_gradient_effect = null;
        target.rv_gradient_effect = null;
        target.seekBarGradient = null;
        target.fm_progress_gradient = null;
        target.fm_frame = null;
        target.rv_frame = null;
        target.fm_sticker_category = null;
        target.rv_sticker_category = null;
        target.rv_stickers = null;
        target.fm_sticker_save = null;
        target.ib_close_sticker = null;
        target.ib_done_sticker = null;

        target.rl_edit_menu = null;
        target.rl_edit_progress = null;
        target.tv_progressName = null;
        target.cl_fragment = null;
        target.cl_main = null;
        target.fm_blur = null;
        target.iv_imageBlur = null;
        target.iv_mainImage = null;
        target.cl_mainImage = null;

        // The text-editing views are released the same way. Only the field references are dropped,
        // so widgets such as richEditor keep whatever content and styling they held.
        target.clText = null;
        target.ib_nextText = null;
        target.fm_editView = null;
        target.ib_keyboard = null;
        target.ib_textColor = null;
        target.ib_textStyle = null;
        target.ib_textOpacity = null;
        target.ib_textShadow = null;
        target.fm_textColor = null;
        target.cpTextColor = null;
        target.seekBarOpacity = null;
        target.fm_textOpacity = null;

        target.fm_textStyle = null;
        target.ib_textUnderline = null;
        target.ib_textBold = null;
        target.ib_textItalic = null;
        target.ib_textStrike = null;
        target.rv_textFontStyle = null;
        target.seekBarTextSize = null;
        target.fm_textShadow = null;
        target.seekBarShadowRadius = null;
        target.seekBarShadowX = null;
        target.seekBarShadowY = null;
        target.cpShadowColor = null;
        target.seekBarLetterSpacing = null;
        target.richEditor = null;

        // This list follows the constructor's grouping and order, which makes a field that is
        // present in one method but missing from the other easy to spot.
        target.rl_imageMain = null;
        target.iv_image = null;
        target.iv_imageOriginal = null;
        target.iv_imageGradientEffect = null;
        target.iv_imageFrame = null;
        target.ib_next = null;
        target.ib_back = null;
        target.ib_backText = null;
        target.ib_effectNone = null;
        target.ib_effectBrightness = null;
        target.ib_effectContras = null;
        target.ib_effectSaturation = null;
        target.ib_effectVintage = null;
        target.ib_effectTint = null;
        target.ib_effectHue = null;
        target.ib_effectGradient = null;
        // This is the last field cleared. Nothing but the null target records that unbinding
        // happened, and the method returns no value.
        target.ib_effectGrayScale = null;
    }
}
