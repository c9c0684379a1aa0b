// Stand-in for the Mobile Ads SDK's background executor (play-services-ads, not served), for the
// unreached SDK copies.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * b is one shared cached thread pool, created when the class loads.
 */
public final class ra0 {
    private ra0() {
    }

    public static final Executor b = Executors.newCachedThreadPool();
}
