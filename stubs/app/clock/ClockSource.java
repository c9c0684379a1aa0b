// Stand-in for the Mobile Ads SDK's initialization-complete listener interface (play-services-ads,
// not served), under the second name the code uses. MobileAds.initialize calls onEvent once init
// is done.
package app.clock;

public interface ClockSource {
    void onEvent();
}
