/*
 * Ad callback subclass for TrimSongActivity; b and c are left empty and a triggers a fresh ad
 * load.
 */
package app.editor.controls;

import k.g.b.c.a.a;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.TrimSongActivity;

public class TrimSongAdCallback extends k.g.b.c.a.l_2
{
	public final TrimSongActivity.AdHandler.LoadCallback holder;

	public TrimSongAdCallback(TrimSongActivity.AdHandler.LoadCallback holder)
	{
		this.holder = holder;
	}

	@Override
	public void a()
	{
		// The activity is found through the load callback's parent owner and passed to reloadAds.
		TrimSongActivity.reloadAds(holder.parent.owner);
	}

	@Override
	public void b(a p1) {}

	@Override
	public void c() {}
}
