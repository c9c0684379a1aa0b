package com.syrerio.window11launcher.Admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication myApplication) {
        this.mReceiver = myApplication;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the method is always called.
            if (hasLogger) {
                // Records the call and skips it when it was already made
                Map calledMethods = (Map) logger.c;
                Integer previousMask = (Integer) calledMethods.get("onMoveToForeground");
                int mask;
                if (previousMask != null) {
                    mask = previousMask;
                } else {
                    mask = 0;
                }
                // For example, a missing entry gives mask 0, so the call runs and 1 is stored; a
                // second dispatch finds bit 1 set and is skipped.
                boolean wasCalled = (mask & 1) != 0;
                calledMethods.put("onMoveToForeground", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            this.mReceiver.onMoveToForeground();
        }
    }
}
