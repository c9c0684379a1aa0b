/*
 * Handles a SKU-details response by starting the purchase of the "window_11_launcher" product from
 * the settings screen. For a matching SKU it validates a one-item list, fills an e2.d_2 parameter
 * object and checks the billing client's capability flags. It then builds a request Bundle, runs
 * it through billingClient.i with a five-second wait and, on code 0, opens ProxyBillingActivity
 * with the returned BUY_INTENT. Failures found by the checks or the request end as an e2.e_2
 * result posted to the billing client's handler. After each SKU, matched or not, a toast shows the
 * static SettingsActivity.currentPage text.
 */
package app.launcher.ui2;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.syrerio.window11launcher.Ui.SettingsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import app.launcher.ui.HiddenAppAdapter;

public final class PurchaseFlowLauncher {

    /**
     * Host of the billing flow: it supplies billingClient, the intent read for PROXY_PACKAGE, and
     * the context for startActivity and the toast.
     */
    public final SettingsActivity activity;

    public PurchaseFlowLauncher(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens unless result.a is 0 and the list is non-null. The raw list is cast element
     * by element to SkuDetails, so another element type fails with ClassCastException. Exceptions
     * thrown by the checks below are not caught here; only the code around future.get has a try.
     */
    public final void onSkuDetailsResponse(e2.e_2 result, ArrayList skuDetailsList) {
        HiddenAppAdapter hideAppAdapter = SettingsActivity.hideAppAdapter;
        if (result.a == 0 && skuDetailsList != null) {
            Iterator iterator = skuDetailsList.iterator();
            SettingsActivity activity = this.activity;
            while (iterator.hasNext()) {
                SkuDetails skuDetails = (SkuDetails) iterator.next();
                // Each productId is logged under the tag "CheckCH" before matching, so
                // non-matching products also appear in the log.
                Log.d("CheckCH", skuDetails.b.optString("productId"));
                // Leaving this block skips the result delivery below.
                launch:
                {
                    // Only a SKU whose productId is exactly "window_11_launcher" starts a flow; if
                    // the list holds it twice, the flow runs twice.
                    if (skuDetails.b.optString("productId").equals("window_11_launcher")) {
                        // Validates the SKU, builds the billing flow request and starts the purchase screen.
                        ArrayList skuList = new ArrayList<>();
                        skuList.add(skuDetails);
                        boolean hasSkus = !skuList.isEmpty();
                        if (!hasSkus) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        if (!hasSkus) {
                            throw null;
                        }
                        if (skuList.contains(null)) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                        // The same-type and same-package checks run only for two or more SKUs, so
                        // the single SKU built above skips them. A "play_pass_subs" type on either
                        // side exempts a pair.
                        if (skuList.size() > 1) {
                            SkuDetails firstSku = (SkuDetails) skuList.get(0);
                            String firstType = firstSku.getType();
                            int count = skuList.size();
                            for (int i = 0; i < count; i++) {
                                SkuDetails otherSku = (SkuDetails) skuList.get(i);
                                if (!firstType.equals("play_pass_subs") && !otherSku.getType().equals("play_pass_subs")
                                        && !firstType.equals(otherSku.getType())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            String firstPackage = firstSku.b.optString("packageName");
                            int packageCount = skuList.size();
                            for (int i = 0; i < packageCount; i++) {
                                SkuDetails otherSku = (SkuDetails) skuList.get(i);
                                if (!firstType.equals("play_pass_subs") && !otherSku.getType().equals("play_pass_subs")
                                        && !firstPackage.equals(otherSku.b.optString("packageName"))) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }

                        e2.d_2 params = new e2.d_2();
                        // params.a is true exactly when the SKU's JSON has a non-empty
                        // packageName; optString returns an empty string for a missing key, which
                        // gives false. This flag later counts as an extra parameter in the
                        // capability checks.
                        params.a = hasSkus && !((SkuDetails) skuList.get(0)).b.optString("packageName").isEmpty();
                        params.b = null;
                        params.c = null;
                        boolean hasOldSkuInfo = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                        if (hasOldSkuInfo && hasExternalTransactionId) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        e2.d_2.b_2 updateParams = new e2.d_2.b_2();
                        updateParams.a = null;
                        updateParams.b = 0;
                        params.d = updateParams;
                        // params.f gets its own copy of the one-item list; params.e takes
                        // c5.b_2.f, which the request code iterates as the product-parameter list.
                        params.f = new ArrayList<>(skuList);
                        params.g = false;
                        c5.r_2 sharedList = c5.t_2.c;
                        params.e = c5.b_2.f;

                        // ready holds billingClient.g(); when it is false the request is skipped
                        // and e2.p_2.j is posted. Every result is posted on billingClient.c.
                        e2.b_2 billingClient = activity.billingClient;
                        boolean ready = billingClient.g();
                        Handler handler = billingClient.c;
                        e2.e_2 billingResult;
                        // Label layout: break finish jumps to the post at the bottom with
                        // billingResult set; break disconnected jumps to the e2.p_2.j assignment
                        // and then posts; break launch leaves the outer block and posts nothing;
                        // break request ends the request block and falls through to break finish.
                        finish:
                        {
                            disconnected:
                            {
                                if (ready) {
                                    ArrayList<SkuDetails> skus = new ArrayList<>();
                                    skus.addAll(params.f);
                                    c5.t_2 productParamsList = params.e;
                                    Iterator skuIterator = skus.iterator();
                                    // Only the first SKU and the first product-parameter entry are
                                    // read, each null when its list is empty. Here sku is the one
                                    // matched SkuDetails.
                                    SkuDetails sku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                    Iterator productIterator = productParamsList.iterator();
                                    e2.d_2.a_2 productParams = (e2.d_2.a_2) (productIterator.hasNext() ? productIterator.next() : null);
                                    if (sku == null) {
                                        productParams.getClass();
                                        throw null;
                                    }

                                    JSONObject skuJson = sku.b;
                                    String productId = skuJson.optString("productId");
                                    String skuType = sku.getType();
                                    // The capability checks run in order and the first failing one
                                    // picks the result; a "subs" SKU needs billingClient.h.
                                    if (skuType.equals("subs") && !billingClient.h) {
                                        c5.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                        billingResult = e2.p_2.l;
                                    } else if ((params.b != null || params.c != null || params.d.b != 0 || params.a || params.g)
                                            && !billingClient.j) {
                                        // Because params.a is true for any SKU with a packageName,
                                        // this branch is taken for such a SKU whenever
                                        // billingClient.j is false, even though b, c, d.b and g
                                        // are all unset.
                                        c5.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                        billingResult = e2.p_2.f;
                                    } else if (skus.size() > 1 && !billingClient.o) {
                                        c5.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                        billingResult = e2.p_2.m;
                                    } else if (productParamsList.isEmpty() || billingClient.p) {
                                        request:
                                        {
                                            Callable callable;
                                            // With billingClient.j true a Bundle of extras is
                                            // built and wrapped in e2.h_2; otherwise e2.i_2 gets
                                            // only the product id and type.
                                            if (billingClient.j) {
                                                boolean pendingSupported = billingClient.k;
                                                boolean pendingEnabled = billingClient.q;
                                                boolean alternativeBilling = billingClient.r;
                                                int flags = c5.i_2.a;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("playBillingLibraryVersion", billingClient.b);
                                                int prorationMode = params.d.b;
                                                // The Bundle always starts with
                                                // playBillingLibraryVersion; other keys are added
                                                // only when their value is set. params.d.b is 0
                                                // here, so no prorationMode key is written.
                                                if (prorationMode != 0) {
                                                    bundle.putInt("prorationMode", prorationMode);
                                                }

                                                if (!TextUtils.isEmpty(params.b)) {
                                                    bundle.putString("accountId", params.b);
                                                }

                                                if (!TextUtils.isEmpty(params.c)) {
                                                    bundle.putString("obfuscatedProfileId", params.c);
                                                }

                                                if (params.g) {
                                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                }

                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putStringArrayList("skusToReplace",
                                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                                }

                                                if (!TextUtils.isEmpty(params.d.a)) {
                                                    bundle.putString("oldSkuPurchaseToken", params.d.a);
                                                }

                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("oldSkuPurchaseId", null);
                                                }

                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("originalExternalTransactionId", null);
                                                }

                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("paymentsPurchaseParams", null);
                                                }

                                                // enablePendingPurchases needs both billingClient.k
                                                // and billingClient.q; enableAlternativeBilling
                                                // needs billingClient.r.
                                                if (pendingSupported && pendingEnabled) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }

                                                if (alternativeBilling) {
                                                    bundle.putBoolean("enableAlternativeBilling", true);
                                                }

                                                // offerIdTokens, offerIds, offerTypes and
                                                // serializedDocids get one entry per SKU even when
                                                // the value is empty or 0, so index i in each refers
                                                // to skus.get(i); each list is written only if at
                                                // least one entry is non-empty or non-zero.
                                                // skuDetailsTokens keeps only non-empty tokens.
                                                if (!skus.isEmpty()) {
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    ArrayList<String> offerIds = new ArrayList<>();
                                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                                    ArrayList<String> serializedDocids = new ArrayList<>();
                                                    boolean hasOfferIdToken = false;
                                                    boolean hasOfferId = false;
                                                    boolean hasOfferType = false;
                                                    boolean hasSerializedDocid = false;
                                                    for (SkuDetails item : skus) {
                                                        boolean noToken = item.b.optString("skuDetailsToken").isEmpty();
                                                        JSONObject itemJson = item.b;
                                                        if (!noToken) {
                                                            skuDetailsTokens.add(itemJson.optString("skuDetailsToken"));
                                                        }

                                                        // Falls back to the offer_id_token key when
                                                        // offerIdToken is missing or empty; if both are
                                                        // absent the entry is an empty string.
                                                        String offerIdToken = itemJson.optString("offerIdToken");
                                                        if (offerIdToken.isEmpty()) {
                                                            offerIdToken = itemJson.optString("offer_id_token");
                                                        }

                                                        String offerId = itemJson.optString("offer_id");
                                                        int offerType = itemJson.optInt("offer_type");
                                                        String serializedDocid = itemJson.optString("serializedDocid");
                                                        offerIdTokens.add(offerIdToken);
                                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                        offerIds.add(offerId);
                                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                                        offerTypes.add(offerType);
                                                        hasOfferType |= offerType != 0;
                                                        hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                                        serializedDocids.add(serializedDocid);
                                                    }

                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }

                                                    if (hasOfferIdToken) {
                                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    }

                                                    if (hasOfferId) {
                                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                    }

                                                    if (hasOfferType) {
                                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                    }

                                                    if (hasSerializedDocid) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                                    }

                                                    // For more than one SKU, the entries from index 1 on
                                                    // are also listed by productId and type; the first
                                                    // SKU's productId goes to the callable's constructor
                                                    // instead. Example: three SKUs give two additional
                                                    // entries.
                                                    if (skus.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);

                                                        for (int i = 1; i < skus.size(); i++) {
                                                            additionalSkus.add(skus.get(i).b.optString("productId"));
                                                            additionalSkuTypes.add(skus.get(i).getType());
                                                        }

                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                } else {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    ArrayList<String> serializedDocids = new ArrayList<>();
                                                    if (productParamsList.size() > 0) {
                                                        ((e2.d_2.a_2) productParamsList.get(0)).getClass();
                                                        throw null;
                                                    }

                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }

                                                    if (!serializedDocids.isEmpty()) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                                    }

                                                    if (!additionalSkus.isEmpty()) {
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                }

                                                // An offer-token list in the Bundle requires
                                                // billingClient.m; without it the result is e2.p_2.n
                                                // and no request is made. Here the key exists only
                                                // when some SKU carried an offer id token.
                                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                                    billingResult = e2.p_2.n;
                                                    break request;
                                                }

                                                boolean hasPackageName;
                                                // hasPackageName records whether skuPackageName was
                                                // added; it feeds the choice of requestVersion
                                                // below.
                                                if (!TextUtils.isEmpty(skuJson.optString("packageName"))) {
                                                    bundle.putString("skuPackageName", skuJson.optString("packageName"));
                                                    hasPackageName = true;
                                                } else {
                                                    if (productParams != null) {
                                                        throw null;
                                                    }
                                                    hasPackageName = false;
                                                }

                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("accountName", null);
                                                }

                                                // The host activity's intent is checked for a
                                                // PROXY_PACKAGE extra; when present, its name and
                                                // installed versionName are added. A null intent is
                                                // only logged and the request goes on.
                                                Intent intent = activity.getIntent();
                                                if (intent == null) {
                                                    c5.i_2.f("BillingClient", "Activity's intent is null.");
                                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                    bundle.putString("proxyPackage", proxyPackage);

                                                    // getPackageInfo throws NameNotFoundException when
                                                    // the package is not installed; the fixed text
                                                    // "package not found" is stored instead, so
                                                    // proxyPackageVersion is present whenever
                                                    // proxyPackage is.
                                                    try {
                                                        bundle.putString("proxyPackageVersion",
                                                                billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        bundle.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }

                                                // Takes the first match: 17 when billingClient.p is
                                                // true and product parameters exist, 15 when
                                                // billingClient.n is true and skuPackageName was
                                                // added, 9 when billingClient.k is true, else 6.
                                                // Example: p false, n true and a SKU with
                                                // packageName gives 15; the same SKU with n false
                                                // and k true gives 9.
                                                int requestVersion = billingClient.p && !productParamsList.isEmpty() ? 17
                                                        : billingClient.n && hasPackageName ? 15 : billingClient.k ? 9 : 6;
                                                callable = new e2.h_2(billingClient, requestVersion, productId, skuType, params, bundle);
                                            } else {
                                                callable = new e2.i_2(billingClient, productId, skuType);
                                            }

                                            // billingClient.i gets the callable, 5000L and the
                                            // handler; future.get then waits at most 5000 ms, and
                                            // a slower response ends in TimeoutException.
                                            Future future = billingClient.i(callable, 5000L, null, handler);
                                            try {
                                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                // Code and debug message are read from the returned
                                                // Bundle through c5.i_2.a and c5.i_2.d with the
                                                // "BillingClient" tag.
                                                int responseCode = c5.i_2.a(response, "BillingClient");
                                                String debugMessage = c5.i_2.d(response, "BillingClient");
                                                // A non-zero code becomes its own e2.e_2 holding
                                                // that code and message, which is posted; break
                                                // launch then skips the common post, so the error is
                                                // delivered once.
                                                if (responseCode != 0) {
                                                    c5.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                    e2.e_2 errorResult = new e2.e_2();
                                                    errorResult.a = responseCode;
                                                    errorResult.b = debugMessage;
                                                    // Thread.interrupted() also clears the interrupt
                                                    // flag, so the post is skipped only when the current
                                                    // thread was interrupted, and that flag is not kept
                                                    // afterwards.
                                                    if (!Thread.interrupted()) {
                                                        handler.post(new e2.k_2(billingClient, errorResult));
                                                    }
                                                    break launch;
                                                }

                                                // On code 0 the BUY_INTENT PendingIntent from the
                                                // response is passed as an extra to
                                                // ProxyBillingActivity, started from the settings
                                                // activity.
                                                Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                                buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                activity.startActivity(buyIntent);
                                            } catch (TimeoutException | CancellationException e) {
                                                // A timed-out or cancelled future gives e2.p_2.k;
                                                // break request leads through break finish to the
                                                // post.
                                                c5.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                billingResult = e2.p_2.k;
                                                break request;
                                            } catch (Exception e) {
                                                // Any other exception, including one from reading
                                                // the response or starting the activity, goes to
                                                // break disconnected, so the posted result is
                                                // e2.p_2.j.
                                                c5.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                break disconnected;
                                            }

                                            // On success break launch leaves the outer block, so
                                            // no result is posted from here.
                                            e2.e_2 okResult = e2.p_2.a;
                                            break launch;
                                        }
                                    } else {
                                        c5.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                        billingResult = e2.p_2.o;
                                    }
                                    break finish;
                                }
                            }
                            // Reached when ready is false or after break disconnected.
                            billingResult = e2.p_2.j;
                        }

                        // Common delivery for each result chosen above: an e2.k_2 holding the
                        // client and billingResult is posted on the handler unless the thread was
                        // interrupted.
                        if (!Thread.interrupted()) {
                            handler.post(new e2.k_2(billingClient, billingResult));
                        }
                    }
                }

                // Runs for every SKU in the list once its block ends, matching or not and after a
                // successful launch too; a thrown exception skips it. Duration 0 is
                // Toast.LENGTH_SHORT, and the text is whichever page name a click listener last
                // stored.
                Toast.makeText(activity, SettingsActivity.currentPage, 0).show();
            }
        }
    }
}
