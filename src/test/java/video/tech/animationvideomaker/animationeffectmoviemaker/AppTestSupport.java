package video.tech.animationvideomaker.animationeffectmoviemaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.database.DatabaseClient;
import appserver.AppServer;
import mediastore.FolderMediaStore;

/**
 * What the tests share: the stand-in server and media store, a validated network, the storage
 * permissions, the music database and FileProvider's roots (static), real image files, waiting on
 * the app's worker threads, and a picture of a screen.
 */
public final class AppTestSupport {
    /** The storage permissions that home asks for before create and my creations. */
    public static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private AppTestSupport() {
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Gives up after 20 seconds.
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            // idle() runs only what is already posted. Work finishing on other threads posts
            // later, hence the loop with short sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked after every idle, so success at the last moment still
            // passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws the activity's window into target/screens/<name>.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window that has not been laid out is 0 by 0, which createBitmap rejects; at least 1 by
        // 1 is drawn.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File out = new File("target/screens", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless and ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    /** The stand-in server on the address native-lib hands the app, serving its shipped data. */
    public static AppServer startServer() throws IOException {
        return AppServer.start(new File("stubs/appserver/data"));
    }

    /** A server on the stand-in server's address (APP_SERVER) that answers everything with 500. */
    public static HttpServer failingServer() throws IOException {
        URI address = AppServer.address();
        // Binds the same host and port as AppServer, so both cannot run at once. Backlog 0 takes
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Answers the app's MediaStore queries from the files under folder. */
    public static void useMediaStore(File folder) {
        FolderMediaStore provider = new FolderMediaStore(folder);
        ProviderInfo info = new ProviderInfo();
        // "media" is MediaStore's authority, so the app's MediaStore queries reach
        // FolderMediaStore.
        info.authority = "media";
        provider.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal("media", provider);
    }

    /** A real JPEG of one colour. */
    public static File photo(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // JPEG is lossy, so decoded pixels can differ slightly from color; callers compare
            // with a tolerance.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        }
        return file;
    }

    /** Robolectric's network is up but not validated; the app counts only a validated one. */
    public static void online() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Only the currently active network is given the validated capability.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Closes the music database and drops DatabaseClient's instance, which outlives a test. */
    public static void forgetMusicDatabase() throws ReflectiveOperationException {
        // "instance" must match the name of DatabaseClient's private static field.
        Field instance = DatabaseClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        DatabaseClient client = (DatabaseClient) instance.get(null);
        // A test that never opened the database leaves instance null, and there is nothing to
        // close.
        if (client != null) {
            client.appDatabase.close();
            instance.set(null, null);
        }
    }

    /** FileProvider caches its roots statically, and each test has its own storage folders. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // "sCache" is FileProvider's private static field; if it is renamed, this throws
        // NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
