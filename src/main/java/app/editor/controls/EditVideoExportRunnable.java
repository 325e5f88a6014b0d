package app.editor.controls;

import android.content.Intent;
import android.net.Uri;

import misc.common.util.base.CommonUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

/**
 * Finishes an export without showing an ad: sets progress to 100, scans the file, opens the share
 * screen.
 */
public class EditVideoExportRunnable implements Runnable
{
	public final EditVideoActivity.ExportCallback holder;

	public EditVideoExportRunnable(EditVideoActivity.ExportCallback holder)
	{
		this.holder = holder;
	}

	@Override
    public void run() {
        // Sets the progress to 100 here, since ExportProgressRunnable caps its own updates at 99.
        holder.owner.animationHelper.setProgress(100);

		holder.owner.deleteRecursively(CommonUtils.getAppDir(holder.owner));

        holder.owner.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(holder.owner.outputFile)));

        Intent intent = new Intent(holder.owner, ShareVideoActivity.class);
        // Uses the activity's output file path, unlike ShareVideoRunnable, which uses the result
        // object's path.
        intent.putExtra("VideoPath", holder.owner.outputFile.getPath());
        holder.owner.startActivity(intent);
        // Called last, once the share screen has been started.
        holder.owner.animationHelper.dismiss();
    }
}
