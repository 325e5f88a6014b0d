/*
 * Toggles playback on the share screen: each click passes the inverse of isPlaying to setPlaying,
 * which the activity uses to switch state.
 */
package app.editor.controls;

import android.view.View;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

public class ShareVideoToggleListener implements View.OnClickListener
{
	public final ShareVideoActivity activity;

	public ShareVideoToggleListener(ShareVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setPlaying(!activity.isPlaying);
	}
}
