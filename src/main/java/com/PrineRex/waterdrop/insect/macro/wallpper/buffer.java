/*
 * Shows a one-screen prompt whose image, layout and button behaviour depend on settings and
 * counters read from a private SharedPreferences file in onCreate. The settings fill a cheerful
 * holder and the counters sit in fields, and the three listener classes reach both through their
 * activity reference. Clicks update each counter in prefs and in its field together, so later
 * checks on the same screen see the change. The primary button opens the app's store page, a
 * developer page or the possible screen. The secondary button may ask weiss to show an ad after a
 * value read from prefs. onResume closes the screen after a set number of resumes, and onDestroy
 * and onActivityResult pass through to weiss.
 */
package com.PrineRex.waterdrop.insect.macro.wallpper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class buffer extends Activity {

    Button primaryButton;
    Button secondaryButton;

    /**
     * Filled once from prefs in onCreate; the listeners read most settings from here rather than
     * from prefs.
     */
    cheerful cache;
    /**
     * Stays 0 until AdClickListener writes it on this enclosing instance, and onResume uses it to
     * decide how many resumes to allow.
     */
    long targetTime;
    SharedPreferences prefs;

    String pendingText;
    String pendingLabel;
    SharedPreferences.Editor editor;
    private InterstitialAd interstitialAd;
    public Activity c;

    // Tracking Variables
    long resumeCount;
    /**
     * Each counter is loaded once in onCreate and then incremented in memory right after its
     * stored value is incremented, so the two do not drift during one showing.
     */
    long galleryAdCount;
    long interstitialCount;
    long tyingCount;
    long stripedCount;
    long backpacksCount;
    long hilariousCount;
    long promisingCount;
    long spiesCount;
    long sumitraCount;
    long answeredCount;
    long leukemiaCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume runs after onCreate, so the first resume brings this to 1.
        resumeCount = 0;

        cache = new cheerful();

        // The preferences file name comes from a string resource. Long keys that are missing read
        // as 0, which the checks below treat as unset.
        prefs = getSharedPreferences(getString(R.string.vaginal), MODE_PRIVATE);

        cache.cialis = prefs.getString("maybe", null);
        cache.layers = prefs.getString("acarya", null);
        cache.schwartz = prefs.getLong("freshly", 0);
        cache.conclusion = prefs.getLong("stole", 0);
        cache.victories = prefs.getLong("furnished", 0);
        cache.calgary = prefs.getLong("motilal", 0);
        cache.subash = prefs.getLong("jail", 0);
        cache.rounds = prefs.getString("show", null);
        cache.fathers = prefs.getString("krishnaroop", null);
        cache.wiring = prefs.getString("trivia", null);

        galleryAdCount = prefs.getLong("obsolete", 0);
        interstitialCount = prefs.getLong("sinus", 0);
        tyingCount = prefs.getLong("tying", 0);
        stripedCount = prefs.getLong("striped", 0);
        backpacksCount = prefs.getLong("backpacks", 0);
        hilariousCount = prefs.getLong("hilarious", 0);
        promisingCount = prefs.getLong("promising", 0);
        spiesCount = prefs.getLong("spies", 0);
        sumitraCount = prefs.getLong("sumitra", 0);
        answeredCount = prefs.getLong("answered", 0);
        leukemiaCount = prefs.getLong("leukemia", 0);
        final Button closeButton;


        setContentView(R.layout.took);

        primaryButton = (Button) findViewById(R.id.helpless);
        secondaryButton = (Button) findViewById(R.id.walker);

        primaryButton.setOnClickListener(new StoreClickListener(this));
        secondaryButton.setOnClickListener(new AdClickListener(this));

        ImageView rateStarImageElement = ((ImageView) findViewById(R.id.rate_5star_img));
        closeButton = (Button) findViewById(R.id.robbery);
        // Hidden by default; only the layout-change branch below makes it visible.
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // Any earlier ad show, any store visit, or more than two showings of the close-button
        // layout picks the first image and skips the layout change; e.g. galleryAdCount 0 and
        // interstitialCount 1 sum to 1, so this branch is taken.
        if ((galleryAdCount + interstitialCount != 0)
                || (answeredCount > 0) || (leukemiaCount > 2)) {
            rateStarImageElement.setImageResource(R.drawable.gaelic);
        } else {
            rateStarImageElement.setImageResource(R.drawable.plots);
            // Because && binds tighter than ||, this reads as (A && B && C) || (D && E); e.g.
            // promising 6 + spies 5 = 11 and backpacks 1 + hilarious 1 = 2 trigger it whatever the
            // first group says.
            if ((cache.conclusion == 0 || cache.layers.equals(""))
                    && (backpacksCount > cache.subash)
                    && (cache.rounds.equals("RATE"))
                    || (promisingCount + spiesCount > 10)
                    && (backpacksCount + hilariousCount > 1)) {
                secondaryButton.setVisibility(View.GONE);
                final RelativeLayout.LayoutParams newLayoutParams = (RelativeLayout.LayoutParams) primaryButton
                        .getLayoutParams();
                // 0 clears the right-align rule and RelativeLayout.TRUE sets centring, leaving the
                // primary button alone in the middle.
                newLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                newLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                primaryButton.setLayoutParams(newLayoutParams);
                closeButton.setVisibility(View.VISIBLE);

                // Writing and incrementing leukemia here lets the ad check further down see
                // leukemiaCount > 0 in this same onCreate.
                editor = prefs.edit();
                editor.putLong("leukemia",
                        (prefs.getLong("leukemia", 0) + 1));
                editor.apply();
                leukemiaCount++;
            }
        }
        final TextView textElement = (TextView) findViewById(R.id.sturdy);
        // With no "supply" key the text is set from a null default.
        textElement.setText(prefs.getString("supply", null));

        // An empty layers value or a calgary of 0 skips ad loading entirely.
        if ((cache.layers.equals(""))
                || (cache.calgary == 0)) {
            // Nothing
        } else {
            // Loads when any of these holds: nothing rated with backpacks above subash in "AD"
            // mode, a positive conclusion, or the close-button layout shown at least once.
            if (((cache.conclusion == 0)
                    && (backpacksCount > cache.subash) && (cache.rounds
                        .equals("AD"))) || (cache.conclusion > 0) || (leukemiaCount > 0)) {
                weiss.setAdType(cache.cialis);
                weiss.loadAd(cache.layers, this);
            }
        }
    }

    /**
     * Lets the user leave the prompt without any counter changing.
     */
    class CloseClickListener implements View.OnClickListener {
        final buffer activity;

        CloseClickListener(buffer activity) {
            this.activity = activity;
        }


        public void onClick(View paramView) {
            activity.finish();
        }
    }

    /**
     * Runs a chain of guards, and any one that fails closes the screen; only a click that passes
     * them all records a show and schedules the ad.
     */
    class AdClickListener implements View.OnClickListener {
        final buffer activity;

        AdClickListener(buffer activity) {
            this.activity = activity;
        }


        public void onClick(View paramView) {
            // Continues only while the stored motilal limit is above the stored sinus count; e.g.
            // motilal 3 and sinus 3 close, while sinus 2 continues.
            if (activity.prefs.getLong("motilal", 0) <= activity.prefs
                    .getLong("sinus", 0))
                activity.finish();
            else if (!((activity.cache.conclusion == 0)
                            && (activity.backpacksCount > activity.cache.subash)
                            && (activity.cache.rounds.equals("AD")))
                    && !(activity.prefs.getLong("stole", 0) > 0 || (activity.leukemiaCount > 0)))
                activity.finish();
            else if (weiss.getTodayClickCount(activity) >= 3
                    || activity.prefs.getLong("answered", 0) >= 1)
                activity.finish();
            else if (!weiss.isAdReady())
                activity.finish();
            else if (weiss.getTodayClickCount(activity) >= 3)
                activity.finish();
            else {
                // Both sinus and striped are incremented before the ad is scheduled, so the
                // motilal guard above counts this show on the next click.
                activity.editor = activity.prefs.edit();
                activity.editor.putLong("sinus",
                        (1 + activity.prefs.getLong("sinus", 0)));
                activity.editor.putLong("striped",
                        (1 + activity.prefs.getLong("striped", 0)));
                activity.editor.apply();
                activity.interstitialCount++;
                activity.stripedCount++;

                // The second comma-separated field of "steak" is parsed as the value passed to
                // showAdAfter; e.g. "a,5000" gives 5000. A nonzero value also gives onResume one
                // extra resume.
                String[] pieces = activity.prefs.getString("steak", "").split(",");
                targetTime = Long.parseLong(pieces[1]);

                weiss.showAdAfter(targetTime);
            }
        }
    }

    /**
     * Routes the click by the same counters that chose the image in onCreate, then closes the
     * screen whichever route is taken.
     */
    class StoreClickListener implements View.OnClickListener {
        final buffer activity;

        StoreClickListener(buffer activity) {
            this.activity = activity;
        }


        public void onClick(View paramView) {
            // You rock! Let's send you to the Play Store
            if ((activity.galleryAdCount + activity.interstitialCount == 0)
                    && (activity.answeredCount < 1)
                    && (activity.leukemiaCount < 3)) {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + activity.getPackageName()));
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                try {
                    activity.startActivity(goToMarket);
                    // The answered count is written only after startActivity returns without
                    // throwing, so a device with no handler records no visit.
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("answered",
                            (1 + activity.prefs.getLong("answered", 0)));
                    activity.editor.apply();
                    activity.answeredCount++;
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else if ((((activity.backpacksCount + activity.hilariousCount) % 2 == 0) && (activity.cache.fathers
                    .toLowerCase().equals("both")) || activity.cache.fathers
                    .toLowerCase().equals("publisher"))) {

                Intent goToMarket = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id="
                                + activity.prefs.getString("trivia", null)));
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            } else {
                activity.startActivity(new Intent(activity, possible.class));
            }
            // Runs after every branch, including after the catch blocks have already called
            // finish.
            activity.finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the ad before the activity itself is torn down.
        weiss.destroyAd();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        resumeCount = resumeCount + 1;
        // Close on the second resume, or on the third once an ad was requested
        if (targetTime == 0) {
            // E.g. coming back from the store gives a second resume and closes. Once an ad was
            // scheduled, the third resume closes.
            if (resumeCount > 1)
                finish();
        } else {
            if (resumeCount > 2)
                finish();
        }

    }

    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Forwards every result to weiss without calling the superclass method.
        weiss.onAdActivityResult(requestCode, resultCode, data);
    }



}
