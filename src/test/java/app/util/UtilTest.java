package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void baseUrlComesFromTheSettingElseFromRemoteConfigDefaults() {
        Host.start();
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.base_url_mobile, "http://localhost:9000/");
        assertEquals("http://localhost:9000/", CommonUtils.getMobileBaseUrl());
        assertEquals("http://localhost:9000/images/a.png", CommonUtils.resolveTvImageUrl("/images/a.png"));

        // a first start: no setting yet, and Firebase has not stored its defaults: the local default at once
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.base_url_tv, "");
        assertEquals("http://127.0.0.1:8080/", CommonUtils.getTvHomeUrl());
    }

    @Test
    public void streamLinkHeadersAreSplitFromTheUrl() {
        String link = "http://cdn.test/live.m3u8|referer=http://site.test/&User-Agent=Box/1.0";
        assertEquals("http://cdn.test/live.m3u8", CommonUtils.cleanUrl(link));
        assertEquals("http://site.test/", CommonUtils.extractValue(link.substring(link.indexOf("referer=") + 8)));
        assertEquals("Box/1.0", CommonUtils.extractValue(link.substring(link.indexOf("User-Agent=") + 11)));
    }

    @Test
    public void onlyWebLinksAreOpened() {
        Application app = RuntimeEnvironment.getApplication();
        CommonUtils.openLinkIfValid("null", app);
        assertNull(shadowOf(app).getNextStartedActivity());
        CommonUtils.openLinkIfValid("https://app.test/page", app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://app.test/page", started.getDataString());
    }

    @Test
    public void televisionIsDetectedFromTheUiMode() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(TvDeviceDetector.isTelevision(context));
        shadowOf((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertTrue(TvDeviceDetector.isTelevision(context));
    }

    @Test
    public void datesAreShownFromTheirStoredFormAndEpoch() {
        String stored = DateFormatter.getCurrentDate();
        assertNotEquals(stored, DateFormatter.formatTime(stored));
        assertEquals("yesterday-ish", DateFormatter.formatTime("yesterday-ish"));
        assertEquals("2 minutes ago", DateFormatter.format(System.currentTimeMillis() / 1000 - 120));
    }
}
