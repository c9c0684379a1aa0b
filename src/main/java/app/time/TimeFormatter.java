/*
 * Static helpers that turn millisecond values into display strings: one for a duration and one for
 * a clock time.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the notification centre and the media card.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * A playback position or length in milliseconds as "mm:ss", or "h:mm:ss" from one hour on
     * (hours not zero-padded), the same form the media card gives the track duration. For example
     * 185000 gives "03:05" and 3725000 gives "1:02:05".
     */
    public static String format(long millis) {
        // Integer division drops the remainder, so 1999 ms shows as "00:01".
        long totalSec = millis / 1000;
        long hours = totalSec / 3600;
        // For 3725000 ms: totalSec is 3725, hours is 1, mins is (3725 - 3600) / 60 = 2, and secs
        // is 3725 - 3720 = 5.
        long mins = (totalSec - hours * 3600) / 60;
        long secs = totalSec - (hours * 3600 + mins * 60);
        // Minutes and seconds are padded to two digits by hand; hours are not.
        String minutes = mins < 10 ? "0" + mins : "" + mins;
        String seconds = secs < 10 ? "0" + secs : "" + secs;
        if (hours == 0) {
            return minutes + ":" + seconds;
        }
        return hours + ":" + minutes + ":" + seconds;
    }

    /**
     * The wall-clock time (hours and minutes, 24-hour) of an epoch timestamp in milliseconds, such
     * as a notification's post time.
     */
    public static String formatTime(long epochMillis) {
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared; the device's default time zone applies.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(epochMillis));
    }
}
