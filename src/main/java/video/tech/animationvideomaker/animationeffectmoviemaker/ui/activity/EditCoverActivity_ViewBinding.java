/*
 * Connects EditCoverActivity to the views of an inflated layout. The constructor looks up each
 * view in source by id and writes it into the matching field of target; unbind later sets every
 * one of those fields back to null. Utils.findRequiredViewAsType checks both that the view exists
 * and that it has the requested class, and throws IllegalStateException naming the quoted field
 * when either check fails, so a changed layout fails at binding rather than at first use. Binding
 * must follow inflation of the layout, and unbind may be called only once, with the target field
 * recording whether clearing has already happened.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.colorpicker.LineColorPicker;
import video.tech.animationvideomaker.animationeffectmoviemaker.pxh.RichEditText;
import video.tech.animationvideomaker.animationeffectmoviemaker.sticker.StickerView;

/**
 * Binds the 48 view fields of EditCoverActivity by id from activity_edit_cover and clears them
 * again in unbind().
 */
public class EditCoverActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which reads it as the sign that the fields are
     * still bound.
     */
    public EditCoverActivity target;

    /**
     * source must contain every id below. The first missing or mistyped view stops the constructor
     * with an exception, leaving the fields after it unassigned.
     */
    public EditCoverActivity_ViewBinding(EditCoverActivity target, View source) {
        this.target = target;

        // The quoted description only goes into the error message; the view is found by the id
        // alone.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.fm_main = Utils.findRequiredViewAsType(source, R.id.fm_main, "field 'fm_main'", FrameLayout.class);
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        target.fm_editView = Utils.findRequiredViewAsType(source, R.id.fm_editView, "field 'fm_editView'", FrameLayout.class);
        // An ImageButton lookup fails if the layout declares a plain ImageView under that id,
        // while an ImageView lookup accepts an ImageButton because it is a subclass.
        target.btn_bg = Utils.findRequiredViewAsType(source, R.id.btn_bg, "field 'btn_bg'", ImageButton.class);
        target.btn_sticker = Utils.findRequiredViewAsType(source, R.id.btn_sticker, "field 'btn_sticker'", ImageButton.class);
        target.btn_text = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btn_text'", ImageButton.class);
        target.iv_save_cover = Utils.findRequiredViewAsType(source, R.id.iv_save_cover, "field 'iv_save_cover'", ImageView.class);
        target.iv_camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
        target.iv_gallery = Utils.findRequiredViewAsType(source, R.id.iv_gallery, "field 'iv_gallery'", ImageView.class);
        target.iv_color = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'iv_color'", ImageView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        // Custom views such as StickerView, RichEditText and LineColorPicker must appear in the
        // layout as these classes or their subclasses, or binding fails here.
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
        target.fm_bg = Utils.findRequiredViewAsType(source, R.id.fm_bg, "field 'fm_bg'", FrameLayout.class);
        target.fm_bgchange = Utils.findRequiredViewAsType(source, R.id.fm_bgchange, "field 'fm_bgchange'", FrameLayout.class);
        target.fm_sticker_category = Utils.findRequiredViewAsType(source, R.id.fm_sticker_category, "field 'fm_sticker_category'", FrameLayout.class);
        target.iv_main_image_first = Utils.findRequiredViewAsType(source, R.id.iv_main_image_first, "field 'iv_main_image_first'", ImageView.class);
        target.iv_main_image = Utils.findRequiredViewAsType(source, R.id.iv_main_image, "field 'iv_main_image'", ImageView.class);
        // Binding sets no adapters, layout managers, listeners or ranges; these fields, like the
        // SeekBars and pickers below, are plain references to the views.
        target.rv_sticker_category = Utils.findRequiredViewAsType(source, R.id.rv_sticker_category, "field 'rv_sticker_category'", RecyclerView.class);
        target.rv_stickers = Utils.findRequiredViewAsType(source, R.id.rv_stickers, "field 'rv_stickers'", RecyclerView.class);
        target.rv_background = Utils.findRequiredViewAsType(source, R.id.rv_background, "field 'rv_background'", RecyclerView.class);
        target.fm_stickerColor = Utils.findRequiredViewAsType(source, R.id.fm_stickerColor, "field 'fm_stickerColor'", FrameLayout.class);
        target.clText = Utils.findRequiredViewAsType(source, R.id.clText, "field 'clText'", ConstraintLayout.class);
        target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditText.class);
        target.ib_textStyle = Utils.findRequiredViewAsType(source, R.id.ib_textStyle, "field 'ib_textStyle'", ImageButton.class);
        target.ib_textColor = Utils.findRequiredViewAsType(source, R.id.ib_textColor, "field 'ib_textColor'", ImageButton.class);
        target.ib_textOpacity = Utils.findRequiredViewAsType(source, R.id.ib_textOpacity, "field 'ib_textOpacity'", ImageButton.class);
        target.ib_textShadow = Utils.findRequiredViewAsType(source, R.id.ib_textShadow, "field 'ib_textShadow'", ImageButton.class);
        target.ib_textUnderline = Utils.findRequiredViewAsType(source, R.id.ib_textUnderline, "field 'ib_textUnderline'", ImageButton.class);
        target.ib_textBold = Utils.findRequiredViewAsType(source, R.id.ib_textBold, "field 'ib_textBold'", ImageButton.class);
        target.ib_textItalic = Utils.findRequiredViewAsType(source, R.id.ib_textItalic, "field 'ib_textItalic'", ImageButton.class);
        target.ib_textStrike = Utils.findRequiredViewAsType(source, R.id.ib_textStrike, "field 'ib_textStrike'", ImageButton.class);
        target.ib_keyboard = Utils.findRequiredViewAsType(source, R.id.ib_keyboard, "field 'ib_keyboard'", ImageButton.class);
        target.ib_next = Utils.findRequiredViewAsType(source, R.id.ib_next, "field 'ib_next'", ImageButton.class);
        target.cpShadowColor = Utils.findRequiredViewAsType(source, R.id.cpShadowColor, "field 'cpShadowColor'", LineColorPicker.class);
        target.seekBarTextSize = Utils.findRequiredViewAsType(source, R.id.seekBarTextSize, "field 'seekBarTextSize'", SeekBar.class);
        target.cpTextColor = Utils.findRequiredViewAsType(source, R.id.cpTextColor, "field 'cpTextColor'", LineColorPicker.class);
        target.cpStickerColor = Utils.findRequiredViewAsType(source, R.id.cpStickerColor, "field 'cpStickerColor'", LineColorPicker.class);
        target.seekBarOpacity = Utils.findRequiredViewAsType(source, R.id.seekBarOpacity, "field 'seekBarOpacity'", SeekBar.class);
        target.seekBarShadowRadius = Utils.findRequiredViewAsType(source, R.id.seekBarShadowRadius, "field 'seekBarShadowRadius'", SeekBar.class);
        target.seekBarShadowX = Utils.findRequiredViewAsType(source, R.id.seekBarShadowX, "field 'seekBarShadowX'", SeekBar.class);
        target.seekBarShadowY = Utils.findRequiredViewAsType(source, R.id.seekBarShadowY, "field 'seekBarShadowY'", SeekBar.class);
        target.rv_textFontStyle = Utils.findRequiredViewAsType(source, R.id.rv_textFontStyle, "field 'rv_textFontStyle'", RecyclerView.class);
        target.seekBarLetterSpacing = Utils.findRequiredViewAsType(source, R.id.seekBarLetterSpacing, "field 'seekBarLetterSpacing'", SeekBar.class);
        // Each lookup is independent, so the order of these assignments has no effect beyond which
        // missing view is reported first.
        target.fm_textOpacity = Utils.findRequiredViewAsType(source, R.id.fm_textOpacity, "field 'fm_textOpacity'", FrameLayout.class);
        target.fm_textShadow = Utils.findRequiredViewAsType(source, R.id.fm_textShadow, "field 'fm_textShadow'", FrameLayout.class);
        target.fm_textColor = Utils.findRequiredViewAsType(source, R.id.fm_textColor, "field 'fm_textColor'", FrameLayout.class);
        target.fm_textStyle = Utils.findRequiredViewAsType(source, R.id.fm_textStyle, "field 'fm_textStyle'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local first so the fields can still be cleared after this.target is nulled.
        EditCoverActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this before clearing makes any later unbind hit the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, dropping the activity's references to
        // the views; code reading them after unbind sees null. This list must stay in step with
        // the constructor when a field is added or removed.
        target.iv_back = null;
        target.fm_main = null;
        target.rl_main = null;
        target.fm_editView = null;
        target.btn_bg = null;
        target.btn_sticker = null;
        target.btn_text = null;
        target.iv_save_cover = null;
        target.iv_camera = null;
        target.iv_gallery = null;
        target.iv_color = null;
        target.iv_bg = null;
        target.stickerView = null;
        target.fm_bg = null;
        target.fm_bgchange = null;
        target.fm_sticker_category = null;
        target.iv_main_image_first = null;
        target.iv_main_image = null;
        target.rv_sticker_category = null;
        target.rv_stickers = null;
        target.rv_background = null;
        target.fm_stickerColor = null;
        target.clText = null;
        target.richEditor = null;
        target.ib_textStyle = null;
        target.ib_textColor = null;
        target.ib_textOpacity = null;
        target.ib_textShadow = null;
        target.ib_textUnderline = null;
        target.ib_textBold = null;
        target.ib_textItalic = null;
        target.ib_textStrike = null;
        target.ib_keyboard = null;
        target.ib_next = null;
        target.cpShadowColor = null;
        target.seekBarTextSize = null;
        target.cpTextColor = null;
        target.cpStickerColor = null;
        target.seekBarOpacity = null;
        target.seekBarShadowRadius = null;
        target.seekBarShadowX = null;
        target.seekBarShadowY = null;
        target.rv_textFontStyle = null;
        target.seekBarLetterSpacing = null;
        target.fm_textOpacity = null;
        target.fm_textShadow = null;
        target.fm_textColor = null;
        target.fm_textStyle = null;
    }
}
