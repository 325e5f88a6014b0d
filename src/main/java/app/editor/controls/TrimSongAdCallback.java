package app.editor.controls;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.TrimSongActivity;

/**
 * Ad callback for the trim screen; only the callback named a reloads ads.
 */
public class TrimSongAdCallback extends FullScreenContentCallback
{
	public final TrimSongActivity.AdHandler.LoadCallback holder;

	public TrimSongAdCallback(TrimSongActivity.AdHandler.LoadCallback holder)
	{
		this.holder = holder;
	}

	@Override
	public void onAdDismissedFullScreenContent()
	{
		// Loads new ads for the trim screen's owner activity.
		TrimSongActivity.reloadAds(holder.parent.owner);
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError p1) {}

	@Override
	public void onAdShowedFullScreenContent() {}
}
