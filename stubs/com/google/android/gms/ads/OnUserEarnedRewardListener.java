// Stand-in for Google Mobile Ads (play-services-ads), which no public registry serves; only the members the project calls.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
