// Stand-in for the Mobile Ads SDK's logger (play-services-ads, not served), for the unreached SDK
// copies.
package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * b logs at debug level and i at warning level, both under the tag Ads.
 */
public final class ya0 {
    private ya0() {
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
