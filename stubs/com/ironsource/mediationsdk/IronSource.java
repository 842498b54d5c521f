package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for the IronSource SDK (the real SDK is not served here). No network and no ad view:
 * after init, loading makes the interstitial ready and reports it; showing a ready one reports it
 * opened, then closed, and it is no longer ready. Loading before init, or showing with nothing
 * ready, reports a failure to the listener, if one is set.
 */
public class IronSource {
    private static String appKey;
    private static InterstitialListener listener;
    private static boolean ready;

    public static void init(Activity activity, String key) {
        appKey = key;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        if (appKey == null) {
            if (listener != null)
                listener.onInterstitialAdLoadFailed(new IronSourceError("init was not called"));
            return;
        }
        ready = true;
        // Reports before loadInterstitial returns and needs a listener set, where the real SDK
        // loads over the network and reports later.
        listener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (!ready) {
            if (listener != null)
                listener.onInterstitialAdShowFailed(new IronSourceError("no interstitial is ready"));
            return;
        }
        listener.onInterstitialAdOpened();
        ready = false;
        listener.onInterstitialAdClosed();
    }
}
