/*
 * Lets the user scrub the share screen's player by dragging a seek bar whose progress counts
 * seconds.
 */
package app.editor.controls;

import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

public class ShareVideoSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final ShareVideoActivity activity;

    public ShareVideoSeekListener(ShareVideoActivity activity)
    {
        this.activity = activity;
    }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Changes made from code are ignored, so updating the bar programmatically never causes a
		// seek.
		if (!fromUser) return;
		// The bar works in seconds and seekTo takes milliseconds: progress 12 seeks to 12000 ms in
		// the current window.
		activity.player.seekTo(activity.player.getCurrentWindowIndex(), progress * 1000);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
