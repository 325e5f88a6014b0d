/*
 * Implements d with an empty onPause; the fragment passed in is not kept.
 */
package app.editor.controls;

import k.d.d;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

public class SelectCoverPauseListener implements d {

    public SelectCoverPauseListener(SelectCoverActivity.CoverFragment owner) {
    }

    @Override
    public void onPause() {
    }
}
