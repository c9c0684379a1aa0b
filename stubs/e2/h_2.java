// Stand-in for Play Billing's buy-intent request (the billing library is not served). Only b_2.i
// would run it, and without a billing service it runs nothing.
package e2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class h_2 implements Callable<Bundle> {
    public h_2(b_2 client, int apiVersion, String productId, String skuType, d_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        // Returns null; Play Billing's request fetches a buy-intent bundle from the service.
        return null;
    }
}
