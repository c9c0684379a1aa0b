// Stand-in for the Mobile Ads SDK's error reporter (play-services-ads, not served), for the
// unreached SDK copies: reports are logged.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/**
 * c returns a new instance, and a logs the error under the tag Ads.
 */
public final class o50 {
    private o50() {
    }

    public static o50 c(Context context) {
        return new o50();
    }

    public void a(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
