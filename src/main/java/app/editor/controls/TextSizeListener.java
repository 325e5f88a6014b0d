package app.editor.controls;

import android.widget.SeekBar;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

/**
 * Seek bar listener that sets the cover text editor's text size (in sp) from progress.
 */
public class TextSizeListener implements SeekBar.OnSeekBarChangeListener
{
	public final EditCoverActivity activity;

	public TextSizeListener(EditCoverActivity activity)
	{
		this.activity = activity;
	}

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
