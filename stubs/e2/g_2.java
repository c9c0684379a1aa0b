// Stand-in for Play Billing's acknowledge timeout task (the billing library is not served). Only
// b_2.i would run it, and without a billing service it runs nothing.
package e2;

import com.applovin.exoplayer2.e1_2;

public final class g_2 implements Runnable {
    public g_2(e1_2 listener, int kind) {
    }

    /**
     * Empty, unlike Play Billing, which reports a timeout here.
     */
    @Override
    public void run() {
    }
}
