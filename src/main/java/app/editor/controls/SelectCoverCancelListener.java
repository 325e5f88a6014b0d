/*
 * Implements b, and its a() dismisses the progress dialog of the owning CoverFragment.
 */
package app.editor.controls;

import k.d.b;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

public class SelectCoverCancelListener implements b {

    public final SelectCoverActivity.CoverFragment owner;

    public SelectCoverCancelListener(SelectCoverActivity.CoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.progress.dismiss();
    }
}
