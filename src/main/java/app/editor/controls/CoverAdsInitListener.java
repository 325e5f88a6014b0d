package app.editor.controls;

import k.g.b.c.a.y.b;
import k.g.b.c.a.y.c;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

/**
 * Ads initialisation callback of the select-cover screen; the status is ignored.
 */
public class CoverAdsInitListener implements c {
    public final SelectCoverActivity activity;

    public CoverAdsInitListener(SelectCoverActivity activity) {
        this.activity = activity;
    }

    /**
     * The status is dropped, so the screen carries on the same way whether initialisation
     * succeeded or not.
     */
    @Override
    public void a(b status) {
    }
}
