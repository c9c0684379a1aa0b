// Stand-in for the Mobile Ads SDK's feature flags (play-services-ads, not served), for the
// unreached SDK copies: each flag has a key and a default value, which is the value in force.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class nr {
    public static final nr B8 = new nr("B8", Boolean.FALSE);
    public static final nr K5 = new nr("K5", Boolean.FALSE);

    /** Application context the flags were set up for. */
    public static Context a;

    public final String key;
    public final Object defaultValue;

    private nr(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** Sets the flags up for the app; there are no overrides, so the defaults stay in force. */
    public static void b(Context context) {
        a = context.getApplicationContext();
    }
}
