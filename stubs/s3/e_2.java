// Stand-in for the Mobile Ads SDK's ad request and its builder (play-services-ads, not served).
// The code sets no targeting options, so the request carries nothing; it only has to exist as the
// argument of the load calls.
package s3;

public final class e_2 {
    /** Builder of an ad request; no options are set on it by the code. */
    public static final class a_2 {
    }

    public e_2(a_2 builder) {
    }
}
