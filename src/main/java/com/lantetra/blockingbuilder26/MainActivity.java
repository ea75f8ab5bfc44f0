/*
 * Creates one Controepp per onCreate and passes it onResume, onPause and onDestroy. It gets
 * onResume after super, and onPause and onDestroy before super, so it acts while the activity is
 * fully resumed.
 */
package com.lantetra.blockingbuilder26;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's start: creates Controepp and forwards the lifecycle calls that it follows.
 */
public class MainActivity extends Activity {
    /**
     * Left package-private: the tests and Start wait on it with get and a timeout until the config
     * fetch ends.
     */
    Controepp controepp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controepp = new Controepp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        controepp.onResume();
    }

    @Override
    protected void onPause() {
        controepp.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        controepp.onDestroy();
        super.onDestroy();
    }
}
