// Stand-in for the Mobile Ads SDK's load error (play-services-ads, not served): a non-null
// message, handed to the load callbacks' failure method.
package s3;

public final class j_2 {
    /** Message, never null (it is logged as is). */
    public final String b;

    private j_2(String message) {
        this.b = message;
    }

    /** The error every stand-in load reports: no ad network is reachable, so nothing fills. */
    public static j_2 noFill() {
        return new j_2("No fill: ads are not available in this build.");
    }
}
