/*
 * Captures activity.fm_blur as a bitmap, saves it as a JPEG in the app directory, and installs the
 * result as the editor's working image. The caller passes one-slot arrays: slot 0 of paths
 * receives the saved path and slot 0 of bitmaps receives the image, so the caller can read both
 * after run returns. After the image fields are refreshed, it calls pushHistory, updateUndoRedo,
 * showEditMenu and syncImageSize in that order, then dismisses loadingHelper.
 */
package app.editor.controls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import misc.common.util.base.CommonUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class CanvasSaveTask implements Runnable {

    public final EditImageActivity activity;
    public final String[] paths;
    public final Bitmap[] bitmaps;

    public CanvasSaveTask(EditImageActivity activity, String[] paths, Bitmap[] bitmaps) {
        this.activity = activity;
        this.paths = paths;
        this.bitmaps = bitmaps;
    }

    @Override
    public void run() {
        // The local is the same array object as the field, so slot 0 written below is what the
        // decode reads back through this.paths.
        String[] paths = this.paths;
        Bitmap bitmap = activity.captureView(activity.fm_blur);
        // Write the captured canvas to a temporary JPEG; an empty path marks a failed save
        File file = new File(CommonUtils.getAppDir(activity), "/tempSave_canvas.jpeg");
        String savedPath;
        try {
            FileOutputStream stream = new FileOutputStream(file);
            // An exception from compress, flush or close lands in the inner catch, which closes
            // the stream again. A failure opening the file, or in that second close, reaches the
            // outer catch instead.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                savedPath = file.toString();
            } catch (Exception e) {
                e.printStackTrace();
                savedPath = "";
                stream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            savedPath = "";
        }
        paths[0] = savedPath;

        // Slot 0 of both arrays is shared with the caller as output. A failed save decodes to
        // null, and the captured canvas itself is used instead.
        bitmaps[0] = BitmapFactory.decodeFile(this.paths[0]);
        if (bitmaps[0] == null) bitmaps[0] = bitmap;

        // The old working bitmap is recycled before being replaced, which frees its pixels. The
        // isRecycled check keeps it from being recycled twice.
        if (activity.currentBitmap != null && !activity.currentBitmap.isRecycled()) {
            activity.currentBitmap.recycle();
            activity.currentBitmap = null;
        }
        // Each field gets its own mutable ARGB_8888 copy, so drawing on one leaves bitmaps[0] and
        // the other fields unchanged. Preview and result are copied from baseBitmap, which holds
        // the same pixels.
        activity.currentBitmap = bitmaps[0].copy(Bitmap.Config.ARGB_8888, true);
        activity.baseBitmap = bitmaps[0].copy(Bitmap.Config.ARGB_8888, true);
        activity.previewBitmap = activity.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        activity.resultBitmap = activity.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

        activity.iv_image.setImageBitmap(activity.currentBitmap);
        System.out.println(new StringBuilder("=====imageBitmap : ").append(bitmaps[0]).toString());
        activity.pushHistory();
        activity.updateUndoRedo();
        activity.showEditMenu();
        activity.syncImageSize();

        activity.loadingHelper.dismiss();
    }
}
