// Stand-in for the Mobile Ads SDK's full-screen content callback (play-services-ads, not served).
// Only ads that were loaded call it, and the stand-in ads never load. The SDK passes an AdError to
// onAdFailedToShowFullScreenContent; no callback here reads it, so the stand-in passes nothing.
package com.google.android.gms.ads;

/**
 * All three hooks are abstract, whereas the SDK's are no-op methods, so every subclass must
 * override them.
 */
public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public abstract void onAdDismissedFullScreenContent();

    /** The ad failed to show. */
    public abstract void onAdFailedToShowFullScreenContent();

    /** The ad was shown. */
    public abstract void onAdShowedFullScreenContent();
}
