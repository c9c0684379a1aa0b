// Stand-in for Play Billing's SKU-details timeout task (the billing library is not served): tells
// the listener the query timed out, with no SKU details.
package e2;

import app.launcher.ui2.PurchaseFlowLauncher;

public final class u_2 implements Runnable {
    public final PurchaseFlowLauncher a;
    public final int b;

    public u_2(PurchaseFlowLauncher listener, int kind) {
        this.a = listener;
        this.b = kind;
    }

    @Override
    public void run() {
        a.onSkuDetailsResponse(p_2.k, null);
    }
}
