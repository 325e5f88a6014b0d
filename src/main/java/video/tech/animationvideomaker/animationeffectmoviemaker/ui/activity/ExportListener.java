package video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity;

import k.i.a.m.c;

/**
 * Carries the data the export callback needs: the activity, the start time, whether the cache file
 * was used and the export config.
 */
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

}
