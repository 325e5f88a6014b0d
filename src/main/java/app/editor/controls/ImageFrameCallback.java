/*
 * Implements c for the activity and a prepared image file. a() shows the decoded file in
 * iv_imageFrame and updates the panels. b() only dismisses loadingHelper.
 */
package app.editor.controls;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.File;

import k.d.a;
import k.d.c;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class ImageFrameCallback implements c {

    public final EditImageActivity activity;
    public final File file;

    public ImageFrameCallback(EditImageActivity activity, File prepareImage) {
        this.activity = activity;
        this.file = prepareImage;
    }

    @Override
    public void b(a error) {
        activity.loadingHelper.dismiss();
    }

    @Override
    public void a() {
        // onImageReady runs first, before the frame view is made visible and filled.
        EditImageActivity.onImageReady(this.activity);
        this.activity.iv_imageFrame.setVisibility(View.VISIBLE);
        // The file is decoded at full size on each call.
        this.activity.iv_imageFrame.setImageBitmap(BitmapFactory.decodeFile(this.file.getPath()));
        this.activity.showProgressPanels(activity.fm_frame, activity.fm_enhance_save);
        this.activity.loadingHelper.dismiss();
    }
}
