// Stand-in for the Google Mobile Ads SDK's NativeAd: plain texts and no images (no ad network here).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** Always empty: this stand-in has no images. */
    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
