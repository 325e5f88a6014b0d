package app.editor.controls;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

/**
 * Hands the share screen's player the one opened file source whenever it asks for one.
 */
public class ShareVideoDataSourceFactory implements DataSource.Factory {

    public final ShareVideoActivity activity;
    public final FileDataSource dataSource;

    /**
     * dataSource must already be set up for the video; activity is kept but not read here.
     */
    public ShareVideoDataSourceFactory(ShareVideoActivity activity, FileDataSource dataSource)
    {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public DataSource createDataSource() {
        // Returns the same instance on every call.
        return dataSource;
    }
}
