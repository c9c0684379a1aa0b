// Stand-in for Play Billing's SkuDetails (the billing library is not served): the product's parsed
// JSON. The stand-in client never produces one.
package com.android.billingclient.api;

import org.json.JSONObject;

/**
 * Reads the product type from the JSON in b.
 */
public final class SkuDetails {
    /** The parsed JSON. */
    public JSONObject b;

    /** "inapp" or "subs". */
    public String getType() {
        return b.optString("type");
    }
}
