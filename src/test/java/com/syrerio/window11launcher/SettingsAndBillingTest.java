/*
 * Robolectric tests that drive the launcher's home, settings, splash and instruction screens
 * through real clicks, then check which panels show, which intents start and what the prefs hold.
 * Most tests begin with startHome, which builds MainActivity, idles the main looper for a second
 * and closes the first-run dialog. They then build SettingsActivity from the intent the home
 * screen queued. MainActivity and LauncherState keep state in static fields that outlive one test,
 * so @Before clears the MainActivity ones and tests set LauncherState values themselves. Started
 * intents are read one at a time from the shadow's queue, right after the click that should start
 * them.
 */
package com.syrerio.window11launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syrerio.window11launcher.Ui.InstructionActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;
import com.syrerio.window11launcher.Ui.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.concurrent.TimeUnit;

import app.prefs.SettingsStore;
import app.ui.listeners.LauncherState;

/** J16 settings, J17 remove ads, J18 instruction, J19 ads before actions. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndBillingTest {
    /**
     * The application the Robolectric runner builds for each test; it supplies the system
     * services, the package name and each fresh SettingsStore.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by startHome to the controller of the home screen it built, so a test can later pause,
     * stop and destroy that screen.
     */
    private ActivityController<MainActivity> homeController;

    @Before
    public void resetSharedState() {
        // MainActivity keeps these in static fields, which survive from one test to the next in
        // the same runner; clearing them keeps a store, an ad or a queued action from an earlier
        // test out of this one.
        MainActivity.settingsStore = null;
        MainActivity.interstitialAd = null;
        MainActivity.pendingAction = "";
    }

    @Test
    public void settingsRowOpensSystemTabWithDeviceInfoAndEachRowOpensItsPage() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8,000,000,000 bytes of RAM is about 7.45 GiB (divided by 1,073,741,824), which the
        // settings screen shows as "7 G".
        memory.totalMem = 8_000_000_000L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 5,000,000 available blocks of Robolectric's default 4096-byte block size are
        // 20,480,000,000 bytes, about 19.07 GiB, shown as "19 G available". Both fakes are set up
        // before the settings screen is created, so it reads them.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 6_000_000, 5_000_000, 5_000_000);
        MainActivity home = startHome(true);

        // The settings row on home only queues an intent; openSettings builds the SettingsActivity
        // from it.
        home.appSetting.performClick();
        SettingsActivity settings = openSettings(home);
        assertEquals(View.VISIBLE, settings.systemsLayout.getVisibility());
        assertEquals("System", settings.labelText.getText().toString());
        assertEquals(Build.MODEL, text(settings, R.id.text_model));
        assertEquals(Build.BOARD, text(settings, R.id.text_cpu));
        assertEquals("Android " + Build.VERSION.RELEASE, text(settings, R.id.text_version));
        assertEquals(Build.BRAND, text(settings, R.id.text_brand));
        assertEquals(Build.ID, text(settings, R.id.text_device_id));
        assertEquals("7 G", text(settings, R.id.text_ram));
        assertEquals("19 G available", text(settings, R.id.text_storage));

        // rows and actions are parallel arrays: the row at index i must start an intent with the
        // action at index i, so both must keep the same order and length.
        int[] rows = {R.id.ll_setting_default, R.id.ll_setting_bluetooth, R.id.ll_setting_wifi,
                R.id.ll_setting_nfc, R.id.ll_setting_data, R.id.ll_setting_time,
                R.id.ll_setting_language, R.id.ll_display, R.id.ll_setting_app,
                R.id.ll_setting_notification, R.id.ll_change_launcher, R.id.ll_background};
        String[] actions = {Settings.ACTION_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS,
                Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_NFC_SETTINGS,
                "android.settings.DATA_USAGE_SETTINGS", Settings.ACTION_DATE_SETTINGS,
                Settings.ACTION_LOCALE_SETTINGS, Settings.ACTION_DISPLAY_SETTINGS,
                Settings.ACTION_APPLICATION_SETTINGS, Settings.ACTION_ALL_APPS_NOTIFICATION_SETTINGS,
                Settings.ACTION_HOME_SETTINGS, Intent.ACTION_CHOOSER};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the oldest started intent from the shadow's queue, so
            // reading it right after each click pairs every row with the intent it started; a row
            // that starts nothing gives null here and the test fails with a NullPointerException.
            assertEquals(actions[i], shadowOf(settings).getNextStartedActivity().getAction());
        }
        // The hotspot row names a component rather than an action, so the check reads its class
        // name.
        settings.findViewById(R.id.ll_setting_hostpost).performClick();
        assertEquals("com.android.settings.TetherSettings",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.ll_setting_update).performClick();
        // The update row opens a store details link; only the part holding this app's package name
        // is checked, not the scheme or host.
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("details?id=" + app.getPackageName()));
        settings.findViewById(R.id.ll_setting_hide).performClick();
        // The hide row starts no activity; it shows the hide-apps list inside the settings screen.
        assertEquals(View.VISIBLE, settings.hideAppList.getVisibility());
    }

    @Test
    public void tabRoutingShowsOnePanelAndItsTitle() {
        startHome(true);
        // The "typeIntent" extra picks the first panel: "Personalize" opens that panel, while no
        // extra at all or an unrelated extra both fall back to System.
        SettingsActivity personalize = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("typeIntent", "Personalize")).setup().get();
        assertPanel(personalize, personalize.personalizeLayout, "Personalize");
        SettingsActivity plain = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertPanel(plain, plain.systemsLayout, "System");
        SettingsActivity other = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("from", "shortcut")).setup().get();
        assertPanel(other, other.systemsLayout, "System");

        // The side rows switch panels in place on one activity; each click must hide the other
        // three panels and retitle the screen.
        plain.networkSettingRow.performClick();
        assertPanel(plain, plain.networkLayout, "Network & internet");
        plain.appHideSettingRow.performClick();
        assertPanel(plain, plain.appLayout, "Apps");
        plain.personalizeSettingRow.performClick();
        assertPanel(plain, plain.personalizeLayout, "Personalize");
        plain.systemSettingRow.performClick();
        assertPanel(plain, plain.systemsLayout, "System");
    }

    @Test
    public void switchesChangeTheGridsAtOnceAndPersistAcrossRestart() throws InterruptedException {
        // Gives the app scan one app, Notes, so the grids have a cell at index 0 to inspect.
        InstalledApps.install("com.demo.notes", "Notes");
        MainActivity home = startHome(true);
        ActivityController<MainActivity> homeController = this.homeController;
        home.imageHomeStart.performClick();
        // The app scan runs on background threads; wait until the start menu shows the app.
        for (int i = 0; i < 100 && MainActivity.gridApp.getChildCount() == 0; i++) {
            // At most 100 rounds of 50 ms, about five seconds; each round also runs what the scan
            // posted to the main looper. If the grid is still empty after that, the later lookups
            // of its first child fail.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        GridView homeGrid = home.findViewById(R.id.grid_home);
        // Long-pressing a home cell opens the home popup, whose personalize row starts the
        // settings screen on the Personalize panel.
        homeGrid.getChildAt(0).performLongClick();
        MainActivity.llPopupPersonalize.performClick();
        ActivityController<SettingsActivity> settingsController =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        SettingsActivity settings = settingsController.get();
        assertEquals(View.VISIBLE, settings.personalizeLayout.getVisibility());
        // Before any switch is touched the start-menu icon is oval and its label is empty, so each
        // assertion after the clicks shows a change.
        assertTrue(((RoundedImageView) startMenuCell(R.id.appicon)).isOval());
        assertEquals("", ((TextView) startMenuCell(R.id.name_app)).getText().toString());

        settings.lockWidgetSwitch.performClick();
        settings.showLabelSwitch.performClick();
        settings.sizeIconSwitch.performClick();
        settings.circleIconSwitch.performClick();
        // Lets the grids redraw from what the four switch clicks changed before they are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(LauncherState.lockHome);
        // The label now equals the scanned app's label from LauncherState.apps, and the big square
        // icon shows in both grids, so the live grids follow the switches without a restart.
        assertEquals(LauncherState.apps.get(0).label.toString(), ((TextView) startMenuCell(R.id.name_app)).getText().toString());
        assertEquals(View.VISIBLE, startMenuCell(R.id.appicon_big).getVisibility());
        assertFalse(((RoundedImageView) startMenuCell(R.id.appicon_big)).isOval());
        assertFalse(((RoundedImageView) homeGrid.getChildAt(0).findViewById(R.id.image_home)).isOval());

        settingsController.pause().stop().destroy();
        homeController.pause().stop().destroy();
        // These static flags are set to the opposite of what was just chosen, so the switch states
        // checked after the restart can only come from what was saved, not from values left over
        // in LauncherState.
        LauncherState.lockHome = false;
        LauncherState.hideLabels = true;
        LauncherState.smallIcons = true;
        LauncherState.roundIcons = true;
        startHome(false);
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each switch shows the state its click left it in, matching the saved choices rather than
        // the flags just written.
        assertTrue(again.lockWidgetSwitch.isChecked());
        assertTrue(again.showLabelSwitch.isChecked());
        assertFalse(again.sizeIconSwitch.isChecked());
        assertFalse(again.circleIconSwitch.isChecked());
    }

    @Test
    public void donateRowEndsWithBillingUnavailableAndTheAppStaysFree() {
        startHome(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.donateRow.performClick();
        // Lets whatever the donate click posted to the main looper run before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(0, settings.billingClient.a);
        // No purchase screen is started, the store still reports inactive and the version line
        // keeps the Free suffix, so the failed billing setup leaves the app free with the donate
        // row still offered.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(new SettingsStore(app).isActive());
        assertEquals("1.0 Free", settings.versionText.getText().toString());
        assertEquals(View.VISIBLE, settings.donateRow.getVisibility());
    }

    @Test
    public void proStateIsReadFromTheActivePrefAndDropsAdsAndDonate() {
        // "active" is the pref the Pro state is read from; it is committed before any screen is
        // built, so the splash and settings screens read it when they are created.
        new SettingsStore(app).editor.putBoolean("active", true).commit();
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advances the paused main looper's clock by six seconds, so work the splash posted with a
        // delay of up to that long runs and it starts MainActivity.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        startHome(true);
        // pendingAction is still the empty string @Before set, so starting home in Pro queued
        // nothing.
        assertEquals("", MainActivity.pendingAction);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Pro shows as the "1.0 Pro" version text and hides the donate row with GONE, so the row
        // takes no space.
        assertEquals("1.0 Pro", settings.versionText.getText().toString());
        assertEquals(View.GONE, settings.donateRow.getVisibility());
    }

    @Test
    public void firstRunDialogSkipsAndSettingsInstructionShowsFourTabsThenAgreeGoesHome() {
        // Built without startHome so the first-run dialog is left open for the test to inspect.
        MainActivity home = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.image_skip).performClick();
        assertFalse(dialog.isShowing());

        home.appSetting.performClick();
        SettingsActivity settings = openSettings(home);
        settings.instructionSettingRow.performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        InstructionActivity instruction = Robolectric.buildActivity(InstructionActivity.class, open).setup().get();
        // The instruction screen opens on the list-app tab; each tab click must leave exactly one
        // of the four content panels visible, and the last click returns to the first tab to show
        // that switching back works.
        assertTabShows(instruction, instruction.listAppContent);
        instruction.homeTab.performClick();
        assertTabShows(instruction, instruction.homeContent);
        instruction.permissionTab.performClick();
        assertTabShows(instruction, instruction.permissionContent);
        instruction.aboutTab.performClick();
        assertTabShows(instruction, instruction.instructionContent);
        instruction.listAppTab.performClick();
        assertTabShows(instruction, instruction.listAppContent);

        // Agree starts the home screen and finishes the instruction screen.
        instruction.agreeButton.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(instruction).getNextStartedActivity().getComponent().getClassName());
        assertTrue(instruction.isFinishing());
    }

    @Test
    public void actionsBehindAnInterstitialRunAtOnce() {
        MainActivity home = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        // btn_instruction in the first-run dialog starts InstructionActivity and closes the
        // dialog, but isInstructionShown stays false, so choosing to read the instructions does
        // not mark them as shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_instruction).performClick();
        assertEquals(InstructionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new SettingsStore(app).isInstructionShown());

        // interstitialAd was cleared in @Before, so these actions start their activities at once,
        // inside the click.
        home.imageAppSetting.performClick();
        // "Systemrs" is the typeIntent value this icon sends, checked exactly as written.
        assertEquals("Systemrs", shadowOf(home).getNextStartedActivity().getStringExtra("typeIntent"));

        ((GridView) home.findViewById(R.id.grid_home)).getChildAt(0).performLongClick();
        MainActivity.llPopupAddWidget.performClick();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK,
                shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * Builds the home screen, keeps its controller in homeController, idles the looper and, when
     * asked, closes the first-run dialog. getLatestDialog may be null or a dialog that is already
     * closed, so it is clicked only while it still shows.
     */
    private MainActivity startHome(boolean skipDialog) {
        homeController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = settle(homeController.get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (skipDialog && dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.image_skip).performClick();
        }
        return home;
    }

    private static MainActivity settle(MainActivity home) {
        // Runs everything the main looper has due within the next second, so work posted while the
        // screen started finishes before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return home;
    }

    private static SettingsActivity openSettings(MainActivity home) {
        // Builds the settings screen from the intent the home screen started last; the click that
        // starts it must come just before, or a different queued intent is taken.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static View startMenuCell(int id) {
        // Reads the static start-menu grid MainActivity holds; the start menu must have been
        // opened and laid out, or its first child is null.
        RecyclerView grid = MainActivity.gridApp;
        return grid.getChildAt(0).findViewById(id);
    }

    private static String text(SettingsActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /**
     * Passes only when the given panel is VISIBLE, the other three are GONE (INVISIBLE would fail)
     * and the title matches.
     */
    private static void assertPanel(SettingsActivity settings, View shown, String title) {
        View[] panels = {settings.systemsLayout, settings.personalizeLayout, settings.networkLayout, settings.appLayout};
        for (View panel : panels) {
            assertEquals(panel == shown ? View.VISIBLE : View.GONE, panel.getVisibility());
        }
        assertEquals(title, settings.labelText.getText().toString());
    }

    /**
     * Same rule for the four instruction panels; this screen has no title to check.
     */
    private static void assertTabShows(InstructionActivity instruction, View shown) {
        View[] panels = {instruction.listAppContent, instruction.homeContent,
                instruction.permissionContent, instruction.instructionContent};
        for (View panel : panels) {
            assertEquals(panel == shown ? View.VISIBLE : View.GONE, panel.getVisibility());
        }
    }
}
