// Stand-in for Google Mobile Ads (stubs/): no ad service is reached.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
