// Stand-in for the Mobile Ads SDK's interstitial ad (play-services-ads, not served). A load never
// fills: the callback's failure method is called at once, so the caller's "no ad" branch runs the
// pending action. No instance is ever created, so c and e are never called.
package b4;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.c_2;

import s3.e_2;
import s3.j_2;

public abstract class a_2 {
    /**
     * Loads an interstitial ad. Nothing ever fills, so the callback is told of the failure before
     * this returns.
     */
    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        callback.a(j_2.noFill());
    }

    /** Sets the callback told when the full-screen ad is shown and dismissed. */
    public abstract void c(c_2 callback);

    /** Shows the ad over the activity. */
    public abstract void e(Activity activity);
}
