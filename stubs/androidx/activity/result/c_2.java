// Stand-in for the Mobile Ads SDK's full-screen content callback (play-services-ads, not served),
// under the name the code uses (androidx.activity itself has no such class). Only ads that were
// loaded call it, and the stand-in ads never load.
package androidx.activity.result;

public abstract class c_2 {
    /** The ad was dismissed. */
    public abstract void b();

    /** The ad failed to show. */
    public abstract void c();

    /** The ad was shown. */
    public abstract void d();
}
