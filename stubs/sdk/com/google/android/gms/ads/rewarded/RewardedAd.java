// Stand-in for the AdMob SDK: the rewarded ad. A load always succeeds, reported on the main
// looper; a show reports the ad opened, then the reward and the close, and it is no longer loaded
// after it. Each event writes one log line.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private final String adUnitId;
    private boolean loaded;

    /**
     * The context is ignored here; the SDK's RewardedAd uses it to load the ad.
     */
    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        log("load requested");
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            log("loaded");
            callback.onRewardedAdLoaded();
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            log("not shown: not loaded");
            callback.onRewardedAdFailedToShow(0);
            return;
        }
        loaded = false;
        log("shown");
        callback.onRewardedAdOpened();
        new Handler(Looper.getMainLooper()).post(() -> {
            log("closed");
            callback.onUserEarnedReward(new RewardItem() {
            });
            callback.onRewardedAdClosed();
        });
    }

    private void log(String event) {
        Log.i("AdStandIn", "AdMob rewarded " + adUnitId + " " + event);
    }
}
