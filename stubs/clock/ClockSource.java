// Stand-in for the Mobile Ads SDK's initialization-complete listener interface (play-services-ads,
// not served), under the name the code uses. MobileAds.a calls onAction once init is done.
package clock;

public interface ClockSource {
    void onAction();
}
