// Stand-in for Play Billing's Purchase (the billing library is not served): the purchase's JSON
// and signature. The stand-in client never produces one.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    /** The original JSON text. */
    public final String a;
    /** Signature of the JSON text. */
    public final String b;
    /** The parsed JSON. */
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }
}
