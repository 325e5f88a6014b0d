/*
 * Subclasses c for VideoCreationActivity without overriding any method; it only keeps the activity
 * given to its constructor.
 */
package app.editor.controls;

import k.g.b.c.a.c;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.VideoCreationActivity;

public class VideoCreationAdCallback extends c
{
	public final VideoCreationActivity activity;

	public VideoCreationAdCallback(VideoCreationActivity activity)
	{
		this.activity = activity;
	}
}
