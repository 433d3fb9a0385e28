/*
 * Drives the settings screen under Robolectric and checks what each preference writes through
 * SharedPreferenceProvider and what it shows. open() starts the host, builds SettingsActivity up
 * to the resumed state, drains the main looper and returns the SettingsFragment held in
 * R.id.fragment. Every test begins with it and then reads or clicks the fragment's preference
 * fields. The language test also reads the messaging library's own preference file to find its
 * topic queue.
 */
package com.dordezo.prasarbharati.settingsweb;

import static com.dordezo.prasarbharati.utils.SharedPreferenceFields.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.ui.activity.SettingsActivity;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final SharedPreferenceProvider sp = SharedPreferenceProvider.INSTANCE;

    private static SettingsFragment open() {
        Host.start();
        // setup() runs create, start and resume, so the fragment is attached before it is looked
        // up; the idle then runs whatever the activity posted to the main looper.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void newsLanguageStoresIndexAndNameAndShowsIt() throws InterruptedException {
        ListPreference list = open().newsLanguagePref;
        // Nothing stored yet: language "2" is shown and its name stored.
        assertEquals("Hindi", sp.read(news_language_event, ""));
        assertEquals("Hindi", list.getSummary());

        // callChangeListener runs the fragment's change listener as if the user picked "3"; a true
        // result means the listener accepted the value.
        assertTrue(list.callChangeListener("3"));
        // The index goes under news_language and its display name under news_language_event, and
        // the summary follows the name.
        assertEquals("3", sp.read(news_language, ""));
        assertEquals("Tamil", sp.read(news_language_event, ""));
        assertEquals("Tamil", list.getSummary());

        // The messaging library queues each (un)subscription ("S!<topic>", "U!<topic>") until its server answers.
        SharedPreferences topics = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // Topic changes reach the queue off the main thread, so this polls up to 100 times, 50 ms
        // apart (about 5 s), draining the main looper each time; the assertion after the loop
        // fails if S!3 never appeared.
        for (int i = 0; i < 100 && !topics.getString("topic_operation_queue", "").contains("S!3"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(topics.getString("topic_operation_queue", "").contains("S!3"));
        assertTrue(topics.getString("topic_operation_queue", "").contains("U!2")); // the old language's topic is left
    }

    @Test
    public void switchesWriteTheirPrefsAndDarkModeAppliesNightModeNowAndAtStart() {
        SettingsFragment fragment = open();
        // Each performClick toggles one switch, and each read checks the flipped value:
        // notifications goes from on to off, pip_mode and dark_mode from off to on.
        fragment.notificationsPref.performClick();
        assertFalse(sp.read(notifications, true));
        assertEquals("Notifications Disabled", fragment.notificationsPref.getTitle());

        fragment.pipModePref.performClick();
        assertTrue(sp.read(pip_mode, false));

        fragment.darkModePref.performClick();
        assertTrue(sp.read(dark_mode, false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); // a restart: a new process
        // Running onCreate again replays the application's start; getting MODE_NIGHT_YES back
        // shows the start applies the stored dark_mode, not just the click.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A second click turns dark mode off, which applies MODE_NIGHT_NO at once and retitles the
        // switch.
        fragment.darkModePref.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Light Mode Enabled", fragment.darkModePref.getTitle());
    }

    @Test
    public void televisionHidesLanguageAndNotifications() {
        // Marking the device as leanback (a television) before open() makes the fragment hide the
        // language and notification categories and keep only the player one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        SettingsFragment fragment = open();
        assertFalse(fragment.languageCategory.isVisible());
        assertFalse(fragment.notificationsCategory.isVisible());
        assertTrue(fragment.playerCategory.isVisible());
    }

}
