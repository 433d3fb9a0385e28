/*
 * Answers questions about installed packages through one PackageManager taken from the given
 * context. It lists the packages that have launcher activities, and gives the icon and label to
 * show for a package name. Lookups of a package that is not installed fall back to a default
 * instead of throwing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** Looks up installed apps through the package manager. */
public class InstalledAppHelper {

    private final PackageManager packageManager;

    public InstalledAppHelper(Context context) {
        packageManager = context.getPackageManager();
    }

    /** The packages that show an activity in the launcher, each once. */
    public List<String> getLauncherPackageNames() {
        // MAIN plus LAUNCHER matches the activities listed in the app drawer. An app with several
        // such activities appears once per activity in the query result.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String name = info.activityInfo.packageName;
            // The first occurrence in query order is kept. A package with two launcher activities
            // is added once, where it first appears.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /** The app's icon, or the system's default icon when the package is gone. */
    public Drawable getAppIcon(String packageName) {
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }

    /** The app's label, or the package name when the package is gone. */
    public String getAppLabel(String packageName) {
        try {
            // getApplicationInfo throws for an unknown package, which sends the call to the
            // package-name fallback.
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
