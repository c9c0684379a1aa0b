// Stand-in for Play Billing's acknowledge-purchase parameters (the billing library is not served).
package e2;

public final class a_2 {
    /** Purchase token. */
    public String a;
}
