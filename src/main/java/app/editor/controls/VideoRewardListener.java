package app.editor.controls;

import k.g.b.c.a.f0.RewardItem;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

/**
 * Exports the video without the watermark once the rewarded ad has earned its reward.
 */
public class VideoRewardListener implements k.g.b.c.a.p_2 {

    public final EditVideoActivity activity;

    public VideoRewardListener(EditVideoActivity context) {
        this.activity = context;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.exportVideo(false);
    }
}
