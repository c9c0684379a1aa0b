/*
 * Receives broadcasts and checks for the minute time-tick action, but takes no action when it
 * matches.
 */
package com.syrerio.window11launcher.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimeChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("android.intent.action.TIME_TICK")){
        }
    }
}
