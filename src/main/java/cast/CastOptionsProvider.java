/*
 * Supplies the Cast framework's options. Only the receiver application id is set, so every other
 * option keeps the builder's default.
 */
package cast;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

/**
 * Named in the manifest's cast OPTIONS_PROVIDER_CLASS_NAME; CastContext reads its options from
 * here. The streams are sent as plain MediaInfo, which the default media receiver plays.
 */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // The default media receiver id selects the stock receiver app instead of a registered
        // custom one.
        return new CastOptions.Builder()
                .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returns null rather than a list, so no session providers are added beyond the Cast one.
        return null;
    }
}
