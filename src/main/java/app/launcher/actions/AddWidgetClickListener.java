/*
 * Hides the home popup, stores "AddWidget" as MainActivity's pending action, then asks
 * MainActivity to show an interstitial ad.
 */
package app.launcher.actions;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

public final class AddWidgetClickListener implements View.OnClickListener {
    public AddWidgetClickListener() {
    }

    @Override
    public final void onClick(View view) {
        MainActivity.layoutHomePopup.setVisibility(View.GONE);
        MainActivity.pendingAction = "AddWidget";
        MainActivity.showInterstitialAd();
    }
}
