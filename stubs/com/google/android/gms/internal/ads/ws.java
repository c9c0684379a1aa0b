// Stand-in for a Mobile Ads SDK flag holder (play-services-ads, not served), for the unreached SDK
// copies.
package com.google.android.gms.internal.ads;

/**
 * l holds FALSE, and d returns the stored value.
 */
public final class ws {
    public static final ws l = new ws(Boolean.FALSE);

    private final Object value;

    private ws(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
