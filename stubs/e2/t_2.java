// Stand-in for Play Billing's SKU-details query task (the billing library is not served). Only
// b_2.i would run it, and without a billing service it runs nothing.
package e2;

import app.launcher.ui2.PurchaseFlowLauncher;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class t_2 implements Callable<Object> {
    public t_2(b_2 client, String skuType, ArrayList<q_2> skus, PurchaseFlowLauncher listener) {
    }

    @Override
    public Object call() {
        // Returns null; Play Billing's task queries the service for SKU details.
        return null;
    }
}
