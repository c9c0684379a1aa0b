// Stand-in for the Mobile Ads SDK's app-open ad (play-services-ads, not served). A load never
// fills: the callback's failure method is called at once, so the caller's "no ad" branch runs.
// No instance is ever created, so setFullScreenContentCallback and show are
// never called.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Every load fails with the no-fill error, and the context, ad unit id and request are ignored.
 * The callback's onAdLoaded takes Object rather than AppOpenAd.
 */
public abstract class AppOpenAd {
    /** Load callback of an app-open ad. */
    public abstract static class AppOpenAdLoadCallback {
        /** Called with the loaded ad (an AppOpenAd). */
        public abstract void onAdLoaded(Object ad);

        /** Called when the load failed. */
        public abstract void onAdFailedToLoad(LoadAdError error);
    }

    /**
     * Loads an app-open ad. The context may be null. Nothing ever fills, so the callback is told
     * of the failure before this returns.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }

    /** Sets the callback told when the full-screen ad is shown and dismissed. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);
}
