// Stand-in for Play Billing's broadcast side (the billing library is not served): holds the
// context and the purchases-updated receiver.
package e2;

import android.content.Context;

import app.launcher.ui2.PurchaseAcknowledger;

public final class s_2 {
    public final Context a;
    public final r_2 b;

    public s_2(Context context, PurchaseAcknowledger listener) {
        this.a = context;
        this.b = new r_2(this, listener);
    }
}
