/*
 * Maps a seek bar's progress onto the shadow radius of the edit-image activity's richEditor; touch
 * start and stop are ignored.
 */
package app.editor.controls;

import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class EditImageShadowListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public EditImageShadowListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The radius is stored on the activity, and the shadow is then rebuilt from all four
        // stored settings. Only the radius changes; the offsets and the picker colour are kept.
        activity.shadowRadius = progress;
        activity.richEditor.setShadowLayer(activity.shadowRadius, activity.shadowX, activity.shadowY, activity.cpShadowColor.getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
