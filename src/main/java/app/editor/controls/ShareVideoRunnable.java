package app.editor.controls;

import android.content.Intent;
import android.net.Uri;

import k.g.b.c.a.a0.a;

import misc.common.util.base.CommonUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

/**
 * Runs after a video export to finish the progress display, register the new file, open the share
 * screen and show an interstitial.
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
		holder.listener.activity.animationHelper.setProgress(100);
		holder.listener.activity.deleteRecursively(CommonUtils.getAppDir(holder.listener.activity));
		// Asks the media scanner to index the output file so it shows up in gallery apps.
		holder.listener.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(holder.listener.activity.outputFile)));
		Intent intent = new Intent(holder.listener.activity, ShareVideoActivity.class);
		// Passes the path held by the result object, not the activity's output file path.
		intent.putExtra("VideoPath", holder.path);
		holder.listener.activity.startActivity(intent);

		a interstitialAd = holder.listener.activity.interstitialAd;
		// An interstitial is shown only if one has already loaded; otherwise this step is skipped.
		if(interstitialAd != null) interstitialAd.c(holder.listener.activity);
		holder.listener.activity.animationHelper.dismiss();
	}
}
