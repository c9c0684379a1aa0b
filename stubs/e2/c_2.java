// Stand-in for Play Billing's billing-client state listener (the billing library is not served).
package e2;

public abstract class c_2 {
    /** Called with the result of a connection attempt. */
    public abstract void a(e_2 billingResult);
}
