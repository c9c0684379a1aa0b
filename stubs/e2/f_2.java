// Stand-in for Play Billing's acknowledge task (the billing library is not served). With no
// billing service it reports the disconnected result.
package e2;

import com.applovin.exoplayer2.e1_2;

import java.util.concurrent.Callable;

public final class f_2 implements Callable<Object> {
    public final b_2 a;
    public final a_2 b;
    public final e1_2 c;

    public f_2(b_2 client, a_2 params, e1_2 listener) {
        this.a = client;
        this.b = params;
        this.c = listener;
    }

    @Override
    public Object call() {
        a.h().post(() -> e1_2.a(p_2.j));
        return null;
    }
}
