// Stand-in for the Mobile Ads SDK's clock (play-services-ads, not served), for the unreached SDK
// copies, which only pass the instance on.
package x3;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }
}
