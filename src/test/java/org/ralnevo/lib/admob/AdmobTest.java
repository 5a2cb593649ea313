/*
 * Exercises the admob plug-in through ralnevo.callCommand under Robolectric, after an init with a
 * config that holds two banners, two interstitials and one native placement. Each event that a
 * plug-in raises is collected as an "event data" string, so tests can compare whole sequences in
 * order. Ad requests are read back from the "Ads" log tag. The banner is found by walking the
 * activity's content view. Behaviour that depends on time, such as the hourly check of native ads,
 * is driven by advancing the main looper.
 */
package org.ralnevo.lib.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralnevo.example.GameActivity;
import org.ralnevo.lib.core.IRalneVoEventListener;
import org.ralnevo.lib.core.ralnevo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {
    /**
     * Margins are given as strings in dp. "side" has alignment left, which init skips, and "empty"
     * is the interstitial whose load the tests expect to fail.
     */
    private static final String CONFIG = "{\"config\":{\"appid\":\"app-1\",\"placements\":{"
            + "\"top\":{\"type\":\"banner\",\"id\":\"banner-1\",\"alignment\":\"top\","
            + "\"margins\":{\"left\":\"5\",\"top\":\"10\",\"right\":\"5\",\"bottom\":\"0\"}},"
            + "\"side\":{\"type\":\"banner\",\"id\":\"banner-2\",\"alignment\":\"left\"},"
            + "\"inter\":{\"type\":\"interstitial\",\"id\":\"inter-1\"},"
            + "\"empty\":{\"type\":\"interstitial\",\"id\":\"\"},"
            + "\"feed\":{\"type\":\"native\",\"id\":\"native-1\"}}}}";

    private ActivityController<GameActivity> game;
    private final List<String> events = new ArrayList<String>();

    @Before
    public void startGame() throws Exception {
        // the expiry check is started once per process; each test has a new main looper
        Field scheduled = ralnevo_Admob.class.getDeclaredField("nativeExpiryScheduled");
        scheduled.setAccessible(true);
        scheduled.set(null, false);
        // The field is static, so a suite set by an earlier test would otherwise still be in place
        // here.
        ralnevo_Admob.testSuite = null;
        // setup() creates, starts and resumes the activity, so the bridge and its plug-ins exist
        // before the init command is sent.
        game = Robolectric.buildActivity(GameActivity.class).setup();
        ralnevo.eventListener = new IRalneVoEventListener() {
            public void onEvent(String plugin, String event, JSONObject data) {
                events.add(event + " " + data);
            }
        };
        // Every test relies on this init succeeding; without it the placements do not exist.
        assertTrue(call("init", CONFIG).getBoolean("ok"));
    }

    private static JSONObject call(String command, String args) throws Exception {
        return new JSONObject(ralnevo.callCommand("admob", command, args));
    }

    private static boolean ok(String command, String name) throws Exception {
        return call(command, "{\"name\":\"" + name + "\"}").getBoolean("ok");
    }

    private String lastAdRequest() {
        // Takes the newest message under the "Ads" tag, which the tests treat as the text of the
        // last ad request; it throws if nothing has been logged.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        return logs.get(logs.size() - 1).msg;
    }

    private AdView banner() {
        return findBanner(game.get().findViewById(android.R.id.content));
    }

    /**
     * A depth-first search that returns the first AdView found, or null if there is none; the
     * tests take this to be the "top" banner.
     */
    private static AdView findBanner(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdView found = findBanner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void initSkipsOtherAlignmentsAndFailsOnAConfigError() throws Exception {
        assertTrue(ok("showAd", "top"));
        // "side" has no banner view because init skipped its alignment, so showAd for it fails.
        assertFalse(ok("showAd", "side"));
        // A banner placement without an id makes the whole init fail.
        assertFalse(call("init", "{\"config\":{\"appid\":\"a\",\"placements\":{\"x\":{\"type\":\"banner\"}}}}").getBoolean("ok"));
    }

    @Test
    public void requestsCarryTestDevicesAndAskForNonPersonalizedAdsWithTrackingOff() throws Exception {
        assertTrue(call("setTestDevices", "{\"devices\":[\"dev-1\",\"dev-2\"]}").getBoolean("ok"));
        ok("cacheAd", "inter");
        assertTrue(lastAdRequest(), lastAdRequest().contains("dev-1") && lastAdRequest().contains("dev-2"));
        // With tracking on, the request ends with "npa=null".
        assertTrue(lastAdRequest().endsWith("npa=null"));
        call("enableTracking", "{\"enable\":false}");
        ok("cacheAd", "top");
        // After tracking is switched off, the banner's request carries its unit id and ends with
        // "npa=1", which asks for non-personalized ads.
        assertTrue(lastAdRequest(), lastAdRequest().contains("adUnitId=banner-1") && lastAdRequest().endsWith("npa=1"));
    }

    @Test
    public void cacheAdLoadsEachKindAndReportsFailures() throws Exception {
        assertTrue(ok("cacheAd", "top"));
        assertTrue(ok("cacheAd", "inter"));
        assertTrue(ok("cacheAd", "feed"));
        // cacheAd for "empty" still returns ok; its failure arrives only as an event.
        assertTrue(ok("cacheAd", "empty"));
        assertFalse(ok("cacheAd", "nothing"));
        // Events arrive in call order: the first three loads succeed, "empty" fails with error 1,
        // and "nothing" raises no event because it is not a placement.
        assertEquals("[adViewDidReceiveAd {\"ad\":\"top\"}, interstitialDidReceiveAd {\"ad\":\"inter\"}, "
                + "nativeDidReceiveAd {\"ad\":\"feed\"}, "
                + "interstitialDidFailToReceiveAdWithError {\"ad\":\"empty\",\"error\":1}]", events.toString());
        events.clear();
        // A single click on the banner raises two events: the banner opens, and then the app is
        // left.
        banner().performClick();
        assertEquals("[adViewWillPresentScreen {\"ad\":\"top\"}, adViewWillLeaveApplication {\"ad\":\"top\"}]", events.toString());
    }

    @Test
    public void showAndHideAdsAndTellWhichAreReady() throws Exception {
        assertFalse(call("isReady", "{\"name\":\"inter\"}").getBoolean("is_ready"));
        // Showing an interstitial that was never loaded still returns ok, but it raises no event.
        assertTrue(ok("showAd", "inter"));
        assertTrue(events.isEmpty());
        ok("cacheAd", "inter");
        assertTrue(call("isReady", "{\"name\":\"inter\"}").getBoolean("is_ready"));
        events.clear();
        assertTrue(ok("showAd", "inter"));
        assertEquals("[interstitialWillPresentScreen {\"ad\":\"inter\"}, interstitialDidDismissScreen {\"ad\":\"inter\"}]", events.toString());
        // After it has been shown and dismissed, the interstitial is no longer ready until it is
        // cached again.
        assertFalse(call("isReady", "{\"name\":\"inter\"}").getBoolean("is_ready"));

        assertTrue(ok("hideAd", "top"));
        assertEquals(View.GONE, banner().getVisibility());
        assertTrue(ok("showAd", "top"));
        assertEquals(View.VISIBLE, banner().getVisibility());
        // hideAd on an interstitial and showAd on a native placement both fail; native ads are
        // shown through createNativeAd.
        assertFalse(ok("hideAd", "inter"));
        assertFalse(ok("showAd", "feed"));
    }

    @Test
    public void bannerSitsAtItsMarginsAndItsSizeIsTheSmartBannerWithThem() throws Exception {
        float density = game.get().getResources().getDisplayMetrics().density;
        int[] content = new int[2];
        int[] ad = new int[2];
        // Lets the layout pass run so that the views have positions to read.
        ShadowLooper.idleMainLooper();
        game.get().findViewById(android.R.id.content).getLocationInWindow(content);
        banner().getLocationInWindow(ad);
        assertEquals((int) (5 * density), ad[0] - content[0]);
        assertEquals((int) (10 * density), ad[1] - content[1]);
        JSONObject size = call("bannerSize", "{\"name\":\"top\"}");
        // Worked at density 2: the banner sits 10 px right of and 20 px below the content's
        // corner, its reported width is widthPixels + 20, and its height is round(50 × 2) + 20 =
        // 120.
        assertEquals(game.get().getResources().getDisplayMetrics().widthPixels + 2 * (int) (5 * density), size.getInt("width"));
        assertEquals(Math.round(50 * density) + (int) (10 * density), size.getInt("height"));
        // A placement that is not a banner reports width 0.
        assertEquals(0, call("bannerSize", "{\"name\":\"inter\"}").getInt("width"));
    }

    @Test
    public void volumeAndMutingReachMobileAds() throws Exception {
        call("setAppVolume", "{\"volume\":0.25}");
        call("setAppMuted", "{\"muted\":true}");
        // Both values are expected to reach the global settings of MobileAds.
        assertEquals(0.25f, MobileAds.getAppVolume(), 0f);
        assertTrue(MobileAds.isAppMuted());
    }

    @Test
    public void createNativeAdBindsTheLoadedAdAndItsClickRefreshesIt() throws Exception {
        // Before any load, and for an unknown placement, createNativeAd returns the id -1.
        assertEquals(-1, call("createNativeAd", "{\"placement_id\":\"feed\"}").getInt("id"));
        assertEquals(-1, call("createNativeAd", "{\"placement_id\":\"nothing\"}").getInt("id"));
        ok("cacheAd", "feed");
        int id = call("createNativeAd", "{\"placement_id\":\"feed\"}").getInt("id");
        NativeAppInstallAdView view = game.get().findViewById(id);
        // The first loaded ad is an app-install ad whose headline text includes its ad unit id.
        assertTrue(((TextView) view.findViewById(R.id.title)).getText().toString().contains("native-1"));

        events.clear();
        view.findViewById(R.id.appinstall_call_to_action).performClick();
        // A click on the call to action presents the ad, leaves the app, and then loads a
        // replacement, which shows up as nativeDidReceiveAd.
        assertEquals("[nativeWillPresentScreen {\"ad\":\"feed\"}, nativeWillLeaveApplication {\"ad\":\"feed\"}, "
                + "nativeDidReceiveAd {\"ad\":\"feed\"}]", events.toString());
        // the replacement is a content ad, bound in place of the first view
        int next = call("createNativeAd", "{\"placement_id\":\"feed\"}").getInt("id");
        // Binding again removes the previous view, so its id no longer resolves.
        assertNull(game.get().findViewById(id));
        assertTrue(game.get().findViewById(next) instanceof NativeContentAdView);
        assertNotNull(game.get().findViewById(next).findViewById(R.id.backgroundImage));
    }

    @Test
    public void loadedNativeAdIsRefreshedWhenCachedAgainAndOnceOverAnHourOld() throws Exception {
        long halfHour = 1000 * 60 * 30;
        long checkPeriod = 1000 * 60 * 60 + 10000;
        ShadowLooper.idleMainLooper(halfHour, TimeUnit.MILLISECONDS);
        ok("cacheAd", "feed");
        ok("cacheAd", "feed");
        // Caching an already loaded native ad loads it again, so two cacheAd calls give two
        // DidReceiveAd events.
        assertEquals(2, events.size());
        // the first hourly check finds the ad half an hour old, the second over an hour old
        ShadowLooper.idleMainLooper(checkPeriod - halfHour, TimeUnit.MILLISECONDS);
        // With checkPeriod = 3610000 ms, this first check comes when the ad, loaded at 1800000 ms,
        // is 1810000 ms old, so nothing is reloaded.
        assertEquals(2, events.size());
        ShadowLooper.idleMainLooper(checkPeriod, TimeUnit.MILLISECONDS);
        // The second check comes at 7220000 ms, when the ad is 5420000 ms old, over the hour, so
        // it is refreshed once.
        assertEquals(3, events.size());
        assertEquals("nativeDidReceiveAd {\"ad\":\"feed\"}", events.get(2));
    }

    @Test
    public void runTestSuiteRunsTheGamesSuiteWithTheAppId() throws Exception {
        // With no suite set, runTestSuite still returns ok.
        assertTrue(call("runTestSuite", "{}").getBoolean("ok"));
        final List<String> runs = new ArrayList<String>();
        ralnevo_Admob.testSuite = new IAdmobTestSuite() {
            public void run(String appId) {
                runs.add(appId);
            }
        };
        assertTrue(call("runTestSuite", "{}").getBoolean("ok"));
        // Once a suite is set, it is run once with the config's appid.
        assertEquals("[app-1]", runs.toString());
    }

    @Test
    public void destroyingTheActivityDestroysBannersAndNativeAds() throws Exception {
        ok("cacheAd", "top");
        ok("cacheAd", "feed");
        int id = call("createNativeAd", "{\"placement_id\":\"feed\"}").getInt("id");
        View callToAction = game.get().findViewById(id).findViewById(R.id.appinstall_call_to_action);
        AdView banner = banner();
        game.pause().stop().destroy();
        // After destroy, the banner view has no children and the bound native view is gone from
        // the activity.
        assertEquals(0, banner.getChildCount());
        assertNull(game.get().findViewById(id));
        events.clear();
        callToAction.performClick();
        // A click on the call-to-action view, kept from before the destroy, no longer raises any
        // event.
        assertTrue(events.isEmpty());
    }
}
