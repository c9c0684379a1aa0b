// Stand-in for a Mobile Ads SDK object built from its dependencies (play-services-ads, not
// served), for the unreached SDK copies.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class h11 {
    public final Context a;
    public final Executor b;
    public final db c;
    public final db0 d;
    public final x3.a_2 e;
    public final gg0 f;
    public final ab1 g;
    public final lv1 h;
    public final s31 i;
    public final hu1 j;

    public h11(Context a, Executor b, db c, db0 d, x3.a_2 e, gg0 f, ab1 g, lv1 h, s31 i, hu1 j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
