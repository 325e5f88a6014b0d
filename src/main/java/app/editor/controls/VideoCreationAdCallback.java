package app.editor.controls;

import com.google.android.gms.ads.AdListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.VideoCreationActivity;

/**
 * Ad callback for VideoCreationActivity that overrides nothing.
 */
public class VideoCreationAdCallback extends AdListener
{
	public final VideoCreationActivity activity;

	public VideoCreationAdCallback(VideoCreationActivity activity)
	{
		this.activity = activity;
	}
}
