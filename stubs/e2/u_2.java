// Stand-in for Play Billing's SKU-details timeout task (the billing library is not served). Only
// b_2.i would run it, and without a billing service it runs nothing.
package e2;

import app.launcher.ui2.PurchaseFlowLauncher;

public final class u_2 implements Runnable {
    public u_2(PurchaseFlowLauncher listener, int kind) {
    }

    /**
     * Empty; Play Billing reports a timeout to the listener.
     */
    @Override
    public void run() {
    }
}
