// Stand-in for the Mobile Ads SDK's client settings (play-services-ads, not served), for the
// unreached SDK copies: a flag's value is its default (no overrides here).
package adsclient;

import com.google.android.gms.internal.ads.nr;

public final class ClientSettings {
    /** Flag reader. */
    public static final class Flags {
        public Object get(nr flag) {
            return flag.defaultValue;
        }
    }

    public static final ClientSettings instance = new ClientSettings();

    public final Flags flags = new Flags();
}
