// Stand-in for the AdMob SDK: its start, which here only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context) {
        Log.i("AdStandIn", "AdMob initialized");
    }
}
