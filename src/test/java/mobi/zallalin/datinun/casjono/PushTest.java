/*
 * Delivers intents to MessageReceiveService through Robolectric and inspects the posted
 * notifications and the log. A message with a title and body must give one notification, on
 * CHANNEL_ID, whose content intent opens MainActivity. A data-only message gives none, and a
 * new-token intent is logged under TAG.
 */
package mobi.zallalin.datinun.casjono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Each push becomes a notification that opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    static void deliver(Intent intent) {
        // Calls create() and then startCommand(flags 0, startId 1), as the system would start the
        // service.
        Robolectric.buildService(MessageReceiveService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void eachMessagePostsANotificationOpeningMain() throws Exception {
        deliver(new Intent().putExtra(RemoteMessage.TITLE, "Title 1").putExtra(RemoteMessage.BODY, "Body 1"));
        // The clock moves one simulated second before the second message arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        deliver(new Intent().putExtra(RemoteMessage.TITLE, "Title 2").putExtra(RemoteMessage.BODY, "Body 2"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Two entries mean the second notification did not replace the first.
        assertEquals(2, notifications.size());
        Set<String> titles = new HashSet<>();
        for (Notification notification : notifications) {
            String title = notification.extras.getString(Notification.EXTRA_TITLE);
            titles.add(title);
            // The body is derived from the title, e.g. "Title 2" gives "Body 2", so each
            // notification must keep its own pair.
            assertEquals(title.replace("Title", "Body"), notification.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(MessageReceiveService.CHANNEL_ID, notification.getChannelId());
            // The intent wrapped in the PendingIntent, compared by its component.
            Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            // Firing it must not throw, such as PendingIntent.CanceledException, hence the throws
            // Exception.
            notification.contentIntent.send();
        }
        // A set is used, so the order of getAllNotifications is not relied on.
        assertEquals(new HashSet<>(Arrays.asList("Title 1", "Title 2")), titles);
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        deliver(new Intent().putExtra("score", "1:0"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void newTokenIsLogged() {
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-1"));
        // Checks only the first log entry for TAG.
        assertTrue(ShadowLog.getLogsForTag(MessageReceiveService.TAG).get(0).msg.contains("token-1"));
    }
}
