/*
 * Bridges in-app requests to accessibility global actions. The receiver is registered with
 * LocalBroadcastManager when the system connects the service and removed on unbind, so a request
 * has effect only while the service is enabled and bound. A broadcast sent when no receiver is
 * registered is simply dropped. LocalBroadcastManager keeps delivery inside this app's process.
 */
package com.syrerio.window11launcher.Service;

import android.accessibilityservice.AccessibilityService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.accessibility.AccessibilityEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Accessibility service that performs the global actions (power dialog, lock screen, recents)
 * MainActivity asks for. MainActivity.sendAccessibilityAction sends a local broadcast with action
 * {@link #ACTION} and the global action id as the int extra "action"; this service, while
 * connected, passes it to performGlobalAction.
 */
public class PowerMenuService extends AccessibilityService {

    /** Local broadcast action MainActivity sends the global action requests under. */
    public static final String ACTION = "com.example.window11launcher.ACCESSIBILITY_ACTION";

    /** Runs the requested global action; an intent without the extra does nothing. */
    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the default for a missing extra, so -1 can never be passed on as a real action
            // id.
            int action = intent.getIntExtra("action", -1);
            if (action != -1) {
                // performGlobalAction returns false when the action can't be performed, and that
                // result is not checked here.
                performGlobalAction(action);
            }
        }
    };

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // Registering here rather than in onCreate means the receiver exists only once the system
        // has connected the service.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, new IntentFilter(ACTION));
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only global actions are offered; events are not watched.
    }

    @Override
    public void onInterrupt() {
        // No feedback is ever given, so there is nothing to interrupt.
    }

    /** Pairs with the registration in onServiceConnected. */
    @Override
    public boolean onUnbind(Intent intent) {
        // Without this, the LocalBroadcastManager singleton would keep a reference to the
        // receiver, and through it to the service, after unbind.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
        return super.onUnbind(intent);
    }
}
