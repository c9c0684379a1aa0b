// Stand-in for the Mobile Ads SDK's load error (play-services-ads, not served): a non-null
// message, handed to the load callbacks' failure method.
package com.google.android.gms.ads;

/**
 * Only noFill() creates one, with a fixed message and no code or domain.
 */
public final class LoadAdError {
    private final String message;

    private LoadAdError(String message) {
        this.message = message;
    }

    /** The message, never null (it is logged as is). */
    public String getMessage() {
        return message;
    }

    /** The error every stand-in load reports: no ad network is reachable, so nothing fills. */
    public static LoadAdError noFill() {
        return new LoadAdError("No fill: ads are not available in this build.");
    }
}
