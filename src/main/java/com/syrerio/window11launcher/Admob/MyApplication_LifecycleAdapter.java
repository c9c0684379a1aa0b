package com.syrerio.window11launcher.Admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication myApplication) {
        this.mReceiver = myApplication;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the method is always called.
            if (hasLogger) {
                // Records the call and skips it when it was already made
                // For example, a missing entry gives mask 0, so the call runs and 1 is stored; a
                // second dispatch finds bit 1 set and is skipped.
                if (!logger.approveCall("onMoveToForeground", 1)) {
                    return;
                }
            }
            this.mReceiver.onMoveToForeground();
        }
    }
}
