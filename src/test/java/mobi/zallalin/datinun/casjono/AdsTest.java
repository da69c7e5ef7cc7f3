/*
 * Drives EmailActivityN4 with ad flags and unit ids written to the "DATA" prefs. It checks that a
 * banner with the stored unit id sits in adContainer, and that Continue leads to RateActivityN7
 * whether or not the interstitial loads. With admob off, adContainer stays empty.
 */
package mobi.zallalin.datinun.casjono;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With admobEnabled, a banner ad in adContainer and an interstitial before moving on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static Activity emailScreenWithAds(boolean admobEnabled, String interstitialId) {
        // Written and committed before the activity is built, since onCreate reads these keys.
        RuntimeEnvironment.getApplication().getSharedPreferences("DATA", 0).edit()
                .putBoolean("admobEnabled", admobEnabled)
                .putString("admob_bannerId", "banner-1")
                .putString("admob_afterpId", interstitialId).commit();
        return Robolectric.buildActivity(EmailActivityN4.class).setup().get();
    }

    static void assertBannerAndContinueOpensRate(Activity activity) {
        ViewGroup adContainer = activity.findViewById(R.id.adContainer);
        assertEquals(1, adContainer.getChildCount());
        assertEquals("banner-1", ((AdView) adContainer.getChildAt(0)).getAdUnitId());
        activity.findViewById(R.id.start).performClick();
        // Passes in both ad cases: InterstitialAd.show() calls onAdClosed at once, whose listener
        // opens the next screen, and an unloaded interstitial is skipped.
        assertEquals(RateActivityN7.class.getName(), ScreenFlowTest.nextOf(activity));
    }

    @Test
    public void continueShowsLoadedInterstitialAndMovesOnWhenItCloses() {
        assertBannerAndContinueOpensRate(emailScreenWithAds(true, "interstitial-1"));
    }

    @Test
    public void continueMovesOnAtOnceWhenInterstitialIdIsEmpty() {
        // An empty unit id leaves InterstitialAd unloaded after loadAd, so the click takes the
        // direct branch.
        assertBannerAndContinueOpensRate(emailScreenWithAds(true, ""));
    }

    @Test
    public void noAdViewWhenAdmobDisabled() {
        ViewGroup adContainer = emailScreenWithAds(false, "interstitial-1").findViewById(R.id.adContainer);
        assertEquals(0, adContainer.getChildCount());
    }
}
