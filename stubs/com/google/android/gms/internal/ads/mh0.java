// Stand-in for a Mobile Ads SDK context provider (play-services-ads, not served), for the
// unreached SDK copies.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Adds an abstract Context getter, a, to kp2.
 */
public abstract class mh0 implements kp2 {
    public abstract Context a();
}
