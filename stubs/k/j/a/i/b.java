/*
 * Stand-in for SimpleCropView (com.isseiaoki:simplecropview 1.1.8), which no registry here serves:
 * its Utils, under the short name that the app's code calls. A small working replacement with the
 * members the app calls only.
 */
package k.j.a.i;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class b {
    private b() {
    }

    /**
     * Returns the picked document's Uri, keeping the read grant that came with it across restarts.
     */
    public static Uri e(Context context, Intent intent) {
        Uri uri = intent.getData();
        int readFlag = intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (uri != null && readFlag != 0) {
            context.getContentResolver().takePersistableUriPermission(uri, readFlag);
        }
        return uri;
    }
}
