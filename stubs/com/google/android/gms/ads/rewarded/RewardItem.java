// Stand-in for Google Mobile Ads (play-services-ads), which no public registry serves; only the members the project calls.
package com.google.android.gms.ads.rewarded;

/** Passed to OnUserEarnedRewardListener; the project reads nothing from it. */
public class RewardItem {
}
