/*
 * Completion callback for the splash ad step. It starts MainActivity and finishes the splash
 * activity.
 */
package app.launcher.ui2;

import android.content.Intent;

import com.syrerio.window11launcher.Admob.MyApplication;
import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.Ui.StartActivity;

public final class StartAfterAdListener implements MyApplication.AdCallback {
    public final SplashCountdownTimer owner;

    public StartAfterAdListener(final SplashCountdownTimer owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        // The activity is reached through the owning timer, which stores it.
        final StartActivity activity = owner.activity;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
