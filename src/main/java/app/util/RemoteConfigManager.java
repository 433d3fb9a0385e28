/*
 * Builds, on the first getInstance call, one FirebaseRemoteConfig and a parsed copy of the XML
 * defaults. Firebase receives the same defaults asynchronously. Reads go to Firebase first, and
 * the parsed copy fills the gap until Firebase has the defaults or a fetched value.
 */
package app.util;

import com.dordezo.prasarbharati.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import java.util.HashMap;
import java.util.Map;

/** One Firebase Remote Config for the app, with the local defaults of res/xml/remote_config_defaults.xml. */
public final class RemoteConfigManager {

    private static RemoteConfigManager instance;

    public final FirebaseRemoteConfig remoteConfig;

    /** The local defaults, read at once: Firebase stores them in the background. */
    private final Map<String, String> defaults;

    private RemoteConfigManager() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // The context comes from FirebaseApp, so FirebaseApp must be initialised before the first
        // getInstance call, or FirebaseApp.getInstance throws.
        defaults = DefaultsXmlParser.getDefaultsFromXml(FirebaseApp.getInstance().getApplicationContext(), R.xml.remote_config_defaults);
        // The defaults are copied into a map of the type setDefaultsAsync takes. The returned task
        // is not waited for.
        remoteConfig.setDefaultsAsync(new HashMap<String, Object>(defaults));
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /** A string value, or its local default while Firebase has not stored the defaults yet. */
    public String getString(String key) {
        String value = remoteConfig.getString(key);
        // FirebaseRemoteConfig returns an empty string for a key it has no value for, so empty is
        // treated as missing. A value set empty remotely is also replaced when a local default
        // exists. A key with no local default still returns "".
        return value.isEmpty() && defaults.containsKey(key) ? defaults.get(key) : value;
    }
}
