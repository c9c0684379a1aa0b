// Stand-in for the Mobile Ads SDK's initialization-complete listener interface (play-services-ads,
// not served). MobileAds.initialize calls onInitializationComplete once init is done; the SDK
// passes it an InitializationStatus, which no listener here reads, so the stand-in passes nothing.
package com.google.android.gms.ads.initialization;

/**
 * A single completion hook with no argument.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
