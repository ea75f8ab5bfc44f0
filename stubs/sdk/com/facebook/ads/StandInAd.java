// Stand-in for the Audience Network SDK: what its interstitial and rewarded video share. A load
// always succeeds, reported on the main looper; a show reports the ad shown, then closed, and the
// ad is no longer loaded after it. Each event writes one log line.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class StandInAd<L extends AdListener> implements Ad {
    static final String TAG = "AdStandIn";

    private final String kind;
    private final String placementId;
    private L listener;
    private boolean loaded;
    private boolean destroyed;

    StandInAd(String kind, String placementId) {
        this.kind = kind;
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        log("load requested");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                loaded = true;
                log("loaded");
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            log("not shown: not loaded");
            return false;
        }
        loaded = false;
        log("shown");
        onShown(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            log("closed");
            onClosed(listener);
        });
        return true;
    }

    abstract void onShown(L listener);

    abstract void onClosed(L listener);

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Only destroy sets this here; in the SDK, an ad that has expired also reports invalidated.
     */
    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        log("destroyed");
    }

    private void log(String event) {
        Log.i(TAG, "AudienceNetwork " + kind + " " + placementId + " " + event);
    }

    public class LoadConfigBuilder {
        private L listener;

        public LoadConfigBuilder withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }

    public class LoadAdConfig {
        private final L listener;

        LoadAdConfig(L listener) {
            this.listener = listener;
        }
    }
}
