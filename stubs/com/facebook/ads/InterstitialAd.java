package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's interstitial (the real SDK is not served here). No network and
 * no ad view: loading makes the ad loaded and reports it; showing a loaded ad reports it displayed,
 * then dismissed, and it is no longer loaded; destroy() drops the ad and its listener.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the ad loaded and calls onAdLoaded before returning, where the real SDK loads over the
     * network and reports later.
     */
    public void loadAd() {
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        listener.onInterstitialDisplayed(this);
        loaded = false;
        listener.onInterstitialDismissed(this);
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
