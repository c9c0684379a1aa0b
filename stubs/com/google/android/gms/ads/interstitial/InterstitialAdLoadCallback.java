// Stand-in for the Mobile Ads SDK's interstitial load callback (play-services-ads, not served).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Both hooks are abstract, and onAdLoaded takes Object rather than InterstitialAd.
 */
public abstract class InterstitialAdLoadCallback {
    /** Called when the load failed. */
    public abstract void onAdFailedToLoad(LoadAdError error);

    /** Called with the loaded ad (an InterstitialAd). */
    public abstract void onAdLoaded(Object ad);
}
