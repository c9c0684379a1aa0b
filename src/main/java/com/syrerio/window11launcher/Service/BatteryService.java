/*
 * Turns battery broadcasts into the launcher's battery icon and percentage text. Each intent
 * stores its level in MainActivity.viewModel, then picks a drawable from the charging status;
 * while discharging, the level chooses the drawable. Finally it colors and sets
 * MainActivity.textBattery. The whole update sits in a try block whose catch ignores any
 * exception, so a failure partway leaves the views as far as they got.
 */
package com.syrerio.window11launcher.Service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;

public class BatteryService extends BroadcastReceiver {
    @Override
    @SuppressLint({"UnsafeProtectedBroadcastReceiver"})
    public final void onReceive(Context context, Intent intent) {
        try {
            // A missing level extra reads as 0. A missing status reads as -1, which matches none
            // of the branches below and leaves the icon unchanged.
            MainActivity.viewModel.batteryLevel = intent.getIntExtra("level", 0);
            int status = intent.getIntExtra("status", -1);
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                MainActivity.imageBattery.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_battery_charging_full_24));
            }
            if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                // The bands rise in 15-point steps by upper bound. For example, 40 fails the 15
                // and 30 tests and gets the two-bar icon, while 95 falls through to the full icon.
                if (MainActivity.viewModel.batteryLevel <= 15) {
                    MainActivity.imageBattery.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_battery_0_bar_24));
                } else if (MainActivity.viewModel.batteryLevel <= 30) {
                    MainActivity.imageBattery.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_battery_1_bar_24));
                } else if (MainActivity.viewModel.batteryLevel <= 45) {
                    MainActivity.imageBattery.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_battery_2_bar_24));
                } else if (MainActivity.viewModel.batteryLevel <= 60) {
                    MainActivity.imageBattery.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_battery_3_bar_24));
                } else if (MainActivity.viewModel.batteryLevel <= 75) {
                    MainActivity.imageBattery.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_battery_4_bar_24));
                } else if (MainActivity.viewModel.batteryLevel <= 90) {
                    MainActivity.imageBattery.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_battery_5_bar_24));
                } else {
                    MainActivity.imageBattery.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_battery_full_24));
                }
            }
            if (status == BatteryManager.BATTERY_STATUS_FULL) {
                MainActivity.imageBattery.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_battery_full_24));
            }
            if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                MainActivity.imageBattery.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_battery_alert_24));
            }
            if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                MainActivity.imageBattery.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_battery_unknown_24));
            }
            // The red threshold is strict, so 14 gives red text and 15 gives white text while
            // still taking the 0-bar icon.
            if (MainActivity.viewModel.batteryLevel < 15) {
                MainActivity.textBattery.setTextColor(Color.RED);
            } else {
                MainActivity.textBattery.setTextColor(Color.WHITE);
            }
            // Concatenating with the empty string turns the int into text, so 72 becomes "72%".
            MainActivity.textBattery.setText("" + MainActivity.viewModel.batteryLevel + "%");
        } catch (Exception ignored) {
        }
    }
}
