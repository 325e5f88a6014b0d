package app.editor.controls;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

/**
 * Media callback for the select-cover screen; the received item is ignored.
 */
public class CoverAdsInitListener implements OnInitializationCompleteListener {
    public final SelectCoverActivity activity;

    public CoverAdsInitListener(SelectCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus classifiedMedia) {
    }
}
