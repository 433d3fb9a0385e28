/*
 * Static checks of the device type and window mode. Nothing is cached, so each call asks the
 * system again.
 */
package app.util;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

/** Tells a television (Android TV, leanback) from a phone or tablet. */
public final class TvDeviceDetector {

    private TvDeviceDetector() {
    }

    public static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // getSystemService may return null here, in which case the check goes on to the feature
        // test.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        // The leanback feature catches television devices whose current UI mode is not reported as
        // television.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** Multi-window mode exists from API 24 on. */
    public static boolean isInMultiWindow(Activity activity) {
        // Because && short-circuits, isInMultiWindowMode is not called on older systems, which
        // always report false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }
}
