/*
 * Robolectric test of the delete_package activity, which lists launcher apps and sends an
 * uninstall request for the one tapped. install registers a package, with a label, in the shadow
 * package manager, together with a launcher ResolveInfo for it. The test then checks the listed
 * names, the row label, the ACTION_DELETE intent with its package: URI, and that back does not
 * finish the activity.
 */
package com.dordezo.prasarbharati.settingsweb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.ui.activity.delete_package;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeletePackageTest {

    /**
     * The app appears in a MAIN/LAUNCHER query only through the ResolveInfo added below;
     * nonLocalizedLabel sets the text the row shows.
     */
    private static void install(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".Main";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve);
    }

    @Test
    public void listsLauncherAppsAndUninstallsTheTappedOne() {
        Host.start();
        install("org.example.sniff", "Sniffer");
        install("org.example.capture", "Capture");
        delete_package activity = Robolectric.buildActivity(delete_package.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Idling the main looper lets the list load and its rows bind before they are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // containsAll, because other packages may also be listed and the order is not assumed.
        assertTrue(activity.adapter.packageNames.containsAll(List.of("org.example.sniff", "org.example.capture")));

        // The row position is looked up rather than assumed, since the list order is not fixed.
        int capture = activity.adapter.packageNames.indexOf("org.example.capture");
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(capture);
        assertEquals("Capture", ((TextView) row.itemView.findViewById(R.id.app_label)).getText().toString());
        row.itemView.findViewById(R.id.ib_uninstall).performClick();
        Intent uninstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The data URI is the package: scheme followed by the tapped package name.
        assertEquals("package:org.example.capture", uninstall.getDataString());

        activity.onBackPressed();
        // After onBackPressed the activity must not be finishing.
        assertFalse(activity.isFinishing());
    }
}
