// Stand-in for the Mobile Ads SDK's client settings (play-services-ads, not served), under the
// second name the unreached SDK copies use: a flag's value is its default (no overrides here),
// read by the same reader as adsclient.ClientSettings.
package app.adclient;

import adsclient.ClientSettings;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final ClientSettings.Flags flags = new ClientSettings.Flags();
}
