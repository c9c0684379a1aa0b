/*
 * Robolectric tests that drive MainActivity's quick settings panel, status tiles, clock calendar
 * and power button through clicks, broadcasts and touch events. They check the outcome in system
 * settings, shadow state, tile drawables and the activities launched. Each test starts from
 * startHome, which leaves an idle activity and an empty list of launched activities, so started()
 * only sees launches made by that test. Every helper that acts on the UI idles the main looper
 * afterwards, so posted work runs before the next assertion. The GrantCheckingSystem shadow makes
 * Settings.System writes fail while the WRITE_SETTINGS grant is missing.
 */
package com.syrerio.window11launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.syrerio.window11launcher.Service.PowerMenuService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** J10 quick settings and status receivers, J11 calendar, J14 power / lock / recents. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QuickSettingsAndPowerTest.GrantCheckingSystem.class)
public class QuickSettingsAndPowerTest {

    /**
     * Shared by every helper: settings, broadcasts and started-activity checks all go through this
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    /**
     * Rebuilt for each test by startHome, so view state never carries over between tests.
     */
    private MainActivity home;

    @Before
    public void startHome() throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity's initThread is joined before the looper is idled, so whatever work it
        // posts is already queued when idle() runs it.
        home.initThread.join();
        idle();
        // Discards any activities launched during setup; otherwise the exact-list assertions in
        // the tests would also see them.
        started();
    }

    @Test
    public void quickSettingsWithoutWriteGrantOpensThatScreenOnceAndWritesNothing() throws Exception {
        // These writes succeed because the grant is still present; they fix known values to
        // compare against after it is revoked.
        put(Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        put(Settings.System.SCREEN_BRIGHTNESS, 100);
        put(Settings.System.ACCELEROMETER_ROTATION, 1);
        click(R.id.image_quick_setting);
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // From here Settings.System.canWrite is expected to report false, so GrantCheckingSystem
        // throws on any write the activity tries.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Taken back while the panel is open: the tiles and the slider that write settings change nothing.
        click(R.id.image_mode_bright);
        click(R.id.image_rotation);
        drag(home.findViewById(R.id.seekbar_number_bright), 0f);
        assertEquals(0, get(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(100, get(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(1, get(Settings.System.ACCELEROMETER_ROTATION));
        // Closing and reopening the panel without the grant must launch the write-settings screen.
        // The single-item list at the next assertion shows that the tile clicks and the slider
        // launched nothing.
        click(R.id.image_quick_setting);
        click(R.id.image_quick_setting);
        assertEquals(List.of(Settings.ACTION_MANAGE_WRITE_SETTINGS), started());
        // Without the grant the second click does not leave the panel open.
        assertFalse(shown(R.id.ll_quick_setting));
    }

    @Test
    public void quickSettingsTilesShowAndChangeSystemState() throws Exception {
        put(Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        put(Settings.System.ACCELEROMETER_ROTATION, 1);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowSettings.setAirplaneMode(true);
        // Volume 3 is read back later as the music slider's progress.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // No brightness level is set yet: the tiles read after it still show their state (each
        // differs from the layout's).
        click(R.id.image_quick_setting);
        assertTrue(shown(R.id.ll_quick_setting));
        assertTile(R.id.image_wifi, R.drawable.icon_wifi, true);
        assertTile(R.id.image_bluetooth, R.drawable.icon_bluetooth, true);
        assertTile(R.id.image_airplant, R.drawable.icon_airplant, true);
        assertTile(R.id.image_location, R.drawable.icon_location, true);
        assertTile(R.id.image_volum, R.drawable.icon_volume_up_black, true);
        assertTile(R.id.image_mode_bright, R.drawable.icon_brightness_auto, true);
        // Icon 0 makes assertTile skip the drawable check, so only the rotation tile's active
        // background is compared.
        assertTile(R.id.image_rotation, 0, true);
        click(R.id.image_quick_setting);
        assertFalse(shown(R.id.ll_quick_setting));
        // Brightness is set only after the first open, and the slider is checked after reopening,
        // so the panel must read the level each time it opens.
        put(Settings.System.SCREEN_BRIGHTNESS, 100);
        click(R.id.image_quick_setting);
        SeekBar volume = home.findViewById(R.id.seekbar_number_volum_music);
        SeekBar bright = home.findViewById(R.id.seekbar_number_bright);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        assertEquals(3, volume.getProgress());
        assertEquals(100, bright.getProgress());

        // The Bluetooth tile is clicked only after this permission is granted; the adapter turning
        // off is then asserted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        click(R.id.image_bluetooth);
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTile(R.id.image_bluetooth, R.drawable.icon_bluetooth_disabled, false);
        // The flash tile needs both camera features and a registered camera with id "0" before the
        // click can switch that camera's torch.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        click(R.id.image_flash);
        assertTrue(shadowOf(camera).getTorchMode("0"));
        assertTile(R.id.image_flash, R.drawable.icon_flashlight, true);
        click(R.id.image_flash);
        assertFalse(shadowOf(camera).getTorchMode("0"));
        // The tile toggles the mode: 1 becomes 0 and the label reads "Manual"; the second click at
        // the later line restores 1.
        click(R.id.image_mode_bright);
        assertEquals(0, get(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals("Manual", text(R.id.text_mode_bright));
        // Fraction 0 puts the touch at the track's start, which the assertion expects to map to
        // brightness 0.
        drag(bright, 0f);
        assertEquals(0, get(Settings.System.SCREEN_BRIGHTNESS));
        click(R.id.image_mode_bright);
        assertEquals(1, get(Settings.System.SCREEN_BRIGHTNESS_MODE));
        click(R.id.image_rotation);
        assertEquals(0, get(Settings.System.ACCELEROMETER_ROTATION));
        assertTile(R.id.image_rotation, 0, false);
        // Fraction 1 is the track's far end, so the stream volume must reach the slider's maximum.
        drag(volume, 1f);
        assertEquals(volume.getMax(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Short taps on these tiles open screens instead of toggling state. Wi-Fi and mobile data
        // both open the internet panel, which is why that action appears twice in the list.
        for (int id : new int[]{R.id.image_wifi, R.id.image_netword, R.id.image_airplant, R.id.image_location}) {
            click(id);
        }
        // Long presses open each tile's full settings screen, and they come after the taps in the
        // expected list.
        for (int id : new int[]{R.id.image_wifi, R.id.image_bluetooth, R.id.image_volum}) {
            hold(home.findViewById(id));
        }
        // Only the launches from these two loops may appear, in this exact order, so none of the
        // earlier tile actions in this test launched anything.
        assertEquals(List.of(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, Settings.Panel.ACTION_INTERNET_CONNECTIVITY,
                Settings.ACTION_AIRPLANE_MODE_SETTINGS, Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS, Settings.ACTION_SOUND_SETTINGS), started());
    }

    @Test
    public void statusBroadcastsUpdateTheirTiles() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Wi-Fi tile follows the Wi-Fi state, the data tile a connected mobile network.
        for (boolean onWifi : new boolean[]{true, false}) {
            // On the first pass Wi-Fi is on and the active network is Wi-Fi; on the second, Wi-Fi
            // is off and a connected mobile network is active.
            wifi.setWifiEnabled(onWifi);
            shadowOf(cm).setActiveNetworkInfo(network(onWifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE));
            send(new Intent("android.net.wifi.STATE_CHANGE"));
            assertTile(R.id.image_wifi, onWifi ? R.drawable.icon_wifi : R.drawable.icon_wifi_off, onWifi);
            send(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            // The data tile is active only when the active network is mobile. On the Wi-Fi pass it
            // shows the data-off icon with the inactive background.
            assertTile(R.id.image_netword, onWifi ? R.drawable.ic_baseline_mobiledata_off_24 : R.drawable.icon_data, !onWifi);
        }
        // The tile reads the broadcast's "state" extra here, since airplane mode is not set
        // through ShadowSettings in this test.
        send(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        assertTile(R.id.image_airplant, R.drawable.icon_airplant, true);
        send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        assertTile(R.id.image_bluetooth, R.drawable.icon_bluetooth_disabled, false);
        send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        assertTile(R.id.image_bluetooth, R.drawable.icon_bluetooth, true);
        // Only the network provider is enabled here, yet the location tile still shows as active
        // after the broadcast.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        send(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertTile(R.id.image_location, R.drawable.icon_location, true);

        for (int level : new int[]{0, 5}) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
            send(new Intent("android.media.VOLUME_CHANGED_ACTION"));
            // The static slider field is checked directly; with level 0 the audio tile must show
            // the muted icon, with 5 the volume-up icon.
            assertEquals(level, MainActivity.seekbarNumberVolumMusic.getProgress());
            assertTile(R.id.image_audio_volum, level == 0 ? R.drawable.icon_volume_off : R.drawable.icon_volume_up, null);
        }
    }

    @Test
    public void batteryIconFollowsLevelAndStatus() {
        // Each row is {status extra, level extra, expected icon}. Status 2 gives the charging icon
        // whatever the level. With status 3, levels 10 and 15 give 0 bars, 40 gives 2 bars and 90
        // gives 5 bars, while 91 already gives the full icon.
        int[][] cases = {{2, 50, R.drawable.ic_baseline_battery_charging_full_24}, {3, 10, R.drawable.ic_baseline_battery_0_bar_24},
                {3, 15, R.drawable.ic_baseline_battery_0_bar_24}, {3, 40, R.drawable.ic_baseline_battery_2_bar_24},
                {3, 90, R.drawable.ic_baseline_battery_5_bar_24}, {3, 91, R.drawable.ic_baseline_battery_full_24},
                {5, 100, R.drawable.ic_baseline_battery_full_24}, {4, 60, R.drawable.ic_baseline_battery_alert_24},
                {1, 60, R.drawable.ic_baseline_battery_unknown_24}};
        for (int[] c : cases) {
            send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", c[0]).putExtra("level", c[1]));
            assertTile(R.id.image_battery, c[2], null);
            assertEquals(c[1] + "%", text(R.id.text_battery));
            // Red only below 15: level 10 is red, while level 15 keeps the 0-bar icon but white
            // text because 15 < 15 is false.
            assertEquals(c[1] < 15 ? 0xFFFF0000 : 0xFFFFFFFF, MainActivity.textBattery.getCurrentTextColor());
        }
    }

    @Test
    public void ringerTileCyclesWithPolicyAccessOnly() {
        // Without notification policy access the click only opens the access screen and leaves the
        // ringer mode at normal.
        click(R.id.image_volum);
        assertEquals(List.of(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), started());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        // With access granted, each click advances normal to vibrate to silent and back to normal,
        // and the label follows.
        int[] modes = {AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_NORMAL};
        String[] labels = {"Vibrate", "Silent", "Normal"};
        for (int i = 0; i < 3; i++) {
            click(R.id.image_volum);
            assertEquals(modes[i], audio.getRingerMode());
            assertEquals(labels[i], text(R.id.text_volum));
        }
    }

    @Test
    public void clockTogglesCalendarResetToToday() {
        MaterialCalendarView calendar = home.findViewById(R.id.calendarView);
        click(R.id.text_time_bar);
        assertTrue(shown(R.id.ll_date));
        assertEquals(CalendarDay.today(), calendar.getSelectedDate());
        // An arbitrary other date is selected so the reopen below must actively reset the
        // selection to today.
        calendar.setSelectedDate(CalendarDay.from(2020, 1, 1));
        click(R.id.text_time_bar);
        assertFalse(shown(R.id.ll_date));
        click(R.id.text_time_bar);
        assertEquals(CalendarDay.today(), calendar.getSelectedDate());
    }

    @Test
    public void powerButtonWithoutServiceAsksToEnableIt() {
        click(R.id.image_power);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog button is clicked directly rather than through click(), so the looper is
        // idled by hand.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of(Settings.ACTION_ACCESSIBILITY_SETTINGS), started());
    }

    @Test
    public void powerActionsReachTheEnabledService() {
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // setComponentName is hidden API, so it is reached by reflection to make the info name
        // PowerMenuService.
        ReflectionHelpers.callInstanceMethod(info, "setComponentName",
                ReflectionHelpers.ClassParameter.from(ComponentName.class, new ComponentName(app, PowerMenuService.class)));
        // With this list in place the activity sees PowerMenuService as an enabled accessibility
        // service.
        shadowOf((android.view.accessibility.AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(List.of(info));
        PowerMenuService service = Robolectric.setupService(PowerMenuService.class);
        // onServiceConnected is protected, so it is called by reflection to finish connecting the
        // service before the power button is used.
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        click(R.id.image_power);
        home.findViewById(R.id.image_power).performLongClick();
        click(R.id.show_resto_window);
        // A tap, a long press and the recents control map, in that order, to lock screen, power
        // dialog and recents.
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN, AccessibilityService.GLOBAL_ACTION_POWER_DIALOG,
                AccessibilityService.GLOBAL_ACTION_RECENTS), shadowOf(service).getGlobalActionsPerformed());
    }

    private boolean shown(int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // performClick returns false when the view has no click listener, so this also checks that
        // the control is wired.
        assertTrue(home.findViewById(id).performClick());
        idle();
    }

    private void send(Intent intent) {
        // Receivers run on the main looper, so the broadcast only takes effect after idle().
        app.sendBroadcast(intent);
        idle();
    }

    private static void idle() {
        // Runs main-looper tasks that are due within the next 100 ms of virtual time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private void put(String key, int value) {
        Settings.System.putInt(app.getContentResolver(), key, value);
    }

    /**
     * Throws SettingNotFoundException if the key was never written, which fails the test.
     */
    private int get(String key) throws Settings.SettingNotFoundException {
        return Settings.System.getInt(app.getContentResolver(), key);
    }

    private static NetworkInfo network(int type) {
        // A connected, available network of the given type for ShadowConnectivityManager to report
        // as active.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    /** Drains the activities started so far, as their actions in the order they were started. */
    private List<String> started() {
        List<String> actions = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Each action is prepended, reversing the order in which getNextStartedActivity yields
            // them; the loop ends when it returns null, leaving an empty list if nothing was
            // launched.
            actions.add(0, i.getAction());
        }
        return actions;
    }

    /** A press held past the long-press time, then released. */
    private static void hold(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Waiting past the tap timeout plus the long-press timeout, with 100 ms to spare, lets the
        // view's posted long-press callback fire before the release.
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // The release reuses the press's down time so both events belong to one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** The system refuses Settings.System writes from an app without the WRITE_SETTINGS grant. */
    @Implements(Settings.System.class)
    public static class GrantCheckingSystem extends ShadowSettings.ShadowSystem {
        @Implementation
        protected static boolean putStringForUser(ContentResolver resolver, String name, String value, int user) {
            // The check happens before anything is stored, so a refused write leaves the earlier
            // value in place.
            if (!Settings.System.canWrite(RuntimeEnvironment.getApplication())) {
                throw new SecurityException("WRITE_SETTINGS is not granted");
            }
            // When the grant is present, the base shadow stores the value as usual.
            return ShadowSettings.ShadowSystem.putStringForUser(resolver, name, value, user);
        }
    }

    /** A tap-and-release on the bar at the given fraction of its track. */
    private static void drag(SeekBar bar, float fraction) {
        // The fraction is taken over the track between the paddings. For example, with width 200
        // and paddings of 10, fraction 0 gives x = 10 and fraction 1 gives x = 190.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        // Both events hit the vertical middle at the same x, 50 ms apart, so the bar ends at the
        // progress for that x.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle();
    }

    /** Checks the tile's icon (when given) and its active or inactive background (when given). */
    private void assertTile(int id, int icon, Boolean active) {
        ImageView tile = home.findViewById(id);
        if (icon != 0) {
            // Two loads of one resource are separate objects that share a ConstantState, so
            // comparing states matches the icon.
            assertEquals(home.getDrawable(icon).getConstantState(), tile.getDrawable().getConstantState());
        }
        if (active != null) {
            int color = home.getColor(active ? R.color.teal_700 : R.color.background_button);
            // The cast fails the test if the background is not a plain color.
            assertEquals(color, ((ColorDrawable) tile.getBackground()).getColor());
        }
    }
}
