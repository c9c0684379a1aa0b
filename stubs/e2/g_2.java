// Stand-in for Play Billing's acknowledge timeout task (the billing library is not served).
package e2;

import com.applovin.exoplayer2.e1_2;

public final class g_2 implements Runnable {
    public final e1_2 a;
    public final int b;

    public g_2(e1_2 listener, int kind) {
        this.a = listener;
        this.b = kind;
    }

    @Override
    public void run() {
        e1_2.a(p_2.k);
    }
}
