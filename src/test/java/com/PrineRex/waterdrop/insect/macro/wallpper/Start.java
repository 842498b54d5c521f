/*
 * Finds the launcher activity through the package manager's launch intent and builds it with that
 * intent through the full Robolectric lifecycle. It then idles the main looper, draws the window's
 * decor view into an ARGB_8888 bitmap and writes that bitmap as a PNG.
 */
package com.PrineRex.waterdrop.insect.macro.wallpper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: launches the activity that the manifest names
 * as launcher and writes what its window shows to target/screen.png. Not a test (it asserts
 * nothing, and surefire's default includes leave it out): run it with mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The preview's decode runs on this thread, so the screen shows it once the looper is idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity, which would make the next line throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work still posted after setup, so the preview decoded on this thread is in
        // place before drawing.
        shadowOf(activity.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view has its laid-out size after setup; a zero width or height would make
        // createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The target folder must already exist, and the stream is closed even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument 100 is ignored.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
