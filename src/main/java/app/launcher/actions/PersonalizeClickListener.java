/*
 * Closes the home context menu, stores "Personalize" as MainActivity's pending action, then asks
 * MainActivity to show an interstitial ad.
 */
package app.launcher.actions;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

public final class PersonalizeClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MainActivity.layoutHomePopup.setVisibility(View.GONE);
        MainActivity.pendingAction = "Personalize";
        MainActivity.showInterstitialAd();
    }
}
