/*
 * Posts one export progress update to the activity's progress display as a whole percentage.
 */
package app.editor.controls;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ExportListener;

public class ExportProgressRunnable implements Runnable
{

	public final ExportListener holder;
	public final int progress;
	public final int total;

	public ExportProgressRunnable(ExportListener holder, int progress, int total)
	{
		this.holder = holder;
		this.progress = progress;
		this.total = total;
	}

	@Override
	public void run() {
		// Float division avoids truncation to zero: progress 3 of total 8 gives 0.375*100 = 37.
		// Values above 99 are held back, leaving 100 to the finishing step.
		int per = (int) ((float) progress / total * 100);
		if (per <= 99) holder.activity.animationHelper.setProgress(per);
	}
}
