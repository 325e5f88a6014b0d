/*
 * Maps a seek bar's progress onto the letter spacing of the edit-cover activity's richEditor;
 * touch start and stop are ignored.
 */
package app.editor.controls;

import android.os.Build;
import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

public class CoverSpacingListener implements SeekBar.OnSeekBarChangeListener {
    public final EditCoverActivity activity;

    public CoverSpacingListener(EditCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The call runs only on API 21 and above; on older versions the spacing stays as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Float division means 40 gives 0.5 and 80 gives 1.0; integer division would turn
            // every value under 80 into 0.
            activity.richEditor.setLetterSpacing(progress / 80.0f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
