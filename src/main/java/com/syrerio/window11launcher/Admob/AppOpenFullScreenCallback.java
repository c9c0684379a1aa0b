/*
 * Receives full-screen events for one app-open ad and hands the outcome back to
 * MyApplication.AppOpenAdManager. showAdIfAvailable builds one instance per show, holding the
 * activity, the manager and the caller's AdCallback. On dismissal or a failed show, the manager's
 * ad and flag are reset and the caller's onComplete runs. A new load then starts with the stored
 * activity unless MyApplication.consentManager.isActive() returns true.
 */
package com.syrerio.window11launcher.Admob;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final MyApplication.AdCallback adCallback;
    public final MyApplication.AppOpenAdManager adManager;
    public final Activity activity;

    public AppOpenFullScreenCallback(Activity activity, MyApplication.AppOpenAdManager appOpenAdManager, MyApplication.AdCallback adCallback) {
        this.adManager = appOpenAdManager;
        this.adCallback = adCallback;
        this.activity = activity;
    }

    /**
     * Dismissed and failed-to-show both clear the ad and the showing flag, so a later show can
     * start.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        MyApplication.AppOpenAdManager appOpenAdManager = this.adManager;
        appOpenAdManager.loadedAd = null;
        appOpenAdManager.isShowingAd = false;
        this.adCallback.onComplete();
        // Reads the static consentManager, so MyApplication.onCreate must have set it before any
        // ad is shown.
        if (!MyApplication.consentManager.isActive()) {
            this.adManager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        MyApplication.AppOpenAdManager appOpenAdManager = this.adManager;
        appOpenAdManager.loadedAd = null;
        appOpenAdManager.isShowingAd = false;
        this.adCallback.onComplete();
        if (!MyApplication.consentManager.isActive()) {
            this.adManager.loadAd(this.activity);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
