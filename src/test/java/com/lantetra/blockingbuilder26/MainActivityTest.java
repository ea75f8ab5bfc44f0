package com.lantetra.blockingbuilder26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import mockwebserver3.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each is a log-line prefix: SDK, kind and ad unit or placement id. A full line adds a space
     * and an event such as loaded, shown, closed or destroyed.
     */
    private static final String ADMOB_INTERSTITIAL = "AdMob interstitial YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static final String ADMOB_REWARDED = "AdMob rewarded YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    private static final String AN_INTERSTITIAL = "AudienceNetwork interstitial AN_INTERSTITIAL_PLACEMENT";
    private static final String AN_REWARDED = "AudienceNetwork rewarded AN_REWARDED_VIDEO_PLACEMENT";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private MockWebServer server;
    private ActivityController<MainActivity> app;
    /**
     * Uptime of the last round, or of the resume in openWithOneRotation, that nextRound measures
     * the gap from.
     */
    private long lastRound;

    @After
    public void stopServer() {
        server.close();
    }

    /** Opens the app with the config stand-in serving file, and lets the config fetch end. */
    private void open(Path file) throws Exception {
        // Started before the activity is built, because it sets the ads.config.url property and
        // the default trusted certificate that the fetch uses.
        server = ConfigServer.start(file);
        app = Robolectric.buildActivity(MainActivity.class).setup();
        // Blocks this thread for up to 10 s, so the fetch must run off the main looper; idle then
        // runs what the fetch posted back to it.
        app.get().controepp.get(10, TimeUnit.SECONDS);
        looper.idle();
    }

    /**
     * Opens the app with the stand-in's config. The first onResume came before the config was
     * read and started a rotation of its own; a pause and a resume leave one rotation.
     */
    private void openWithOneRotation() throws Exception {
        open(Path.of("stubs/ads-config.json"));
        app.pause().resume();
        lastRound = SystemClock.uptimeMillis();
    }

    /**
     * Runs the next round of the rotation, the one task then waiting, 90 to 120 s after the last,
     * with its ads' timers, and returns the ads that it showed.
     */
    private List<String> nextRound() {
        // The next scheduled task is taken as the round, and its time in uptime milliseconds as
        // the round's start.
        long round = looper.getNextScheduledTaskTime().toMillis();
        assertTrue(round - lastRound >= 90000 && round - lastRound < 120000);
        lastRound = round;
        int logged = adLog().size();
        // Idles to 7 s past the round's start, so its ads load, show and close and the loading
        // dialog's timer runs out. Example: last round at 50000 ms, this one at 150000, clock at
        // 57000, so it idles 100000 ms.
        looper.idleFor(Duration.ofMillis(round + 7000 - SystemClock.uptimeMillis()));
        // Keeps only this round's lines and only the shows, cutting the suffix to leave a prefix
        // such as ADMOB_INTERSTITIAL.
        return adLog().subList(logged, adLog().size()).stream().filter(l -> l.endsWith(" shown"))
                .map(l -> l.substring(0, l.length() - " shown".length())).collect(Collectors.toList());
    }

    private static List<String> adLog() {
        return ShadowLog.getLogsForTag("AdStandIn").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** How many of the ad stand-ins' log lines are line. */
    private static long count(String line) {
        return adLog().stream().filter(line::equals).count();
    }

    /** Runs the looper task by task until an ad stand-in logs line, at most for an hour. */
    private void runUntil(String line) {
        long seen = count(line);
        long end = SystemClock.uptimeMillis() + Duration.ofHours(1).toMillis();
        // Steps one task at a time, so the test stops right after the show while a dialog raised
        // for it may still be up. The hour is fake uptime.
        while (count(line) == seen && SystemClock.uptimeMillis() < end) {
            looper.runOneTask();
        }
        assertTrue(line, count(line) > seen);
    }

    @Test
    public void startShowsTheAudienceNetworkInterstitialAndLoadsTheOtherAds() throws Exception {
        open(Path.of("stubs/ads-config.json"));

        // The fetch sends a HEAD before its GET, and takeRequest gives requests in the order they
        // arrived.
        assertEquals("HEAD", server.takeRequest().getMethod());
        assertEquals("GET", server.takeRequest().getMethod());
        assertEquals(1, count(AN_INTERSTITIAL + " shown"));
        assertEquals(1, count(AN_REWARDED + " loaded"));
        assertEquals(1, count(ADMOB_INTERSTITIAL + " loaded"));
        assertEquals(1, count(ADMOB_REWARDED + " loaded"));
    }

    @Test
    public void withTheConfigEachRoundTakesTheNextStep() throws Exception {
        openWithOneRotation();
        List<List<String>> rounds = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            rounds.add(nextRound());
        }

        // The Audience Network interstitial, shown at start, isn't loaded at its turns, and its
        // rewarded video is shown once: neither is loaded again.
        List<String> none = List.of();
        // Two passes of AdMob interstitial, Audience Network interstitial, AdMob rewarded,
        // Audience Network rewarded. The second AdMob rewarded show is of an ad loaded under the
        // RELOAD unit id.
        assertEquals(List.of(List.of(ADMOB_INTERSTITIAL), none, List.of(ADMOB_REWARDED), List.of(AN_REWARDED),
                List.of(ADMOB_INTERSTITIAL), none, List.of("AdMob rewarded YOUR_ADMOB_REWARDED_RELOAD_AD_UNIT_ID"), none),
                rounds);
    }

    @Test
    public void withoutTheConfigOnlyAdMobAdsAreShownBothKinds() throws Exception {
        open(folder.getRoot().toPath().resolve("missing.json"));
        // Idles a minute at a time, for at most 180 minutes, until both AdMob kinds have been
        // shown.
        for (int i = 0; i < 180 && (count(ADMOB_INTERSTITIAL + " shown") == 0 || count(ADMOB_REWARDED + " shown") == 0); i++) {
            looper.idleFor(Duration.ofMinutes(1));
        }

        // The HEAD got 404, and no GET followed it.
        assertEquals(1, server.getRequestCount());
        assertTrue(count(ADMOB_INTERSTITIAL + " shown") > 0);
        assertTrue(count(ADMOB_REWARDED + " shown") > 0);
        assertTrue(adLog().stream().noneMatch(l -> l.startsWith("AudienceNetwork")));
    }

    @Test
    public void aConfigWithoutBothKeysMakesNoAudienceNetworkAdAndTheAppRuns() throws Exception {
        Path config = folder.newFile("config.json").toPath();
        Files.writeString(config, "{\"interstitialad\": \"AN_INTERSTITIAL_PLACEMENT\"}");
        open(config);
        // Checked right after the fetch: the partial config has not started AdMob by then.
        assertFalse(adLog().contains("AdMob initialized"));
        looper.idleFor(Duration.ofMinutes(30));

        assertFalse(app.get().isFinishing());
        assertTrue(adLog().stream().noneMatch(l -> l.startsWith("AudienceNetwork")));
    }

    @Test
    public void theLoadingDialogShowsBeforeAnAdMobAdAndHides() throws Exception {
        openWithOneRotation();

        runUntil(ADMOB_INTERSTITIAL + " shown");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogLoading && dialog.isShowing());
        // The dialog stays up past 3.7 s after the show and is gone by 3.8 s.
        looper.idleFor(Duration.ofMillis(3700));
        assertTrue(dialog.isShowing());
        looper.idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());

        runUntil(ADMOB_REWARDED + " shown");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogLoading && dialog.isShowing());
        // The rewarded close is posted at once, so idle runs it, and the dialog is hidden without
        // the clock moving.
        looper.idle();
        assertEquals(1, count(ADMOB_REWARDED + " closed"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pauseStopsTheRotationResumeStartsItAndDestroyReleasesAudienceNetworkAds() throws Exception {
        open(Path.of("stubs/ads-config.json"));
        app.pause();
        int logged = adLog().size();
        // An hour with no new ad log lines shows that the pause left no round scheduled.
        looper.idleFor(Duration.ofHours(1));
        assertEquals(logged, adLog().size());

        app.resume();
        // Three minutes cover the first round, 90 to 120 s after the resume, whose step is the
        // AdMob interstitial.
        looper.idleFor(Duration.ofMinutes(3));
        assertEquals(1, count(ADMOB_INTERSTITIAL + " shown"));

        app.pause().stop().destroy();
        assertEquals(1, count(AN_INTERSTITIAL + " destroyed"));
        assertEquals(1, count(AN_REWARDED + " destroyed"));
    }
}
