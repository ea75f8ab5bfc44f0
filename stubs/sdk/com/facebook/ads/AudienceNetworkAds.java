// Stand-in for the Audience Network SDK: its start, which here only logs.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i(StandInAd.TAG, "AudienceNetwork initialized");
    }
}
