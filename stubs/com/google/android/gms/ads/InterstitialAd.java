package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob interstitial (the real SDK is not served here). No network and no ad
 * view: loading makes the ad loaded and reports it; showing a loaded ad reports it opened, then
 * closed, and it is no longer loaded.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** With no network, the unit id selects nothing. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Needs a listener set first and reports before returning, where the real interstitial loads
     * over the network and reports later.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        listener.onAdOpened();
        loaded = false;
        listener.onAdClosed();
    }
}
