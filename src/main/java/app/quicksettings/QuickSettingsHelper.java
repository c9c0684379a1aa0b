/*
 * Keeps a quick-settings panel in step with the device: it reads ringer mode, music volume, Wi-Fi,
 * airplane mode, GPS, brightness and its mode, auto-rotation, Bluetooth and battery level, and
 * paints the matching icons, labels and sliders. Every view, system service and the battery value
 * come from static fields on MainActivity, so those must be set before either method runs. Active
 * states get the teal_700 background and inactive ones background_button. The two sliders also get
 * listeners that write volume and brightness back to the system, and toggleBluetooth flips the
 * adapter and repaints its tile the same way.
 */
package app.quicksettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.provider.Settings;
import android.widget.SeekBar;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;

public final class QuickSettingsHelper {
    /** Torch state as the flash tile last set it (the camera service is not queried). */
    public static boolean isTorchOn;

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public static void refreshStatusIcons(final Context context) throws Settings.SettingNotFoundException {
        // Only the three known ringer modes are handled; any other value leaves the volume tile as
        // it was.
        switch (MainActivity.audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL -> {
                MainActivity.imageVolum.setImageDrawable(context.getDrawable(R.drawable.icon_volume_up_black));
                MainActivity.textVolum.setText("Normal");
                MainActivity.imageVolum.setBackgroundColor(context.getColor(R.color.teal_700));
            }
            case AudioManager.RINGER_MODE_SILENT -> {
                MainActivity.imageVolum.setImageDrawable(context.getDrawable(R.drawable.icon_volume_off));
                MainActivity.textVolum.setText("Silent");
                MainActivity.imageVolum.setBackgroundColor(context.getColor(R.color.background_button));
            }
            case AudioManager.RINGER_MODE_VIBRATE -> {
                MainActivity.imageVolum.setImageDrawable(context.getDrawable(R.drawable.icon_vibration));
                MainActivity.textVolum.setText("Vibrate");
                MainActivity.imageVolum.setBackgroundColor(context.getColor(R.color.background_button));
            }
        }
        // The maximum is set before the progress because SeekBar clamps progress to the current
        // max; with a stream max of 15 and a volume of 10, setting progress first against a
        // smaller old max would cut the 10 down.
        MainActivity.seekbarNumberVolumMusic.setMax(MainActivity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        MainActivity.seekbarNumberVolumMusic.setProgress(MainActivity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Volume is only applied while the user is dragging the slider
        final Boolean[] fromUser = {false};
        // A new listener replaces the one from any earlier refresh, and the one-element array lets
        // the anonymous class flip the flag it captured.
        MainActivity.seekbarNumberVolumMusic.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean byUser) {
                        // The byUser argument is ignored; the flag set between start and stop of a
                        // touch decides instead, and flags 0 means no system volume UI is shown.
                        if (fromUser[0])
                            MainActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    }

                    @Override
                    public void onStartTrackingTouch(final SeekBar seekBar) {
                        fromUser[0] = true;
                    }

                    @Override
                    public void onStopTrackingTouch(final SeekBar seekBar) {
                        fromUser[0] = false;
                    }
                }
        );

        if (MainActivity.wifiManager.isWifiEnabled()) {
            MainActivity.imageWifi.setImageDrawable(context.getDrawable(R.drawable.icon_wifi));
            MainActivity.imageWifi.setBackgroundColor(context.getColor(R.color.teal_700));
        } else {
            MainActivity.imageWifi.setImageDrawable(context.getDrawable(R.drawable.icon_wifi_off));
            MainActivity.imageWifi.setBackgroundColor(context.getColor(R.color.background_button));
        }


        // The flag is read as 1 for on, with 0 used when the setting is absent.
        if (Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1) {
            MainActivity.imageAirplant.setBackgroundColor(context.getColor(R.color.teal_700));
            MainActivity.imageAirplant.setImageDrawable(context.getDrawable(R.drawable.icon_airplant));
        } else {
            MainActivity.imageAirplant.setBackgroundColor(context.getColor(R.color.background_button));
            MainActivity.imageAirplant.setImageDrawable(context.getDrawable(R.drawable.icon_airplanemode_dis));
        }

        // Only the GPS provider is checked, so network-only location shows as off.
        if (!MainActivity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            MainActivity.imageLocation.setBackgroundColor(context.getColor(R.color.background_button));
            MainActivity.imageLocation.setImageDrawable(context.getDrawable(R.drawable.icon_location_off));
        } else {
            MainActivity.imageLocation.setBackgroundColor(context.getColor(R.color.teal_700));
            MainActivity.imageLocation.setImageDrawable(context.getDrawable(R.drawable.icon_location));
        }
        try {
            // If the brightness setting is missing, the stack trace is printed and the slider
            // keeps its old position.
            MainActivity.seekbarNumberBright.setProgress(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        MainActivity.seekbarNumberBright.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean byUser) {
                try {
                    // Every progress change is written, including ones made by setProgress, so a
                    // later refresh writes the current level back through the listener attached
                    // here.
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);
                } catch (SecurityException e) {
                    // The WRITE_SETTINGS grant was taken back; the level stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {

            }
        });

        try {
            if (Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                MainActivity.imageModeBright.setImageDrawable(context.getDrawable(R.drawable.icon_brightness_auto));
                MainActivity.textModeBright.setText("Auto");
                MainActivity.imageModeBright.setBackgroundColor(context.getColor(R.color.teal_700));
                // In automatic mode the slider is disabled so drags cannot write manual levels.
                MainActivity.seekbarNumberBright.setEnabled(false);
            } else {
                MainActivity.imageModeBright.setImageDrawable(context.getDrawable(R.drawable.icon_brightness_high));
                MainActivity.imageModeBright.setBackgroundColor(context.getColor(R.color.background_button));
                MainActivity.textModeBright.setText("Manual");
                MainActivity.seekbarNumberBright.setEnabled(true);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        try {
            // A value of 1 means auto-rotate is on; only the tile background changes, not its
            // icon.
            if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1)
                MainActivity.imageRotation.setBackgroundColor(context.getColor(R.color.teal_700));
            else
                MainActivity.imageRotation.setBackgroundColor(context.getColor(R.color.background_button));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // A null adapter means the device has no Bluetooth, and the tile is left untouched.
        if (MainActivity.bluetoothAdapter != null) {
            if (MainActivity.bluetoothAdapter.isEnabled()) {
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth));
                MainActivity.imageBluetooth.setBackgroundColor(context.getColor(R.color.teal_700));
            } else {
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth_disabled));
                MainActivity.imageBluetooth.setBackgroundColor(context.getColor(R.color.background_button));
            }
        }
        // The stored level gets a percent sign, so 57 shows as "57%".
        MainActivity.textBattery.setText(MainActivity.viewModel.batteryLevel + "%");
    }

    @SuppressLint({"MissingPermission", "UseCompatLoadingForDrawables"})
    public static void toggleBluetooth(final Context context) {
        if (MainActivity.bluetoothAdapter != null) {
            if (MainActivity.bluetoothAdapter.isEnabled()) {
                MainActivity.bluetoothAdapter.disable();
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth_disabled));
                MainActivity.imageBluetooth.setBackgroundColor(context.getColor(R.color.background_button));
            } else {
                MainActivity.bluetoothAdapter.enable();
                MainActivity.imageBluetooth.setImageDrawable(context.getDrawable(R.drawable.icon_bluetooth));
                MainActivity.imageBluetooth.setBackgroundColor(context.getColor(R.color.teal_700));
            }
        }
    }

}
