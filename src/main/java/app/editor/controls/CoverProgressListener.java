/*
 * Holds an edit-cover activity and implements e; a(h_2) computes l times 100 divided by m into a
 * local and changes nothing else.
 */
package app.editor.controls;

import k.d.e;
import k.d.h_2;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditCoverActivity;

public class CoverProgressListener implements e {
    public final EditCoverActivity activity;

    public CoverProgressListener(EditCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 downloadProgress) {
        final long progress = downloadProgress.l * 100 / downloadProgress.m;
    }
}
