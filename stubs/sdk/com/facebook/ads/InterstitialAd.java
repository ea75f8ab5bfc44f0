// Stand-in for the Audience Network SDK: the interstitial.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandInAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super("interstitial", placementId);
    }

    @Override
    void onShown(InterstitialAdListener listener) {
        // The SDK's interstitial also reports onLoggingImpression; this stub doesn't.
        listener.onInterstitialDisplayed(this);
    }

    @Override
    void onClosed(InterstitialAdListener listener) {
        listener.onInterstitialDismissed(this);
    }
}
