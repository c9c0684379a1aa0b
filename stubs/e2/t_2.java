// Stand-in for Play Billing's SKU-details query task (the billing library is not served). With no
// billing service it finds nothing and reports the disconnected result with no SKU details.
package e2;

import app.launcher.ui2.PurchaseFlowLauncher;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class t_2 implements Callable<Object> {
    public final b_2 a;
    public final String b;
    public final ArrayList<q_2> c;
    public final PurchaseFlowLauncher d;

    public t_2(b_2 client, String skuType, ArrayList<q_2> skus, PurchaseFlowLauncher listener) {
        this.a = client;
        this.b = skuType;
        this.c = skus;
        this.d = listener;
    }

    @Override
    public Object call() {
        a.h().post(() -> d.onSkuDetailsResponse(p_2.j, null));
        return null;
    }
}
