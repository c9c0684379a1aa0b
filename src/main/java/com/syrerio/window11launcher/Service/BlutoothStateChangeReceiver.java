/*
 * Mirrors the Bluetooth adapter state on MainActivity.imageBluetooth for STATE_CHANGED broadcasts.
 * The state extra picks an icon and, for handled states, a background color that is applied at the
 * end. Values outside the handled set return before anything changes.
 */
package com.syrerio.window11launcher.Service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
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
            // A missing extra gives Integer.MIN_VALUE, which matches no constant and reaches the
            // early return.
            int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            // teal_700 is the background for every handled state except STATE_OFF.
            int backgroundColor = R.color.teal_700;
            if (state == BluetoothAdapter.STATE_DISCONNECTED) {
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth));
            } else if (state == BluetoothAdapter.STATE_CONNECTING) {
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth_searching));
            } else if (state == BluetoothAdapter.STATE_CONNECTED) {
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth_connected));
            } else if (state != BluetoothAdapter.STATE_OFF) {
                if (state == BluetoothAdapter.STATE_ON) {
                    MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth));
                } else {
                    return;
                }
            } else {
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth_disabled));
                backgroundColor = R.color.background_button;
            }
            // The background is applied once after the branches, so every handled state sets it in
            // the same place.
            MainActivity.imageBluetooth.setBackgroundColor(context.getColor(backgroundColor));
        }
    }
}
