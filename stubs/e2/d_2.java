// Stand-in for Play Billing's billing-flow parameters (the billing library is not served).
package e2;

import java.util.ArrayList;

public final class d_2 {
    /** Product details parameters (none are ever built here). */
    public static final class a_2 {
    }

    /** Subscription update parameters: old purchase token and proration mode. */
    public static final class b_2 {
        public String a;
        public int b;
    }

    /** Whether extra buy-intent parameters are set. */
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** Obfuscated profile id. */
    public String c;
    public b_2 d;
    /** Product details parameters. */
    public c5.t_2 e;
    /** SKU details to buy. */
    public ArrayList f;
    /** Whether the offer is personalized. */
    public boolean g;
}
