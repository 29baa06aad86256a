/*
 * Builds a new SimpleDateFormat on each call, so callers never share a formatter. The literal 'Z'
 * is right because the zone is fixed to UTC, and Locale.US keeps the digits ASCII.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the times that analytics records carry: ISO 8601 in UTC, to the second.
 */
public final class DateFormatter {

    public static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
