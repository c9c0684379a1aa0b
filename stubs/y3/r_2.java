// Stand-in for the Mobile Ads SDK's client singleton (play-services-ads, not served), for the
// unreached SDK copies: c reads a flag's value, which is its default (no overrides here).
package y3;

import com.google.android.gms.internal.ads.nr;

public final class r_2 {
    /** Flag reader. */
    public static final class Flags {
        public Object a(nr flag) {
            return flag.defaultValue;
        }
    }

    public static final r_2 d = new r_2();

    public final Flags c = new Flags();
}
