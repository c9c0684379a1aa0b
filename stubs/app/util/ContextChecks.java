// Stand-in for the Mobile Ads SDK's thread check (play-services-ads, not served), under the
// second name the unreached SDK copies use; common.ContextChecks does the check.
package app.util;

public final class ContextChecks {
    private ContextChecks() {
    }

    /** Throws IllegalStateException with the message unless called on the main thread. */
    public static void checkMainThread(String message) {
        common.ContextChecks.checkMainThread(message);
    }
}
