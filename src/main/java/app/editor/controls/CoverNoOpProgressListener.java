/*
 * Implements e for a select-cover page without keeping that page. Its a(h_2) computes l times 100
 * divided by m into a local that updates no view.
 */
package app.editor.controls;

import k.d.e;
import k.d.h_2;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

public class CoverNoOpProgressListener implements e {
    public CoverNoOpProgressListener(SelectCoverActivity.CoverFragment adapterHolder) {
    }

    @Override
    public void a(h_2 downloadProgress) {
        final long progress = downloadProgress.l * 100 / downloadProgress.m;
    }
}
