/*
 * Robolectric tests of the `buffer` screen that a set-wallpaper click on a launched `possible`
 * starts. The helper clicks R.id.portsmouth once per requested set and builds `buffer` from the
 * last started intent. Because of this, the preference counters that each set raises accumulate
 * across helper calls within one test. The tests check the message and image shown, which of
 * R.id.walker and R.id.robbery is visible, where the rate button R.id.helpless leads, and the
 * round trip through the `daniels` wait screen before an ad.
 */
package com.PrineRex.waterdrop.insect.macro.wallpper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The prompt that setting a wallpaper opens, and the ad wait screen. */
@RunWith(RobolectricTestRunner.class)
public class PromptScreenTest {
    private possible gallery;
    private SharedPreferences prefs;

    @Before
    public void launch() {
        gallery = Robolectric.buildActivity(possible.class).setup().get();
        prefs = gallery.getSharedPreferences(gallery.getString(R.string.vaginal), Context.MODE_PRIVATE);
    }

    @Test
    public void promptShowsTheMessageAndClosesOnTheSecondResume() {
        ActivityController<buffer> prompt = setWallpaperAndOpenPrompt(1);
        buffer screen = prompt.get();
        // This is the message that a set stores under "supply" (see WallpaperScreenTest).
        assertEquals("Your wallpaper is set successfully.", ((TextView) screen.findViewById(R.id.sturdy)).getText().toString());
        assertEquals(R.drawable.plots, image(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.walker).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.robbery).getVisibility());
        // setup() gave the first resume; one pause and resume without the ad path finishes the
        // screen.
        prompt.pause().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateOpensThisAppsPageFirstThenTheDevelopersOrTheGallery() {
        buffer screen = setWallpaperAndOpenPrompt(1).get();
        screen.findViewById(R.id.helpless).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + gallery.getPackageName(), store.getDataString());
        // This "answered" value is what stops the gallery ads in AdsTest.
        assertEquals(1, prefs.getLong("answered", 0));
        assertTrue(screen.isFinishing());

        // "both" mode: the developer's page on an even count of sets, else the gallery.
        screen = setWallpaperAndOpenPrompt(1).get();
        // The second prompt of this test, opened after the rating, shows R.drawable.gaelic rather
        // than R.drawable.plots.
        assertEquals(R.drawable.gaelic, image(screen));
        screen.findViewById(R.id.helpless).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=" + gallery.getString(R.string.nevis),
                shadowOf(screen).getNextStartedActivity().getDataString());
        screen = setWallpaperAndOpenPrompt(1).get();
        screen.findViewById(R.id.helpless).performClick();
        // The third set, an odd count, leads back to the gallery activity itself.
        assertEquals(possible.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeShowsAfterManySetsAndClosesThePrompt() {
        // Each set adds 1 to "promising", so two sets take it from 10 to 12. At that count
        // continue is hidden, close is shown, and "leukemia" is counted once.
        prefs.edit().putLong("promising", 10).apply();
        buffer screen = setWallpaperAndOpenPrompt(2).get();
        assertEquals(View.GONE, screen.findViewById(R.id.walker).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.robbery).getVisibility());
        assertEquals(1, prefs.getLong("leukemia", 0));
        screen.findViewById(R.id.robbery).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void continueWaitsOnTheAdScreenThenShowsTheAd() {
        ActivityController<buffer> prompt = setWallpaperAndOpenPrompt(1);
        buffer screen = prompt.get();
        screen.findViewById(R.id.walker).performClick();
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        // Request code 789 identifies the wait screen's result when it returns to the prompt.
        assertEquals(789, wait.requestCode);
        // The delay is the second comma-separated field of R.string.mansfield; for a value such as
        // "0,1000" it is 1000 ms.
        long delay = Long.parseLong(gallery.getString(R.string.mansfield).split(",")[1]);
        assertEquals(delay, wait.intent.getLongExtra("watchlist", 0));

        daniels waiting = Robolectric.buildActivity(daniels.class, wait.intent).setup().get();
        assertFalse(waiting.isFinishing());
        // Advancing the main looper by exactly that delay runs the wait screen's posted finish,
        // which sets RESULT_OK.
        shadowOf(waiting.getMainLooper()).idleFor(Duration.ofMillis(delay));
        assertTrue(waiting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());

        // Hands the wait screen's result to the prompt, after which an ad is ready.
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_OK, shadowOf(waiting).getResultIntent());
        assertTrue(weiss.isAdReady());
        // Unlike the first test, one pause and resume after the ad path leaves the prompt open; it
        // finishes on the next one.
        prompt.pause().resume();
        assertFalse(screen.isFinishing());
        prompt.pause().resume();
        assertTrue(screen.isFinishing());
    }

    private ActivityController<buffer> setWallpaperAndOpenPrompt(int sets) {
        // Stays null when sets is 0, so at least one set is needed to give buildActivity an
        // intent.
        Intent prompt = null;
        for (int i = 0; i < sets; i++) {
            gallery.findViewById(R.id.portsmouth).performClick();
            prompt = shadowOf(gallery).getNextStartedActivity();
        }
        return Robolectric.buildActivity(buffer.class, prompt).setup();
    }

    private static int image(buffer screen) {
        // Returns the resource id that the ImageView's drawable was created from, as Robolectric's
        // drawable shadow records it.
        return shadowOf(((ImageView) screen.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
    }
}
