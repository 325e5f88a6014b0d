package app.editor.controls;

import k.g.b.c.a.f0.a;
import k.g.b.c.a.f0.b;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

/**
 * Keeps the loaded rewarded ad on the activity, or clears it when loading fails.
 */
public class EditVideoAdLoader extends b
{
	public final EditVideoActivity activity;

	public EditVideoAdLoader(EditVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(k.g.b.c.a.m_2 p1) {
		// Clearing the field on failure means later code sees that no ad is available.
		activity.rewardedAd = null;
	}

	@Override
	public void b(Object p1) {
		a ad = (a) p1;
		activity.rewardedAd = ad;

	}
}
