/*
 * Implements c for VideoCreationActivity with an empty a, so the b value passed to it is ignored
 * and nothing changes.
 */
package app.editor.controls;

import k.g.b.c.a.y.b;
import k.g.b.c.a.y.c;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.VideoCreationActivity;

public class VideoCreationListener implements c
{
	public final VideoCreationActivity activity;

	public VideoCreationListener(VideoCreationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(b p1) {}
}
