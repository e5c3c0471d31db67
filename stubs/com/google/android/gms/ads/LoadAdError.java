// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error a failed ad load reports (no ad network here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error this stand-in reports for an empty ad unit id. */
    public static LoadAdError noUnitId() {
        return new LoadAdError(1, "Invalid request: empty ad unit id");
    }
}
