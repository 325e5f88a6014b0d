package app.animation.video.maker.ui.listeners;

import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

/**
 * Seek bar listener that sets the image text editor's text size to the bar's progress.
 */
public class ImageTextSizeListener implements SeekBar.OnSeekBarChangeListener
{
	public final EditImageActivity activity;

	public ImageTextSizeListener(EditImageActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Every change is applied, whether it comes from the user or from code. The progress is the
	 * text size unscaled, so the bar's range is the size range.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		activity.richEditor.setTextSize(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
