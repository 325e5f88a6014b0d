package misc.common.util.base;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers shared by the screens: the app's work folder, the catalogue service and the hue filter.
 */
public class CommonUtils {

    /**
     * The app's work folder for the images and video being made; the splash screen empties it on
     * every launch. It is created when missing.
     */
    public static File getAppDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "temp");
        dir.mkdirs();
        return dir;
    }

    /**
     * A Retrofit service of the given interface on the base URL, reading JSON with Gson; its
     * callbacks run on the main thread.
     */
    public static <T> T createService(Class<T> service, String baseUrl) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    /**
     * A colour filter that turns the hue by the given degrees (-180 to 180) and keeps lightness.
     */
    public static ColorFilter adjustHue(float value) {
        float degrees = Math.max(-180f, Math.min(180f, value));
        float angle = (float) Math.toRadians(degrees);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                lumR + cos * (1 - lumR) + sin * (-lumR), lumG + cos * (-lumG) + sin * (-lumG), lumB + cos * (-lumB) + sin * (1 - lumB), 0, 0,
                lumR + cos * (-lumR) + sin * (0.143f), lumG + cos * (1 - lumG) + sin * (0.140f), lumB + cos * (-lumB) + sin * (-0.283f), 0, 0,
                lumR + cos * (-lumR) + sin * (-(1 - lumR)), lumG + cos * (-lumG) + sin * (lumG), lumB + cos * (1 - lumB) + sin * (lumB), 0, 0,
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(matrix);
    }
}
