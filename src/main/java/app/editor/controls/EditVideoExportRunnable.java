/*
 * Final step of a video export: it fills the progress display, clears the app's working directory,
 * has the media scanner index the output file, opens ShareVideoActivity with its path and closes
 * the progress display.
 */
package app.editor.controls;

import android.content.Intent;
import android.net.Uri;

import misc.common.util.base.CommonUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ExportListener;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

public class EditVideoExportRunnable implements Runnable
{
	public final ExportListener holder;

	public EditVideoExportRunnable(ExportListener holder)
	{
		this.holder = holder;
	}

	@Override
    public void run() {
        holder.activity.animationHelper.setProgress(100);

		// Working files under the app directory are removed before the share screen opens.
		holder.activity.deleteRecursively(CommonUtils.getAppDir(holder.activity));

        // The scan broadcast carries the output file's URI so media apps can list the new video.
        holder.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(holder.activity.outputFile)));

        Intent intent = new Intent(holder.activity, ShareVideoActivity.class);
        // The share screen reads the path from the VideoPath extra.
        intent.putExtra("VideoPath", holder.activity.outputFile.getPath());
        holder.activity.startActivity(intent);
        holder.activity.animationHelper.dismiss();
    }
}
