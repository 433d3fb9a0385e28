/*
 * Checks WebViewActivity's redirect handling by calling its WebViewClient directly rather than
 * loading pages. open() starts the host and launches the activity with a link and a JSON
 * data_model whose fields later come back as extras on the player intent. The tests then call
 * onPageFinished or onReceivedError themselves and read the started intent, the finishing state
 * and the toasts from Robolectric's shadows.
 */
package com.dordezo.prasarbharati.settingsweb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * The address only travels as a string into the client callbacks; no test relies on anything
     * answering there.
     */
    private static final String LINK = "http://127.0.0.1:1/resolve";

    private WebViewActivity open() {
        Host.start();
        Intent intent = new Intent().putExtra("link", LINK).putExtra("data_model",
                "{\"name\":\"DD News\",\"icon\":\"dd.png\",\"us_ag\":\"UA\",\"refe\":\"R\",\"orig\":\"O\","
                        + "\"cook\":\"C\",\"source\":\"S\",\"lang\":\"Hindi\",\"visibility\":\"1\",\"channel_id\":7}");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void redirectStartsThePlayerWithTheUrlAndChannel() {
        WebViewActivity activity = open();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Finishing the page that was asked for starts nothing; only the later URL starts the
        // player.
        client.onPageFinished(activity.webView, LINK);
        assertNull(shadowOf(activity).getNextStartedActivity());

        String url = "http://127.0.0.1:1/live/index.m3u8";
        client.onPageFinished(activity.webView, url);
        Intent player = shadowOf(activity).getNextStartedActivity();
        // The redirect target goes into both the intent data and the link extra, and the
        // data_model's name, us_ag, cook and channel_id fields come out as name, user_agent,
        // cookie and Channel_id.
        assertEquals("com.sonyten.tensports.player.action.VIEW", player.getAction());
        assertEquals(url, player.getDataString());
        assertEquals(url, player.getStringExtra("link"));
        assertEquals("DD News", player.getStringExtra("name"));
        assertEquals("UA", player.getStringExtra("user_agent"));
        assertEquals("C", player.getStringExtra("cookie"));
        assertEquals(7, player.getIntExtra("Channel_id", 0));
        assertTrue(activity.isFinishing());
        assertFalse(activity.progressDialog.isShowing());

        // Once the player has started, further page finishes start nothing more.
        client.onPageFinished(activity.webView, "http://127.0.0.1:1/live/next.m3u8"); // a further redirect
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void redirectWithoutADataModelStillStartsThePlayer() {
        Host.start();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("link", LINK)).setup().get();
        String url = "http://127.0.0.1:1/live/index.m3u8";
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, player.getStringExtra("link"));
        // With no data_model the extras built from it are simply absent, as the null name shows,
        // and the player still starts.
        assertNull(player.getStringExtra("name"));
    }

    @Test
    public void loadErrorShowsToast() {
        WebViewActivity activity = open();
        // -2 is passed through as the error code; the toast is "Error:" followed by the
        // description, with no space between them.
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "host lookup", LINK);
        assertEquals("Error:host lookup", ShadowToast.getTextOfLatestToast());
    }
}
