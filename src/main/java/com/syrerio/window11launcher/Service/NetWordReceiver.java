/*
 * Keeps the Wi-Fi, mobile data and airplane tiles in MainActivity in step with system broadcasts.
 * Wi-Fi state and connectivity changes both run updateNetworkIcons, which paints the two network
 * tiles from the active network and reports whether it is connected mobile. Each of those branches
 * then overwrites one tile from its own source. The airplane check is a separate if, run after
 * them and acting on the airplane action alone.
 */
package com.syrerio.window11launcher.Service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;

public class NetWordReceiver extends BroadcastReceiver {
    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().matches("android.net.wifi.STATE_CHANGE")) {
            // updateNetworkIcons first sets both icons from the active network, and this branch
            // then overwrites the Wi-Fi icon.
            // The Wi-Fi tile follows the Wi-Fi state, as in the quick-settings refresh;
            // updateNetworkIcons reports a connected mobile network, not Wi-Fi.
            updateNetworkIcons(context);
            // wifiManager is a static from MainActivity. For example, Wi-Fi enabled while a mobile
            // network is active ends with imageWifi active, after the helper had just shown it
            // off.
            if (MainActivity.wifiManager.isWifiEnabled()) {
                MainActivity.imageWifi.setImageDrawable(context.getDrawable(R.drawable.icon_wifi));
                MainActivity.imageWifi.setBackgroundColor(context.getColor(R.color.teal_700));
            } else {
                MainActivity.imageWifi.setImageDrawable(context.getDrawable(R.drawable.icon_wifi_off));
                MainActivity.imageWifi.setBackgroundColor(context.getColor(R.color.background_button));
            }
        } else if (intent.getAction().matches("android.net.conn.CONNECTIVITY_CHANGE")) {
            // This try catches a NullPointerException from the view updates here;
            // updateNetworkIcons catches its own.
            try {
                // True means the active network is connected mobile data. For example, an active
                // Wi-Fi network makes the helper return false, so the data tile is set off again
                // here.
                if (updateNetworkIcons(context)) {
                    MainActivity.imageNetword.setImageDrawable(context.getDrawable(R.drawable.icon_data));
                    MainActivity.imageNetword.setBackgroundColor(context.getColor(R.color.teal_700));
                } else {
                    MainActivity.imageNetword.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_mobiledata_off_24));
                    MainActivity.imageNetword.setBackgroundColor(context.getColor(R.color.background_button));
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        if (intent.getAction().matches("android.intent.action.AIRPLANE_MODE")) {
            // A missing state extra counts as false, giving the inactive airplane tile.
            if (intent.getBooleanExtra("state", false)) {
                MainActivity.imageAirplant.setImageDrawable(context.getDrawable(R.drawable.icon_airplant));
                MainActivity.imageAirplant.setBackgroundColor(context.getColor(R.color.teal_700));
                return;
            }
            MainActivity.imageAirplant.setImageDrawable(context.getDrawable(R.drawable.icon_airplanemode_dis));
            MainActivity.imageAirplant.setBackgroundColor(context.getColor(R.color.background_button));
        }
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public static boolean updateNetworkIcons(Context context) {
        boolean mobileConnected = false;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    MainActivity.imageWifi.setImageDrawable(context.getDrawable(R.drawable.icon_wifi));
                    MainActivity.imageWifi.setBackgroundColor(context.getColor(R.color.teal_700));
                    MainActivity.imageNetword.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_mobiledata_off_24));
                    MainActivity.imageNetword.setBackgroundColor(context.getColor(R.color.background_button));
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    MainActivity.imageWifi.setImageDrawable(context.getDrawable(R.drawable.icon_wifi_off));
                    MainActivity.imageWifi.setBackgroundColor(context.getColor(R.color.background_button));
                    MainActivity.imageNetword.setImageDrawable(context.getDrawable(R.drawable.icon_data));
                    MainActivity.imageNetword.setBackgroundColor(context.getColor(R.color.teal_700));
                }
            }
            // The painting above uses only the network type, while the result also needs
            // isConnected. So an active but unconnected mobile network shows the data tile on yet
            // returns false.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                mobileConnected = true;
            }
            return mobileConnected;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }
}
