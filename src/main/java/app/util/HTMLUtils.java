/*
 * Turns HTML into styled Spanned text through HtmlCompat's legacy mode, the same on every API
 * level.
 */
package app.util;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class HTMLUtils {

    private HTMLUtils() {
    }

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
