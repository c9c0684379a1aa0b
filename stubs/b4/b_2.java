// Stand-in for the Mobile Ads SDK's interstitial load callback (play-services-ads, not served).
package b4;

import s3.j_2;

public abstract class b_2 {
    /** Called when the load failed. */
    public abstract void a(j_2 error);

    /** Called with the loaded ad (a b4.a_2). */
    public abstract void b(Object ad);
}
