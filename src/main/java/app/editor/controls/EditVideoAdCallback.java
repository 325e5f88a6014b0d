package app.editor.controls;

import k.g.b.c.a.a;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

/**
 * Interstitial callback for the video editor; only the callback named a reloads the ad.
 */
public class EditVideoAdCallback extends k.g.b.c.a.l_2
{
	public final EditVideoActivity.AdHandler.LoadCallback holder;

	public EditVideoAdCallback(EditVideoActivity.AdHandler.LoadCallback holder)
	{
		this.holder = holder;
	}

	@Override
	public void a()
	{
		// Loads a new interstitial for the owner activity.
		EditVideoActivity.reloadInterstitialAd(holder.parent.owner);
	}

	@Override
	public void b(a p1) {}

	@Override
	public void c() {}
}
