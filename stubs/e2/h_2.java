// Stand-in for Play Billing's buy-intent request (the billing library is not served). With no
// billing service the answer is "billing unavailable" and no buy intent.
package e2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class h_2 implements Callable<Bundle> {
    public final b_2 a;
    public final int b;
    public final String c;
    public final String d;
    public final d_2 e;
    public final Bundle f;

    public h_2(b_2 client, int apiVersion, String productId, String skuType, d_2 params, Bundle extras) {
        this.a = client;
        this.b = apiVersion;
        this.c = productId;
        this.d = skuType;
        this.e = params;
        this.f = extras;
    }

    @Override
    public Bundle call() {
        return i_2.unavailable();
    }
}
