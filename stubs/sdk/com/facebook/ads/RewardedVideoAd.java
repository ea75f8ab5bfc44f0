// Stand-in for the Audience Network SDK: the rewarded video, played to its end before it closes.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends StandInAd<RewardedVideoAdListener> {
    /**
     * The context is ignored here; the SDK's ad uses it.
     */
    public RewardedVideoAd(Context context, String placementId) {
        super("rewarded", placementId);
    }

    @Override
    void onShown(RewardedVideoAdListener listener) {
        listener.onLoggingImpression(this);
    }

    @Override
    void onClosed(RewardedVideoAdListener listener) {
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
