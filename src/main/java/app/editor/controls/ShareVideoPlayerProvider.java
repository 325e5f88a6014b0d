package app.editor.controls;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

/**
 * Hands the share screen a fixed player object whenever the provider is asked for one.
 */
public class ShareVideoPlayerProvider implements DataSource.Factory {

    public final ShareVideoActivity activity;
    public final FileDataSource player;

    public ShareVideoPlayerProvider(ShareVideoActivity activity, FileDataSource player)
    {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public DataSource createDataSource() {
        // Returns the same instance on every call.
        return player;
    }
}
