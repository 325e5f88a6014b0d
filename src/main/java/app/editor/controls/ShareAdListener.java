package app.editor.controls;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

/**
 * Ad callback for the share screen; only the callback named a triggers anything.
 */
public class ShareAdListener extends FullScreenContentCallback
{
	public final ShareVideoActivity.AdHandler.LoadCallback holder;

	public ShareAdListener(ShareVideoActivity.AdHandler.LoadCallback holder) {
		this.holder = holder;
	}

	@Override
    public void onAdFailedToShowFullScreenContent(AdError error) {

    }

	@Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
		// Loads new ads for the share screen's owner activity.
		ShareVideoActivity.reloadAds(holder.parent.owner);
    }
}
