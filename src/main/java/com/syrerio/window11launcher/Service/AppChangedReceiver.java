/*
 * Reacts to package install and removal broadcasts for the launcher's app list. The package name
 * comes from the intent data's scheme-specific part. Removal hands that name to a UiRefreshThread,
 * while addition reloads all apps through the shared LauncherAppManager.
 */
package com.syrerio.window11launcher.Service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.launcher.actions.LauncherAppManager;
import app.launcher.actions.UiRefreshThread;

public class AppChangedReceiver extends BroadcastReceiver {
    @Override
    @SuppressLint({"NotifyDataSetChanged", "LongLogTag"})
    public final void onReceive(Context context, Intent intent) {
        String encodedSchemeSpecificPart = intent.getData().getEncodedSchemeSpecificPart();
        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
            new UiRefreshThread(encodedSchemeSpecificPart).start();
        } else if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            // The shared manager is created from this context on first use and stored in the
            // static field, so later broadcasts reuse it.
            LauncherAppManager launcherAppManager = LauncherAppManager.instance;
            if (launcherAppManager == null) {
                launcherAppManager = new LauncherAppManager(context);
                LauncherAppManager.instance = launcherAppManager;
            }
            launcherAppManager.reloadApps();
        }
    }
}
