package app.editor.controls;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import video.tech.animationvideomaker.animationeffectmoviemaker.ui.activity.EditVideoActivity;

/**
 * Listener type for the video editor; it keeps only the activity reference.
 */
public class VideoSeekListener implements OnUserEarnedRewardListener {

    public final EditVideoActivity activity;

    public VideoSeekListener(EditVideoActivity context) {
        this.activity = context;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.exportVideo(false);
    }
}
