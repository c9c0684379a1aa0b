// Stand-in for the Mobile Ads SDK's thread check (play-services-ads, not served), for the
// unreached SDK copies.
package app.util;

import android.os.Looper;

public final class ContextChecks {
    private ContextChecks() {
    }

    /** Throws IllegalStateException with the message unless called on the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
