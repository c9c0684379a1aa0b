package app.ui.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.syrerio.window11launcher.MainActivity;

import app.time.TimeFormatter;

/**
 * Ticks every 1000 ms; shows elapsed time, totalMillis minus remaining.
 */
public final class CountdownProgressTimer extends CountDownTimer {

    public final long totalMillis;
    public final boolean[] pausedFlags;

    public CountdownProgressTimer(long millisInFuture, long totalMillis, boolean[] pausedFlags) {
        super(millisInFuture, 1000);
        this.totalMillis = totalMillis;
        this.pausedFlags = pausedFlags;
    }

    @Override
    public final void onTick(long l) {
        MainActivity.textTimeStart.setText(
                TimeFormatter.format(totalMillis - l));

        // While pausedFlags[0] is true only the text updates, not the seek bar.
        if (!pausedFlags[0]) {
            // Example: total 200000, remaining 150000 gives progress 50. The int cast applies
            // before dividing.
            MainActivity.seekbarMediaControl.setProgress(
                    (int) (totalMillis - l) / 1000);
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onFinish() {
    }
}
