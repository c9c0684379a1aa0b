// Stand-in for the Mobile Ads SDK's feature flags (play-services-ads, not served), for the
// unreached SDK copies: each flag has a default value, which is the value in force.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * B8 and K5 both default to FALSE, and b does nothing.
 */
public final class nr {
    public static final nr B8 = new nr(Boolean.FALSE);
    public static final nr K5 = new nr(Boolean.FALSE);

    public final Object defaultValue;

    private nr(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Sets the flags up for the app; there are no overrides, so there is nothing to do. */
    public static void b(Context context) {
    }
}
