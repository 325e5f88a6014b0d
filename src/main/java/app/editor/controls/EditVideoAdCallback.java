package app.editor.controls;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

/**
 * Rewarded ad callback for the video editor; only the callback named a reloads the ad.
 */
public class EditVideoAdCallback extends FullScreenContentCallback
{
	public final EditVideoActivity.AdHandler.LoadCallback holder;

	public EditVideoAdCallback(EditVideoActivity.AdHandler.LoadCallback holder)
	{
		this.holder = holder;
	}

	@Override
	public void onAdDismissedFullScreenContent()
	{
		// Loads a new rewarded ad for the owner activity.
		EditVideoActivity.reloadRewardedAd(holder.parent.owner);
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError p1) {}

	@Override
	public void onAdShowedFullScreenContent() {}
}
