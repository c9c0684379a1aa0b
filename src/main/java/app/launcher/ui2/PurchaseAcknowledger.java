/*
 * Walks a purchase list and requests acknowledgement, through the activity's billingClient, for
 * each purchase not yet acknowledged. When a precondition fails, a fixed result goes to e1_2.a
 * instead of a request.
 */
package app.launcher.ui2;

import android.text.TextUtils;

import app.launcher.ui.HiddenAppAdapter;
import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.e1_2;
import com.syrerio.window11launcher.Ui.SettingsActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseAcknowledger {
    public final SettingsActivity activity;

    public PurchaseAcknowledger(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    public final void acknowledgePurchases(e2.e_2 billingResult, List list) {
        HiddenAppAdapter hiddenappadapter = SettingsActivity.hideAppAdapter;
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        // Returns at once unless billingResult.a is 0 and a list was given.
        if (billingResult.a != 0 || list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            // Goes on for any purchaseState other than 4. A missing field reads as 1, so it goes
            // on too.
            if ((purchase.c.optInt("purchaseState", 1) != 4 ? (char) 1 : (char) 2) == 1) {
                JSONObject jSONObject = purchase.c;
                // A missing "acknowledged" field counts as true, so such purchases are skipped.
                if (!jSONObject.optBoolean("acknowledged", true)) {
                    // Prefers "token" and falls back to "purchaseToken".
                    String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                    if (optString == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    e2.a_2 acknowledgeParams = new e2.a_2();
                    acknowledgeParams.a = optString;
                    e2.b_2 billingClient = settingsActivity.billingClient;
                    e1_2 listener = new e1_2(3);
                    e2.e_2 billingResult2 = e2.p_2.j;
                    // The checks run in order. The first that fails picks the result passed to
                    // e1_2.a, and the acknowledge request is queued only when all pass.
                    if (!billingClient.g()) {
                        e1_2.a(billingResult2);
                    } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                        c5.i_2.f("BillingClient", "Please provide a valid purchase token.");
                        e1_2.a(e2.p_2.g);
                    } else if (!billingClient.k) {
                        e1_2.a(e2.p_2.b);
                    } else if (billingClient.i(new e2.f_2(billingClient, acknowledgeParams, listener), 30000L, new e2.g_2(listener, 0), billingClient.h()) == null) {
                        // When i returns null, the result reported depends on whether
                        // billingClient.a is 0 or 3.
                        e1_2.a((billingClient.a == 0 || billingClient.a == 3) ? e2.p_2.j : e2.p_2.h);
                    }
                }
            }
        }
    }
}
