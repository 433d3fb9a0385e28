/*
 * Walks the app screen by screen inside one Robolectric run. start() builds each activity,
 * settle() waits until no ProgressBar is showing, and show() lays the window out at a fixed 720 by
 * 1280 pixels, prints its text through printText() and draws it to a PNG. The previous activity is
 * paused before the next one is set up and stopped after it, in the order a device uses. main()
 * lets the class run outside the test phase: it prints each failure's trace and exits with 1 when
 * any occur.
 */
package com.dordezo.prasarbharati.start;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import backend.BackendStub;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * "Starts" the app without a device. It starts the backend stub on stubs/data (or uses the one
 * named by -Dstart.backend=<base URL>), points the base-URL settings at it, does the host's part
 * (Host.start), launches the manifest's launcher activity (or -Dstart.activity=...), and then
 * follows each activity the app starts, advancing the main looper by the app's delays. For each
 * screen it prints the visible text and writes target/screenshots/<n>-<Activity>.png.
 * Not a test (its name does not match surefire's patterns): run it with
 *   mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * W and H are the pixel size of the configured qualifiers: 360 by 640 dp at xhdpi's scale of
     * 2.
     */
    private static final int W = 720, H = 1280;

    @Test
    public void start() throws Exception {
        // An empty property means none was given, so a local stub on a free port (0) is started
        // instead.
        String base = System.getProperty("start.backend", "");
        if (base.isEmpty()) {
            base = BackendStub.start(Path.of(System.getProperty("start.data", "stubs/data")), 0).baseUrl();
        }
        System.out.println("Backend: " + base);
        // Both base URLs are written before any activity is built, so screens that read them when
        // they are created already see this backend.
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.base_url_mobile, base);
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.base_url_tv, base);
        Host.start();
        ShadowChoreographer.setPaused(true); // frames move on with the clock below, not on their own

        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        // With no start.activity the manifest's launcher intent is used; getLaunchIntentForPackage
        // can return null, and then the loop below shows no screen.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        ActivityController<? extends Activity> previous = null;
        // At most eight screens are shown, so an app that keeps starting activities still ends;
        // the loop also ends when no activity starts within the wait.
        for (int screen = 1; intent != null && screen <= 8; screen++) {
            // Needs an intent with an explicit component, since its class name is loaded by
            // reflection.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (previous != null) previous.pause();
            ActivityController<? extends Activity> current = Robolectric.buildActivity(cls, intent).setup();
            if (previous != null) previous.stop();
            settle(current.get());
            show(current.get(), screen);
            // Cleared so the wait below can tell a newly started activity from the one just shown.
            intent = null;
            // the app's own delays (a splash's hand-over, a posted ad) run as the clock moves on
            for (int ms = 0; intent == null && ms < 3000; ms += 100) {
                // Up to 30 steps of 100 ms, 3 s of looper time; getNextStartedActivity also takes
                // the intent off the list, so each started activity is followed once.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(app).getNextStartedActivity();
            }
            previous = current;
        }
    }

    /** Lets background work (network answers, animation loading) land, up to 5 s. */
    private static void settle(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // Sleeps in real time so background threads can finish, then runs what they posted and
        // lays the window out again. It always waits at least 1 s, after that returns as soon as
        // no ProgressBar is shown, and otherwise gives up after 100 rounds of 50 ms.
        for (int waited = 0; waited < 5000; waited += 50) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            layout(root);
            if (waited >= 1000 && !busy(root)) return;
        }
    }

    private static boolean busy(View v) {
        // isShown checks the view and all its parents, so anything under a hidden parent never
        // counts; any shown ProgressBar, spinning or not, marks the screen busy.
        if (!v.isShown()) return false;
        if (v instanceof ProgressBar) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (busy(g.getChildAt(i))) return true;
        }
        return false;
    }

    private static void layout(View root) {
        // EXACTLY specs force the window to W by H, whatever size its content asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, W, H);
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        layout(root);
        String name = activity.getClass().getSimpleName();
        System.out.println("Screen " + screen + ": " + activity.getClass().getName());
        printText(root);
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + screen + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless and ignores the quality argument, so 100 has no effect on the
            // output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  screenshot: " + out.getPath());
    }

    private static void printText(View v) {
        // Walks the tree depth first in child order, printing each shown TextView's text, or an
        // empty EditText's hint in brackets; buttons print too, as they are TextViews.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) System.out.println("  " + t.getText());
            else if (v instanceof EditText && t.getHint() != null) System.out.println("  [" + t.getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printText(g.getChildAt(i));
        }
    }

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppStart.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
