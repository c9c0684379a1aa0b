/*
 * Builds a new h11 on each G call, pulling each dependency from the stored providers and casting
 * it to the type h11 expects.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class l11 implements bp2 {
    public final kp2 a;
    public final kp2 b;
    public final kp2 c;
    public final kp2 d;
    public final kp2 e;
    public final kp2 f;
    public final kp2 g;
    public final kp2 h;
    public final kp2 i;

    public l11(mh0 a, kp2 b, kp2 c,
               vh0 d, qj0 e, kp2 f,
               kp2 g, kp2 h, kp2 i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public final Object G() {
        // Fields a and d are declared kp2 but cast back to the mh0 and vh0 given to the
        // constructor, so their a() accessors are used instead of G().
        Context context = ((mh0) a).a();
        Executor executor = (Executor) b.G();
        db database = (db) c.G();
        db0 dbConfig = ((vh0) d).a();
        common.Clock clock = common.Clock.getInstance();
        // A fresh gg0 is created on every call; the clock comes from the shared Clock instance.
        gg0 helper = new gg0();
        ab1 abValue = (ab1) f.G();
        lv1 lvValue = (lv1) g.G();
        s31 s31Value = (s31) h.G();
        hu1 huValue = (hu1) i.G();

        return new h11(context, executor, database, dbConfig, clock, helper,
                abValue, lvValue, s31Value, huValue);
    }
}
