package app.editor.controls;

import com.google.android.gms.ads.AdListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ArrangeActivity;

/**
 * Ad callback for ArrangeActivity that overrides nothing.
 */
public class ArrangeAdCallback extends AdListener
{
	public final ArrangeActivity activity;

	public ArrangeAdCallback(ArrangeActivity activity)
	{
		this.activity = activity;
	}
}
