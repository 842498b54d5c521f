/*
 * Wraps the Facebook, AdMob and IronSource interstitial SDKs behind static methods, choosing the
 * SDK by a lowercase type string. Callers set the type with setAdType, and loadAd then creates and
 * loads that type's ad on the given activity. isAdReady reports whether the ad has loaded.
 * showAdAfter shows the ad at once or first starts daniels for a result, and onAdActivityResult
 * shows it when that screen returns RESULT_OK. Facebook clicks and leaving the app from an AdMob
 * ad raise a per-day counter in the "toys" preferences, which getTodayClickCount reads. Closing a
 * Facebook, AdMob or IronSource ad starts loading the next one.
 */
package com.PrineRex.waterdrop.insect.macro.wallpper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.sql.Date;

public class weiss {

    /**
     * All ad state is static and shared. hostActivity is the last activity passed to loadAd().
     */
    private static String adType;
    private static Activity hostActivity;
    private static Context appContext;
    private static InterstitialAd interstitialAd;
    private static com.facebook.ads.InterstitialAd facebookAd;
    private static AdRequest adRequest;
    /**
     * Counts loadAd calls since resetInitCount. At 0, isAdReady returns false; at exactly 1, the
     * IronSource branch initialises the SDK.
     */
    private static int initCount;

    public static void setAdType(String type) {
        // Lowercasing lets "AdMob" or "ADMOB" match the switch cases; a null argument throws
        // NullPointerException.
        adType = type.toLowerCase();
    }

    public static void resetInitCount() {
        initCount = 0;
    }

    // Today's ad click count, stored under a date-based key
    public static long getTodayClickCount(Activity activity) {
        // java.sql.Date.toString gives yyyy-mm-dd in the default time zone. Dropping the dashes
        // makes one key per calendar day, so the count starts at 0 each new day.
        String key = "ardhendu" + new Date(System.currentTimeMillis()).toString().replace("-", "");

        SharedPreferences sharedPreferences = activity.getSharedPreferences("toys", Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, 0);
    }

    public static void loadAd(String key, Activity activity) {
        try {
            // Kept for showAdAfter and the Facebook toast. The counter is incremented before the
            // switch, so it rises even if the branch then throws into the catch.
            hostActivity = activity;
            appContext = activity;
            initCount++;

            switch (adType) {
                case "facebook":
                    // An earlier Facebook ad is destroyed before a new one replaces the static
                    // reference.
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                    facebookAd = new com.facebook.ads.InterstitialAd(activity, key);
                    facebookAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Preloads the next Facebook ad as soon as one is dismissed.
                            facebookAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Toast.makeText(appContext, "weeks: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Clicks raise today's counter. Once it reaches 3,
                            // getTodayClickCount() gates off further ads for the day.
                            String key = "ardhendu" + new Date(System.currentTimeMillis()).toString().replace("-", "");

                            SharedPreferences preferences = appContext.getSharedPreferences("toys", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong(key, preferences.getLong(key, 0) + 1);
                            editor.apply();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                    facebookAd.loadAd();
                    break;

                case "admob":
                    interstitialAd = new InterstitialAd(activity);
                    interstitialAd.setAdUnitId(key);
                    // Stored statically so onAdClosed can swap in a fresh request for the reload.
                    adRequest = new AdRequest.Builder().build();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Code to be executed when the user has left the app.
                            String key = "ardhendu" + new Date(System.currentTimeMillis()).toString().replace("-", "");

                            // Uses the same daily key that the Facebook onAdClicked raises, so
                            // leaving the app from an AdMob ad counts toward the cap of 3.
                            SharedPreferences preferences = appContext.getSharedPreferences("toys", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong(key, preferences.getLong(key, 0) + 1);
                            editor.apply();
                        }

                        @Override
                        public void onAdClosed() {
                            // Code to be executed when the interstitial ad is closed.
                            adRequest = new AdRequest.Builder().build();
                            interstitialAd.loadAd(adRequest);

                        }
                    });
                    interstitialAd.loadAd(adRequest);
                    break;

                case "ironsource":
                    // IronSource.init runs only on the first call after resetInitCount(). Later
                    // calls just load again.
                    if (initCount == 1) {
                        IronSource.init(activity, key);
                        IronSource.setInterstitialListener(new InterstitialListener() {
                            @Override
                            public void onInterstitialAdReady() {

                            }

                            @Override
                            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                            }

                            @Override
                            public void onInterstitialAdOpened() {

                            }

                            @Override
                            public void onInterstitialAdClosed() {
                                // Loads the next IronSource interstitial when one closes.
                                IronSource.loadInterstitial();
                            }

                            @Override
                            public void onInterstitialAdShowSucceeded() {

                            }

                            @Override
                            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                            }

                            // IronSource clicks leave the daily counter unchanged.
                            @Override
                            public void onInterstitialAdClicked() {


                            }
                        });

                    }
                    IronSource.loadInterstitial();
                    break;
                default:
                    System.out.println("dispenser weiss TYPE. CHECK IF weiss TYPE IS SET BY setADType");
                    break;
            }
        } catch (Exception e) {
            System.out.println("poured occurred");
        }
    }

    /**
     * Returns false until loadAd() has run since resetInitCount(). A null ad object from a changed
     * type ends in the catch and also returns false.
     */
    public static boolean isAdReady() {
        try {

            if (initCount == 0)
                return false;

            // A null adType throws here as well; the catch turns it into false.
            switch (adType) {
                case "facebook":
                    return facebookAd.isAdLoaded();
                case "admob":
                    return interstitialAd.isLoaded();
                case "ironsource":
                    return IronSource.isInterstitialReady();
                default:
                    System.out.println("dispenser weiss TYPE. CHECK IF weiss TYPE IS SET BY setADType");
                    break;
            }
        } catch (Exception e) {
            System.out.println("poured occurred");
        }
        return false;
    }

    public static void showAdAfter(long delay) {
        try {
            // A nonzero delay opens daniels with the delay in the "watchlist" extra and request
            // code 789, which onAdActivityResult matches. A delay of 0 shows the ad directly. Any
            // exception, such as a null hostActivity before loadAd has run, is printed and
            // swallowed.
            if (delay != 0) {
                Intent intent = new Intent(appContext, daniels.class);
                intent.putExtra("watchlist", delay);
                hostActivity.startActivityForResult(intent, 789);
            } else {
                showAd();
            }
        } catch (Exception e) {
            System.out.println("poured occurred");
        }
    }

    public static void destroyAd() {

        // Returns at once when setAdType has never run.
        if (adType == null) {
            return;
        }

        switch (adType) {
            case "facebook":
                // Only the Facebook ad is released here; the AdMob and IronSource branches do
                // nothing.
                if (facebookAd != null) {
                    facebookAd.destroy();
                }
                break;
            case "admob":
                break;
            case "ironsource":
                break;
            default:
                System.out.println("contribute weiss TYPE. CHECK IF weiss TYPE IS SET BY setADType");
                break;
        }
    }

    /**
     * Called outside a try block, so showAd() needs setAdType() to have run first.
     */
    static void onAdActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 789 && resultCode == Activity.RESULT_OK) {
            showAd();
        }
    }

    /**
     * A null adType throws NullPointerException here. Only showAdAfter() catches it.
     */
    static void showAd() {
        switch (adType) {
            case "facebook":
                if (facebookAd != null) {
                    facebookAd.show();
                }
                break;
            case "admob":
                if (interstitialAd != null) {
                    interstitialAd.show();
                }
                break;
            case "ironsource":
                // IronSource is shown through its static API with no null check, since no
                // IronSource object is held.
                IronSource.showInterstitial();
                break;
            default:
                System.out.println("dispenser weiss TYPE. CHECK IF weiss TYPE IS SET BY setADType");
                break;
        }
    }

}
