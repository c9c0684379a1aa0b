// Stand-in for the Play services main-thread check that the Mobile Ads SDK's load methods make
// (Preconditions in play-services-basement, which the registry serves but the build leaves out:
// see com.google.android.gms.common.api.Status), for the unreached SDK copies.
package common;

import android.os.Looper;

public final class ContextChecks {
    private ContextChecks() {
    }

    /** Throws IllegalStateException with the message unless called on the main thread. */
    public static void checkMainThread(String message) {
        // Unlike Play Services' Preconditions.checkMainThread, the stub throws the same way, so
        // nothing differs here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
