// Stand-in for Play Billing's purchases-updated delivery (the billing library is not served):
// hands a result with no purchases to the client's purchases listener.
package e2;

public final class k_2 implements Runnable {
    public final b_2 a;
    public final e_2 b;

    public k_2(b_2 client, e_2 result) {
        this.a = client;
        this.b = result;
    }

    @Override
    public void run() {
        a.d.b.a.acknowledgePurchases(b, null);
    }
}
