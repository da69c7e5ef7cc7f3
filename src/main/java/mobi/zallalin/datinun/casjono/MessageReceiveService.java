/*
 * Turns incoming Firebase Cloud Messaging notification messages into local notifications that open
 * MainActivity when tapped, and logs each new registration token. Each message gets its own
 * PendingIntent and is posted under a tag made from the current time. As a result, separate
 * messages appear side by side rather than replacing one another. On Android O and later a
 * high-importance channel is created or updated before each post.
 */
package mobi.zallalin.datinun.casjono;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessageReceiveService extends FirebaseMessagingService {

    /**
     * Log tag for onNewToken. Here the token is only logged; it is neither stored nor sent
     * anywhere.
     */
    public static final String TAG = "myLog";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.w(TAG, "new Token: " +token);
    }

    /**
     * The same id is given to the channel and the builder. On O and later a notification posted to
     * a channel that does not exist is not shown, which is why the channel is created before
     * notify.
     */
    public static final String CHANNEL_ID = "my_channel_01";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        PendingIntent pendingIntent;
        // getNotification() is null for data-only messages, which show no notification.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        String title = remoteMessage.getNotification().getTitle();
        String text = remoteMessage.getNotification().getBody();

        Intent i = new Intent(this, MainActivity.class);
        // FLAG_ONE_SHOT: the intent can be sent once, so each notification gets its own request
        // code.
        pendingIntent =
                PendingIntent.getActivity(this, (int) System.currentTimeMillis(), i,
                        PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager=(NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The message title becomes the channel's name. Creating a channel whose id already
            // exists can change its name and description but keeps the importance and vibration
            // set the first time.
            NotificationChannel notificationChannel =
                    new NotificationChannel(CHANNEL_ID, title,
                            NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Daily Football");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The values alternate wait and vibrate durations in milliseconds, starting with a 100
            // ms wait.
            notificationChannel.setVibrationPattern(new
                    long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(CHANNEL_ID);
        }
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_background);
        notificationBuilder.setAutoCancel(true);
        // Priority and sound set on the builder apply below O; from O on, the channel's settings
        // govern instead.
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setContentIntent(pendingIntent);
        // The id is 1 for every message. Because a notification is identified by its tag and id
        // together, the time-based tag keeps posts made in different milliseconds apart.
        int notificationId = 1;
        String tag = Long.toString(System.currentTimeMillis());
        notificationManager.notify(tag,notificationId,
                notificationBuilder.build());
    }
}
