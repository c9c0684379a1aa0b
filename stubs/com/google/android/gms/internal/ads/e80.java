// Stand-in for a Mobile Ads SDK load-callback wrapper (play-services-ads, not served), for the
// unreached SDK copies.
package com.google.android.gms.internal.ads;

public final class e80 {
    public final u51 a;
    public final d80 b;

    public e80(u51 callback, d80 ad) {
        this.a = callback;
        this.b = ad;
    }
}
