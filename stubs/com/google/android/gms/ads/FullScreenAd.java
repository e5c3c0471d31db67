// Stand-in only (the Google Mobile Ads SDK has no such class): what this stand-in's app-open,
// interstitial and rewarded ads share. A load with a non-empty unit id succeeds, an empty one
// fails (the rule that banner and native loads use too); show() reports shown, then dismissed;
// everything is posted on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static void load(String adUnitId, Runnable onLoaded, LoadFailure onFailed) {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                onLoaded.run();
            } else {
                onFailed.onAdFailedToLoad(LoadAdError.noUnitId());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback is read when each event runs, so one set right after show() is still told.
     * beforeDismiss runs just before the dismissal.
     */
    protected void present(Runnable beforeDismiss) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        handler.post(() -> {
            beforeDismiss.run();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    protected interface LoadFailure {
        void onAdFailedToLoad(LoadAdError error);
    }
}
