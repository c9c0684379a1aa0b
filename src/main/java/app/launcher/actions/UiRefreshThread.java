/*
 * Carries a package name from a background thread onto the UI thread, where a UiAppUpdateRunnable
 * built with that name runs. The thread ends as soon as it has posted that runnable.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;

import com.syrerio.window11launcher.MainActivity;

public final class UiRefreshThread extends Thread {

    public final String packageName;

    public UiRefreshThread(String packageName) {
        this.packageName = packageName;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void run() {
        MainActivity.instance.runOnUiThread(new UiAppUpdateRunnable(packageName));
    }
}
