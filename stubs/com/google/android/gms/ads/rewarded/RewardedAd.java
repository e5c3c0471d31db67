// Stand-in for the Google Mobile Ads SDK's RewardedAd (no ad network here): a load with a non-empty
// unit id succeeds, show() reports shown, then dismissed, each posted on the main looper. No reward
// is earned unless test code sets earnRewards; then the reward comes just before dismissal.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    /** Only tests set this: when true, show() grants a reward before the ad is dismissed. */
    public static boolean earnRewards = false;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        load(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd()), loadCallback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        present(() -> {
            if (earnRewards && rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem("reward"));
            }
        });
    }
}
