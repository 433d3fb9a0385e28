/*
 * Holds static window set-up helpers. The private constructor keeps the class from being
 * instantiated.
 */
package app.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

/** Screen set-up that the activities apply when they run on a television. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** A television shows the app in landscape over the whole screen. */
    public static void setupForTv(Activity activity) {
        // Both settings affect only this activity's window, so every activity that wants them must
        // call this itself.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
