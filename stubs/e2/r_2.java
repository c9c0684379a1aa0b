// Stand-in for Play Billing's purchases-updated receiver (the billing library is not served). A
// broadcast's response code is passed on, but never a purchase: without the billing service no
// purchase can be verified, so nothing is bought.
package e2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.launcher.ui2.PurchaseAcknowledger;

public final class r_2 extends BroadcastReceiver {
    /** Whether the receiver is registered. */
    public boolean b;
    /** Owner. */
    public final s_2 c;
    public final PurchaseAcknowledger a;

    public r_2(s_2 owner, PurchaseAcknowledger listener) {
        this.c = owner;
        this.a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        e_2 result = new e_2();
        result.a = c5.i_2.a(intent.getExtras(), "BillingBroadcastManager");
        result.b = c5.i_2.d(intent.getExtras(), "BillingBroadcastManager");
        // Purchases are always null, unlike Play Billing, which reads them from the broadcast
        // extras.
        a.acknowledgePurchases(result, null);
    }
}
