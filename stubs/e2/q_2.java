// Stand-in for Play Billing's SKU query entry (the billing library is not served): one SKU id,
// which only goes to the query task that never runs here, so it is not kept.
package e2;

public final class q_2 {
    public q_2(String sku) {
    }
}
