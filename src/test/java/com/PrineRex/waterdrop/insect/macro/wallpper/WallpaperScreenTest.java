/*
 * Robolectric tests of the `possible` screen. The gallery lists thumbnails from R.array.inserting,
 * and selecting a position previews the full image that R.array.malware names at the same
 * position. The set and save buttons then act on that selection. AsyncTasks run inline, and the
 * main looper is idled after each select, so results are in place when a call returns. Results are
 * checked against Robolectric's WallpaperManager shadow, the saved file and its media store
 * insert, and the counters and message in the preferences file named by R.string.vaginal.
 */
package com.PrineRex.waterdrop.insect.macro.wallpper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallpaper screen, its preview, and setting and saving a wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperScreenTest {
    private possible activity;
    private Resources resources;
    private SharedPreferences prefs;

    @Before
    public void launch() {
        // Runs AsyncTask work on the calling thread, so a decode finishes inside the select or
        // click that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(possible.class).setup().get();
        resources = activity.getResources();
        prefs = activity.getSharedPreferences(activity.getString(R.string.vaginal), Context.MODE_PRIVATE);
    }

    @Test
    public void launchListsThumbnailsAndWritesBundledConfig() {
        Gallery gallery = activity.findViewById(R.id.casinos);
        String[] thumbnails = resources.getStringArray(R.array.inserting);
        assertEquals(thumbnails.length, gallery.getAdapter().getCount());
        for (int i = 0; i < thumbnails.length; i++) {
            ImageView item = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            // sameAs compares size, config and pixels, so each thumbnail must be exactly the
            // drawable its array entry names.
            assertTrue(bitmap(item).sameAs(decode(thumbnails[i])));
        }
        // The bundled config written at launch: R.string.operations, R.string.yaduraj,
        // R.string.herbs parsed as a number, and R.string.mansfield.
        assertEquals(activity.getString(R.string.operations), prefs.getString("maybe", null));
        assertEquals(activity.getString(R.string.yaduraj), prefs.getString("acarya", null));
        assertEquals(Long.parseLong(activity.getString(R.string.herbs)), prefs.getLong("furnished", 0));
        assertEquals(activity.getString(R.string.mansfield), prefs.getString("steak", null));

        prefs.edit().putLong("backpacks", 4).putLong("hilarious", 2).putLong("promising", 4).apply();
        // A relaunch zeroes "backpacks" and "hilarious" but keeps "promising"; the -1 defaults
        // tell a stored 0 apart from a removed key.
        Robolectric.buildActivity(possible.class).setup();
        assertEquals(0, prefs.getLong("backpacks", -1));
        assertEquals(0, prefs.getLong("hilarious", -1));
        assertEquals(4, prefs.getLong("promising", 0));
    }

    @Test
    public void selectingAnItemPreviewsItsFullWallpaper() {
        select(2);
        // The preview holds the full wallpaper, not the thumbnail that the gallery item shows.
        assertTrue(bitmap(activity.findViewById(R.id.awakenings)).sameAs(wallpaper(2)));
    }

    @Test
    public void setWallpaperMakesTheSelectionTheSystemWallpaperAndOpensThePrompt() {
        select(1);
        activity.findViewById(R.id.portsmouth).performClick();
        // Robolectric's WallpaperManager shadow keeps the bitmap that was set for FLAG_SYSTEM.
        Bitmap system = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(system.sameAs(wallpaper(1)));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // One set on a fresh launch stores this message and adds 1 to both "backpacks" and
        // "promising".
        assertEquals("Your wallpaper is set successfully.", prefs.getString("supply", null));
        assertEquals(1, prefs.getLong("backpacks", 0));
        assertEquals(1, prefs.getLong("promising", 0));
        assertEquals(buffer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveCopiesTheSelectionIntoItsDownloadFolder() throws Exception {
        select(1);
        activity.findViewById(R.id.spec).performClick();
        String name = resources.getStringArray(R.array.malware)[1];
        String folder = activity.getString(R.string.trusts);
        // The expected path is Download/<R.string.trusts>/<R.array.malware[1]>.jpg on external
        // storage.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folder + "/" + name + ".jpg");
        // Byte-for-byte equal to the raw resource, so the save copies the file rather than
        // re-encoding the bitmap.
        assertArrayEquals(resources.openRawResource(id(name)).readAllBytes(), Files.readAllBytes(saved.toPath()));
        // The first insert recorded by the content resolver shadow registers the file, with its
        // absolute path in the _data column.
        ContentValues entry = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), entry.getAsString("_data"));
        assertEquals("Your wallpaper is downloaded at Download/" + folder + ".", prefs.getString("supply", null));
        // A successful save adds 1 to both "hilarious" and "spies" and opens the prompt.
        assertEquals(1, prefs.getLong("hilarious", 0));
        assertEquals(1, prefs.getLong("spies", 0));
        assertEquals(buffer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSaveIsNotReportedAsDownloaded() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), activity.getString(R.string.trusts));
        folder.getParentFile().mkdirs();
        // A plain file where the download folder belongs makes the save fail, so "spies" stays 0
        // and no prompt is started.
        assertTrue(folder.createNewFile());
        activity.findViewById(R.id.spec).performClick();
        assertEquals(0, prefs.getLong("spies", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void select(int position) {
        ((Gallery) activity.findViewById(R.id.casinos)).setSelection(position);
        // Runs what the selection posted to the main looper, so the preview is set by the time
        // select returns.
        shadowOf(activity.getMainLooper()).idle();
    }

    private Bitmap wallpaper(int position) {
        return decode(resources.getStringArray(R.array.malware)[position]);
    }

    private Bitmap decode(String drawableName) {
        return BitmapFactory.decodeResource(resources, id(drawableName));
    }

    /**
     * getIdentifier returns 0 when no drawable has that name.
     */
    private int id(String drawableName) {
        return resources.getIdentifier(drawableName, "drawable", activity.getPackageName());
    }

    private static Bitmap bitmap(ImageView view) {
        // Throws ClassCastException unless the view's drawable is a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
