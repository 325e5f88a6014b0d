package app.editor.controls;

import android.content.Intent;
import android.net.Uri;

import k.g.b.c.a.a0.a;

import misc.common.util.base.CommonUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

/**
 * Runs after a video export to finish the progress display, register the new file, open the share
 * screen and show a rewarded ad.
 */
public class ShareVideoRunnable implements Runnable
{
	public final VideoExportResult holder;

	public ShareVideoRunnable(VideoExportResult holder)
	{
		this.holder = holder;
	}

	@Override
	public void run() {
		// Sets the progress to 100 here, since ExportProgressRunnable caps its own updates at 99.
		holder.activity.owner.animationHelper.setProgress(100);
		holder.activity.owner.deleteRecursively(CommonUtils.getAppDir(holder.activity.owner));
		// Asks the media scanner to index the output file so it shows up in gallery apps.
		holder.activity.owner.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(holder.activity.owner.outputFile)));
		Intent intent = new Intent(holder.activity.owner, ShareVideoActivity.class);
		// Passes the path held by the result object, not the activity's output file path.
		intent.putExtra("VideoPath", holder.path);
		holder.activity.owner.startActivity(intent);

		a rewardedAd = holder.activity.owner.rewardedAd;
		// A rewarded ad is shown only if one has already loaded; otherwise this step is skipped.
		if(rewardedAd != null) rewardedAd.c(holder.activity.owner);
		holder.activity.owner.animationHelper.dismiss();
	}
}
