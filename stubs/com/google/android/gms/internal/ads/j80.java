// Stand-in for a Mobile Ads SDK load-callback wrapper (play-services-ads, not served), for the
// unreached SDK copies.
package com.google.android.gms.internal.ads;

public final class j80 {
    public final v51 a;
    public final k80 b;

    public j80(v51 callback, k80 ad) {
        this.a = callback;
        this.b = ad;
    }
}
