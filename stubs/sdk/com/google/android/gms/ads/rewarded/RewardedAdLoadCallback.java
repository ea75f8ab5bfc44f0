// Stand-in for the AdMob SDK: how a rewarded ad's load ends.
package com.google.android.gms.ads.rewarded;

public interface RewardedAdLoadCallback {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(int errorCode);
}
