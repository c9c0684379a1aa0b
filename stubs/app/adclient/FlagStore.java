// Stand-in for the Mobile Ads SDK's client settings (play-services-ads, not served), for the
// unreached SDK copies: a flag's value is its default (no overrides here).
package app.adclient;

import com.google.android.gms.internal.ads.nr;

public final class FlagStore {
    /** Flag reader. */
    public static final class Flags {
        public Object get(nr flag) {
            return flag.defaultValue;
        }
    }

    public static final FlagStore instance = new FlagStore();

    public final Flags flags = new Flags();
}
