/*
 * Keeps the launcher's volume controls in sync with the music stream: on each volume-change
 * broadcast it moves MainActivity's volume seek bar to the current music volume and shows the
 * muted icon at 0, otherwise the volume-up icon.
 */
package com.syrerio.window11launcher.Service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;

public class RingerModeStateChangeReceiver extends BroadcastReceiver {

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this action is handled; any other action leaves the views untouched.
        if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
            MainActivity.seekbarNumberVolumMusic.setProgress(MainActivity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

            if (MainActivity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                MainActivity.imageAudioVolum.setImageDrawable(context.getDrawable(R.drawable.icon_volume_off));
            }

            else {
                MainActivity.imageAudioVolum.setImageDrawable(context.getDrawable(R.drawable.icon_volume_up));
            }
        }
    }

}
