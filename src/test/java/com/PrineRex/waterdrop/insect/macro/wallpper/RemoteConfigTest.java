/*
 * Robolectric tests of the remote config kept under "VC" plus R.string.vaginal in the process-wide
 * in-memory FirebaseDatabase. Play services count as present only when a package named
 * com.google.android.gms is installed. Without them the app keeps its bundled config. With them, a
 * launch publishes the bundled config to an empty node, or copies a stored `cheerful` into its
 * preferences. Reads are delivered through the main looper, so the tests idle it before checking.
 */
package com.PrineRex.waterdrop.insect.macro.wallpper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remote config node, read when Play services are present. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private Context context;
    private DatabaseReference node;

    @Before
    public void emptyNode() {
        context = RuntimeEnvironment.getApplication();
        node = FirebaseDatabase.getInstance().getReference("VC" + context.getString(R.string.vaginal));
        // Empties the node before each test, since the shared tree keeps values between tests. The
        // value is stored as JSON null, which reads back as null.
        node.setValue(null);
    }

    @Test
    public void withoutPlayServicesTheNodeIsNeitherReadNorWritten() {
        cheerful remote = config("facebook", 100);
        node.setValue(remote);
        // No Play services package is installed here, so the launch keeps the bundled type and
        // leaves the test's value in the node.
        Robolectric.buildActivity(possible.class).setup();
        assertEquals(context.getString(R.string.operations), prefs().getString("maybe", null));
        assertEquals(remote.layers, stored().layers);
    }

    @Test
    public void firstLaunchPublishesTheBundledConfigAndAStoredOneIsApplied() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Installing this package makes GoogleApiAvailability report SUCCESS.
        shadowOf(context.getPackageManager()).installPackage(playServices);

        // The node is empty, so this launch writes the bundled config: type R.string.operations
        // and delay string R.string.mansfield.
        Robolectric.buildActivity(possible.class).setup();
        cheerful published = stored();
        assertEquals(context.getString(R.string.operations), published.cialis);
        assertEquals(context.getString(R.string.mansfield), published.gameplay);

        node.setValue(config("facebook", 100));
        Robolectric.buildActivity(possible.class).setup();
        // Runs the posted read so that the stored config reaches the preferences.
        shadowOf(Looper.getMainLooper()).idle();
        // The mapping: cialis goes to "maybe", layers to "acarya", victories 7 to "furnished" and
        // conclusion 4 to "stole", and an ad is then loaded.
        assertEquals("facebook", prefs().getString("maybe", null));
        assertEquals("remote-unit", prefs().getString("acarya", null));
        assertEquals(7, prefs().getLong("furnished", 0));
        assertEquals(4, prefs().getLong("stole", 0));
        assertTrue(weiss.isAdReady());

        // A roll above "freshly" zeroes the session caps.
        node.setValue(config("facebook", 0));
        Robolectric.buildActivity(possible.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs().getLong("stole", -1));
        assertEquals(0, prefs().getLong("motilal", -1));
    }

    /**
     * Gives distinct numbers to the fields checked above so each mapping can be told apart.
     * gameplay "0,1000" keeps the comma form that the prompt splits.
     */
    private static cheerful config(String type, long freshly) {
        cheerful config = new cheerful();
        config.cialis = type;
        config.layers = "remote-unit";
        config.schwartz = freshly;
        config.conclusion = 4;
        config.victories = 7;
        config.calgary = 3;
        config.subash = 1;
        config.rounds = "AD";
        config.fathers = "publisher";
        config.wiring = "remote-developer";
        config.gameplay = "0,1000";
        return config;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(context.getString(R.string.vaginal), Context.MODE_PRIVATE);
    }

    private cheerful stored() {
        // A one-element array, because the anonymous listener can only write through an
        // effectively final local.
        cheerful[] value = new cheerful[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(cheerful.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        // onDataChange is posted to the main looper, so without this idle value[0] would still be
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }
}
