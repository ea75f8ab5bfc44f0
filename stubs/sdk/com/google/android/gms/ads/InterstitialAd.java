// Stand-in for the AdMob SDK: the interstitial. A load always succeeds, reported on the main
// looper; a show reports the ad opened, then closed, and it is no longer loaded after it. Each
// event writes one log line.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * There is no ad unit ID check here; the SDK's InterstitialAd throws IllegalStateException
     * when loadAd comes before setAdUnitId.
     */
    public void loadAd(AdRequest request) {
        log("load requested");
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            log("loaded");
            adListener.onAdLoaded();
        });
    }

    public void show() {
        if (!loaded) {
            log("not shown: not loaded");
            return;
        }
        loaded = false;
        log("shown");
        adListener.onAdOpened();
        new Handler(Looper.getMainLooper()).post(() -> {
            log("closed");
            adListener.onAdClosed();
        });
    }

    private void log(String event) {
        Log.i("AdStandIn", "AdMob interstitial " + adUnitId + " " + event);
    }
}
