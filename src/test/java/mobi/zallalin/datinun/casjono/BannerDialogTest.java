/*
 * Checks the banner dialog against the in-memory Firestore, whose "banners" documents carry an
 * "id". Each screen is built with Robolectric, then the latest dialog's WebView, progress and
 * close views are inspected. The page load is simulated by calling the WebView client's
 * onPageFinished by hand. One test pauses the main looper so the query result arrives only after
 * the screen is destroyed.
 */
package mobi.zallalin.datinun.casjono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Each screen's banner document shows in a full-screen dialog. */
@RunWith(RobolectricTestRunner.class)
public class BannerDialogTest {

    @Before
    public void emptyFirestore() {
        // The store is a static singleton, so documents from earlier tests would otherwise leak
        // in.
        FirebaseFirestore.getInstance().clearPersistence();
    }

    static void setFirebaseEnabled(boolean enabled) {
        RuntimeEnvironment.getApplication().getSharedPreferences("DATA", 0).edit()
                .putBoolean("firebaseEnabled", enabled).commit();
    }

    static void addBanner(long id, boolean showClose) {
        Map<String, Object> banner = new HashMap<>();
        banner.put("id", id);
        banner.put("url", "https://banner.example/" + id);
        banner.put("showClose", showClose);
        FirebaseFirestore.getInstance().collection("banners").add(banner);
    }

    static String shownUrl(Class<? extends Activity> screen) {
        Robolectric.buildActivity(screen).setup();
        // Task posts its result to the main looper. This relies on that post having run, and the
        // dialog having been shown, by the time setup returns.
        WebView webView = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void eachScreenShowsItsOwnDocument() {
        for (long id = 1; id <= 6; id++) {
            addBanner(id, true);
        }
        // Config 1 with firebaseEnabled true lets MainActivity store the flag, and the later
        // screens read it from the prefs. MainActivity must therefore be built first.
        MainActivityTest.addConfig(1, true);
        assertEquals("https://banner.example/1", shownUrl(MainActivity.class));
        assertEquals("https://banner.example/2", shownUrl(OrderHereN2.class));
        assertEquals("https://banner.example/3", shownUrl(SelectOperatingSystemActivityN3.class));
        assertEquals("https://banner.example/4", shownUrl(EmailActivityN4.class));
        // RateActivityN7 shows document 4 too, the same as EmailActivityN4.
        assertEquals("https://banner.example/4", shownUrl(RateActivityN7.class));
        assertEquals("https://banner.example/5", shownUrl(ProggressActivityN5.class));
        assertEquals("https://banner.example/6", shownUrl(DoneActivityN6.class));
    }

    static Dialog loadedDialog(boolean showClose) {
        setFirebaseEnabled(true);
        addBanner(2, showClose);
        Robolectric.buildActivity(OrderHereN2.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.webview).getVisibility());
        WebView webView = dialog.findViewById(R.id.webview);
        // Robolectric loads no page, so the client's callback is invoked directly to swap the
        // progress view for the page.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://banner.example/2");
        assertEquals(View.GONE, dialog.findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        return dialog;
    }

    @Test
    public void finishedPageShowsCloseWhichDismisses() {
        Dialog dialog = loadedDialog(true);
        View close = dialog.findViewById(R.id.close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void finishedPageHidesCloseWhenShowCloseIsFalse() {
        assertEquals(View.GONE, loadedDialog(false).findViewById(R.id.close).getVisibility());
    }

    @Test
    public void noDialogWithoutDocumentOrWithFirebaseDisabled() {
        setFirebaseEnabled(true);
        addBanner(1, true);
        // Only document 1 exists and OrderHereN2 reads document 2, so no dialog appears.
        Robolectric.buildActivity(OrderHereN2.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        setFirebaseEnabled(false);
        // Document 2 now exists, but the flag is off.
        addBanner(2, true);
        Robolectric.buildActivity(OrderHereN2.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noDialogWhenTheScreenIsDestroyedBeforeTheDocumentArrives() {
        setFirebaseEnabled(true);
        addBanner(2, true);
        // Holding the main looper keeps the posted query result from running until idle(), which
        // comes after destroy, so the dialog must not be shown on a dead screen.
        shadowOf(Looper.getMainLooper()).pause();
        Robolectric.buildActivity(OrderHereN2.class).create().start().resume().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
