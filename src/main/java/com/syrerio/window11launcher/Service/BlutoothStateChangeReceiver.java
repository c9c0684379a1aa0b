package com.syrerio.window11launcher.Service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;

public class BlutoothStateChangeReceiver extends BroadcastReceiver {
    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // A missing extra gives Integer.MIN_VALUE, which falls through to the return below.
            int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            // teal_700 is the background for every handled state except 10.
            int i = R.color.teal_700;
            if (intExtra == 0) {
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth));
            } else if (intExtra == 1) {
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth_searching));
            } else if (intExtra == 2) {
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth_connected));
            } else if (intExtra != 10) {
                if (intExtra == 12) {
                    MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth));
                } else {
                    return;
                }
            } else {
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth_disabled));
                // Only the off state switches to the inactive background.
                i = R.color.background_button;
            }
            MainActivity.imageBluetooth.setBackgroundColor(context.getColor(i));
        }
    }
}
