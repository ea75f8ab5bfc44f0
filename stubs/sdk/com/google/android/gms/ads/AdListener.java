// Stand-in for the AdMob SDK: the interstitial's listener.
package com.google.android.gms.ads;

public interface AdListener {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLeftApplication();

    void onAdOpened();

    void onAdLoaded();
}
