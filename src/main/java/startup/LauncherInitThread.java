/*
 * Registers the home screen's broadcast receivers on a worker thread and keeps a list of them so
 * the activity can undo every registration. Each register call passes a Handler on the main
 * looper, so onReceive runs on the UI thread whatever thread registered it. register and
 * unregisterReceivers share this object's lock and the finished flag, so the two can interleave in
 * either order. If teardown comes first, later register calls are skipped; if run comes first,
 * everything it registered is unregistered.
 */
package startup;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.Service.AppChangedReceiver;
import com.syrerio.window11launcher.Service.BatteryService;
import com.syrerio.window11launcher.Service.BlutoothStateChangeReceiver;
import com.syrerio.window11launcher.Service.LocationServicesChangedReceiver;
import com.syrerio.window11launcher.Service.NetWordReceiver;
import com.syrerio.window11launcher.Service.RingerModeStateChangeReceiver;

import java.util.ArrayList;

/**
 * Startup work of the home screen that runs off the main thread: it registers the receivers that
 * keep the quick-settings tiles, the battery tile and the app lists up to date. Their onReceive
 * runs on the main thread, because they change views and adapters. unregisterReceivers undoes
 * the registrations when the activity goes away.
 */
public final class LauncherInitThread extends Thread {

    public final MainActivity activity;
    /**
     * Holds every receiver registered so far, so that unregisterReceivers can remove each one. It
     * is only touched under the object's lock.
     */
    private final ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
    /**
     * Set once by unregisterReceivers and never cleared. After that, register does nothing, so a
     * run still going after teardown adds no receiver that would never be removed.
     */
    private boolean finished;

    public LauncherInitThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the last battery
        // state as soon as it is registered. The battery tile is filled without waiting for a
        // change.
        register(new BatteryService(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.wifi.STATE_CHANGE");
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        register(new NetWordReceiver(), networkFilter);

        register(new BlutoothStateChangeReceiver(), new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        register(new LocationServicesChangedReceiver(), new IntentFilter("android.location.PROVIDERS_CHANGED"));
        register(new RingerModeStateChangeReceiver(), new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI. Without this data scheme the filter would match
        // none of them.
        packageFilter.addDataScheme("package");
        register(new AppChangedReceiver(), packageFilter);
    }

    // The broadcasts are system ones, so the receivers are exported; the main-looper handler
    // delivers them on the main thread.
    private synchronized void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (finished) {
            return;
        }
        // The Handler decides the thread that delivers onReceive, so registering from this worker
        // thread still gives main-thread callbacks.
        ContextCompat.registerReceiver(activity, receiver, filter, null, new Handler(Looper.getMainLooper()),
                ContextCompat.RECEIVER_EXPORTED);
        receivers.add(receiver);
    }

    /** Unregisters every receiver registered so far; none is registered after this call. */
    public synchronized void unregisterReceivers() {
        // The flag is set first, under the same lock as register, so a register waiting on the
        // lock sees it and skips.
        finished = true;
        for (BroadcastReceiver receiver : receivers) {
            // Each receiver is in the list once, so each is unregistered once. clear then keeps a
            // second call from unregistering any of them again.
            activity.unregisterReceiver(receiver);
        }
        receivers.clear();
    }
}
