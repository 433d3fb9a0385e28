/*
 * Converts between the stored timestamp text, a display form and relative time spans. A new
 * SimpleDateFormat is built on every call, because instances of that class must not be shared
 * across threads.
 */
package app.util;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the app stores them and as it shows them. */
public final class DateFormatter {

    private static final String STORED = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOWN = "dd MMM yyyy, hh:mm a";

    private DateFormatter() {
    }

    /** Now, in the form stored with a recent item. */
    public static String getCurrentDate() {
        // With Locale.US the digits and fields stay in one fixed form, so formatTime can parse the
        // text back whatever the device language.
        return new SimpleDateFormat(STORED, Locale.US).format(new Date());
    }

    /** A stored date for display; text in another form is shown as it is. */
    public static String formatTime(String storedTime) {
        if (storedTime == null) {
            return null;
        }
        try {
            // Parsing uses the same pattern and locale as getCurrentDate, so text written there
            // round-trips.
            Date date = new SimpleDateFormat(STORED, Locale.US).parse(storedTime);
            // The display uses the device locale, so month names and AM/PM follow the user's
            // language.
            return new SimpleDateFormat(SHOWN, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return storedTime;
        }
    }

    /** An epoch in seconds relative to now, e.g. "5 minutes ago". */
    public static String format(long epochSeconds) {
        // Seconds are multiplied into milliseconds: 1,700 s becomes 1,700,000 ms. With
        // MINUTE_IN_MILLIS as the minimum resolution, a span is never reported in seconds.
        return DateUtils.getRelativeTimeSpanString(epochSeconds * DateUtils.SECOND_IN_MILLIS,
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
