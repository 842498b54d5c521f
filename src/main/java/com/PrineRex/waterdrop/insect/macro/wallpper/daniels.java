/*
 * Shows a full-screen, title-less screen with a centred loading message, waits the number of
 * milliseconds given in the "watchlist" extra, then returns RESULT_OK with an empty "result" extra
 * and closes. The countdown is kept in a field so onDestroy can cancel it, which stops onFinish
 * from setting a result after the activity is gone.
 */
package com.PrineRex.waterdrop.insect.macro.wallpper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class daniels extends Activity {

    Bundle extras;
    long adDelay;
    CountDownTimer timer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // With no extras the delay is 0, so the timer finishes at once.
        if (extras == null)
            adDelay = 0;
        else
            adDelay = extras.getLong("watchlist");

        // Window features must be requested before setContentView, which comes later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout tempLayout = new RelativeLayout(this);
        TextView loadingText = new TextView(this);
        tempLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        loadingText.setText("Please wait, ad is loading...");
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        loadingText.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        tempLayout.addView(loadingText, relativeParams);

        setContentView(tempLayout);

        // Once the delay is over, return an OK result and close.
        timer = new CountDownTimer(adDelay, adDelay) {
            // Interval equals total time, so onTick has nothing useful to do and is left empty.
            public void onTick(long paramLong) {

            }

            public void onFinish() {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", "");
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }.start();
    }

    protected void onDestroy() {
        // Cancelling here prevents finish and setResult from running on a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }

}
