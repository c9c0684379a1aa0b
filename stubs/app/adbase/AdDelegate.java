// Stand-in for a Mobile Ads SDK type (play-services-ads, not served), for the unreached SDK copies
// (named only as a return type there).
package app.adbase;

public class AdDelegate {
}
