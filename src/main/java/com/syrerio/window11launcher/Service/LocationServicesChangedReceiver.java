/*
 * Updates MainActivity.imageLocation when location providers change. The tile shows as active if
 * the GPS or the network provider is enabled, and as inactive otherwise.
 */
package com.syrerio.window11launcher.Service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;

public class LocationServicesChangedReceiver extends BroadcastReceiver {
    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void onReceive(Context context, Intent intent) {
        // String.matches treats the action as a regular expression; its dots match any character,
        // and the exact action string satisfies it.
        if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Either provider is enough, so GPS off with network location on still shows the
            // active icon.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                MainActivity.imageLocation.setBackgroundColor(context.getColor(R.color.teal_700));
                MainActivity.imageLocation.setImageDrawable(context.getDrawable(R.drawable.icon_location));
                return;
            }
            MainActivity.imageLocation.setBackgroundColor(context.getColor(R.color.background_button));
            MainActivity.imageLocation.setImageDrawable(context.getDrawable(R.drawable.icon_location_off));
        }
    }
}
