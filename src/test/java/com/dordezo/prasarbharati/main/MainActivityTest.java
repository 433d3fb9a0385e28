/*
 * Drives MainActivity under Robolectric in its phone and television layouts and checks which
 * fragment, activity or intent each navigation entry, button and dialog produces. Host.start runs
 * before every test. start builds and sets up the activity and then idles the main looper, and
 * shown idles again before reading the container, so queued fragment transactions have run. Play's
 * update and review managers are swapped for the library's fakes where the real ones cannot work
 * without Play. Firebase Remote Config defaults and shared preferences are written directly to
 * pick branches, and preferences are removed again because the store outlives a test.
 */
package com.dordezo.prasarbharati.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.MainActivity;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.database.model.RoomNotificationsModel;
import com.dordezo.prasarbharati.networkstream.NetworkStreamActivity;
import com.dordezo.prasarbharati.ui.activity.SettingsActivity;
import com.dordezo.prasarbharati.ui.activity.frag_livetv_grid_activity;
import com.dordezo.prasarbharati.ui.activity.notifications_activity;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import app.favorites.FavoritesFragment;
import app.livetv.HomeFragment;
import app.livetv.LiveTvGridFragment;
import app.radio.RadioFragment;
import app.util.RemoteConfigManager;
import connectivity.ConnectivityReceiver;
import database.DatabaseClient;
import favouritetab.FavouriteTabFragment;
import news.NewsFragment;
import news.NewsSubmitFragment;
import recent.RecentFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: phone and TV navigation, drawer and toolbar, dialogs, Play update and review, badge, connectivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The rate entry is expected to open the https form of this listing, while the review fallback
     * and the chooser keep it as written.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=com.dordezo.prasarbharati";

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * Runs every task already due on the main looper; the paused looper's clock is not moved
     * forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Class<?> shown(MainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass();
    }

    @Test
    public void phoneBottomBarAndDrawerReplaceTheFragment() {
        MainActivity activity = start();
        // On a phone the activity opens on the home fragment and hides the tab layout.
        assertEquals(HomeFragment.class, shown(activity));
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
        // The arrays are paired by index: the bottom item and drawer entry at one index lead to
        // the same screen, and the drawer also moves the bottom selection, so after drawer[1] the
        // bottom bar shows favourite.
        int[] bottom = {R.id.tv, R.id.favourite, R.id.news, R.id.radio, R.id.home};
        int[] drawer = {R.id.tv, R.id.navigation_favourites, R.id.news, R.id.radio, R.id.nav_home};
        Class<?>[] screens = {LiveTvGridFragment.class, FavouriteTabFragment.class, NewsSubmitFragment.class, RadioFragment.class, HomeFragment.class};
        for (int i = 0; i < bottom.length; i++) {
            activity.bottomNavigation.setSelectedItemId(bottom[i]);
            assertEquals(screens[i], shown(activity));
            // Returning home between the two routes makes the drawer action change the fragment,
            // instead of reselecting the one already shown.
            activity.bottomNavigation.setSelectedItemId(R.id.home);
            activity.navigationView.getMenu().performIdentifierAction(drawer[i], 0);
            assertEquals(screens[i], shown(activity));
            assertEquals(bottom[i], activity.bottomNavigation.getSelectedItemId());
        }
        // After this callback the news item shows the news list instead of the submit form, and it
        // still does so when reselected from home.
        activity.onNewsTabRegained(); // the submit form's callback
        assertEquals(NewsFragment.class, shown(activity));
        activity.bottomNavigation.setSelectedItemId(R.id.home);
        activity.bottomNavigation.setSelectedItemId(R.id.news);
        assertEquals(NewsFragment.class, shown(activity));
    }

    @Test
    public void theNewsFormIsRecreatedOnRotationAndItsSubmitStillReachesTheMainScreen() {
        // Clearing already_submitted lets the news item open the submit form, which the next check
        // expects.
        SharedPreferenceProvider.INSTANCE.remove(SharedPreferenceFields.already_submitted); // the store outlives a test
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().bottomNavigation.setSelectedItemId(R.id.news);
        assertEquals(NewsSubmitFragment.class, shown(controller.get()));

        // recreate rebuilds the activity as a configuration change does, and the fragment manager
        // restores the form, so the form found below is the restored instance and not a new one.
        MainActivity rotated = controller.recreate().get();
        rotated.getSupportFragmentManager().popBackStackImmediate(); // back from the home page that onCreate shows
        NewsSubmitFragment form = (NewsSubmitFragment) rotated.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        idle();
        // Picking the first row and submitting on the restored form still switches the rebuilt
        // activity to the news list, so the form's callback reaches the new activity and not the
        // destroyed one.
        form.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        form.submitButton.performClick();
        assertEquals(NewsFragment.class, shown(rotated));
        // Both keys are removed so a later test starts with the form unsubmitted and no language
        // chosen.
        SharedPreferenceProvider.INSTANCE.remove(SharedPreferenceFields.already_submitted);
        SharedPreferenceProvider.INSTANCE.remove(SharedPreferenceFields.news_language);
    }

    @Test
    public void drawerAndToolbarEntriesStartTheirScreensAndIntents() {
        MainActivity activity = start();
        // Entries and target screens are paired by index; getNextStartedActivity consumes each
        // started intent, so every check sees only the one that was just started.
        int[] entries = {R.id.notifications, R.id.settings, R.id.network};
        Class<?>[] screens = {notifications_activity.class, SettingsActivity.class, NetworkStreamActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.navigationView.getMenu().performIdentifierAction(entries[i], 0);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The toolbar's search view opens the grid activity rather than searching in place.
        View[] buttons = {activity.notificationsButton, activity.settingsButton, activity.searchView};
        screens = new Class<?>[] {notifications_activity.class, SettingsActivity.class, frag_livetv_grid_activity.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Privacy opens a web page by its URL; rate opens the store listing over https.
        activity.navigationView.getMenu().performIdentifierAction(R.id.privacy, 0);
        assertEquals("https://app.example/privacy-policy/", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(STORE.replace("http:", "https:"), shadowOf(activity).getNextStartedActivity().getDataString());
        // Share goes through a chooser that wraps a plain-text intent whose text ends with the
        // app's store id.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.dordezo.prasarbharati"));

        activity.navigationView.getMenu().performIdentifierAction(R.id.contact, 0);
        // Contact first shows a dialog; only its positive button builds the mailto intent, and the
        // idle lets the click's work finish before the intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("info@app.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void televisionShowsFiveTabsThatDriveThePager() {
        // Setting the UI mode to television before start makes the activity take the TV layout:
        // five tabs over a view pager, with the bottom bar and fragment container hidden.
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        MainActivity activity = start();
        assertEquals(5, activity.tabLayout.getTabCount());
        assertEquals(View.GONE, activity.bottomNavigation.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_container).getVisibility());
        Class<?>[] pages = {HomeFragment.class, LiveTvGridFragment.class, RadioFragment.class, RecentFragment.class, FavoritesFragment.class};
        for (int i = 0; i < pages.length; i++) {
            // createFragment is called on the adapter directly, which checks the page order
            // without showing each page.
            assertEquals(pages[i], activity.pagerAdapter.createFragment(i).getClass());
        }
        // Tabs and pager stay in step both ways: selecting tab 3 moves the pager, and moving the
        // pager to 1 selects tab 1 once the looper idles.
        activity.tabLayout.selectTab(activity.tabLayout.getTabAt(3));
        assertEquals(3, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(1);
        idle();
        assertEquals(1, activity.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void backShowsTheExitDialogAndRateNowFallsBackToTheStore() {
        MainActivity activity = start();
        // Back on the main screen shows an exit dialog instead of leaving, and its negative button
        // dismisses it.
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        // Exit ends the process with System.exit(0), so no test runs it.

        activity.onBackPressed();
        // The neutral button asks for a review; with no review service here the activity falls
        // back to the store listing, which arrives later, so the test polls for it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent store = awaitStartedActivity(activity); // Play's review service is not there
        assertEquals(STORE, store.getDataString());

        // With the fake the review flow completes and nothing falls back, so no activity is
        // started.
        activity.reviewManager = new FakeReviewManager(activity); // a review that Play shows
        activity.startReviewFlow();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theStoreListingWithoutAnyWebAppOffersTheSystemChooser() {
        MainActivity activity = start();
        // With checkActivities on, startActivity throws when nothing resolves the intent; only a
        // chooser is registered, so the store link itself resolves nowhere and the listing is
        // expected to go out wrapped in a chooser.
        shadowOf(app).checkActivities(true); // a link that no app handles throws, as on a device
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, choose);

        activity.openPlayStoreListing();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals(STORE, started.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
    }

    /**
     * Polls up to 300 times, idling the looper and sleeping 10 ms each round, so it waits about
     * three seconds of real time for work from other threads; returns null if nothing was started.
     */
    private static Intent awaitStartedActivity(MainActivity activity) {
        for (int i = 0; i < 300; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            sleep(10);
        }
        return null;
    }

    /**
     * Turns an interrupt into a test failure, so callers need not declare InterruptedException.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void latestVersion12ShowsTheUpdateDialog() {
        FirebaseRemoteConfig config = RemoteConfigManager.getInstance().remoteConfig;
        // An empty plaster value means the xml defaults are not stored yet; the loop waits up to
        // about three seconds for them.
        for (int i = 0; i < 300 && config.getString("plaster").isEmpty(); i++) {
            sleep(10); // the xml defaults are stored in the background
        }
        // Every current value is copied first, so setting this map keeps the other defaults and
        // changes only the update keys.
        Map<String, Object> remote = new HashMap<>();
        config.getAll().forEach((key, value) -> remote.put(key, value.asString()));
        remote.put("latest_version", "12");
        remote.put("update_version", "12");
        remote.put("cancel", "true");
        remote.put("update_title", "Version 12");
        Task<Void> set = config.setDefaultsAsync(remote);
        // Waits, up to about three seconds, until the task has completed and the new
        // latest_version can be read.
        for (int i = 0; i < 300 && !(set.isComplete() && config.getString("latest_version").equals("12")); i++) {
            sleep(10);
        }
        MainActivity activity;
        // onCreate stores the xml defaults again in the background: hold that write until it has read ours.
        String file = "frc_" + FirebaseApp.getInstance().getOptions().getApplicationId() + "_firebase_defaults.json";
        synchronized (ConfigStorageClient.getInstance(app, file)) {
            activity = start();
        }
        // Latest and update version 12 bring up the update dialog; its title comes from the value
        // set above, while the message, which was not overridden, keeps the local default.
        MainActivity.UpdateDialog dialog = (MainActivity.UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 12", dialog.titleView.getText().toString());
        assertTrue(dialog.messageView.getText().toString().startsWith("A new version")); // local default
        assertEquals(View.VISIBLE, dialog.closeButton.getVisibility()); // cancel flag set
        dialog.updateNowButton.performClick();
        // Update now opens the URL stored under plaster.
        assertEquals(config.getString("plaster"), shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inAppUpdateRunsImmediatelyAndTheAppGoesOnWithoutPlay() {
        MainActivity activity = start(); // the real manager fails here: no Play Store
        assertFalse(activity.isFinishing());
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        // The fake reports version 12 with an immediate update; once it is swapped in,
        // checkForUpdates starts the immediate flow when the looper idles.
        fake.setUpdateAvailable(12, AppUpdateType.IMMEDIATE);
        activity.appUpdateManager = fake;
        activity.checkForUpdates();
        idle();
        assertTrue(fake.isImmediateFlowVisible());
    }

    @Test
    public void badgeCountsStoredNotificationsAndHidesAtZero() {
        // A news language used nowhere else ties the count to the two rows inserted below, which
        // carry it as their first field.
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.news_language, "main-badge");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // With no matching rows the badge is invisible rather than gone.
        assertEquals(View.INVISIBLE, controller.get().countView.getVisibility());
        for (int i = 0; i < 2; i++) {
            DatabaseClient.getInstance(app).getAppDatabase().getNotificationsDao()
                    .insert(new RoomNotificationsModel("main-badge", "t" + i, "m", "", "10:00", false));
        }
        // The rows are added while the activity runs; going through stop and restart makes it read
        // the count again, which then shows 2.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(View.VISIBLE, controller.get().countView.getVisibility());
        assertEquals("2", controller.get().countView.getText().toString());
        SharedPreferenceProvider.INSTANCE.remove(SharedPreferenceFields.news_language); // the store outlives the test
    }

    @Test
    public void connectivityReceiverTellsOfALostNetworkWhileTheScreenLives() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The receiver is registered while the activity lives, and the check after destroy shows
        // it is unregistered there.
        assertTrue(receivers().contains(controller.get().connectivityReceiver));
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network followed by a connectivity broadcast is reported as a lost
        // connection through a toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(app.getString(R.string.main_no_connection), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
        assertFalse(receivers().contains(controller.get().connectivityReceiver));
    }

    /**
     * Unwraps Robolectric's receiver records into the receivers themselves, so contains can
     * compare them by identity.
     */
    private List<BroadcastReceiver> receivers() {
        List<BroadcastReceiver> list = new ArrayList<>();
        shadowOf(app).getRegisteredReceivers().forEach(w -> list.add(w.broadcastReceiver));
        return list;
    }
}
