// Stand-in for Play Billing's buy-intent request without extra parameters (the billing library is
// not served). Only b_2.i would run it, and without a billing service it runs nothing.
package e2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class i_2 implements Callable<Bundle> {
    public i_2(b_2 client, String productId, String skuType) {
    }

    @Override
    public Bundle call() {
        // Returns null; Play Billing's request asks the service for a buy intent.
        return null;
    }
}
