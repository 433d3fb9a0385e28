/*
 * Drives MyFirebaseMessagingService by calling onMessageReceived with data-only messages, then
 * reads what it stored through NotificationDao and what it posted through the shadow
 * NotificationManager. The list activity and the single-notification activity are then built over
 * rows inserted straight into the DAO. The database and the preference store outlive each test, so
 * every test first writes its own topic and the notifications switch through prefs, keeps its rows
 * under that topic, and tearDown drops the topic again.
 */
package com.dordezo.prasarbharati.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NotificationsAdapter;
import app.database.NotificationDao;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.database.model.RoomNotificationsModel;
import com.dordezo.prasarbharati.service.MyFirebaseMessagingService;
import com.dordezo.prasarbharati.ui.activity.notifications_activity;
import com.dordezo.prasarbharati.ui.activity.notifications_single_activity;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;
import com.google.firebase.messaging.RemoteMessage;

import database.DatabaseClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Push notifications: FCM delivery to the service, the stored list, one opened notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built at field initialisation, before setUp runs; JUnit makes a new instance, and so a new
     * lookup, for every test.
     */
    private final NotificationDao dao = DatabaseClient.getInstance(context).getAppDatabase().getNotificationsDao();

    @Before
    public void setUp() {
        Host.start();
    }

    @After
    public void tearDown() {
        SharedPreferenceProvider.INSTANCE.remove(SharedPreferenceFields.news_language); // the store outlives a test too
    }

    // Each test keeps its rows under a topic of its own: the database outlives a test.
    private static void prefs(String topic, boolean notifications) {
        // The service compares a message's "topic" with this value: a message for another topic is
        // not stored at all.
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.news_language, topic);
        // This switch only decides whether a notification is shown; with it off the message is
        // still stored, as the second test checks.
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.notifications, notifications);
    }

    private static void deliver(String title, String topic) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Every field is derived from the title so a posted notification can be matched back to
        // its message: the link is the news prefix plus the title, the image the local prefix plus
        // the title and ".png".
        service.onMessageReceived(new RemoteMessage.Builder("100000000000@fcm.googleapis.com")
                .addData("title", title).addData("link", "https://news.example/" + title)
                .addData("image", "http://localhost:9/" + title + ".png").addData("time", "10:00")
                .addData("topic", topic).build());
        SystemClock.sleep(5); // the next notification gets an id and request code of its own
    }

    private List<Notification> posted() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageOnStoredTopicIsShownAndStoredAndItsTapOpensThatMessage() {
        prefs("3", true);
        deliver("first", "3");
        deliver("second", "3");
        List<RoomNotificationsModel> stored = dao.getByTopic("3");
        // Both messages are stored, in delivery order, with the link kept as the row's message.
        assertEquals(2, stored.size());
        assertEquals("https://news.example/first", stored.get(0).getMessage());
        Set<String> tapped = new HashSet<>();
        for (Notification notification : posted()) {
            // getSavedIntent gives the Intent the PendingIntent would send on a tap, without
            // sending it.
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            String title = tap.getStringExtra("title");
            tapped.add(title);
            assertEquals(notifications_single_activity.class.getName(), tap.getComponent().getClassName());
            assertEquals("https://news.example/" + title, tap.getStringExtra("link"));
            assertEquals("http://localhost:9/" + title + ".png", tap.getStringExtra("image"));
            assertEquals("10:00", tap.getStringExtra("time"));
        }
        // Compared as a set, so the order of posting does not matter, but two taps carrying the
        // same title would fail it.
        assertEquals(new HashSet<>(Arrays.asList("first", "second")), tapped);
    }

    @Test
    public void offOrOnTvStoresWithoutShowingAndAnotherTopicIsDropped() {
        prefs("4", true);
        deliver("other", "5");
        // The stored topic is "4" and the message is for "5": nothing is stored under either
        // topic.
        assertEquals(0, dao.getByTopic("4").size() + dao.getByTopic("5").size());
        prefs("4", false);
        deliver("muted", "4");
        prefs("4", true);
        // FEATURE_LEANBACK makes the device report itself as a TV; with notifications on again,
        // the message is stored but still not shown.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        deliver("tv", "4");
        // The muted and the TV message make two rows, and none of the three deliveries posted a
        // notification.
        assertEquals(2, dao.getByTopic("4").size());
        assertEquals(0, posted().size());
    }

    @Test
    public void listShowsNewestFirstOpensLinksAndDeletesAll() {
        prefs("8", true);
        dao.insert(new RoomNotificationsModel(0, "8", "older", "https://news.example/older", "http://localhost:9/o.png", "09:00", false));
        // "newer" is inserted after "older"; the list must put it first.
        dao.insert(new RoomNotificationsModel(0, "8", "newer", "https://news.example/newer", "http://localhost:9/n.png", "10:00", false));
        ActivityController<notifications_activity> controller = Robolectric.buildActivity(notifications_activity.class).setup();
        notifications_activity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Raw 1000 is an UNSPECIFIED measure spec, as its mode bits are zero; the layout pass is
        // what creates the view holders read below.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("newer", ((NotificationsAdapter) list.getAdapter()).notifications.get(0).getTitle());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("newer", ((TextView) first.findViewById(R.id.title)).getText().toString());
        first.findViewById(R.id.card_item).performClick();
        // Tapping a card starts an activity whose data is that row's link.
        assertEquals("https://news.example/newer", shadowOf(activity).getNextStartedActivity().getDataString());

        // The delete menu item only opens a confirmation dialog; its positive button deletes every
        // row of the topic and then leads back to MainActivity.
        shadowOf(activity).clickMenuItem(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dao.getByTopic("8").size());
        assertEquals("com.dordezo.prasarbharati.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyTableShowsEmptyState() {
        prefs("9", true);
        notifications_activity activity = Robolectric.buildActivity(notifications_activity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.animationView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search).getVisibility());
        // An adapter given a null list reports zero items rather than failing.
        assertEquals(0, new NotificationsAdapter(null, context).getItemCount());
    }

    @Test
    public void openingOneWithoutATitleShowsIt() {
        prefs("7", true);
        // No "title" and no "image" extra: the activity must still start and show the time.
        Intent intent = new Intent(context, notifications_single_activity.class)
                .putExtra("link", "https://news.example/t").putExtra("time", "12:00");
        notifications_single_activity activity = Robolectric.buildActivity(notifications_single_activity.class, intent).setup().get();
        assertEquals("12:00", ((TextView) activity.findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void openingOneShowsItAndMarksTheStoredRowOpened() throws Exception {
        prefs("6", true);
        // The row matches the intent below in title, link and time and starts with selected false;
        // opening the notification must turn it true.
        dao.insert(new RoomNotificationsModel(0, "6", "headline", "https://news.example/h", "", "11:30", false));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 PNG is registered under a content URI, so the image loads through the content
        // resolver without any network.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(context.getContentResolver()).registerInputStream(Uri.parse("content://news.example/n.png"), new ByteArrayInputStream(png.toByteArray()));
        Intent intent = new Intent(context, notifications_single_activity.class)
                .putExtra("image", "content://news.example/n.png").putExtra("title", "headline")
                .putExtra("link", "https://news.example/h").putExtra("time", "11:30");
        notifications_single_activity activity = Robolectric.buildActivity(notifications_single_activity.class, intent).setup().get();
        assertEquals("headline", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("11:30", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        ImageView image = activity.findViewById(R.id.news_image);
        // Waits at most 100 rounds of 20 ms real time, each followed by 250 ms on the main
        // looper's fake clock.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20); // Picasso decodes on its own threads and batches on the fake clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(image.getDrawable());
        List<RoomNotificationsModel> stored = dao.getByTopic("6");
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getSelected());

        activity.onBackPressed();
        activity.onSupportNavigateUp(); // a second press before the ad request ends
        shadowOf(Looper.getMainLooper()).idle();
        // Only one MainActivity start is recorded, the next lookup is null and the activity
        // finishes: the second press does not start another.
        assertEquals("com.dordezo.prasarbharati.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
