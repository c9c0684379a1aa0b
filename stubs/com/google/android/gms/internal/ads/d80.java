// Stand-in for a Mobile Ads SDK ad holder (play-services-ads, not served), for the unreached SDK
// copies. There is no remote ad service in this build, so a stays null and nothing is requested.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Keeps the context, while a is always null and adUnitId is ignored.
 */
public final class d80 {
    public final u70 a;
    public final Context b;

    public d80(Context context, String adUnitId) {
        this.a = null;
        this.b = context;
    }
}
