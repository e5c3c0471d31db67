/*
 * Exercises the AdManager singleton's interstitial, rewarded, app-open, banner and native ad
 * paths. The ad behaviour is steered through the static switches RewardedAd.earnRewards and
 * MainActivity.showAppStart. setUp clears the private static ourInstance so each test gets a fresh
 * manager with fresh counters, and tearDown restores the switches. The tests idle the main looper
 * after each step so that posted loads and callbacks have run before outcomes are checked.
 */
package com.lantavel.template.helpers;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lantavel.template.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private AdManager ads;

    @Before
    public void setUp() {
        // Without this reset, the instance from an earlier test would carry its call counter and
        // loaded ads into the next one.
        ReflectionHelpers.setStaticField(AdManager.class, "ourInstance", null);
        MainActivity.showAppStart = true;
        RewardedAd.earnRewards = false;
        // A plain Activity is enough as host; none of these calls need MainActivity's layout.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = AdManager.getInstance();
    }

    @After
    public void tearDown() {
        RewardedAd.earnRewards = false;
        MainActivity.showAppStart = true;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void interstitialShowsOnEveryThirdCallAndRetriesAfterReload() {
        int[] closed = {0};
        AdManager.OnInterstitialClosed onClosed = () -> closed[0]++;
        ads.initInterstitial(activity);
        idle();

        // Trace: calls one and two return false and the third shows the loaded ad. Closing that ad
        // calls onClosed once, after idle.
        assertFalse(ads.showInterstitial(activity, onClosed));
        assertFalse(ads.showInterstitial(activity, onClosed));
        assertTrue(ads.showInterstitial(activity, onClosed));
        idle();
        assertEquals(1, closed[0]);

        // Nothing reloads after a close: the turn comes, misses, and the counter waits at N.
        assertFalse(ads.showInterstitial(activity, onClosed));
        assertFalse(ads.showInterstitial(activity, onClosed));
        assertFalse(ads.showInterstitial(activity, onClosed));
        assertFalse(ads.showInterstitial(activity, onClosed));
        // After the reload the very next call shows the ad. That call is the eighth overall, not
        // the ninth, because the counter stayed at its turn while nothing was loaded.
        ads.initInterstitial(activity);
        idle();
        assertTrue(ads.showInterstitial(activity, onClosed));
        idle();
        assertEquals(2, closed[0]);
    }

    @Test
    public void rewardedVideoReportsRewardOnDismissalAndLoadsAFreshAd() {
        List<Boolean> results = new ArrayList<>();
        AdManager.IRewardVideoFinished onFinished = results::add;
        // Before any load there is no ad, so showing returns false. It must not report to
        // onFinished, because results ends with only three entries.
        assertFalse(ads.showRewardVideo(activity, onFinished));
        ads.initRewardedVideoAd(activity);
        idle();
        assertTrue(ads.isRewardVideoLoaded());

        // No reward, then a reward, then none again: each video starts with no reward earned.
        for (boolean earn : new boolean[] {false, true, false}) {
            RewardedAd.earnRewards = earn;
            // The ad object is captured before showing, so the test can prove that a new one
            // replaced it after dismissal.
            Object shown = ReflectionHelpers.getField(ads, "mRewardedAd");
            assertTrue(ads.showRewardVideo(activity, onFinished));
            idle();
            assertTrue(ads.isRewardVideoLoaded());
            assertNotSame(shown, ReflectionHelpers.getField(ads, "mRewardedAd"));
        }
        // There is one report per dismissal, in the same order as the earn values.
        assertEquals(List.of(false, true, false), results);
    }

    @Test
    public void appOpenAdClosesOnlyWhileAppStartIsShowing() {
        int[] closed = {0};
        // With showAppStart true, the app-open ad's close reaches the callback once after idle.
        // With showAppStart false, the second call adds nothing.
        ads.setContext(activity, () -> closed[0]++);
        idle();
        assertEquals(1, closed[0]);

        MainActivity.showAppStart = false;
        ads.setContext(activity, () -> closed[0]++);
        idle();
        assertEquals(1, closed[0]);
    }

    @Test
    public void bannerIsCreatedAndReportsLoaded() {
        List<Boolean> loaded = new ArrayList<>();
        View banner = ads.createBanner(activity, loaded::add);
        assertNotNull(banner);
        idle();
        // Exactly one load report, and it must be true; a second report would break the equality.
        assertEquals(List.of(true), loaded);
    }

    @Test
    public void nativeAdReachesListener() {
        List<NativeAd> received = new ArrayList<>();
        ads.loadNativeAd(activity, received::add);
        idle();
        assertEquals(1, received.size());
        assertNotNull(received.get(0));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-420dpi")
    public void adSizeIsWindowWidthInDp() {
        // A 411 dp window at 2.625 is 1078 px wide: 1078 / 2.625 = 410.67, cut to 410.
        assertEquals(1078, activity.getWindowManager().getCurrentWindowMetrics().getBounds().width());
        assertEquals(410, ads.getAdSize(activity).getWidth());
    }
}
