package app.editor.controls;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

/**
 * Posts an export progress percentage to the progress display.
 */
public class ExportProgressRunnable implements Runnable
{

	public final EditVideoActivity.ExportCallback holder;
	public final int progress;
	public final int total;

	public ExportProgressRunnable(EditVideoActivity.ExportCallback holder, int progress, int total)
	{
		this.holder = holder;
		this.progress = progress;
		this.total = total;
	}

	@Override
	public void run() {
		// Float division avoids integer truncation to 0; for example 45 of 90 gives 50. A total of
		// zero yields infinity or NaN in float math.
		int per = (int) ((float) progress / total * 100);
		// Caps updates at 99 so that only the completion runnables show 100.
		if (per <= 99) holder.owner.animationHelper.setProgress(per);
	}
}
