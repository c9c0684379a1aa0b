// Stand-in for the acknowledge-purchase response listener that the shrunk release build merged
// into this class name (neither AppLovin nor Play Billing is served). The code ignores the
// acknowledgement result, so the stand-in only logs it.
package com.applovin.exoplayer2;

import android.util.Log;

/**
 * The constructor ignores kind, and a logs the result's two fields.
 */
public final class e1_2 {
    public e1_2(int kind) {
    }

    /** Acknowledgement result. */
    public static void a(e2.e_2 result) {
        Log.i("BillingClient", "Acknowledge result: " + result.a + " " + result.b);
    }
}
