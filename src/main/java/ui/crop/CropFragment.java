/*
 * Runs a crop screen for one image, which is the SourceUri argument or, without it, a bundled
 * drawable. Buttons change the frame shape, or rotate and flip the image. Each rotate or flip
 * bakes the change into a bitmap, writes it to one temp JPEG in the files directory and reloads
 * the view from that file, so sourcePath and outputUri follow the picture on screen. Done shows a
 * progress dialog, crops, saves the result to a second temp file and passes it to the
 * EditImageActivity held in listener. The save callbacks remove the dialog. The rotation and
 * rotationSource fields carry right-turn state between taps.
 */
package ui.crop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.isseiaoki.simplecropview.CropImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.io.FileOutputStream;

import k.j.a.h.c;

import app.base.shared.core.blur.BlurTask;
import app.editor.controls.CanvasSaveTask;

import video.tech.animationvideomaker.animationeffectmoviemaker.R;
import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditImageActivity;

public class CropFragment extends Fragment {
    public CropImageView cropView;
    /**
     * Path of the file now shown. It starts as the SourceUri argument and is replaced by the temp
     * file each rotate or flip writes.
     */
    public String sourcePath;
    /**
     * Cast to EditImageActivity by Close and by showCroppedImage, so it must hold that activity
     * before either runs.
     */
    public CropListener listener;
    /**
     * Format used when Done saves the cropped bitmap.
     */
    public Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
    /**
     * Frame passed to every load. When it is null, each load first calls
     * setInitialFrameScale(0.0f).
     */
    public RectF frameRect = null;
    /**
     * URI of the image loaded into the view. Done passes it on together with cropCallback.
     */
    public Uri outputUri = null;
    /**
     * Right-turn step, from 1 to 4. Rotate-left and both flips reset it to 1, so the next right
     * turn takes their result as its new source.
     */
    public int rotation = 1;
    /** The image as it was at step 1, which the angle of each step turns. */
    public Bitmap rotationSource;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container. The fragment manager adds the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_basic_crop, null, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every button below shares buttonListener, which switches on the view id.
        cropView = (CropImageView) view.findViewById(R.id.cropImageView);
        view.findViewById(R.id.buttonDone).setOnClickListener(buttonListener);
        view.findViewById(R.id.buttonClose).setOnClickListener(buttonListener);
        view.findViewById(R.id.buttonFitImage).setOnClickListener(buttonListener);

        view.findViewById(R.id.button1_1).setOnClickListener(buttonListener);
        view.findViewById(R.id.button3_4).setOnClickListener(buttonListener);
        view.findViewById(R.id.button4_3).setOnClickListener(buttonListener);
        view.findViewById(R.id.button9_16).setOnClickListener(buttonListener);
        view.findViewById(R.id.button16_9).setOnClickListener(buttonListener);
        view.findViewById(R.id.buttonFree).setOnClickListener(buttonListener);
        view.findViewById(R.id.buttonRotateLeft).setOnClickListener(buttonListener);
        view.findViewById(R.id.buttonRotateRight).setOnClickListener(buttonListener);
        view.findViewById(R.id.buttonFlipVertical).setOnClickListener(buttonListener);
        view.findViewById(R.id.buttonFlipHorizontal).setOnClickListener(buttonListener);


        view.findViewById(R.id.buttonCustom).setOnClickListener(buttonListener);
        view.findViewById(R.id.buttonCircle).setOnClickListener(buttonListener);
        view.findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(buttonListener);

        // getArguments() must be non-null here. A missing SourceUri key gives null, and the
        // bundled drawable is used below.
        sourcePath = getArguments().getString("SourceUri");


        cropView.setDebug(false);
        // onSaveInstanceState stores the crop rect under "FrameRect". Reading it back here keeps
        // the user's frame when the view is rebuilt.
        if (savedInstanceState != null) {
            frameRect = savedInstanceState.getParcelable("FrameRect");
        }
        // Example: with no SourceUri, thumb_girl is loaded through the android.resource URI built
        // by getResourceUri.
        outputUri = sourcePath == null ? getResourceUri(getContext(), R.drawable.thumb_girl) : Uri.fromFile(new File(sourcePath));
        // load the image into the crop view in the background
        if (frameRect == null) {
            // Only applied when no saved frame was restored, so a restored frameRect is not
            // overridden.
            cropView.setInitialFrameScale(0.0f);
        }
        cropView.d0.submit(new k.j.a.d(cropView, outputUri, frameRect, true, ignoringErrorHandler));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current crop rect so onViewCreated can read it back under the same key.
        outState.putParcelable("FrameRect", cropView.getActualCropRect());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retain this fragment instance across configuration changes
        setRetainInstance(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the current image, frame and URIs untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Clearing the frame means the frameRect checks below always pass for a newly picked
        // image. A request code matching neither case still clears it but loads nothing.
        frameRect = null;

        switch (requestCode) {
            // 10011 uses the returned data URI directly. 10012 passes the whole intent to
            // k.j.a.i.b.e to obtain the URI.
            case 10011: {
                outputUri = data.getData();
                if (frameRect == null) {
                    cropView.setInitialFrameScale(0.0f);
                }
                cropView.d0.submit(new k.j.a.d(cropView, outputUri, frameRect, true, ignoringErrorHandler));
                break;
            }
            case 10012: {
                outputUri = k.j.a.i.b.e(getContext(), data);
                if (frameRect == null) {
                    cropView.setInitialFrameScale(0.0f);
                }
                cropView.d0.submit(new k.j.a.d(cropView, outputUri, frameRect, true, ignoringErrorHandler));
                break;
            }
        }
    }

    /**
     * Has no methods. Callers cast listener to EditImageActivity to reach what they need.
     */
    public interface CropListener {

    }

    public final View.OnClickListener buttonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The dialog is added under the tag ProgressDialog before the crop is submitted.
                // dismissProgressDialog finds it by that same tag when cropCallback fails or
                // saveCallback finishes.
                case R.id.buttonDone: {
                    CropProgressDialog dialog = new CropProgressDialog();
                    dialog.setArguments(new Bundle());
                    // show the progress dialog through a fragment transaction
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.add(dialog, "ProgressDialog");
                    transaction.commitAllowingStateLoss();
                    cropView.M = 0;
                    cropView.N = 0;
                    cropView.d0.submit(new k.j.a.a(cropView, outputUri, cropCallback));
                    break;
                }
                // Leaves the crop screen without cropping. The editor menu and main layout come
                // back, and the activity resyncs its image size. This fragment's fields and the
                // temp file stay as they are.
                case R.id.buttonClose: {
                    ((EditImageActivity) listener).updateUndoRedo();
                ((EditImageActivity) listener).showEditMenu();
                ((EditImageActivity) listener).selectEffectButton(((EditImageActivity) listener).ib_done_enhance);
                ((EditImageActivity) listener).cl_fragment.setVisibility(View.GONE);
                ((EditImageActivity) listener).cl_main.setVisibility(View.VISIBLE);
                ((EditImageActivity) listener).syncImageSize();


                    break;
                }
                // These cases only change the frame shape. The image, sourcePath and outputUri are
                // not touched.
                case R.id.buttonFitImage: {
                    cropView.setCropMode(CropImageView.b.FIT_IMAGE);
                    break;
                }
                case R.id.button1_1: {
                    cropView.setCropMode(CropImageView.b.SQUARE);
                    break;
                }
                case R.id.button3_4: {
                    cropView.setCropMode(CropImageView.b.RATIO_3_4);
                    break;
                }
                case R.id.button4_3: {
                    cropView.setCropMode(CropImageView.b.RATIO_4_3);
                    break;
                }
                case R.id.button9_16: {
                    cropView.setCropMode(CropImageView.b.RATIO_9_16);
                    break;
                }
                case R.id.button16_9: {
                    cropView.setCropMode(CropImageView.b.RATIO_16_9);
                    break;
                }
                case R.id.buttonFree: {
                    cropView.setCropMode(CropImageView.b.FREE);
                    break;
                }
                case R.id.buttonRotateRight: {
                    Matrix matrix = new Matrix();
                    Bitmap bitmap = null;
                    Bitmap source = cropView.getImageBitmap();
                    // On step 1 the bitmap now in the view becomes the fixed source, and steps 2
                    // to 4 reuse it instead of the view. Example: a 400x300 image shows 300x400,
                    // 400x300, 300x400, then 400x300 over four taps.
                    if (rotation == 1) rotationSource = source;
                    source = rotationSource;
                    // Each tap turns the image as it was at step 1 by the angle for the current
                    // step (90, 180, 270, 360), so every tap adds 90, then moves to the next step.
                    if (rotation == 1) {
                        matrix.postRotate(90);
                        bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                        rotation = 2;
                    } else if (rotation == 2) {
                        matrix.postRotate(180);
                        bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                        rotation = 3;
                    } else if (rotation == 3) {
                        matrix.postRotate(270);
                        bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                        rotation = 4;
                    } else if (rotation == 4) {
                        matrix.postRotate(360);
                        bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                        rotation = 1;
                    }

                    // bitmap stays null only if rotation held a value outside 1 to 4. In that case
                    // nothing is saved or reloaded.
                    if (bitmap != null) {
                        // Every rotate and flip overwrites the same temp file, so only the latest
                        // result is kept on disk.
                        sourcePath = saveBitmapToTempFile(bitmap);
                        outputUri = sourcePath == null ? getResourceUri(getContext(), R.drawable.thumb_girl) : Uri.fromFile(new File(sourcePath));
                        if (frameRect == null) {
                            cropView.setInitialFrameScale(0.0f);
                        }
                        cropView.d0.submit(new k.j.a.d(cropView, outputUri, frameRect, true, ignoringErrorHandler));
                    }


                    break;
                }
                case R.id.buttonRotateLeft: {
                    // Turns the bitmap now shown, not rotationSource, so it stacks on earlier
                    // turns. Resetting rotation afterwards makes the next right turn start from
                    // this result.
                    Bitmap source = cropView.getImageBitmap();
                    Matrix matrix = new Matrix();
                    matrix.postRotate(-90);
                    Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                    sourcePath = saveBitmapToTempFile(bitmap);
                    outputUri = sourcePath == null ? getResourceUri(getContext(), R.drawable.thumb_girl) : Uri.fromFile(new File(sourcePath));
                    if (frameRect == null) {
                        cropView.setInitialFrameScale(0.0f);
                    }
                    cropView.d0.submit(new k.j.a.d(cropView, outputUri, frameRect, true, ignoringErrorHandler));
                    rotation = 1;
                    break;
                }
                case R.id.buttonFlipVertical: {
                    Bitmap source = cropView.getImageBitmap();
                    Matrix matrix = new Matrix();
                    // A scale of -1 on y mirrors top to bottom. Filtering is off because a flip
                    // maps each pixel onto exactly one other pixel.
                    matrix.preScale(1.0f, -1.0f);

                    Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
                    sourcePath = saveBitmapToTempFile(bitmap);
                    outputUri = sourcePath == null ? getResourceUri(getContext(), R.drawable.thumb_girl) : Uri.fromFile(new File(sourcePath));
                    if (frameRect == null) {
                        cropView.setInitialFrameScale(0.0f);
                    }
                    cropView.d0.submit(new k.j.a.d(cropView, outputUri, frameRect, true, ignoringErrorHandler));
                    rotation = 1;
                    break;
                }
                case R.id.buttonFlipHorizontal: {
                    Bitmap source = cropView.getImageBitmap();
                    Matrix matrix = new Matrix();
                    // A scale of -1 on x mirrors left to right, with no resampling.
                    matrix.preScale(-1.0f, 1.0f);

                    Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
                    sourcePath = saveBitmapToTempFile(bitmap);
                    outputUri = sourcePath == null ? getResourceUri(getContext(), R.drawable.thumb_girl) : Uri.fromFile(new File(sourcePath));
                    if (frameRect == null) {
                        cropView.setInitialFrameScale(0.0f);
                    }
                    cropView.d0.submit(new k.j.a.d(cropView, outputUri, frameRect, true, ignoringErrorHandler));
                    rotation = 1;
                    break;
                }
                case R.id.buttonCustom: {
                    cropView.v(7, 5);
                    break;
                }
                case R.id.buttonCircle: {
                    cropView.setCropMode(CropImageView.b.CIRCLE);
                    break;
                }
                case R.id.buttonShowCircleButCropAsSquare: {
                    cropView.setCropMode(CropImageView.b.CIRCLE_SQUARE);
                    break;
                }
            }
        }
    };

    /**
     * Both load callbacks have empty bodies, so neither a finished load nor a load error is
     * reported.
     */
    public final c ignoringErrorHandler = new c() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void a(Throwable e) {

        }
    };

    /**
     * The cropped image is saved in outputFormat to the app's files directory; the save callback
     * hands it on.
     */
    public final k.j.a.h.b cropCallback = new k.j.a.h.b() {
        @Override
        public void onSuccess(Bitmap cropped) {
            // A fixed name, so each Done overwrites the previous cropped file.
            Uri saveUri = Uri.fromFile(new File(getContext().getFilesDir(), "tempSave_cropped.jpeg"));
            cropView.save(cropped).compressFormat(outputFormat).execute(saveUri, saveCallback);
        }

        @Override
        public void a(Throwable e) {
            // The dialog is removed on failure too, otherwise it would block the screen, since the
            // user cannot cancel it.
            e.printStackTrace();
            dismissProgressDialog();
        }
    };

    public final k.j.a.h.d saveCallback = new k.j.a.h.d() {
        @Override
        public void onSuccess(Uri uri) {
            dismissProgressDialog();
            // Decodes the file just written through its path, so the editor receives the image as
            // saved in outputFormat.
            showCroppedImage(BitmapFactory.decodeFile(uri.getPath()));
        }

        @Override
        public void a(Throwable e) {
            dismissProgressDialog();
        }
    };

    /**
     * Back in the editor, the cropped image is shown fitted over a blurred copy of itself in
     * fm_blur. Once the blur has had time to draw, CanvasSaveTask captures fm_blur as the new
     * working image and closes the loading dialog.
     */
    public void showCroppedImage(Bitmap cropped) {
        EditImageActivity activity = (EditImageActivity) listener;
        // Shown here and closed later by CanvasSaveTask, according to the method's doc.
        activity.loadingHelper.show(activity, false);
        activity.iv_mainImage.setImageBitmap(cropped);
        BlurTask task = new BlurTask(activity);
        task.radius = 500.0f;
        task.scaleRatio = 15;
        task.new BlurAsyncTask(activity.iv_imageBlur).execute(cropped);
        activity.selectEffectButton(activity.ib_done_enhance);
        activity.cl_fragment.setVisibility(View.GONE);
        activity.cl_main.setVisibility(View.VISIBLE);
        // The 1000 ms delay is the wait for the blur to draw. Both one-element arrays are passed
        // to the task empty.
        new Handler().postDelayed(new CanvasSaveTask(activity, new String[1], new Bitmap[1]), 1000);
    }

    public void dismissProgressDialog() {
        // only while the fragment is resumed
        if (!isResumed()) return;
        // getFragmentManager returns null once the fragment is detached, and then there is no
        // dialog to remove.
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        // If the dialog is already gone, nothing is committed.
        CropProgressDialog dialog = (CropProgressDialog) fm.findFragmentByTag("ProgressDialog");
        if (dialog != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(dialog);
            transaction.commitAllowingStateLoss();
        }
    }

    public static Uri getResourceUri(Context context, int resourceId) {

        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getResources().getResourcePackageName(resourceId) + '/' +
                context.getResources().getResourceTypeName(resourceId) + '/' +
                context.getResources().getResourceEntryName(resourceId));
    }

    /**
     * Writes bm as JPEG at quality 100, overwriting the last temp file, and returns its path. On
     * any exception, path is returned as it was set at the start.
     */
    public String saveBitmapToTempFile(Bitmap bm) {
        String path = "";
        File file;
        // The leading slash does not escape the directory, because File joins the child under
        // getFilesDir().
        file = new File(getContext().getFilesDir(), "/tempSave_flip.jpeg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {

                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // path is set only after flush and close succeed.
                path = file.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // The inner catch still closes the stream. An exception thrown here, or while
                // opening, is caught by the outer catch.
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;

    }

}
