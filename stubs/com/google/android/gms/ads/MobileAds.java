// Stand-in for the Mobile Ads SDK entry point (play-services-ads, which no registry serves).
// There is no ad network behind it: initializing has nothing to start, so the listener is told at
// once that initialization is complete.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * initialize skips a null listener and does nothing else.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Initializes the SDK and reports completion to the listener.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
