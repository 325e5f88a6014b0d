package app.editor.controls;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

/**
 * Keeps the loaded interstitial ad on the activity, or clears it when loading fails.
 */
public class EditVideoAdLoader extends RewardedAdLoadCallback
{
	public final EditVideoActivity activity;

	public EditVideoAdLoader(EditVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError p1) {
		// Clearing the field on failure means later code sees that no ad is available.
		activity.interstitialAd = null;
	}

	@Override
	public void onAdLoaded(RewardedAd p1) {
		RewardedAd ad = p1;
		activity.interstitialAd = ad;

	}
}
