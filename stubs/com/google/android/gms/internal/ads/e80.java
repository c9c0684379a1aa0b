// Stand-in for a Mobile Ads SDK load-callback wrapper (play-services-ads, not served), for the
// unreached SDK copies. It only goes to an ad service that does not exist here, so it keeps
// nothing.
package com.google.android.gms.internal.ads;

/**
 * The constructor ignores both arguments.
 */
public final class e80 {
    public e80(u51 callback, d80 ad) {
    }
}
