// Stand-in for Play Billing's acknowledge task (the billing library is not served). Only
// b_2.i would run it, and without a billing service it runs nothing.
package e2;

import com.applovin.exoplayer2.e1_2;

import java.util.concurrent.Callable;

public final class f_2 implements Callable<Object> {
    public f_2(b_2 client, a_2 params, e1_2 listener) {
    }

    @Override
    public Object call() {
        // Returns null at once; Play Billing's task asks the billing service to acknowledge.
        return null;
    }
}
