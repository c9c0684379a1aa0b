// Stand-in for a Mobile Ads SDK object built from its dependencies (play-services-ads, not
// served), for the unreached SDK copies, which only build it: it keeps nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The constructor ignores all ten arguments and keeps nothing.
 */
public final class h11 {
    public h11(Context a, Executor b, db c, db0 d, common.Clock e, gg0 f, ab1 g, lv1 h, s31 i, hu1 j) {
    }
}
