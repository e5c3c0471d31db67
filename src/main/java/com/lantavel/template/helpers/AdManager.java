/*
 * Drives the app's Google Mobile Ads formats from one shared instance: an app open ad loaded and
 * possibly shown at startup, rewarded and interstitial ads that are loaded ahead and shown on
 * request, adaptive banners, and native ads. setContext initializes the SDK and starts the app
 * open load. initRewardedVideoAd and initInterstitial must each complete a load before the
 * matching show call can display anything. Each full-screen ad is kept in a field set by its load
 * callback and cleared on dismissal or a failed show, and the listener passed to a show call is
 * stored and called back from those callbacks.
 */
package com.lantavel.template.helpers;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.lantavel.template.R;
import com.lantavel.template.activities.MainActivity;

public class AdManager {
    private final static String LOG_TAG = "AdManager";
    /**
     * Created lazily by getInstance and held in a static field, so ad fields and counters persist
     * for as long as that field does.
     */
    private static AdManager ourInstance;
    /**
     * Static switch read by PrintV and PrintE; it is false by default, so nothing is logged until
     * setLogOnOf(true).
     */
    private static boolean LogOn = false;
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;
    /**
     * Set by each showRewardVideo call and invoked from the rewarded full-screen callbacks, so the
     * most recent caller is the one told about the outcome.
     */
    private IRewardVideoFinished iRewardVideoFinished;
    /**
     * Counts showInterstitial calls since the last shown interstitial; it is compared with the
     * fireRate integer resource to space ads out.
     */
    private int interstitialCallCount;
    /**
     * Replaced on every showInterstitial call, whether or not an ad is shown, and called from the
     * interstitial dismissal and failed-show callbacks.
     */
    private OnInterstitialClosed onInterstitialClosed;
    /**
     * Set by setContext and called when the app open ad is dismissed.
     */
    private OnAppOpenClosed onAppOpenClosed;

    private AdManager() {
        interstitialCallCount = 0;
    }

    public static AdManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new AdManager();
        }

        return ourInstance;
    }

    /**
     * The initialization completion listener is empty, so the app open load below starts without
     * waiting for initialization to report back.
     */
    public void setContext(Activity activity, OnAppOpenClosed onAppOpenClosed) {
        MobileAds.initialize(activity, status -> {
        });
        this.onAppOpenClosed = onAppOpenClosed;
        loadAppOpen(activity);
    }

    /**
     * Loading is skipped when the AppOpenId string resource is empty or "0"; then no app open ad
     * is requested and onAppOpenClosed is never called from here.
     */
    private void loadAppOpen(Activity activity) {
        //load for app open
        if (!activity.getString(R.string.AppOpenId).equalsIgnoreCase("") && !activity.getString(R.string.AppOpenId).equalsIgnoreCase("0")) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Called when fullscreen content failed to show
                    Log.v("INTERSTITIAL_START_AM", "Error: " + adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Called when fullscreen content is shown
                    Log.v("INTERSTITIAL_START_AM", "Opened");
                }

                // Dismissal is the only path here that reaches onAppOpenClosed; a failed show only
                // logs.
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Called when fullscreen content is dismissed
                    //callback to activity
                    onAppOpenClosed.appOpenClosed();
                    Log.v("INTERSTITIAL_START_AM", "Closed");
                }
            };
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    // MainActivity.showAppStart gates the display, so a load that completes after
                    // that flag is cleared leaves the ad unshown; the ad object is not kept
                    // anywhere.
                    if (MainActivity.showAppStart) {
                        // Called when an app open ad has loaded.
                        ad.show(activity);
                        ad.setFullScreenContentCallback(fullScreenContentCallback);
                    }
                    Log.v("INTERSTITIAL_START_AM", "Loaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A failed load clears MainActivity.showAppStart, the same flag that gates
                    // showing in onAdLoaded.
                    MainActivity.showAppStart = false;
                    Log.v("INTERSTITIAL_START_AM", "Error: " + loadAdError.getMessage());
                }
            };
            AppOpenAd.load(activity, activity.getString(R.string.AppOpenId), new AdRequest.Builder().build(), loadCallback);
        }
    }

    // Rewarded Video
    public boolean isRewardVideoLoaded() {
        // True from a successful load until the loaded ad is dismissed or fails to show, when the
        // callbacks in initRewardedVideoAd clear the field.
        return mRewardedAd != null;
    }

    /**
     * Returns false without showing when no rewarded ad has loaded yet. The callback is stored
     * either way and is called on dismissal, with whether the reward was earned, or with false
     * when the ad fails to show.
     */
    public boolean showRewardVideo(Activity activity, IRewardVideoFinished iRewardVideoFinished) {
        this.iRewardVideoFinished = iRewardVideoFinished;
        if (mRewardedAd != null) {
            mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    PrintV("onUserEarnedReward " + rewardItem.getType());
                    // Only recorded here; the dismissal callback passes this flag to the stored
                    // listener and then resets it.
                    shouldGetReward = true;
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shared between the reward listener and the dismissal callback; it starts false and goes back
     * to false after each dismissal is reported.
     */
    boolean shouldGetReward = false;

    /**
     * Loads one rewarded ad. Each dismissal or failed show runs this again, so a fresh ad is
     * requested every time one is closed or fails to show.
     */
    public void initRewardedVideoAd(Activity activity) {
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        // Cleared first, so the finished ad is neither reported loaded nor shown
                        // again before the reload below completes.
                        mRewardedAd = null;
                        // Reports the flag before the reset below: for example, a viewer who
                        // earned the reward gets true, and one who closed the ad before earning it
                        // gets false.
                        iRewardVideoFinished.onRewardVideoFinished(shouldGetReward);
                        initRewardedVideoAd(activity);
                        PrintV("onRewardedAdClosed");
                        shouldGetReward = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Cleared so that isRewardVideoLoaded reports false after a failed show;
                        // the caller hears of no reward and a fresh ad is requested.
                        mRewardedAd = null;
                        iRewardVideoFinished.onRewardVideoFinished(false);
                        initRewardedVideoAd(activity);
                    }
                };

        RewardedAdLoadCallback adLoadCallback =
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        super.onAdLoaded(ad);
                        // Set full screen callbacks
                        ad.setFullScreenContentCallback(fullScreenContentCallback);
                        // The full-screen callback is attached before the ad is stored, so any ad
                        // that showRewardVideo can display already reports its dismissal.
                        mRewardedAd = ad;
                        PrintV("admob onRewardedAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // After a failed load nothing requests another ad here, so
                        // isRewardVideoLoaded stays false until initRewardedVideoAd is called
                        // again.
                        mRewardedAd = null;
                        PrintE("admob onRewardedAdFailedToLoad " + adError);
                    }
                };

        RewardedAd.load(
                activity,
                activity.getString(R.string.RewardId),
                new AdRequest.Builder().build(),
                adLoadCallback);
    }

    //Interstitial

    public void initInterstitial(final Activity activity) {
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                super.onAdDismissedFullScreenContent();
                // Unlike the rewarded flow, nothing here reloads, so showInterstitial returns
                // false at the firing point until initInterstitial loads a new ad.
                mInterstitialAd = null;
                onInterstitialClosed.interstitialClosed();

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError);
                mInterstitialAd = null;
                // The caller waits for this callback after a show that returned true.
                onInterstitialClosed.interstitialClosed();
            }
        };
        InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Set full screen callbacks
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                mInterstitialAd = interstitialAd;
            }
        };
        InterstitialAd.load(
                activity,
                activity.getString(R.string.InterstitialId),
                new AdRequest.Builder().build(),
                interstitialAdLoadCallback);
    }

    public boolean showInterstitial(Activity activity, OnInterstitialClosed onInterstitialClosed) {
        this.onInterstitialClosed = onInterstitialClosed;
        // Example with fireRate 2: the first two calls raise the count from 0 to 2 and return
        // false. The third finds 2 equal to fireRate, shows the ad if one is loaded and resets the
        // count to 0. If no ad is loaded the count stays at 2, so each following call tries to
        // show again rather than waiting another full cycle.
        if (interstitialCallCount == activity.getResources().getInteger(R.integer.fireRate)) {
            //show
            if (mInterstitialAd != null) {
                // Show the ad.
                mInterstitialAd.show(activity);
                interstitialCallCount = 0;
                return true;
            } else {
                return false;
            }
        } else {
            interstitialCallCount++;
            return false;
        }
    }

    public AdView createBanner(Activity activity, BannerListenerInterface bannerListener) {
        PrintV("create Admob Banner");
        // Any exception while building or configuring the AdView makes the method return null, so
        // callers must handle a null banner; load results arrive later through bannerListener.
        try {
            AdView mAdView = new AdView(activity);
            mAdView.setAdUnitId(activity.getString(R.string.BannerId));

            mAdView.setAdSize(getAdSize(activity));
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    PrintE("Admob Banner onAdFailedToLoad: " + loadAdError);
                    // bannerListener gets false here and true from onAdLoaded, once per load
                    // result.
                    bannerListener.bannerLoaded(false);
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLoaded() {
                    PrintV("Admob Banner onAdLoaded");
                    bannerListener.bannerLoaded(true);
                    super.onAdLoaded();
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            return mAdView;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts the usable width from pixels to density-independent pixels and asks for an anchored
     * adaptive banner of that width in the current orientation. For example, 1080 pixels at
     * density 2.75 gives 392 dp, with the fractional part dropped by the int cast.
     */
    public AdSize getAdSize(Activity activity) {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // From API 30 the current window bounds replace the display width, so a window narrower
        // than the screen, as in split screen, gets a matching banner width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidthPixels = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Writes the static flag, so the setting applies to every PrintV and PrintE call, including
     * those from ad callbacks.
     */
    public void setLogOnOf(boolean isLogOn) {
        LogOn = isLogOn;
    }

    public static void PrintV(String s) {
        if (LogOn)
            Log.v(LOG_TAG, s);
    }

    public static void PrintE(String s) {
        if (LogOn)
            Log.e(LOG_TAG, s);
    }

    public interface IRewardVideoFinished {
        void onRewardVideoFinished(boolean giveReward);
    }

    /**
     * Each native ad that loads is handed to nativeListener; a failed load is only logged, so the
     * listener hears nothing in that case.
     */
    public void loadNativeAd(Activity activity, NativeListenerInterface nativeListener) {
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.NativeId))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {

                        nativeListener.nativeLoaded(unifiedNativeAd);


                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        PrintE("Native failed to load: " + loadAdError.getMessage());
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        PrintE("Native clicked");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        PrintE("Native opened");
                        // Opening an ad starts a fresh load with the same listener, so the caller
                        // receives a replacement native ad after each open.
                        loadNativeAd(activity, nativeListener);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Receives each loaded native ad from loadNativeAd, including replacements loaded after an ad
     * is opened.
     */
    public interface NativeListenerInterface {
        void nativeLoaded(NativeAd nativeAd);
    }

    public interface BannerListenerInterface {
        void bannerLoaded(boolean loaded);
    }

    public interface OnInterstitialClosed {
        void interstitialClosed();
    }

    public interface OnAppOpenClosed {
        void appOpenClosed();
    }
}
