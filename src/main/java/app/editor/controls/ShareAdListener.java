/*
 * Ad callback subclass for the share screen; its b and c overrides do nothing, while a reloads ads
 * for the owning ShareVideoActivity.
 */
package app.editor.controls;

import k.g.b.c.a.a;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

public class ShareAdListener extends k.g.b.c.a.l_2
{
	public final ShareVideoActivity.AdHandler.LoadCallback holder;

	public ShareAdListener(ShareVideoActivity.AdHandler.LoadCallback holder) {
		this.holder = holder;
	}

	@Override
    public void b(a error) {

    }

	@Override
    public void c() {

    }

    @Override
    public void a() {
		// The activity is reached through the load callback's parent owner.
		ShareVideoActivity.reloadAds(holder.parent.owner);
    }
}
