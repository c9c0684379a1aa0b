// Stand-in for Play Billing's Purchase (the billing library is not served): the purchase's parsed
// JSON. The stand-in client never produces one.
package com.android.billingclient.api;

import org.json.JSONObject;

/**
 * Holds the purchase JSON in field c.
 */
public final class Purchase {
    /** The parsed JSON. */
    public JSONObject c;
}
