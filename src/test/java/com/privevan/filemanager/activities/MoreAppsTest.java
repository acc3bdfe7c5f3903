/*
 * Robolectric tests for the MoreApps flow and the ad helpers. A separate JVM runs CatalogServer on
 * a local port for the whole class. Each test presets CC's static fields, opens MoreApps, and
 * drives the main looper until the grid settles. Those statics are shared between tests and with
 * the app, so each test sets the ones it relies on. Interstitial showings are observed through the
 * "InterstitialAd" log tag that the stub InterstitialAd writes on show().
 */
package com.privevan.filemanager.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.*;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import com.privevan.filemanager.R;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /**
     * One server process serves all tests; startCatalog must run before any test that fetches, and
     * one test stops and restarts it.
     */
    private static Process catalog;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured while the shadow still reports a connection, so tests can restore it after
     * setNetwork(null).
     */
    private final NetworkInfo online = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();

    @BeforeClass
    public static void startCatalog() throws Exception {
        catalog = new ProcessBuilder("java", "stubs/catalog/CatalogServer.java").start();
        // Blocks until the server writes the first byte of "listening", so no test connects before
        // the socket is bound.
        catalog.getInputStream().read(); // it says when it listens
    }

    @AfterClass
    public static void stopCatalog() throws Exception {
        // waitFor after destroy ensures the old process is gone before startCatalog binds the port
        // again.
        catalog.destroy();
        catalog.waitFor();
    }

    /**
     * Polls every 50 ms and idles the main looper each time, so posted ad loads and UI updates
     * run; for example 2000 ms allows at most 40 polls. The return value is the condition's final
     * state.
     */
    private static boolean waitUntil(int millis, BooleanSupplier done) throws Exception {
        for (int i = 0; i < millis / 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    private static RecyclerView open(boolean mustFetch, ArrayList<MoreAppData> kept) throws Exception {
        // Presets the CC statics that MoreApps is expected to read when it builds its grid.
        CC.mustFetch = mustFetch;
        CC.liveMoreAppDatas = kept;
        RecyclerView grid = Robolectric.setupActivity(MoreApps.class).findViewById(R.id.recycler_more);
        // Waits for three children but ignores the outcome, so callers can assert on empty or
        // shorter grids.
        waitUntil(mustFetch ? 10000 : 2000, () -> grid.getChildCount() == 3);
        return grid;
    }

    private void setNetwork(NetworkInfo network) {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    private static List<String> shownAds() {
        shadowOf(Looper.getMainLooper()).idle();
        // The stub's show() logs "show <unit id>", so after pending loads run this lists the units
        // in the order they were shown.
        return ShadowLog.getLogsForTag("InterstitialAd").stream().map(log -> log.msg).toList();
    }

    @Test
    public void backOnLauncherOpensMoreAppsWhoseNoStartsMainActivityAndYesCloses() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(MoreApps.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The grid's context is the MoreApps activity, which gives access to its no and yes
        // buttons.
        MoreApps moreApps = (MoreApps) open(false, null).getContext();
        moreApps.findViewById(R.id.iv_no).performClick();
        assertTrue(moreApps.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(moreApps).getNextStartedActivity().getComponent().getClassName());
        moreApps = (MoreApps) open(false, null).getContext();
        moreApps.findViewById(R.id.iv_yes).performClick();
        assertTrue(moreApps.isFinishing());
        // Yes closes MoreApps without starting any activity, unlike no, which goes back to
        // MainActivity.
        assertNull(shadowOf(moreApps).getNextStartedActivity());
    }

    @Test
    public void firstOnlineOpenShowsThePublishersAppsWithLogosAndTappingOneOpensItsLink() throws Exception {
        RecyclerView grid = open(true, null);
        // Logos come over HTTP from the local server, so each of the three ImageViews must
        // eventually hold a drawable.
        assertTrue(waitUntil(10000, () -> IntStream.range(0, 3).allMatch(i -> ((ImageView) grid.getChildAt(i)).getDrawable() != null)));
        grid.getChildAt(1).performClick();
        Intent view = shadowOf((MoreApps) grid.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.example.camera", view.getDataString());
    }

    @Test
    public void failedOrOfflineFirstOpensStayEmptyAndLaterOpensShowTheKeptList() throws Exception {
        stopCatalog();
        assertNull(open(true, null).getAdapter());
        // After a failed fetch, mustFetch must end up true again so that a later open retries.
        assertTrue(waitUntil(20000, () -> CC.mustFetch));
        startCatalog();

        setNetwork(null);
        // An offline first open also gets no adapter.
        assertNull(open(true, null).getAdapter());
        setNetwork(online);
        // Passes the current mustFetch, so a fetch that is still owed is retried; afterwards
        // CC.liveMoreAppDatas holds the fetched list, which the next lines shrink and reuse.
        assertEquals(3, open(CC.mustFetch, null).getChildCount());
        CC.liveMoreAppDatas.remove(0);
        // Without a fetch the grid shows the kept list, now two items, and it still does so
        // offline.
        assertEquals(2, open(false, CC.liveMoreAppDatas).getChildCount());
        setNetwork(null);
        assertEquals(2, open(false, CC.liveMoreAppDatas).getChildCount());
    }

    @Test
    public void networkAvailableOnlyWhenConnected() {
        assertTrue(BannerAndFullAD.isNetworkAvailable(context));
        setNetwork(null);
        assertFalse(BannerAndFullAD.isNetworkAvailable(context));
    }

    @Test
    public void fullScreenAdsAlternateUnitsAndShowOnceLoaded() {
        CC.two_add = true;
        BannerAndFullAD.loadFullScreenAd(context);
        // Nothing is shown yet because the stub posts the load to the main looper, which has not
        // run.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        BannerAndFullAD.loadFullScreenAd(context);
        // Units alternate: with two_add set, unit 2 is shown first and unit 1 second.
        assertEquals(List.of("show " + context.getString(R.string.admob_intersitials2),
                "show " + context.getString(R.string.admob_intersitials1)), shownAds());
    }

    @Test
    public void counterLoadsAdAfterMinToMaxCallsThenResets() {
        // With startAd at 0 and bounds 7..9, exactly one ad must be shown within 7 to 9 calls, and
        // startAd must reset to 0; the cap of 20 stops a runaway loop.
        CC.startAd = 0;
        CC.minBig = 7;
        CC.maxBig = 9;
        int calls = 0;
        do {
            BannerAndFullAD.loadFullScreenAdByCounter(context);
            calls++;
        } while (CC.startAd != 0 && calls < 20);
        assertTrue(calls >= 7 && calls <= 9);
        assertEquals(1, shownAds().size());
    }

    @Test
    public void randIntCoversMinToMax() {
        int seen = 0;
        for (int i = 0; i < 300; i++) {
            // Each draw r sets bit r. After 300 draws, bits 1 to 3 are expected to be set and bit
            // 0 clear, giving 0b1110, which shows the range includes both ends.
            seen |= 1 << CC.randInt(1, 3);
        }
        assertEquals(0b1110, seen);
    }
}
