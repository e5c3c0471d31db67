// Stand-in for the Google Mobile Ads SDK's NativeAd: plain texts and one plain image, a solid
// light blue block (no ad network here).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final List<Image> images;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        GradientDrawable image = new GradientDrawable();
        image.setColor(0xFF90CAF9);
        image.setSize(382, 200);
        images = Collections.singletonList(new Image() {
            @Override
            public Drawable getDrawable() {
                return image;
            }
        });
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

    /** One image, the ad's main image. */
    public List<Image> getImages() {
        return images;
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
