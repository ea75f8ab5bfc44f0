// The start: runs the app in Robolectric, its host here, with the config server stand-in. It is no
// test and not in the default run: `mvn test -Dtest=Start [-Dconfig=FILE]` (see README.md).
package com.lantetra.blockingbuilder26;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import mockwebserver3.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        try (MockWebServer server = ConfigServer.start(Path.of(System.getProperty("config", "stubs/ads-config.json")))) {
            System.out.println("-- MainActivity opened, config at " + System.getProperty("ads.config.url"));
            ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
            app.get().controepp.get(10, TimeUnit.SECONDS);
            looper.idle();
            System.out.println("-- 10 minutes of rounds");
            looper.idleFor(Duration.ofMinutes(10));
            System.out.println("-- paused for 10 minutes");
            app.pause();
            looper.idleFor(Duration.ofMinutes(10));
            System.out.println("-- resumed for 5 minutes");
            app.resume();
            looper.idleFor(Duration.ofMinutes(5));
            System.out.println("-- destroyed");
            app.pause().stop().destroy();
        }
    }
}
