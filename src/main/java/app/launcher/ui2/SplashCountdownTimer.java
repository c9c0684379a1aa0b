/*
 * Runs the splash screen's five-second countdown and moves a progress bar once a second. When it
 * finishes it opens MainActivity and closes the splash. If the application is a MyApplication and
 * settingsStore.isActive() is false, an app-open ad is offered first. In that case
 * StartAfterAdListener does the navigation once the ad step completes.
 */
package app.launcher.ui2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.ProgressBar;

import com.syrerio.window11launcher.Admob.MyApplication;
import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.Ui.StartActivity;

public final class SplashCountdownTimer extends CountDownTimer {
    public final StartActivity activity;
    public final ProgressBar progressBar;

    public SplashCountdownTimer(StartActivity activity, ProgressBar progressBar) {
        // Total time is 5000 ms, with a tick every 1000 ms.
        super(5000L, 1000L);
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(final long millisUntilFinished) {
        // The whole seconds remaining, plus one, are subtracted from five. For example, 4999 ms
        // left gives 5-(4+1)=0 and 1999 ms left gives 5-(1+1)=3.
        progressBar.setProgress(5 - (int) (millisUntilFinished / 1000L + 1L));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onFinish() {
        final StartActivity activity = this.activity;
        final Application application = activity.getApplication();
        // If the application is not a MyApplication, no ad manager can be reached, so navigation
        // happens at once.
        if (!(application instanceof MyApplication)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            return;
        }
        if(!activity.settingsStore.isActive()) {
            // Here the activity is started and finished by the listener's onComplete rather than
            // in this method.
            MyApplication.AdCallback startAfterAdDelay = new StartAfterAdListener(this);
            ((MyApplication) application).appOpenAdManager.showAdIfAvailable(activity, startAfterAdDelay);
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
