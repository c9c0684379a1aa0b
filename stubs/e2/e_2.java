// Stand-in for Play Billing's billing result (the billing library is not served): a response code
// and a debug message.
package e2;

public final class e_2 {
    /** Response code: 0 OK, 3 billing unavailable, 5 developer error, 6 error, -1 disconnected, -2 not supported, -3 timeout. */
    public int a;
    /** Debug message. */
    public String b;

    public e_2() {
        this.b = "";
    }
}
