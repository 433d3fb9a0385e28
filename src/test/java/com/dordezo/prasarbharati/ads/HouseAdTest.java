/*
 * Runs the full-screen ad activity under Robolectric with an image or a video ad, and checks its
 * countdown, the back button, the close button and taps on the video, plus the toast of the exit
 * screen. Every ad screen is built through houseAdScreen, which calls Host.start first and passes
 * the ad type, a source URL and a target class in the intent. Time moves only when a test idles
 * the main looper.
 */
package com.dordezo.prasarbharati.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.VideoView;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {

    private Activity houseAd(String type) {
        return houseAdScreen(type).get();
    }

    /**
     * Returns the controller rather than the activity, so a test can drive further lifecycle steps
     * such as pause and resume.
     */
    private ActivityController<AdsMainActivity> houseAdScreen(String type) {
        Host.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdsMainActivity.class)
                .putExtra("adType", type).putExtra("adSource", "https://ads.example/ad.mp4").putExtra("targetClass", "0");
        return Robolectric.buildActivity(AdsMainActivity.class, intent).setup();
    }

    @Test
    public void countsDownThenCloseOpensMain() throws Exception {
        Activity ad = houseAd("image");
        TextView label = ad.findViewById(R.id.adCloseLabel);
        // Right after setup the label shows four seconds left, and back does nothing while the
        // countdown runs, so the activity is not finishing.
        assertEquals("4 seconds remaining", label.getText().toString());
        ad.onBackPressed();
        assertFalse(ad.isFinishing());

        // Six seconds of looper time covers the four-second countdown; after it, close starts the
        // main activity and finishes the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ad.findViewById(R.id.adCloseLL).performClick();

        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals("com.dordezo.prasarbharati.MainActivity", next.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void theCountdownGoesOnAfterAPauseWithoutAStop() {
        ActivityController<AdsMainActivity> screen = houseAdScreen("image");
        // A pause and resume without a stop leaves the countdown running, so after six seconds
        // back finishes the activity as it does after an uninterrupted wait.
        screen.pause().resume(); // e.g. a system dialog over the ad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void videoPlaysAndEarlyCloseOpensTheAdLink() throws Exception {
        Activity ad = houseAd("video");
        VideoView video = ad.findViewById(R.id.commeercialVideoAd);
        // A video ad is already playing once setup returns.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        // Before the countdown ends, close opens the ad's link, the root of the source URL, and
        // leaves the ad on screen.
        ad.findViewById(R.id.adCloseLL).performClick();

        assertEquals("https://ads.example/", shadowOf(ad).getNextStartedActivity().getDataString());
        assertFalse(ad.isFinishing());

        // Down, move and up at one point make a single tap, which opens the same link exactly
        // once: the next getNextStartedActivity after it is null.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            video.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0)); // one tap
        }
        assertEquals("https://ads.example/", shadowOf(ad).getNextStartedActivity().getDataString());
        assertNull(shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void exitScreenToasts() {
        Host.start();
        Robolectric.buildActivity(ExitActivity.class).setup();
        assertEquals("This is taget activity", ShadowToast.getTextOfLatestToast());
    }
}
