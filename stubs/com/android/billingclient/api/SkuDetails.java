// Stand-in for Play Billing's SkuDetails (the billing library is not served): the product's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    /** The original JSON text. */
    public final String a;
    /** The parsed JSON. */
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** "inapp" or "subs". */
    public String getType() {
        return b.optString("type");
    }
}
