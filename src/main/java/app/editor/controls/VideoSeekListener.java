package app.editor.controls;

import k.g.b.c.a.f0.RewardItem;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

/**
 * Listener type for the video editor; it keeps only the activity reference.
 */
public class VideoSeekListener implements k.g.b.c.a.p_2 {

    public final EditVideoActivity activity;

    public VideoSeekListener(EditVideoActivity context) {
        this.activity = context;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.exportVideo(false);
    }
}
