/*
 * Shows the settings screen inflated from R.xml.settings_preference and keeps it in step with
 * values held by SharedPreferenceProvider and with Firebase Cloud Messaging topic subscriptions.
 * onCreatePreferences runs initPreferences, applyStoredSettings and bindListeners in that order,
 * because the later two use the fields the first one fills. applyStoredSettings copies the saved
 * language and notification state into the screen and subscribes to the saved language's topic,
 * while bindListeners attaches handlers that write each new choice back and update the shown text.
 * On a television the language and notification categories are hidden but still bound.
 */
package settings;

import static com.dordezo.prasarbharati.utils.SharedPreferenceFields.dark_mode;
import static com.dordezo.prasarbharati.utils.SharedPreferenceFields.news_language;
import static com.dordezo.prasarbharati.utils.SharedPreferenceFields.news_language_event;
import static com.dordezo.prasarbharati.utils.SharedPreferenceFields.notifications;
import static com.dordezo.prasarbharati.utils.SharedPreferenceFields.pip_mode;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;
import com.google.firebase.messaging.FirebaseMessaging;

import app.util.TvDeviceDetector;

public class SettingsFragment extends PreferenceFragmentCompat {

    public ListPreference newsLanguagePref;
    public SwitchPreferenceCompat pipModePref, darkModePref, notificationsPref;
    public PreferenceCategory themeCategory, playerCategory, notificationsCategory, languageCategory;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preference, rootKey);

        initPreferences();
        applyStoredSettings();
        bindListeners();
    }

    public final void initPreferences() {
        // findPreference returns null for a key absent from settings_preference, and the other
        // methods dereference every field without a check, so each of these keys must exist in
        // that XML.
        newsLanguagePref = findPreference("pref_news_list");
        pipModePref = findPreference("pip");
        darkModePref = findPreference("theme_mode");

        themeCategory = findPreference("theme_mode_key");
        playerCategory = findPreference("player_key");
        notificationsPref = findPreference("notifications");
        notificationsCategory = findPreference("notifications_key");
        languageCategory = findPreference("language_key");

        // Hide some preferences if TV device
        if (TvDeviceDetector.isTelevision(getActivity())) {
            languageCategory.setVisible(false);
            notificationsCategory.setVisible(false);
        }
    }

    public final void applyStoredSettings() {
        // News Language
        SharedPreferenceProvider sp = SharedPreferenceProvider.INSTANCE;
        // With nothing stored the id defaults to "2", and that same string is both the topic
        // subscribed to and the value looked up in the list.
        String newsLangId = sp.read(news_language, "2");
        Log.d("SwitchPreferences", "onMessageReceived:topic_spf default id--> " + newsLangId);
        FirebaseMessaging.getInstance().subscribeToTopic(newsLangId);

        // newsLangId must resolve to a non-negative index. A negative index makes the getEntries() array
        // access throw ArrayIndexOutOfBoundsException.
        int index = newsLanguagePref.findIndexOfValue(newsLangId);
        // The display entry, not the id, is what gets saved under news_language_event and shown as
        // the summary.
        sp.write(news_language_event, String.valueOf(newsLanguagePref.getEntries()[index]));
        Log.d("SwitchPreferences", "onMessageReceived:topic_spf default language -->" + newsLanguagePref.getEntries()[index]);
        newsLanguagePref.setSummary(newsLanguagePref.getEntries()[index]);

        // Notifications
        if (sp.read(notifications, true)) {
            // Reached also when nothing is stored, because read defaults to true; this code
            // changes only the title text.
            notificationsPref.setTitle("Notifications Enabled");
        } else {
            notificationsPref.setTitle("Notifications Disabled");
        }
    }

    public final void bindListeners() {
        newsLanguagePref.setOnPreferenceChangeListener((pref, newValue) -> {
            SharedPreferenceProvider sp = SharedPreferenceProvider.INSTANCE;
            String currentLangId = sp.read(news_language, "2");
            int index = newsLanguagePref.findIndexOfValue(currentLangId);
            // The listener first resets the preference to the stored choice; returning true
            // afterwards lets androidx apply newValue on top of it.
            newsLanguagePref.setValueIndex(index);

            // What gets subscribed and stored is newValue's position among the entry values, not
            // newValue itself: a value found at position 3 subscribes topic "3" and stores "3",
            // which the next change then looks up with findIndexOfValue as a value.
            int newIndex = newsLanguagePref.findIndexOfValue(String.valueOf(newValue));
            // Only the summary tolerates a newValue that is absent from the values; the later
            // getEntries()[newIndex] reads need newIndex to be at least 0.
            newsLanguagePref.setSummary(newIndex >= 0 ? newsLanguagePref.getEntries()[newIndex] : null);

            // Subscribe FCM, leaving the old language's topic
            FirebaseMessaging.getInstance().unsubscribeFromTopic(currentLangId);
            FirebaseMessaging.getInstance().subscribeToTopic(String.valueOf(newIndex));
            sp.write(news_language, String.valueOf(newIndex));
            Log.d("SwitchPreferences", "onMessageReceived:topic_spf subscribed---> " +
                    newValue + newsLanguagePref.getEntries()[newIndex] + newIndex);

            // Save language event
            sp.write(news_language_event,
                    String.valueOf(newsLanguagePref.getEntries()[newIndex]));

            return true;
        });

        notificationsPref.setOnPreferenceChangeListener((pref, newValue) -> {
            // The cast unboxes newValue, which a SwitchPreferenceCompat supplies as a Boolean.
            boolean enabled = (boolean) newValue;
            if (enabled) {
                notificationsPref.setTitle("Notifications Enabled");
            } else {
                notificationsPref.setTitle("Notifications Disabled");
            }
            SharedPreferenceProvider.INSTANCE.write(notifications, enabled);
            return true;
        });

        pipModePref.setOnPreferenceChangeListener((pref, newValue) -> {
            boolean enabled = (boolean) newValue;
            if (enabled) {
                pipModePref.setTitle("PIP Mode Enabled");
            } else {
                pipModePref.setTitle("PIP Mode Disabled");
            }
            SharedPreferenceProvider.INSTANCE.write(pip_mode, enabled);
            return true;
        });

        darkModePref.setOnPreferenceChangeListener((pref, newValue) -> {
            boolean enabled = (boolean) newValue;
            if (enabled) {
                darkModePref.setTitle("Dark Mode Enabled");
                // The choice is also saved under dark_mode.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // Dark
                SharedPreferenceProvider.INSTANCE.write(dark_mode, true);
            } else {
                darkModePref.setTitle("Light Mode Enabled");
                // MODE_NIGHT_NO forces light mode instead of following the system setting.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); // Light
                SharedPreferenceProvider.INSTANCE.write(dark_mode, false);
            }
            return true;
        });

        // These calls dereference all four categories, so like the preferences they must be found
        // by initPreferences.
        themeCategory.addPreference(darkModePref);
        languageCategory.addPreference(newsLanguagePref);
        notificationsCategory.addPreference(notificationsPref);
        playerCategory.addPreference(pipModePref);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
