/*
 * Broadcast receiver class that also offers a static check for a validated active network. The
 * check uses the same logic as AppUtils.isNetworkAvailable and reads the application context
 * through App.instance, so it works only after App.onCreate has run.
 */
package app.ui.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import video.tech.animationvideomaker.animationeffectmoviemaker.App;

public class ConnectivityReceiver
        extends BroadcastReceiver {

    /**
     * From API 23 the active network's capabilities must include validated, and no active network
     * gives false. Before API 23, connected or connecting is enough.
     */
    public static boolean isConnected() {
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

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
