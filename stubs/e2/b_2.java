// Stand-in for Play Billing's billing client (the billing library is not served). The connection
// steps themselves are in SettingsActivity.startBillingConnection; this client has no billing
// service behind it, so it never reaches the connected state (2): g() stays false, i(...) runs
// nothing, and nothing can be bought.
package e2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.launcher.ui2.PurchaseAcknowledger;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class b_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Version string sent to the billing service. */
    public String b = "stand-in";
    /** Handler of the main thread, where results are delivered. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** Broadcast side: the purchases-updated receiver and its context. */
    public final s_2 d;
    /** Application context. */
    public final Context e;
    /** Connection to the billing service while one is being set up. */
    public o g;
    /** Features the connected service supports; none are known without a connection. */
    public boolean h, j, k, m, n, o, p, r;
    /** Whether pending purchases were enabled when the client was built. */
    public boolean q;

    public b_2(boolean enablePendingPurchases, Context context, PurchaseAcknowledger listener) {
        this.q = enablePendingPurchases;
        this.e = context;
        this.d = new s_2(context, listener);
    }

    /** Whether the client is connected to the billing service. */
    public final boolean g() {
        return a == 2;
    }

    /** Handler on which results are posted. */
    public final Handler h() {
        return c;
    }

    /**
     * Would run a request against the billing service. Without a connected service nothing can run,
     * so it returns null, which callers report as disconnected.
     */
    public final Future i(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // Returns null without running the task or scheduling onTimeout, unlike Play Billing's
        // client, which submits the task to its executor and posts onTimeout after the timeout.
        return null;
    }
}
