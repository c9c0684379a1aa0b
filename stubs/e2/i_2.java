// Stand-in for Play Billing's buy-intent request without extra parameters (the billing library is
// not served). With no billing service the answer is "billing unavailable" and no buy intent.
package e2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class i_2 implements Callable<Bundle> {
    public final b_2 a;
    public final String b;
    public final String c;

    public i_2(b_2 client, String productId, String skuType) {
        this.a = client;
        this.b = productId;
        this.c = skuType;
    }

    @Override
    public Bundle call() {
        return unavailable();
    }

    /** The service answer this build gives: response code 3 (billing unavailable). */
    static Bundle unavailable() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", p_2.c.a);
        response.putString("DEBUG_MESSAGE", p_2.c.b);
        return response;
    }
}
