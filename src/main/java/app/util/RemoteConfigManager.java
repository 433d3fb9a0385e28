package app.util;

import com.dordezo.prasarbharati.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** One Firebase Remote Config for the app, with the local defaults of res/xml/remote_config_defaults.xml. */
public final class RemoteConfigManager {

    private static RemoteConfigManager instance;

    public final FirebaseRemoteConfig remoteConfig;

    private RemoteConfigManager() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }
}
