/*
 * Builds and posts the foreground media notification for the radio playback service. The
 * constructor captures the service, its resources and a notification manager, and relaxes the
 * thread policy. showNotification downloads the station icon through fetchBitmap and creates the
 * channel when needed. It then promotes the service to the foreground with a notification whose
 * play/pause and stop buttons send action intents back to the service. release and stopForeground
 * take the service out of the foreground and remove that notification.
 */
package app.player;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.player.RadioNewService;
import com.dordezo.prasarbharati.ui.players.RadioPlayerActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @noinspection deprecation
 */
public class MediaNotifier {

    public final String channelId = "PRIMARY_CHANNEL_ID";
    public final String channelName = "PRIMARY";
    public Resources resources;
    public RadioNewService service;
    public NotificationManagerCompat notificationManager;

    public MediaNotifier(RadioNewService service) {
        this.service = service;
        resources = service.getResources();
        this.notificationManager = NotificationManagerCompat.from(service);

        // Permits every operation on the thread that constructs this object, including blocking
        // network reads such as the one in fetchBitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    public void stopForeground() {
        // Passing true also removes the notification posted by startForeground.
        service.stopForeground(true);
    }

    /**
     * Returns the decoded image, or null when the URL is malformed, the connection or read fails,
     * or the bytes cannot be decoded; errors are printed, not thrown.
     */
    public Bitmap fetchBitmap(String urlIcon) {
        try {
            // Only spaces are escaped, e.g. "a b.png" becomes "a%20b.png"; other characters pass
            // through unchanged.
            URL url = new URL(urlIcon.replace(" ", "%20"));
            // The connection is wrapped for performance monitoring before it is used.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                // Disconnects after the stream is closed, whether decoding succeeded or not.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Log exception
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("InlinedApi")
    public void showNotification(String playbackStatus, String icon, String title) {
        Log.d("go_data", "startNotify:icon " + icon);
        Log.d("go_data", "startNotify:title " + title);
        int playPauseIcon;
        PendingIntent playPauseAction;
        Intent intentAction = new Intent(service, RadioNewService.class);
        intentAction.setAction("com.dordezo.prasarbharati.ui.player.ACTION_PAUSE");
        // Each PendingIntent gets its own request code (1 pause, 2 play, 3 stop, 4 open screen) so
        // the system keeps them apart instead of treating them as one.
        playPauseAction = PendingIntent.getService(service, 1, intentAction, PendingIntent.FLAG_MUTABLE);

        // When paused, offer a play action instead of pause
        if (playbackStatus.equals("PlaybackStatus_PAUSED")) {
            playPauseIcon = R.drawable.ic_play_white;
            intentAction.setAction("com.dordezo.prasarbharati.ui.player.ACTION_PLAY");
            // The same Intent object gets the play action and is wrapped again under code 2, and
            // this PendingIntent takes the toggle button's place instead of the pause one.
            playPauseAction = PendingIntent.getService(service, 2, intentAction, PendingIntent.FLAG_MUTABLE);
        } else {
            playPauseIcon = R.drawable.ic_pause_white;
        }

        Intent intentStop = new Intent(service, RadioNewService.class);
        intentStop.setAction("com.dordezo.prasarbharati.ui.player.ACTION_STOP");
        PendingIntent stopAction = PendingIntent.getService(service, 3, intentStop, PendingIntent.FLAG_MUTABLE);

        Intent notificationIntent = new Intent(service, RadioPlayerActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Removes any earlier notification with id 555 before startForeground below reuses that
        // id.
        notificationManager.cancel(555);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists does not add a second one, so this can run on
            // every call; low importance keeps the notification from making sound.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotificationManager.createNotificationChannel(channel);
        }
        Bitmap iconBitmap;
        try {
            // fetchBitmap reports its own failures as null, which the check below handles.
            iconBitmap = fetchBitmap(icon);
        } catch (Exception ex) {
            iconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_foreground);
            ex.printStackTrace();
        }
        // fetchBitmap reports failures as null, so fall back to the launcher icon here
        if (iconBitmap == null) {
            iconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_foreground);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, channelId)
                .setAutoCancel(false).setLargeIcon(iconBitmap)
                .setContentTitle(title)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(android.R.drawable.stat_sys_headset)
                .addAction(playPauseIcon, "pause", playPauseAction)
                .addAction(R.drawable.ic_stop_white, "stop", stopAction)
                .setContentIntent(PendingIntent.getActivity(service, 4, notificationIntent, PendingIntent.FLAG_IMMUTABLE))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setWhen(System.currentTimeMillis())
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(service.getMediaSession().getSessionToken())
                        .setShowActionsInCompactView(0, 1).setShowCancelButton(true).setCancelButtonIntent(stopAction));
        // Uses the same id as the cancel call above, so the service shows at most one notification
        // from this method.
        service.startForeground(555, builder.build());
    }

    public void release() {
        stopForeground();
    }
}
