package app.ui.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.syrerio.window11launcher.MainActivity;

import app.time.TimeFormatter;

/**
 * The media card's progress timer. Ticks every 1000 ms; shows elapsed time, totalMillis minus
 * remaining. trackingFlags is MediaSeekListener's: true while the user drags the seek bar.
 */
public final class CountdownProgressTimer extends CountDownTimer {

    public final long totalMillis;
    public final boolean[] trackingFlags;

    public CountdownProgressTimer(long millisInFuture, long totalMillis, boolean[] trackingFlags) {
        super(millisInFuture, 1000);
        this.totalMillis = totalMillis;
        this.trackingFlags = trackingFlags;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        MainActivity.textTimeStart.setText(
                TimeFormatter.format(totalMillis - millisUntilFinished));

        // While trackingFlags[0] is true only the text updates, not the seek bar.
        if (!trackingFlags[0]) {
            // Example: total 200000, remaining 150000 gives progress 50. The int cast applies
            // before dividing.
            MainActivity.seekbarMediaControl.setProgress(
                    (int) (totalMillis - millisUntilFinished) / 1000);
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onFinish() {
    }
}
