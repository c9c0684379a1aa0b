// Stand-in for a Mobile Ads SDK result type (play-services-ads, not served), for the unreached SDK
// copies (named only as a type there).
package y3;

public class d2_2 {
}
