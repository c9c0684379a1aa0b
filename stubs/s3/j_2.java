// Stand-in for the Mobile Ads SDK's load error (play-services-ads, not served): a code and a
// non-null message, handed to the load callbacks' failure method.
package s3;

public final class j_2 {
    /** Error code; 3 means the request got no ad (no fill). */
    public final int a;
    /** Message, never null (it is logged as is). */
    public final String b;

    public j_2(int code, String message) {
        this.a = code;
        this.b = message == null ? "" : message;
    }

    /** The error every stand-in load reports: no ad network is reachable, so nothing fills. */
    public static j_2 noFill() {
        return new j_2(3, "No fill: ads are not available in this build.");
    }
}
