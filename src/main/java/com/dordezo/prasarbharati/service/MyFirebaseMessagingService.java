/*
 * Turns Firebase Cloud Messaging data messages into news notifications and stored records.
 * onMessageReceived reads title, link, image, time and topic from the data map. It checks the
 * notification setting, the device type and the saved news language, then either only stores the
 * item, stores and shows it, or drops it. showNotification builds small and large custom views,
 * fetches the image with Picasso and posts a high-importance notification. Tapping it opens
 * notifications_single_activity with the four values as extras.
 */
package com.dordezo.prasarbharati.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.database.model.RoomNotificationsModel;
import com.dordezo.prasarbharati.ui.activity.notifications_single_activity;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import database.DatabaseClient;

import app.util.TvDeviceDetector;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public NotificationCompat.Builder notificationBuilder;

    public final void showNotification(String image, String title, String link, String time) {
        // The four extras carry the message fields to the detail screen. CLEAR_TOP closes any
        // activities above an existing instance of that screen in the task.
        Intent resultIntent = new Intent(this, notifications_single_activity.class);
        resultIntent.putExtra("image", image);
        resultIntent.putExtra("title", title);
        resultIntent.putExtra("link", link);
        resultIntent.putExtra("time", time);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A request code of its own keeps each notification's extras: with a shared code and
        // FLAG_UPDATE_CURRENT the latest call would replace them. FLAG_IMMUTABLE is required
        // from Android 12 on.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        CommonUtils.downloadBitmap(image);
        RemoteViews small_view = new RemoteViews(getPackageName(), R.layout.notification_small);
        RemoteViews large_view = new RemoteViews(getPackageName(), R.layout.notification_large);
        small_view.setTextViewText(R.id.title, title);
        small_view.setTextViewText(R.id.time, time);
        large_view.setTextViewText(R.id.title, title);
        large_view.setTextViewText(R.id.time, time);
        try {
            // Picasso's get() loads the bitmap synchronously and blocks until it arrives. On any
            // failure the catch leaves the image views unset, and the notification still posts
            // with text only.
            large_view.setImageViewBitmap(R.id.image, Picasso.get().load(image).get());
            small_view.setImageViewBitmap(R.id.image, Picasso.get().load(image).get());
        } catch (Exception ignored) {
        }
        String CHANNEL_ID = "NOTIFICATION_NEWS";
        // PRIORITY_MAX and the sound apply before Android 8; from Android 8 on, the channel's
        // IMPORTANCE_HIGH governs. Auto-cancel removes the notification once it is tapped.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID).setCustomContentView(small_view)
                .setCustomBigContentView(large_view)
                .setSmallIcon(R.drawable.newspaper_selected).setPriority(NotificationCompat.PRIORITY_MAX).setAutoCancel(true)
                .setSound(uri)
                .setContentIntent(resultPendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "News Notifications",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Show notification when user enables Push notifications.");
            // Creating a channel whose id already exists leaves its settings unchanged, so doing
            // this on every notification keeps a user's channel changes.
            notificationManager.createNotificationChannel(channel);
        }
        // The id is the current time cast to int, so each call normally posts a separate
        // notification. Two posts in the same millisecond share an id, and the later replaces the
        // earlier.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "SystemFrom: " + remoteMessage.getFrom());
        Log.d("MyFirebaseMsgService", "SystemFromData: " + remoteMessage.getData());
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            // Any missing key yields null, which is passed unchanged to the notification and the
            // stored record.
            String title = remoteMessage.getData().get("title");
            String link = remoteMessage.getData().get("link");
            String image = remoteMessage.getData().get("image");
            String time = remoteMessage.getData().get("time");
            String topic = remoteMessage.getData().get("topic");
            // The saved news language, "2" when unset, is the only topic this device accepts, and
            // it is stored with each record.
            String topic_spf = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.news_language, "2");
            Log.d("MyFirebaseMsgService", "onMessageReceived:topic " + topic);
            Log.d("MyFirebaseMsgService", "onMessageReceived:topic_spf " + topic_spf);
            boolean enabled = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.notifications, true);
            Log.d("MyFirebaseMsgService", "sendNotification enabled: " + enabled);
            // With notifications off, or on a television, the item is stored without a
            // notification and without checking its topic.
            if (!enabled || TvDeviceDetector.isTelevision(this)) {
                Log.d("MyFirebaseMsgService", "sendNotification: disabled ");
                //not sending notification
                RoomNotificationsModel roomNotificationsModel = new RoomNotificationsModel(0, topic_spf, title, link, image, time, false);
                DatabaseClient.getInstance(this).getAppDatabase().getNotificationsDao().insert(roomNotificationsModel);
            } else {
                // Only a message whose topic equals the saved language is shown and stored; any
                // other is dropped. Objects.equals compares a null topic without throwing.
                if (Objects.equals(topic, topic_spf)) {
                    Log.d("MyFirebaseMsgService", "onMessageReceived:its valid now " + topic_spf);
                    showNotification(image, title, link, time);
                    RoomNotificationsModel roomNotificationsModel = new RoomNotificationsModel(0, topic_spf, title, link, image, time, false);
                    DatabaseClient.getInstance(this).getAppDatabase().getNotificationsDao().insert(roomNotificationsModel);
                }
                Log.d("MyFirebaseMsgService", "sendNotification: enabled ");
            }

        }
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // A notification payload is only logged here.
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Firebase calls this with each newly issued registration token, which is passed to
     * sendRegistrationToServer.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token");
        sendRegistrationToServer(token);
    }

    public final void sendRegistrationToServer(String token) {
    }

}
