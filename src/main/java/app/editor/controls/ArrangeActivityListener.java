/*
 * Implements c for ArrangeActivity, but its only method a ignores its argument and does nothing,
 * so the activity reference is just stored.
 */
package app.editor.controls;

import k.g.b.c.a.y.b;
import k.g.b.c.a.y.c;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ArrangeActivity;

public class ArrangeActivityListener implements c
{
	public final ArrangeActivity activity;

	public ArrangeActivityListener(ArrangeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(b result) {}
}
