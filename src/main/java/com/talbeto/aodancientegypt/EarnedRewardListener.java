/*
 * Adapts the SDK reward callback to an AdMobRewardedListener, forwarding each earned reward.
 */
package com.talbeto.aodancientegypt;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

class EarnedRewardListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    private final com.talbeto.aodancientegypt.AMob.AdMobRewardedListener listener;
    /**
     * The listener may be null; the reward is then dropped without error.
     */
    public EarnedRewardListener(final com.talbeto.aodancientegypt.AMob.AdMobRewardedListener listener) {
        this.listener=listener;
    }
    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Handle the reward.
        if (listener != null) listener.earnedReward();
    }
}
