/*
 * Moves from a background thread onto the UI thread, where NotifyAdaptersRunnable refreshes the
 * hidden-app, app-list and app-grid adapters.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;

import com.syrerio.window11launcher.MainActivity;

public final class NotifyAdaptersThread extends Thread {

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void run() {
        MainActivity.instance.runOnUiThread(new NotifyAdaptersRunnable());
    }
}
