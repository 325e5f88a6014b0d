/*
 * Shared UI and system helpers. The no-internet dialog plays an animated GIF and is closed by
 * DismissClickListener. The network check reads the application context through App.instance, so
 * it needs App.onCreate to have run. There is also a recursive file delete and a nested helper for
 * a progress dialog whose text shows a save percentage. Both dialogs are sized to six sevenths of
 * the screen width after they are shown.
 */
package app.ui.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import video.tech.animationvideomaker.animationeffectmoviemaker.App;
import video.tech.animationvideomaker.animationeffectmoviemaker.R;

public class AppUtils {
    /**
     * Twelve color strings, each in #RRGGBB form.
     */
    public static final String[] BACKGROUND_COLORS = {
            "#f8e9ee",
            "#f8e9f8",
            "#f3e9f8",
            "#e9eef8",
            "#e9f5f8",
            "#e9f8f3",
            "#eaf8e9",
            "#f6f8e9",
            "#f8f4e9",
            "#f8eee9",
            "#f8eae9",
            "#F6C9C6"
    };

    /**
     * The context is cast to Activity to get its inflater, so callers must pass an Activity, not
     * an application context.
     */
    public static void showNoInternetDialog(final Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialog_no_internet, null);
        dialogBuilder.setView(dialogView);
        // Back presses and outside taps don't close the dialog; only the click listener on the OK
        // view does.
        dialogBuilder.setCancelable(false);

        final AlertDialog alertDialog = dialogBuilder.create();

        // A transparent window background lets the layout's own shape show through; the empty
        // catch covers a window that is null.
        try {
            alertDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }

        TextView tv_ok = dialogView.findViewById(R.id.iv_ok);
        ImageView imageView = dialogView.findViewById(R.id.iv_gif);

        Glide.with(context)
                .asGif()
                .load(R.drawable.no_internet)
                .into(imageView);

        tv_ok.setOnClickListener(new DismissClickListener(alertDialog));

        // setLayout is called after show so the size applies to the shown window. For example, a
        // 1080 px wide screen gives 6 * 1080 / 7 = 925 px, because integer division drops the
        // fraction.
        alertDialog.show();
        try {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            alertDialog.getWindow().setLayout(6 * width / 7,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
        }

    }

    /**
     * On API 23 and above, only an active network the system has marked validated counts, and a
     * null capabilities object gives false. Older versions accept a network that is connected or
     * still connecting.
     */
    public static boolean isNetworkAvailable() {
        Context context = App.instance.getApplicationContext();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities == null) return false;
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }
    }

    /**
     * Children are deleted first so that each directory is empty when its own delete runs; the
     * boolean results of delete are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory())
            for (File child : file.listFiles())
                deleteRecursively(child);

        file.delete();
    }

    /**
     * Holds one dialog at a time: show replaces the reference, dismiss clears it, and setProgress
     * does nothing while no dialog is held.
     */
    public static class ProgressDialogHelper {
        public Dialog dialog;
        public TextView progressText;
        public ImageView loadingView;
        public ProgressDialogHelper cachedInstance = null;

        public void show(Context context, boolean cancelable) {
            dialog = new Dialog(context);

            try {
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
            }
            // requestWindowFeature must come before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.prograss_dialog);
            progressText = dialog.findViewById(R.id.progress_text);
            loadingView = dialog.findViewById(R.id.iv_loading);

            // The GIF is loaded from an android.resource URI built from a fixed package name and
            // the drawable id.
            Glide.with(context)
                    .asGif()
                    .load(Uri.parse("android.resource://video.tech.animationvideomaker.animationeffectmoviemaker/" + R.drawable.loading).toString())
                    .into(loadingView);

            // The cancelable flag controls both back presses and taps outside the dialog.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            dialog.show();
            try {
                int width = context.getResources().getDisplayMetrics().widthPixels;
                dialog.getWindow().setLayout((6 * width) / 7,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
            }

        }


        /**
         * Returns the helper kept in this object's own field, creating it on the first call.
         */
        public ProgressDialogHelper getInstance(Context context) {
            if (cachedInstance == null) {
                cachedInstance = new ProgressDialogHelper();
            }
            return cachedInstance;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }

        /**
         * For example, p = 40 shows "Saving video...40%".
         */
        public void setProgress(int p) {
            if (dialog != null)
                progressText.setText("Saving video..." + p + "%");
        }
    }
}
