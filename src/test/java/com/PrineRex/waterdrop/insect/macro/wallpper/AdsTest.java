/*
 * Robolectric tests that launch the `possible` activity and drive the static `weiss` ad holder
 * through four paths: ads shown after gallery binds, reloading after each close for the AdMob,
 * facebook and IronSource types, teardown, and the daily click cap. Counters are read from the
 * preferences file named by R.string.vaginal, and click counts from the file "toys". Because
 * `weiss` keeps static state, each test starts from what the fresh launch in @Before loaded.
 * Private ad listeners are reached by reflection through the two field helpers.
 */
package com.PrineRex.waterdrop.insect.macro.wallpper;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Gallery;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Interstitials from the gallery and the prompt, and the daily cap on ad clicks. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private possible activity;
    private SharedPreferences prefs;

    @Before
    public void launch() {
        // A new activity for every test; the first test expects an ad ready straight after this
        // launch.
        activity = Robolectric.buildActivity(possible.class).setup().get();
        prefs = activity.getSharedPreferences(activity.getString(R.string.vaginal), Context.MODE_PRIVATE);
    }

    @Test
    public void launchLoadsAnAdThatEveryNthGalleryBindShows() {
        assertTrue(weiss.isAdReady());
        bindGalleryItems();
        // After the loop the bind count has passed the "furnished" number once, so "obsolete"
        // records exactly 1.
        assertEquals(1, prefs.getLong("obsolete", 0));
        assertTrue(activity.adShown);
        // Ready again because the ad classes report closed right after a show, and the close
        // handling loads a new ad.
        assertTrue(weiss.isAdReady());
    }

    @Test
    public void noGalleryAdOnceThePromptWasRated() {
        // The same value the prompt's rate click writes (see PromptScreenTest); with it set, binds
        // show no ad and "obsolete" stays 0.
        prefs.edit().putLong("answered", 1).apply();
        bindGalleryItems();
        assertEquals(0, prefs.getLong("obsolete", 0));
    }

    @Test
    public void eachAdTypeLoadsShowsAndLoadsAgainAfterClosing() {
        for (String type : new String[]{"AdMob", "facebook", "IRONSOURCE"}) {
            weiss.resetInitCount();
            weiss.setAdType(type);
            // Each ad class reports its load before loadAd returns, so readiness can be asserted
            // at once.
            weiss.loadAd("unit", activity);
            assertTrue(type, weiss.isAdReady());
            weiss.showAdAfter(0);
            assertTrue(type, weiss.isAdReady());
        }
        // Teardown must not show the ready IronSource ad: with a listener that loads nothing on
        // close, a show would leave no ad ready.
        IronSource.setInterstitialListener((InterstitialListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{InterstitialListener.class}, (proxy, method, args) -> null));
        // The IronSource interstitial stays ready, because only a show clears its ready flag.
        weiss.destroyAd();
        assertTrue(weiss.isAdReady());
        weiss.setAdType("facebook");
        weiss.loadAd("unit", activity);
        // The facebook InterstitialAd's destroy() clears its loaded flag and drops its listener,
        // so no ad is ready afterwards.
        weiss.destroyAd();
        assertFalse(weiss.isAdReady());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            weiss.setAdType("unity");
            weiss.loadAd("unit", activity);
        } finally {
            // Restored in finally so that a throwing load cannot leave later output going into the
            // buffer.
            System.setOut(out);
        }
        // "unity" is not a handled type: loading it only prints this message and leaves no ad
        // ready.
        assertTrue(printed.toString().contains("dispenser weiss TYPE"));
        assertFalse(weiss.isAdReady());
    }

    @Test
    public void threeAdClicksADayStopAds() throws Exception {
        ((AdListener) field(field(null, weiss.class, "interstitialAd"), "listener")).onAdLeftApplication();
        weiss.setAdType("facebook");
        weiss.loadAd("unit", activity);
        InterstitialAdListener facebook = (InterstitialAdListener) field(field(null, weiss.class, "facebookAd"), "listener");
        facebook.onAdClicked(null);
        // The key is "ardhendu" followed by the current date as yyyyMMdd, so each calendar day is
        // counted under its own key.
        String today = "ardhendu" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertEquals(2, activity.getSharedPreferences("toys", Context.MODE_PRIVATE).getLong(today, 0));
        assertEquals(2, weiss.getTodayClickCount(activity));

        facebook.onAdClicked(null);
        assertEquals(3, weiss.getTodayClickCount(activity));
        // After the third click of the day, a fresh launch loads no ad and the binds below show
        // none.
        activity = Robolectric.buildActivity(possible.class).setup().get();
        assertFalse(weiss.isAdReady());
        bindGalleryItems();
        assertEquals(0, prefs.getLong("obsolete", 0));
    }

    /** Binds as many gallery items as "furnished" names: the count passes it once. */
    private void bindGalleryItems() {
        Gallery gallery = activity.findViewById(R.id.casinos);
        // The limit is reread on every pass, and position 0 is bound every time because only the
        // number of binds counts.
        for (int i = 0; i < prefs.getLong("furnished", 0); i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
    }

    /**
     * Looks the field up on the owner's runtime class only, so a field declared in a superclass is
     * not found; the owner must not be null.
     */
    private static Object field(Object owner, String name) throws Exception {
        return field(owner, owner.getClass(), name);
    }

    /**
     * getDeclaredField throws NoSuchFieldException for a name that is not declared on this exact
     * type.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
