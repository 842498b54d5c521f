package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad listener (the real SDK is not served here): the callbacks that
 * InterstitialAd reports, each doing nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
