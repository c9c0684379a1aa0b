/*
 * Application subclass that tries to show an app-open ad each time the process comes to the
 * foreground. onCreate registers this object for activity callbacks, creates the static
 * consentManager, initializes MobileAds and subscribes to the process lifecycle. Process ON_START
 * reaches onMoveToForeground, which passes the activity last recorded by onActivityStarted to
 * AppOpenAdManager.showAdIfAvailable. The manager keeps one loaded ad with its load time, plus
 * flags that stop overlapping loads and shows; AppOpenFullScreenCallback clears those flags after
 * each show.
 */
package com.syrerio.window11launcher.Admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.prefs.SettingsStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAdManager appOpenAdManager;
    public static SettingsStore consentManager;
    public Activity currentActivity;

    /**
     * Holds at most one ad. isLoading blocks a second request while one is in flight, isShowingAd
     * blocks a second show, and loadTime is the wall-clock millisecond time of the last successful
     * load.
     */
    public static final class AppOpenAdManager {
        public boolean isLoading = false;
        public boolean isShowingAd = false;
        public AppOpenAd loadedAd = null;
        public long loadTime = 0;

        /**
         * For example, an ad loaded at time T counts as available up to T + 14,399,999 ms; at T +
         * 14,400,000 it is treated as absent, and loadAd may replace it.
         */
        public final boolean isAdAvailable() {
            // A loaded ad is only used within four hours of loading
            return this.loadedAd != null && new Date().getTime() - this.loadTime < 14400000L;
        }

        public final void loadAd(Context context) {
            // Returns without a request while one is pending or a fresh ad is held, so repeated
            // calls from dismissal and foreground events do not stack requests.
            if (this.isLoading || isAdAvailable()) {
                return;
            }
            this.isLoading = true;
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public final void onAdLoaded(Object obj) {
                    AppOpenAd ad = (AppOpenAd) obj;
                    AppOpenAdManager.this.loadedAd = ad;
                    AppOpenAdManager.this.isLoading = false;
                    AppOpenAdManager.this.loadTime = new Date().getTime();
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadError) {
                    // Only the flag is cleared, so loadedAd keeps what it held and the next loadAd
                    // call can retry.
                    AppOpenAdManager.this.isLoading = false;
                }
            });
        }

        public final void showAdIfAvailable(final Activity activity, final AdCallback adCallback) {
            // A show already in progress ends the call without invoking adCallback.
            if (this.isShowingAd) {
                return;
            }
            // With no fresh ad, the caller continues at once through onComplete, and a load starts
            // for a later foreground event unless consentManager.isActive() is true.
            if (!isAdAvailable()) {
                adCallback.onComplete();
                if (!MyApplication.consentManager.isActive()) {
                    loadAd(activity);
                    return;
                }
                return;
            }
            Log.d("AppOpenAdManager", "Will show ad.");
            // The callback is attached before show so that dismissal or failure can reset
            // isShowingAd. The flag is set before show so that a foreground event during the show
            // sees it.
            this.loadedAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(activity, this, adCallback));
            this.isShowingAd = true;
            this.loadedAd.show(activity);
        }
    }

    public interface AdCallback {
        void onComplete();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // AppOpenAdManager and AppOpenFullScreenCallback read this static field, so it must be set
        // here before any ad code runs.
        consentManager = new SettingsStore(getBaseContext());
        MobileAds.initialize(this, new app.launcher.ui2.NoOpSettingsListener());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Uses whatever activity onActivityStarted stored last; the empty AdCallback means nothing
     * else happens once the ad flow ends.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        this.appOpenAdManager.showAdIfAvailable(this.currentActivity, new AdCallback() {
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While isShowingAd is true, started activities are not recorded, so currentActivity keeps
        // the activity the ad was shown over.
        if (this.appOpenAdManager.isShowingAd) {
            return;
        }
        this.currentActivity = activity;
    }
}
