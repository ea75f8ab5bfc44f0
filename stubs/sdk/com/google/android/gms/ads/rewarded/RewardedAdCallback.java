// Stand-in for the AdMob SDK: the events of a rewarded ad's show.
package com.google.android.gms.ads.rewarded;

public interface RewardedAdCallback {
    void onRewardedAdOpened();

    void onRewardedAdClosed();

    void onUserEarnedReward(RewardItem reward);

    void onRewardedAdFailedToShow(int errorCode);
}
