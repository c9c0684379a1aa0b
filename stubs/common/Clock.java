// Stand-in for the clock the Mobile Ads SDK hands its parts (play-services-ads, not served), for
// the unreached SDK copies, which only pass the instance on.
package common;

public final class Clock {
    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }
}
