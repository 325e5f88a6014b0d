package app.editor.controls;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.ShareVideoActivity;

/**
 * Hands the share screen a fixed player object whenever the provider is asked for one.
 */
public class ShareVideoPlayerProvider implements k.g.b.b.d2.l_2.a {

    public final ShareVideoActivity activity;
    public final k.g.b.b.d2.v player;

    public ShareVideoPlayerProvider(ShareVideoActivity activity, k.g.b.b.d2.v player)
    {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public k.g.b.b.d2.l_2 a() {
        // Returns the same instance on every call.
        return player;
    }
}
