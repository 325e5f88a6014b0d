/*
 * Player preparation listener for EditVideoActivity: a calls the player's l method, b logs an
 * error line, and c ignores its float value.
 */
package app.editor.controls;

import android.util.Log;

import k.i.a.g;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

public class VideoPrepareListener implements g.c
{
	public final EditVideoActivity activity;

	public VideoPrepareListener(EditVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(g p1, int p2, int p3) {
		// runOnUiThread makes the player call run on the main thread, whichever thread delivers a.
		activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.player.l();
				}
			});
	}

	@Override
	public void b(g p1) {
		Log.i("onPrepare", "onPrepare error");
	}

	@Override
	public void c(g p1, float p2) {
	}
}
