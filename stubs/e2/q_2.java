// Stand-in for Play Billing's SKU query entry (the billing library is not served): one SKU id.
package e2;

public final class q_2 {
    public final String a;

    public q_2(String sku) {
        this.a = sku;
    }
}
