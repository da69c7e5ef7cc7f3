/*
 * Clicks each link view and checks that an ACTION_VIEW intent with the expected url was started.
 * This covers the privacy button on MainActivity, and the link button and ad image on OrderHereN2
 * and RateActivityN7.
 */
package mobi.zallalin.datinun.casjono;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The link buttons and the ad image open their pages in a browser. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    static void assertOpens(String url, Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent it returns, so two calls in a row each see
        // their own click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void privacyButtonOpensPrivacyPolicy() {
        // The static store is emptied and given config 1 with firebaseEnabled false, so
        // MainActivity finds its document and shows no banner dialog.
        FirebaseFirestore.getInstance().clearPersistence();
        MainActivityTest.addConfig(1, false);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOpens("https://privacy-policy.example/", main, R.id.url_btn);
    }

    @Test
    public void orderLinksOpenAppOrderPage() {
        for (Class<? extends Activity> screen : new Class[] {OrderHereN2.class, RateActivityN7.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertOpens("http://app-order.example", activity, R.id.url_btn);
            assertOpens("http://app-order.example", activity, R.id.ads_image);
        }
    }
}
