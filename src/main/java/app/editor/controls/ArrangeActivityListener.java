package app.editor.controls;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ArrangeActivity;

/**
 * Listener for ArrangeActivity whose callback ignores the result it receives.
 */
public class ArrangeActivityListener implements OnInitializationCompleteListener
{
	public final ArrangeActivity activity;

	/**
	 * The activity is kept but never read here.
	 */
	public ArrangeActivityListener(ArrangeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onInitializationComplete(InitializationStatus result) {}
}
