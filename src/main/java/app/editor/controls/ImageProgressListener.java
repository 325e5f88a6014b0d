/*
 * Implements e; a() computes l * 100 / m of the given h_2 as a long, for example l 30 and m 120
 * give 25.
 */
package app.editor.controls;

import k.d.e;
import k.d.h_2;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class ImageProgressListener implements e {

    public final EditImageActivity activity;

    public ImageProgressListener(EditImageActivity context) {
        this.activity = context;
    }

    @Override
    public void a(h_2 progress) {
        // A zero m throws ArithmeticException.
        long percent = (progress.l * 100L) / progress.m;
    }
}
