/*
 * Walks the screen order by building each screen, clicking Continue and reading the next started
 * intent. The order is OrderHereN2, SelectOperatingSystemActivityN3, EmailActivityN4,
 * RateActivityN7, ProggressActivityN5, then DoneActivityN6 back to MainActivity.
 * ProggressActivityN5 is checked on the simulated clock instead.
 */
package mobi.zallalin.datinun.casjono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Continue on each screen opens the next; ProggressActivityN5 moves on by itself. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFlowTest {

    static String nextOf(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, which the progress test relies on.
        return next == null ? null : next.getComponent().getClassName();
    }

    static String continueFrom(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Every screen passed in needs a view with id start.
        activity.findViewById(R.id.start).performClick();
        return nextOf(activity);
    }

    @Test
    public void continueOpensEachNextScreen() {
        // No prefs are written, so no ads load and each click moves on at once.
        assertEquals(SelectOperatingSystemActivityN3.class.getName(), continueFrom(OrderHereN2.class));
        assertEquals(EmailActivityN4.class.getName(), continueFrom(SelectOperatingSystemActivityN3.class));
        assertEquals(RateActivityN7.class.getName(), continueFrom(EmailActivityN4.class));
        assertEquals(ProggressActivityN5.class.getName(), continueFrom(RateActivityN7.class));
        assertEquals(MainActivity.class.getName(), continueFrom(DoneActivityN6.class));
    }

    @Test
    public void progressOpensDoneAfterFifteenSeconds() {
        Activity activity = Robolectric.buildActivity(ProggressActivityN5.class).setup().get();
        // At 14 simulated seconds nothing has started. One more second must open DoneActivityN6,
        // which pins the delay to 15 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertNull(nextOf(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DoneActivityN6.class.getName(), nextOf(activity));
    }
}
