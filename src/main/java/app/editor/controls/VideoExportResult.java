/*
 * Pairs an activity-level ExportListener with an output path under the export package's
 * ExportListener interface; ShareVideoRunnable reads both fields, one to reach the activity and
 * the other to pass on the path.
 */
package app.editor.controls;

import app.editor.export.ExportListener;

public class VideoExportResult implements ExportListener
{
	public final video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ExportListener listener;
	public final String path;

	public VideoExportResult(video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ExportListener listener, String path)
	{
		this.listener = listener;
		this.path = path;
	}
}
