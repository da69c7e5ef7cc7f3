/*
 * Seeds "advertising_controller" documents in the in-memory Firestore. It checks that MainActivity
 * copies document 1's five fields into the "DATA" prefs, and that Continue opens OrderHereN2
 * whether or not that document exists. Other tests also use addConfig to prepare the prefs through
 * MainActivity.
 */
package mobi.zallalin.datinun.casjono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The remote config, stored in the "DATA" prefs before the buttons are wired. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void emptyFirestore() {
        FirebaseFirestore.getInstance().clearPersistence();
    }

    static void addConfig(long id, boolean firebaseEnabled) {
        Map<String, Object> config = new HashMap<>();
        // A long id. Query compares numbers by double value, so this matches an int or long 1
        // alike.
        config.put("id", id);
        config.put("admob_appId", "app-1");
        config.put("admob_bannerId", "banner-1");
        config.put("admob_afterpId", "interstitial-1");
        config.put("admobEnabled", true);
        config.put("firebaseEnabled", firebaseEnabled);
        FirebaseFirestore.getInstance().collection("advertising_controller").add(config);
    }

    @Test
    public void storesConfigOfDocumentOneAndContinueOpensOrderHere() {
        addConfig(1, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        SharedPreferences prefs = activity.getSharedPreferences("DATA", 0);
        // Null and opposite defaults make a missing key fail rather than pass, as true does for
        // firebaseEnabled below.
        assertEquals("app-1", prefs.getString("admob_appId", null));
        assertEquals("banner-1", prefs.getString("admob_bannerId", null));
        assertEquals("interstitial-1", prefs.getString("admob_afterpId", null));
        assertTrue(prefs.getBoolean("admobEnabled", false));
        assertFalse(prefs.getBoolean("firebaseEnabled", true));

        activity.findViewById(R.id.start).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderHereN2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutDocumentOneStoresNothingAndContinueStillOpensOrderHere() {
        // Only document 2 exists, so MainActivity finds no document 1.
        addConfig(2, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Empty prefs show that nothing was written, not even false flags.
        assertTrue(activity.getSharedPreferences("DATA", 0).getAll().isEmpty());
        activity.findViewById(R.id.start).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderHereN2.class.getName(), next.getComponent().getClassName());
    }
}
