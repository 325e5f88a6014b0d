package app.editor.controls;

import k.g.b.c.a.y.b;
import k.g.b.c.a.y.c;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

/**
 * Media callback for the select-cover screen; the received item is ignored.
 */
public class CoverSelectListener implements c {
    public final SelectCoverActivity activity;

    public CoverSelectListener(SelectCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b classifiedMedia) {
    }
}
