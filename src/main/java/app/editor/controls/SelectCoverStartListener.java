/*
 * Implements f with an empty a(); the fragment passed in is not kept.
 */
package app.editor.controls;

import k.d.f;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

public class SelectCoverStartListener implements f {

    public SelectCoverStartListener(SelectCoverActivity.CoverFragment owner) {
    }

    @Override
    public void a() {
    }
}
