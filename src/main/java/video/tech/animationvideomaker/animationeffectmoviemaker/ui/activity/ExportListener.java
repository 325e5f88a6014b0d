/*
 * Receives export progress and completion from the k.i.a.m.c export started by
 * EditVideoActivity.exportVideo, and moves each event onto the activity's UI thread as a runnable.
 * useCache carries exportVideo's demoVideo flag and decides which runnable ends the export.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import app.editor.controls.EditVideoExportRunnable;
import app.editor.controls.ExportProgressRunnable;
import app.editor.controls.ShareVideoRunnable;
import app.editor.controls.VideoExportResult;

import k.i.a.m.c;

public class ExportListener implements c.b {
    public final EditVideoActivity activity;
    public final long startTime;
    public final boolean useCache;
    public final c config;

    public ExportListener(EditVideoActivity activity, long startTime, boolean useCache, c config) {
        this.activity = activity;
        this.startTime = startTime;
        this.useCache = useCache;
        this.config = config;
    }

    @Override
    public void onRecordProgress(int recordedDuration, int totalDuration) {
        // The runnable is given this listener along with both durations.
        activity.runOnUiThread(new ExportProgressRunnable(this, recordedDuration, totalDuration));
    }

    /**
     * The watermarked cache export ends with the interstitial; the one earned by the rewarded ad
     * ends without an ad.
     */
    @Override
    public void onRecordFinish(boolean success) {
        // The cache result carries activity.outputFile's path, the same file exportVideo chose.
        activity.runOnUiThread(useCache ? new ShareVideoRunnable(new VideoExportResult(this, activity.outputFile.getPath())) : new EditVideoExportRunnable(this));
    }

}
