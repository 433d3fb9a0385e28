/*
 * Starts the splash screen under Robolectric with an empty stored base URL, then checks that its
 * animation shows, that the grid activity opens only once 500 ms have passed, and which default
 * image URL and link type it settles on. The test runs on the looper's clock rather than real
 * time, so it can stop one millisecond short of the deadline.
 */
package com.dordezo.prasarbharati.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.ui.activity.frag_livetv_grid_activity;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void showsAnimationThenOpensTheGridAfter500ms() throws Exception {
        Host.start();
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.base_url_mobile, ""); // a first start: no setting yet
        ShadowChoreographer.setPaused(true); // frames (the looping animation) must not move the clock on
        // Reading the clock before setup lets the idle below be measured from creation, so setup's
        // own work does not shift the 499 ms mark.
        long created = SystemClock.uptimeMillis();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.animation_view).getVisibility());

        // The duration is what remains until 499 ms after creation; nothing has been started at
        // that point.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 499 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A layout that the animation's async load asks for just before 500 ms holds the post until that frame.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(17));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(frag_livetv_grid_activity.class.getName(), next.getComponent().getClassName());
        // Firebase has not stored its defaults yet: the base URL is the local remote-config default at once.
        assertEquals("http://127.0.0.1:8080/images/full/360x640_16.png", splash.defaultImageUrl);

        // linkType is private, so reflection reads it; after this first start it is expected to be
        // 0.
        Field linkType = SplashScreenActivity.class.getDeclaredField("linkType");
        linkType.setAccessible(true);
        assertEquals(0, linkType.getInt(splash));
    }
}
