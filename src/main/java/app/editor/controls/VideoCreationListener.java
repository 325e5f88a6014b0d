package app.editor.controls;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.VideoCreationActivity;

/**
 * Listener for VideoCreationActivity whose callback ignores the result it receives.
 */
public class VideoCreationListener implements OnInitializationCompleteListener
{
	public final VideoCreationActivity activity;

	public VideoCreationListener(VideoCreationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onInitializationComplete(InitializationStatus p1) {}
}
