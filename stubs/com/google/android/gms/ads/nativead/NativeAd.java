/* Stand-in for Google Mobile Ads (AdMob, not rebuilt here): only the members the app calls. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/** A native ad with a headline and media content; the other assets are absent. */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    private final String headline;
    private final MediaContent mediaContent;

    public NativeAd(String headline, MediaContent mediaContent) {
        this.headline = headline;
        this.mediaContent = mediaContent;
    }

    public String getHeadline() {
        return headline;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    /**
     * Releases nothing in this stub.
     */
    public void destroy() {
    }
}
