// Stand-in for the Mobile Ads SDK's request data (play-services-ads, not served), for the
// unreached SDK copies (named only as a type there).
package app.adclient;

public class LoadRequestData {
}
