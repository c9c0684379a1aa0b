// Stand-in for the Mobile Ads SDK's app-open ad (play-services-ads, not served). A load never
// fills: the callback's failure method is called at once, so the caller's "no ad" branch runs.
// No instance is ever created, so c and d are never called.
package u3;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.c_2;

import s3.e_2;
import s3.j_2;

public abstract class a_2 {
    /** Load callback of an app-open ad. */
    public abstract static class a_3 {
        /** Called with the loaded ad (an a_2). */
        public abstract void b(Object ad);

        /** Called when the load failed. */
        public abstract void a(j_2 error);
    }

    /**
     * Loads an app-open ad. The context may be null. Nothing ever fills, so the callback is told
     * of the failure before this returns.
     */
    public static void b(Context context, String adUnitId, e_2 request, a_3 callback) {
        callback.a(j_2.noFill());
    }

    /** Sets the callback told when the full-screen ad is shown and dismissed. */
    public abstract void c(c_2 callback);

    /** Shows the ad over the activity. */
    public abstract void d(Activity activity);
}
