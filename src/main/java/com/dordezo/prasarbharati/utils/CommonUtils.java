/*
 * Gathers stateless helpers that the screens call directly. Base URLs come from
 * SharedPreferenceProvider first and from RemoteConfigManager second, and resolveTvImageUrl builds
 * on the phone base URL. A stream link may carry request headers after its address: cleanUrl
 * strips them, and extractValue reads one value at a time. The three stream methods delegate to
 * StreamLinkResolver. isEmpty is the shared test for a missing value, and the URL helpers rely on
 * it.
 */
package com.dordezo.prasarbharati.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.URLUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import androidx.core.content.ContextCompat;
import app.util.RemoteConfigManager;
import resolver.StreamLinkResolver;

/** Static helpers shared by the screens: backend URLs, stream links, link opening, checks. */
public final class CommonUtils {

    /** Request-header parts that a stream link may carry after the URL. */
    private static final String[] HEADER_MARKERS = {"User-Agent=", "referer=", "origin=", "cookie="};

    private CommonUtils() {
    }

    /** Backend base URL for phones (ends in "/"): the stored setting, else the remote-config value. */
    public static String getMobileBaseUrl() {
        return readBaseUrl(SharedPreferenceFields.base_url_mobile, "mobile_base");
    }

    /** Backend base URL of the TV home list (ends in "/"): the stored setting, else the remote-config value. */
    public static String getTvHomeUrl() {
        return readBaseUrl(SharedPreferenceFields.base_url_tv, "tv_base");
    }

    private static String readBaseUrl(SharedPreferenceFields field, String remoteKey) {
        String url = SharedPreferenceProvider.INSTANCE.read(field, "");
        // A stored setting of "", whitespace or the text "null" counts as unset, so the
        // remote-config value is used instead. That remote value is not checked and may itself be
        // empty.
        if (isEmpty(url)) {
            url = RemoteConfigManager.getInstance().getString(remoteKey);
        }
        return url;
    }

    /** An icon path relative to the backend becomes an absolute URL; absolute or empty icons stay. */
    public static String resolveTvImageUrl(String icon) {
        // A "://" anywhere in the icon marks it absolute, so any scheme is kept as it is. A null
        // icon comes back null.
        if (isEmpty(icon) || icon.contains("://")) {
            return icon;
        }
        // One leading slash is dropped because the base already ends in "/". Both "/img/a.png" and
        // "img/a.png" become the base followed by "img/a.png".
        return getMobileBaseUrl() + (icon.startsWith("/") ? icon.substring(1) : icon);
    }

    /*
     * The playable URL behind a YouTube live link (sources youtube/ytc), a YouTube video link
     * (youtube_normal) and a signed CDN link (lcs, cric/) comes from the resolver services.
     */
    public static String getLiveStreamUrl(String link) {
        return StreamLinkResolver.liveStream(link);
    }

    public static String getVideoStreamUrl(String link) {
        return StreamLinkResolver.videoStream(link);
    }

    public static String getSignedStreamUrl(String link) {
        return StreamLinkResolver.signedStream(link);
    }

    /** The value at the start of the text after a header marker, up to the next part. */
    public static String extractValue(String afterMarker) {
        // Null input gives null.
        if (afterMarker == null) {
            return null;
        }
        int end = afterMarker.length();
        // The value ends at whichever of '|' or '&' comes first, or at the end of the text.
        // "abc&referer=x" gives "abc", and "abc" gives "abc".
        for (char separator : new char[]{'|', '&'}) {
            int index = afterMarker.indexOf(separator);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        return afterMarker.substring(0, end);
    }

    /** The stream URL without its header parts. */
    public static String cleanUrl(String url) {
        int end = url.length();
        // The URL is cut at the earliest marker found anywhere in it. Markers are matched
        // case-sensitively, so "user-agent=" is not recognised.
        for (String marker : HEADER_MARKERS) {
            int index = url.indexOf(marker);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        // Separators left before the cut are trimmed, including a run such as "?&". For example,
        // "a.m3u8|User-Agent=x" becomes "a.m3u8". A URL with no marker still loses any trailing
        // '|', '&' or '?'.
        while (end > 0 && "|&?".indexOf(url.charAt(end - 1)) >= 0) {
            end--;
        }
        return url.substring(0, end);
    }

    /** Callers build values as "" + extra, so a missing value arrives as the text "null". */
    public static boolean isEmpty(String value) {
        // Whitespace-only text also counts as empty. "NULL" in other letter cases does not,
        // because equals is case-sensitive.
        return value == null || value.trim().isEmpty() || value.equals("null");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = ContextCompat.getSystemService(context, ConnectivityManager.class);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens a web link in the browser; anything that is not an http(s) link is ignored. */
    public static void openLinkIfValid(String url, Context context) {
        if (isEmpty(url) || !URLUtil.isNetworkUrl(url.trim())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        // Starting an activity from a context that is not an activity, such as the application or
        // a service, needs FLAG_ACTIVITY_NEW_TASK, or the system throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no browser on this device
        }
    }

    /** This install's id: made once and kept in the settings. */
    public static String getDeviceId() {
        // With nothing stored under Device_SPF, the first call makes a random UUID and writes it.
        // Later calls return the same id until the app's data is cleared.
        String id = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.Device_SPF, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.Device_SPF, id);
        }
        return id;
    }

    /** Fetches an image; null when it cannot be had. Blocks, so not for the main thread. */
    public static Bitmap downloadBitmap(String url) {
        try {
            // An HTTP error status makes getInputStream throw, and a malformed URL also throws an
            // IOException; both end in the catch. decodeStream gives null for data it cannot
            // decode.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                // disconnect runs after try-with-resources has closed the stream, whether decoding
                // succeeded or not.
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
