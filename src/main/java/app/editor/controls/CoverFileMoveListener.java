/*
 * Works for one cover page of the select-cover screen. Its a() decodes the image file, shows it in
 * the page's cover view, moves the file to a temp name in the app directory and, if the move
 * succeeds, records the new path in the shared selectedImages list; it then closes the page's
 * progress dialog. Its b() only closes the dialog.
 */
package app.editor.controls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;

import k.d.a;
import k.d.c;

import misc.common.util.base.CommonUtils;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.SelectCoverActivity;

public class CoverFileMoveListener implements c {
    public final SelectCoverActivity.CoverFragment adapterHolder;
    public final File imageFile;
    /**
     * When true, the target name uses index 0 instead of the page's coverIndex.
     */
    public final boolean saveStart;

    public CoverFileMoveListener(SelectCoverActivity.CoverFragment adapterHolder, File imageFile, boolean saveStart) {
        this.adapterHolder = adapterHolder;
        this.imageFile = imageFile;
        this.saveStart = saveStart;
    }

    @Override
    public void a() {
        // The file is decoded from its old path before the rename below, because after a move that
        // path no longer holds the file.
        Bitmap bmpImage = BitmapFactory.decodeFile(imageFile.getPath());

        adapterHolder.selectedCoverView.setImageBitmap(bmpImage);

        File file;
        // For example, coverIndex 1 with saveStart false gives tempSave_arrange1.jpeg, while
        // saveStart true gives tempSave_arrange0.jpeg whatever the index.
        if(saveStart) {
            file = new File(CommonUtils.getAppDir(adapterHolder.getContext()), "/tempSave_arrange" + 0 + ".jpeg");
        }
        else {
            file = new File(CommonUtils.getAppDir(adapterHolder.getContext()), "/tempSave_arrange" + adapterHolder.coverIndex + ".jpeg");
        }
        // renameTo can fail, for example when moving across filesystems; a failure is logged and
        // records no path.
        boolean success = imageFile.renameTo(file);
        if (success) {
            Log.v("=-=-=-=-=", "Move file successful.");
        } else {
            Log.v("=-=-=-=-=", "Move file failed.");
        }
        // The moved file's path is added once, unless the list holds it already.
        if (success && !SelectCoverActivity.selectedImages.contains(file.getPath())) {
            SelectCoverActivity.selectedImages.add(file.getPath());
        }

        adapterHolder.progress.dismiss();
    }

    @Override
    public void b(a error) {
        adapterHolder.progress.dismiss();
    }
}
