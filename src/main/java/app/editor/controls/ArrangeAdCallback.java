/*
 * Subclasses c for ArrangeActivity without overriding anything, so it only keeps the activity
 * handed to its constructor.
 */
package app.editor.controls;

import k.g.b.c.a.c;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ArrangeActivity;

public class ArrangeAdCallback extends c
{
	public final ArrangeActivity activity;

	public ArrangeAdCallback(ArrangeActivity activity)
	{
		this.activity = activity;
	}
}
