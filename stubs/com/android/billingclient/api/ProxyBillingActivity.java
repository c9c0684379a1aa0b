// Stand-in for Play Billing's ProxyBillingActivity (the billing library is not served). It would
// show the store's purchase screen; without the billing service there is none, so it finishes
// at once as cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ends with RESULT_CANCELED without reading the intent's extras, whereas Play Billing's
        // activity launches the purchase intent it is given and passes the outcome back to the
        // billing client.
        setResult(RESULT_CANCELED);
        finish();
    }
}
