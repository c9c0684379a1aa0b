/*
 * Runs a launcher's home screen. It builds its view bindings from activity_main by hand, copies
 * most views and system services into public static fields so code outside the instance can reach
 * them, and wires taps, long presses and scrolls to listeners. onCreate fixes the order of setup:
 * bind the views, publish the statics, size the home cells, start the init thread and the widget
 * host, fill the app lists and folders, attach click listeners, then read preferences and preload
 * an interstitial ad. onClick routes taps for the search tabs, web search targets, popups and
 * quick-setting tiles, and onLongClick opens the matching system settings screen.
 * openPendingAction and onActivityResult together carry a widget from the system picker, through
 * optional configuration, onto the home screen, while onBackPressed and onResume hide whatever
 * panels are open.
 */
package com.syrerio.window11launcher;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.AbsoluteLayout;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.window11launcher.Service.NotifycationWindow11Receive;
import com.syrerio.window11launcher.Service.PowerMenuService;
import com.syrerio.window11launcher.Ui.InstructionActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.permission.NotificationAccessChecker;
import app.ui.listeners.AccessibilityDialogListener;
import app.ui.listeners.ClearHistoryClickListener;
import launcher.CalendarDateChangedListener;
import app.ui.listeners.CalendarToggleListener;
import app.ui.listeners.SystemSettingsClickListener;
import app.ui.listeners.AdsInitListener;
import app.ui.listeners.DialogCancelListener;
import app.launcher.ui.HiddenAppClickListener;
import app.ui.listeners.HideOnScrollListener;
import app.ui.listeners.InterstitialAdLoadCallback;
import app.ui.listeners.KeyboardScrollListener;
import launcher.LauncherViewModel;
import app.ui.listeners.ListHideScrollListener;
import app.ui.listeners.SearchOrSystemTabClickListener;
import app.ui.listeners.NotificationAccessClickListener;
import app.ui.listeners.PowerLongClickListener;
import app.ui.listeners.SearchEditorActionListener;
import app.ui.listeners.StartMenuOrUpdateClickListener;

import app.launcher.ui.HomeGridAdapter;
import app.launcher.ui.AppListAdapter;
import app.launcher.ui.AppSearchAdapter;
import app.launcher.ui.GridAppAdapter;
import app.launcher.ui.GridFolderAdapter;
import app.ui.listeners.ListGridToggleListener;
import app.launcher.ui.NotificationAdapter;
import app.launcher.ui.LetterGridAdapter;
import app.launcher.ui.WebSearchAdapter;

import app.launcher.actions.ActionClickListener;
import app.launcher.actions.AppInfo;
import app.launcher.actions.InstructionClickListener;
import app.launcher.actions.LauncherAppManager;
import apps.PowerClickListener;
import app.ui.listeners.SearchAppClickListener;

import app.prefs.LauncherDatabase;
import app.prefs.SettingsStore;

import databinding.AppPopupBinding;
import databinding.DateBinding;
import databinding.FolderBinding;
import databinding.HomeBinding;
import databinding.HomePopupBinding;
import databinding.MainBinding;
import databinding.NotificationBinding;
import databinding.QuickSettingsBinding;
import databinding.SearchBinding;
import databinding.StartBarBinding;
import databinding.StartHomeBinding;
import databinding.WidgetBinding;

import dialogs.DialogDismissListener;
import folders.FolderEntry;
import app.quicksettings.QuickSettingsHelper;
import app.launcher.ui2.AppSearchUi;
import startup.LauncherInitThread;
import util.BitmapCache;
import app.util.DpUtils;
import app.widget.LongPressWidgetView;
import app.widget.WidgetHost;
import app.widget.WidgetManager;

import app.contracts.KeyboardHelper;
import app.ui.listeners.ClearNotificationsClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Request code that the Bluetooth tile in onClick passes to requestPermissions.
     * onRequestPermissionsResult compares the answer's code against this value before it toggles
     * Bluetooth, so both places must keep the same value.
     */
    private static final int MY_PERMISSIONS_REQUEST_BLUETOOTH_CONNECT = 102;

    /**
     * Opened in onCreate. initAppLists reads the data_folder table through it, so it has to exist
     * before that call runs.
     */
    @SuppressLint("StaticFieldLeak")
    public static LauncherDatabase dbHelper;
    /**
     * Like most of the static view fields below, this is assigned once in onCreate from the
     * hand-built binding. Code that reads these fields before onCreate sees null. They keep
     * pointing at the last created activity's views until the next onCreate replaces them.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llOpenTiktok;
    @SuppressLint("StaticFieldLeak")
    public static LongPressWidgetView longPressWidgetView;
    @SuppressLint("StaticFieldLeak")
    public static TextView notificationCount;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llOpenDelete;
    /**
     * showInterstitialAd shows this ad when it is non-null and otherwise starts a new load.
     * Nothing in this class assigns it.
     */
    public static InterstitialAd interstitialAd;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llHomeStart;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView recyclerSearchWeb;
    /**
     * Chooses what openPendingAction opens. "Personalize" or "Systemrs" start SettingsActivity,
     * "Interstitial" starts InstructionActivity, and any other value starts the widget picker.
     * onCreate sets it to "Systemrs" when the settings store reports not active.
     */
    @SuppressLint("StaticFieldLeak")
    public static String pendingAction = "";
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llHomeSearch;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayoutManager recentSearchLayoutManager;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView gridApp;
    @SuppressLint("StaticFieldLeak")
    public static TextView textRecentWebSearch;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView recyclerApp;
    @SuppressLint("StaticFieldLeak")
    public static TextView textContentWeb;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayoutManager appListLayoutManager;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView recyclerNotification;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView gridSearchApp;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayoutManager notificationLayoutManager;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView recyclerSearchApp;
    @SuppressLint("StaticFieldLeak")
    public static TextView textClearAllNotification;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayoutManager searchAppLayoutManager;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageIconBigNotif;
    /**
     * Created in onCreate with a size of one quarter of the heap limit in kilobytes; the worked
     * number is at that line.
     */
    @SuppressLint("StaticFieldLeak")
    public static BitmapCache bitmapCache;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageAppMedia;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout layoutPopup;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPlaybackMedia;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout layoutHomePopup;
    public static CountDownTimer iconTimer;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupSetting;
    @SuppressLint("StaticFieldLeak")
    public static TextView textPlaybackTitle;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupHideApp;
    @SuppressLint("StaticFieldLeak")
    public static TextView textPlaybackContent;
    @SuppressLint("StaticFieldLeak")
    public static TextClock textTimeBar;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupShortcut;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout layoutSeekbar;
    /**
     * Obtained in onCreate from the activity's ViewModelProvider. initAppLists stores the letter
     * grid adapter and the search adapter on it, so it must be set before that call.
     */
    public static LauncherViewModel viewModel;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llUnPopupShortcut;
    @SuppressLint("StaticFieldLeak")
    public static TextView textTimeStart;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageVolum;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupOpen;
    @SuppressLint("StaticFieldLeak")
    public static SeekBar seekbarMediaControl;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageWifi;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llNotification;
    @SuppressLint("StaticFieldLeak")
    public static TextView textTimeEnd;
    @SuppressLint("StaticFieldLeak")
    public static TextView textVolum;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout layoutFolder;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageAction1;
    @SuppressLint("StaticFieldLeak")
    public static TextView textModeBright;
    /**
     * Set to the current activity in onCreate. The static methods openPendingAction and
     * showInterstitialAd start activities and show the ad through it, so calling them before
     * onCreate fails.
     */
    @SuppressLint("StaticFieldLeak")
    public static MainActivity instance;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageAction2;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageFlash;
    /**
     * Display rotation read once in onCreate, after the orientation has been locked to portrait.
     */
    public static int screenRotation;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageAction3;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageAudioVolum;
    @SuppressLint("StaticFieldLeak")
    public static TextView textClearHistoryApp;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageAction4;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageAirplant;
    /**
     * The search text field. onClick reads its text to decide two things: whether the app tab runs
     * a search or shows recent apps, and whether the web tab shows the query row. setupSearchInput
     * attaches its watcher and its editor action listener.
     */
    @SuppressLint("StaticFieldLeak")
    public static AutoCompleteTextView autocomplete;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageIconWave;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageBluetooth;
    @SuppressLint("StaticFieldLeak")
    public static RoundedImageView imageBestmatch;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout popUpApp;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageLocation;
    @SuppressLint("StaticFieldLeak")
    public static TextView titleBestmatch;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupHomeOpen;
    @SuppressLint("StaticFieldLeak")
    public static TextView contentBestmatch;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imagePopupHomeHide;
    @SuppressLint("StaticFieldLeak")
    public static RoundedImageView imageBestmatch2;
    @SuppressLint("StaticFieldLeak")
    public static RoundedImageView imagePopupHomeIcon;
    @SuppressLint("StaticFieldLeak")
    public static TextView titleBestmatch2;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupHomeSetting;
    @SuppressLint("StaticFieldLeak")
    public static TextView contentBestmatch2;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupHomeRemoveApp;
    @SuppressLint("StaticFieldLeak")
    public static RoundedImageView imageMoreBest;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupHomeDelFolder;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout inforBestmatch;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llUnPopupHomeShortcut;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llRemoveAppSearch;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupHomeHideApp;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llSettingSearch;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupHomeRename;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llShortcutSearch;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout popUpSpace;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageNetword;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llOpenSearch;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupAddWidget;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageModeBright;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llUnShortcutSearch;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupPersonalize;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageRotation;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llHideSearch;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupNewFolder;
    @SuppressLint("StaticFieldLeak")
    public static SeekBar seekbarNumberBright;
    @SuppressLint("StaticFieldLeak")
    public static TextView textBestmatch;
    @SuppressLint("StaticFieldLeak")
    public static TextView nameFolder;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageBattery;
    @SuppressLint("StaticFieldLeak")
    public static TextView textListAppSearch;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageCloseFolder;
    @SuppressLint("StaticFieldLeak")
    public static TextView textBattery;
    @SuppressLint("StaticFieldLeak")
    public static TextView textRecentAppSearch;
    public static RecyclerView gridFolder;
    @SuppressLint("StaticFieldLeak")
    public static TextView textShowList;
    @SuppressLint("StaticFieldLeak")
    public static TextView textAppBarSearch;
    public static GridLayoutManager folderLayoutManager;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imagePopupHide;
    @SuppressLint("StaticFieldLeak")
    public static TextView textWebBarSearch;
    public static String searchQuery = "";
    @SuppressLint("StaticFieldLeak")
    public static RoundedImageView imagePopupIcon;
    @SuppressLint("StaticFieldLeak")
    public static TextView textMoreBarSearch;
    public static int searchIndex;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupRemoveApp;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout layoutSearchApp;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout layoutWidgetPopup;
    @SuppressLint("StaticFieldLeak")
    public static SeekBar seekbarNumberVolumMusic;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout layoutSearchWeb;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llPopupWidgetRemove;
    /**
     * These system services are fetched in onCreate, and the quick-setting branches of onClick use
     * them. Those taps therefore need onCreate to have run first.
     */
    public static AudioManager audioManager;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout layoutInforAppSearchWeb;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imagePopupWidgetHide;
    public static NotificationManager notificationManager;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout layoutInforAppSearch;
    public static boolean screenActive;
    public static WifiManager wifiManager;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llOpenBrowser;
    public static int wifiState = -1;
    public static CameraManager cameraManager;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llOpenYoutube;
    @SuppressLint("StaticFieldLeak")
    public static GridView gridHome;
    /**
     * Taken from BluetoothAdapter.getDefaultAdapter, which returns null on a device without
     * Bluetooth.
     */
    public static BluetoothAdapter bluetoothAdapter;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llOpenGoogle;
    @SuppressLint("StaticFieldLeak")
    public static AbsoluteLayout absoluteHome;
    public static LocationManager locationManager;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout llOpenGmap;
    /**
     * Assigned in onCreate. Its prefs supply the home layout flags there, and its isActive result
     * decides whether an interstitial ad is requested.
     */
    public static SettingsStore settingsStore;
    public LinearLayout llQuickSetting;
    /**
     * Built by bindMainLayout from a separately inflated activity_main. Its root becomes the
     * activity's content view.
     */
    public MainBinding binding;
    public ImageView imageQuickSetting;
    /**
     * setupClickListeners checks this for null before attaching an animation and a listener; it is
     * the only view there with that check.
     */
    public LinearLayout llInputSearch;
    public TextView textAccessHome;
    public GridLayoutManager gridAppLayoutManager;
    public GridLayoutManager searchGridLayoutManager;
    /**
     * Bound in onCreate to the recentWebSearches list object itself. Entries that onClick adds or
     * removes therefore appear once notifyDataSetChanged runs.
     */
    public WebSearchAdapter recentSearchAdapter;
    public ImageView imageHomeSearch;
    public ImageView imageHomeStart;
    public ImageView imagePower;
    public LinearLayout appSetting;
    public ImageView imageAppSetting;
    /**
     * The window's decor view, taken in onCreate. onWindowFocusChanged sets the immersive system
     * UI flags on it.
     */
    public static View rootView;
    public MaterialCalendarView calendarView;
    public LinearLayout llDate;
    /**
     * Either "app" or "web", set by the app tab and web tab clicks. The more tab leaves it
     * unchanged.
     */
    public String searchType = "app";
    public final int REQUEST_INSTALL_PACKAGES_PERMISION = 12323;
    /** Request code for the accessibility settings screen opened from the enable-service dialog. */
    public final int accessibilityRequestCode = 12324;

    /**
     * Home drag state. dragType names what a long press picked up ("Icon", "App_Folder" or
     * "Widget") and is read by the home drag listener; dragPosition is the home cell it came from
     * (-1 when none); dragWidgetId is the app widget id of a dragged widget; isDragging is true
     * between the drag start and its end or drop.
     */
    public static String dragType = "";
    public static int dragPosition = -1;
    public static int dragWidgetId;
    public static boolean isDragging;
    /** Ticks the media card's seek bar and elapsed time while a media session plays. */
    public static CountDownTimer progressTimer;
    /** The widget id sent to a widget's configuration screen (request 25717). */
    public int configureWidgetId = -1;
    /** The search field's debounced watcher; setupSearchInput adds it once. */
    public DebounceTextWatcher searchWatcher;
    /** Registers the receivers at start; they are unregistered in onDestroy. */
    public LauncherInitThread initThread;

    /**
     * Starts the screen named by pendingAction. For "Personalize" and "Systemrs" it opens
     * SettingsActivity and passes the action name in the typeIntent extra. For "Interstitial" it
     * opens InstructionActivity. For any other value it allocates a widget id and asks the system
     * widget picker for a widget; the result arrives in onActivityResult under request 9848. It
     * uses instance and LauncherViewModel.appWidgetHost, both of which are set in onCreate.
     */
    public static void openPendingAction() {
        Intent intent;
        if (!pendingAction.equals("Personalize") && !pendingAction.equals("Systemrs")) {
            if (!pendingAction.equals("Interstitial")) {
                // The id is allocated before picking so the picker can bind the chosen provider to
                // it. If the picker returns canceled with data, onActivityResult deletes the id
                // again.
                int appWidgetId = LauncherViewModel.appWidgetHost.allocateAppWidgetId();
                Intent pickIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
                pickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                instance.startActivityForResult(pickIntent, 9848);
                return;
            }
            intent = new Intent(instance, InstructionActivity.class);
            // Both activity launches here use FLAG_ACTIVITY_NEW_TASK. The widget picker instead
            // goes through startActivityForResult, so its result comes back to this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(instance, SettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("typeIntent", pendingAction);
        }
        instance.startActivity(intent);
    }

    /**
     * Shows the stored interstitial when one exists. Otherwise it requests a new ad, but only when
     * the settings store is not active. It then opens the pending action right away without
     * waiting for the load, so a missing ad never delays the action.
     */
    public static void showInterstitialAd() {
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            // show needs an activity to display over; instance supplies it.
            ad.show(instance);
        } else {
            // Reads settingsStore, which is assigned in onCreate. When the store is still null,
            // this line ends in a NullPointerException.
            if (!settingsStore.isActive()) {
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(instance, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback());
            }
            openPendingAction();
        }
    }

    /**
     * Attaches adapters and layout managers to five app views: a four-column app grid and a
     * vertical app list that both show LauncherViewModel.apps, a four-column grid of section
     * letters, a vertical list of search results, and a four-column folder grid. It then makes
     * sure the LauncherAppManager singleton exists and has scanned apps. Finally it replaces
     * LauncherViewModel.folders with the rows of the data_folder table.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initAppLists() {
        gridAppLayoutManager = new GridLayoutManager(getBaseContext(), 4);
        // The grid adapter and the list adapter get the same list object. A change to
        // LauncherViewModel.apps therefore reaches both views once each adapter is notified.
        ArrayList allApps = LauncherViewModel.apps;
        GridAppAdapter gridAppAdapter = new GridAppAdapter(getBaseContext(), allApps);
        LauncherViewModel.appGridAdapter = gridAppAdapter;
        // RecyclerView.Adapter.setHasStableIds throws if the adapter already has observers, so it
        // is called before setAdapter. The letter grid follows the same order.
        gridAppAdapter.setHasStableIds(true);
        gridApp.setLayoutManager(gridAppLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not change the view's own
        // size. This lets it skip a full layout pass when items update.
        gridApp.setHasFixedSize(true);
        gridApp.setAdapter(LauncherViewModel.appGridAdapter);
        // Keeps up to 30 off-screen item views bound, so scrolling back to them does not rebind
        // them. The letter grid uses the same cache size.
        gridApp.setItemViewCacheSize(30);

        appListLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        appListLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LauncherViewModel.appListAdapter = new AppListAdapter(getBaseContext(), allApps);
        recyclerApp.setLayoutManager(appListLayoutManager);
        recyclerApp.setHasFixedSize(true);
        recyclerApp.setAdapter(LauncherViewModel.appListAdapter);
        // With nested scrolling off, the list does not pass its scroll deltas on to a scrolling
        // parent.
        recyclerApp.setNestedScrollingEnabled(false);

        searchGridLayoutManager = new GridLayoutManager(getBaseContext(), 4);
        viewModel.letterGridAdapter = new LetterGridAdapter(LauncherViewModel.sectionLetters);
        viewModel.letterGridAdapter.setHasStableIds(true);
        gridSearchApp.setLayoutManager(searchGridLayoutManager);
        gridSearchApp.setHasFixedSize(true);
        gridSearchApp.setAdapter(viewModel.letterGridAdapter);
        gridSearchApp.setItemViewCacheSize(30);
        // Scrolling the app list or the app grid is reported to these listeners. The search result
        // list gets a separate listener that holds this activity.
        recyclerApp.setOnScrollChangeListener(new ListHideScrollListener());
        gridApp.setOnScrollChangeListener(new HideOnScrollListener());

        viewModel.appSearchAdapter = new AppSearchAdapter(getBaseContext(), LauncherViewModel.searchResults);
        searchAppLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        searchAppLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSearchApp.setLayoutManager(searchAppLayoutManager);
        recyclerSearchApp.setAdapter(viewModel.appSearchAdapter);
        recyclerSearchApp.setOnScrollChangeListener(new KeyboardScrollListener(this));

        folderLayoutManager = new GridLayoutManager(getBaseContext(), 4);
        // The folder panel's grid reads from LauncherViewModel.folderApps.
        ArrayList<AppInfo> folderApps = LauncherViewModel.folderApps;
        LauncherViewModel.gridFolderAdapter = new GridFolderAdapter(getBaseContext(), folderApps);
        gridFolder.setLayoutManager(folderLayoutManager);
        gridFolder.setHasFixedSize(true);
        gridFolder.setAdapter(LauncherViewModel.gridFolderAdapter);

        LauncherAppManager launcherAppManager = LauncherAppManager.instance;
        if (launcherAppManager == null) {
            launcherAppManager = new LauncherAppManager(this);
            LauncherAppManager.instance = launcherAppManager;
        } else {
            // A new manager starts its own first scan; an existing one is asked for a fresh one.
            launcherAppManager.reloadApps();
        }

        // data folder
        LauncherViewModel.folders.clear();
        // The rows are collected into a fresh list and published only at the end. Readers of
        // LauncherViewModel.folders therefore see either the cleared old list or the complete new
        // one, not a partly filled one.
        ArrayList<FolderEntry> folders = new ArrayList<>();
        // Each row becomes a FolderEntry built from its first two columns, read as strings in the
        // table's column order. An empty table makes moveToFirst return false and leaves the new
        // list empty.
        Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT  * FROM data_folder", null);
        if (cursor.moveToFirst()) {
            do {
                folders.add(new FolderEntry(cursor.getString(0), cursor.getString(1)));
            } while (cursor.moveToNext());
        }
        // The cursor is closed after reading. The database helper itself stays open for later use.
        cursor.close();
        LauncherViewModel.folders = folders;
    }

    /**
     * Wraps each tappable view of the start bar, start menu, search and notification panels in a
     * PushDownAnim press effect and attaches its click listener. It dereferences views assigned in
     * onCreate, so it must run after them. Several of the listeners are constructed with this
     * activity.
     */
    @SuppressLint({"SimpleDateFormat", "NotifyDataSetChanged", "SetTextI18n"})
    public final void setupClickListeners() {
        // A clickable view consumes the touches it receives, so taps on the popup stop there
        // instead of reaching the views underneath.
        layoutPopup.setClickable(true);
        PushDownAnim.setPushDownAnimTo(textTimeBar).setOnClickListener(new CalendarToggleListener(this));
        PushDownAnim.setPushDownAnimTo(imageQuickSetting).setOnClickListener(new HiddenAppClickListener(this, 1));
        PushDownAnim.setPushDownAnimTo(notificationCount).setOnClickListener(new NotificationAccessClickListener(this));
        if (llInputSearch != null) {
            PushDownAnim.setPushDownAnimTo(llInputSearch).setOnClickListener(new SearchAppClickListener(this));
        }
        PushDownAnim.setPushDownAnimTo(imageHomeSearch).setOnClickListener(new SearchOrSystemTabClickListener(this, 0));
        PushDownAnim.setPushDownAnimTo(imageHomeStart).setOnClickListener(new StartMenuOrUpdateClickListener(this, 0));
        PushDownAnim.setPushDownAnimTo(textAccessHome).setOnClickListener(new DialogDismissListener(this, 1));
        PushDownAnim.setPushDownAnimTo(textClearAllNotification).setOnClickListener(new ClearNotificationsClickListener());
        PushDownAnim.setPushDownAnimTo(textShowList).setOnClickListener(new ListGridToggleListener());

        PushDownAnim powerAnim = PushDownAnim.setPushDownAnimTo(imagePower);
        // The power button gets a click listener and a long click listener on the same
        // PushDownAnim wrapper.
        powerAnim.setOnClickListener(new PowerClickListener(this));
        powerAnim.setOnLongClickListener(new PowerLongClickListener(this));

        View[] settingViews = {appSetting, imageAppSetting};
        ArrayList<PushDownAnim> settingAnims = new ArrayList<>();
        for (View settingView : settingViews) {
            PushDownAnim anim = PushDownAnim.setPushDownAnimTo(settingView);
            // The first loop installs touch handling on each wrapper. The second loop attaches the
            // listener.
            anim.installTouchHandling();
            settingAnims.add(anim);
        }
        // One SystemSettingsClickListener instance is shared by the start-menu settings row and the
        // quick-settings settings icon.
        SystemSettingsClickListener clickFeedback = new SystemSettingsClickListener();
        for (PushDownAnim anim : settingAnims) {
            anim.setOnClickListener(clickFeedback);
        }

        PushDownAnim.setPushDownAnimTo(textClearHistoryApp).setOnClickListener(new ClearHistoryClickListener());
    }

    /**
     * Runs a system action through the app's own accessibility service. If any enabled
     * accessibility service has an id containing this package name, it enables the
     * PowerMenuService component and sends a local broadcast carrying the action constant.
     * Otherwise it shows a dialog asking the user to turn the service on.
     */
    public final void sendAccessibilityAction(String actionName) {
        Context context = getBaseContext();
        String packageName = getApplication().getPackageName();
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isRunning = false;
        for (AccessibilityServiceInfo service : accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            // The test is a substring match on the service id. The platform forms that id from the
            // service's package and class name, so any enabled service of this package counts.
            if (service.getId().contains(packageName)) {
                isRunning = true;
                break;
            }
        }
        if (isRunning) {
            ComponentName componentName = new ComponentName(getApplicationContext(), PowerMenuService.class);
            // DONT_KILL_APP keeps the launcher process running while the component's state
            // changes.
            getApplicationContext().getPackageManager().setComponentEnabledSetting(componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            Intent intent = new Intent("com.example.window11launcher.ACCESSIBILITY_ACTION");
            int action;
            if (actionName.equals("GLOBAL_ACTION_POWER_DIALOG")) {
                action = AccessibilityService.GLOBAL_ACTION_POWER_DIALOG;
            } else if (actionName.equals("GLOBAL_ACTION_LOCK_SCREEN")) {
                // GLOBAL_ACTION_LOCK_SCREEN exists only from API 28, so older devices fall back to
                // the power dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    action = AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN;
                } else {
                    action = AccessibilityService.GLOBAL_ACTION_POWER_DIALOG;
                }
            } else {
                // Every other name, including "GLOBAL_ACTION_RECENTS", maps to the recents screen.
                action = AccessibilityService.GLOBAL_ACTION_RECENTS;
            }
            intent.putExtra("action", action);
            // LocalBroadcastManager delivers only to receivers registered in this same process.
            // The service that performs the action must therefore register for it in-process.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        } else {
            // Shown when no service of this package is enabled. The positive button hands over to
            // AccessibilityDialogListener with this activity.
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(getBaseContext().getString(R.string.accessility))
                    .setMessage(getBaseContext().getString(R.string.access_persion))
                    .setPositiveButton(getBaseContext().getString(R.string.text_oke),
                            new AccessibilityDialogListener(this))
                    .setNegativeButton(getBaseContext().getString(R.string.text_cancel), new DialogCancelListener()).show();
        }
    }

    /**
     * Finishes the widget flow that openPendingAction starts. Request 9848 is the picker's answer:
     * a provider with a configuration activity, other than the excluded provider package, goes to
     * configuration under request 25717, and any other widget is added at once. Request 25717 adds
     * the widget after configuration. A canceled result that carries data frees the widget id it
     * names, whatever the request code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9848:
                    Context context = getBaseContext();
                    // -1 stands for no widget id in the extras. In that case only the error toast
                    // is shown.
                    int appWidgetId = data.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                    if (appWidgetId != -1) {
                        AppWidgetProviderInfo appWidget = LauncherViewModel.appWidgetManager.getAppWidgetInfo(appWidgetId);
                        // A provider whose component name contains the excluded package skips
                        // configuration and is added directly, even when it declares a configure
                        // activity.
                        if (appWidget.configure != null &&
                                !appWidget.provider.toString().contains("com.google.android.googlequicksearchbox")) {
                            Intent intentConf = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
                            intentConf.setComponent(appWidget.configure);
                            intentConf.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                            // The configuration activity receives read, write, persistable and
                            // prefix URI grants on its intent.
                            intentConf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intentConf.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                            intentConf.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                            intentConf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // Saved so the 25717 case can rebuild the result when the
                            // configuration screen returns no data.
                            configureWidgetId = appWidgetId;
                            instance.startActivityForResult(intentConf, 25717);
                        } else {
                            // No configuration step is needed. The picker's own result intent,
                            // with its widget id, is handed to WidgetManager.
                            WidgetManager.addNewWidget(context, data);
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.gadget_error), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 25717:
                    if (data == null) {
                        // A configuration screen may finish with RESULT_OK and no data. The widget
                        // it configured is the one it was started for.
                        data = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, configureWidgetId);
                    }
                    WidgetManager.addNewWidget(getBaseContext(), data);
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED && data != null) {
            // Deleting the id returns it to the host, so a widget that was never placed does not
            // stay allocated. Example: the user backs out of the picker after id 42 was allocated;
            // the canceled result carries 42, and 42 is deleted here.
            int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (appWidgetId != -1) {
                LauncherViewModel.appWidgetHost.deleteAppWidgetId(appWidgetId);
            }
        }
        // The superclass still receives every result after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles taps for every view that registered this activity as its click listener. The first
     * switch covers Bluetooth, recents, the three search tabs, the web search targets, and the
     * folder and widget popups. The second switch covers the remaining quick-setting tiles using
     * the base context. Each id matches at most one case across the two switches, and an id listed
     * in neither does nothing.
     */
    @Override
    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables", "MissingPermission", "SetTextI18n",
            "SimpleDateFormat", "NotifyDataSetChanged"})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.image_bluetooth: {
                // From API 31, BLUETOOTH_CONNECT is a runtime permission. When it is denied, the
                // answer to the request arrives in onRequestPermissionsResult, which toggles
                // Bluetooth only if the permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, MY_PERMISSIONS_REQUEST_BLUETOOTH_CONNECT);
                    } else {
                        QuickSettingsHelper.toggleBluetooth(getBaseContext());
                    }
                } else {
                    QuickSettingsHelper.toggleBluetooth(getBaseContext());
                }
                break;
            }
            case R.id.show_resto_window: {
                // The home popup and the folder panel are closed before the recents action is sent
                // through sendAccessibilityAction.
                if (layoutHomePopup.getVisibility() == View.VISIBLE) {
                    layoutHomePopup.setVisibility(View.GONE);
                }
                if (layoutFolder.getVisibility() == View.VISIBLE) {
                    layoutFolder.setVisibility(View.GONE);
                }
                sendAccessibilityAction("GLOBAL_ACTION_RECENTS");
                break;
            }
            // Switches to the app tab. It underlines and bolds this tab's label, resets the paint
            // flags and typeface of the other two labels, and shows the app result panel while
            // hiding the web panels.
            case R.id.text_app_bar_search: {
                textAppBarSearch.setPaintFlags(textAppBarSearch.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // The other two labels get the fixed flag value 100, which replaces any underline
                // they had.
                textWebBarSearch.setPaintFlags(100);
                textMoreBarSearch.setPaintFlags(100);
                textAppBarSearch.setTypeface(null, Typeface.BOLD);
                textWebBarSearch.setTypeface(null, Typeface.NORMAL);
                textMoreBarSearch.setTypeface(null, Typeface.NORMAL);
                searchType = "app";

                layoutSearchApp.setVisibility(View.VISIBLE);
                layoutSearchWeb.setVisibility(View.GONE);
                recyclerSearchWeb.setVisibility(View.GONE);
                layoutInforAppSearchWeb.setVisibility(View.GONE);
                inforBestmatch.setVisibility(View.VISIBLE);

                // inforBestmatch was made visible on the line above, so this branch shows
                // layoutInforAppSearch.
                if (inforBestmatch.getVisibility() == View.VISIBLE) {
                    layoutInforAppSearch.setVisibility(View.VISIBLE);
                } else {
                    layoutInforAppSearch.setVisibility(View.GONE);
                }

                // If the field has text, the search input is set up and its watcher runs the
                // search. An empty field shows the recent apps instead.
                if (!autocomplete.getText().toString().isEmpty()) {
                    setupSearchInput();
                } else {
                    AppSearchUi.showRecentApps();
                }
                break;
            }
            // The more tab only switches the labels and hides the app and web panels. searchType
            // keeps its last value.
            case R.id.text_more_bar_search: {
                textAppBarSearch.setPaintFlags(100);
                // This reads the app label's flags after they were reset to 100, so the more label
                // gets 100 with the underline bit added. The web tab does the same in its own
                // case.
                textMoreBarSearch.setPaintFlags(textAppBarSearch.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                textWebBarSearch.setPaintFlags(100);
                textMoreBarSearch.setTypeface(null, Typeface.BOLD);
                textAppBarSearch.setTypeface(null, Typeface.NORMAL);
                textWebBarSearch.setTypeface(null, Typeface.NORMAL);
                layoutSearchApp.setVisibility(View.GONE);
                layoutSearchWeb.setVisibility(View.GONE);
                layoutInforAppSearchWeb.setVisibility(View.GONE);
                layoutInforAppSearch.setVisibility(View.GONE);
                break;
            }
            case R.id.text_web_bar_search: {
                textAppBarSearch.setPaintFlags(100);
                textWebBarSearch.setPaintFlags(textAppBarSearch.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                textMoreBarSearch.setPaintFlags(100);
                textWebBarSearch.setTypeface(null, Typeface.BOLD);
                textAppBarSearch.setTypeface(null, Typeface.NORMAL);
                textMoreBarSearch.setTypeface(null, Typeface.NORMAL);
                // Switches to the web tab and sets searchType to "web".
                searchType = "web";

                layoutSearchApp.setVisibility(View.GONE);
                layoutInforAppSearch.setVisibility(View.GONE);
                layoutSearchWeb.setVisibility(View.VISIBLE);
                // The query row appears only when the field has text. Its label copies the field's
                // current text, and the open_* cases later read the query back from that label.
                if (!autocomplete.getText().toString().isEmpty()) {
                    layoutInforAppSearchWeb.setVisibility(View.VISIBLE);
                    textContentWeb.setText(autocomplete.getText().toString());
                } else {
                    layoutInforAppSearchWeb.setVisibility(View.GONE);
                }
                // The recent list and its heading appear only when at least one query is saved.
                // The adapter is refreshed here because the open_* cases change the list without
                // notifying it.
                if (LauncherViewModel.recentWebSearches.size() > 0) {
                    recyclerSearchWeb.setVisibility(View.VISIBLE);
                    textRecentWebSearch.setVisibility(View.VISIBLE);
                    recentSearchAdapter.notifyDataSetChanged();
                } else {
                    recyclerSearchWeb.setVisibility(View.GONE);
                    textRecentWebSearch.setVisibility(View.GONE);
                }
                break;
            }
            // Removes the first saved query that equals the query row's text, hides the row and
            // refreshes the list. The loop stops right after the removal, so the shifted indices
            // are never read. If nothing matches, nothing changes.
            case R.id.open_delete: {
                ArrayList recentSearches = LauncherViewModel.recentWebSearches;
                for (int i = 0; i < recentSearches.size(); i++) {
                    if (textContentWeb.getText().toString().equals(recentSearches.get(i))) {
                        recentSearches.remove(i);
                        layoutInforAppSearchWeb.setVisibility(View.GONE);
                        recentSearchAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            }
            // Opens navigation to the query in the maps app, selected by its fixed package. The
            // query is saved only after startActivity returns. When the app is missing, the
            // ActivityNotFoundException skips the saving and shows a toast, and the search panel
            // stays open.
            case R.id.open_gmap: {
                Context context = getBaseContext();
                String query = textContentWeb.getText().toString();
                try {
                    KeyboardHelper.hideKeyboard(context, llHomeSearch.getRootView());
                    // Uri.encode escapes the query for use in the URI; for example "a b" becomes
                    // "a%20b".
                    Uri gmmIntentUri = Uri.parse("google.navigation:q=" + Uri.encode(query));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mapIntent);
                    ArrayList recentSearches = LauncherViewModel.recentWebSearches;
                    // A query is saved only if it is non-empty and not already in the list, so
                    // repeated searches add no duplicates.
                    if (!recentSearches.contains(query) && !query.isEmpty()) {
                        recentSearches.add(query);
                    }
                    llHomeSearch.setVisibility(View.GONE);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // ACTION_WEB_SEARCH passes the raw query in SearchManager.QUERY to whichever activity
            // handles web searches. History and error handling work as in the maps case.
            case R.id.open_google: {
                Context context = getBaseContext();
                String query = textContentWeb.getText().toString();
                try {
                    KeyboardHelper.hideKeyboard(context, llHomeSearch.getRootView());
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    intent.putExtra(SearchManager.QUERY, query);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ArrayList recentSearches = LauncherViewModel.recentWebSearches;
                    if (!recentSearches.contains(query) && !query.isEmpty()) {
                        recentSearches.add(query);
                    }
                    llHomeSearch.setVisibility(View.GONE);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Opens a profile URL built from the encoded query, restricted to one fixed app
            // package. If that app is missing, the catch shows the toast.
            case R.id.open_tiktok: {
                Context context = getBaseContext();
                String query = textContentWeb.getText().toString();
                try {
                    KeyboardHelper.hideKeyboard(context, llHomeSearch.getRootView());
                    Uri myUri = Uri.parse("https://www.tiktok.com/@" + Uri.encode(query));
                    Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
                    intent.setPackage("com.ss.android.ugc.trill");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ArrayList recentSearches = LauncherViewModel.recentWebSearches;
                    if (!recentSearches.contains(query) && !query.isEmpty()) {
                        recentSearches.add(query);
                    }
                    llHomeSearch.setVisibility(View.GONE);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Opens the video site's results page for the query with no package set, so any app or
            // browser that handles the URL can take it.
            case R.id.open_youtube: {
                Context context = getBaseContext();
                String query = textContentWeb.getText().toString();
                try {
                    KeyboardHelper.hideKeyboard(context, llHomeSearch.getRootView());
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/results?search_query=" + Uri.encode(query)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ArrayList recentSearches = LauncherViewModel.recentWebSearches;
                    if (!recentSearches.contains(query) && !query.isEmpty()) {
                        recentSearches.add(query);
                    }
                    llHomeSearch.setVisibility(View.GONE);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Closing the folder panel only hides it; its adapter and contents stay as they are.
            case R.id.image_close_folder:
                layoutFolder.setVisibility(View.GONE);
                break;
            case R.id.image_popup_widget_hide:
                layoutWidgetPopup.setVisibility(View.GONE);
                break;
            case R.id.ll_popup_widget_remove:
                // Removes the widget last long-pressed.
                WidgetManager.removeWidget(longPressWidgetView.getAppWidgetId());
                layoutWidgetPopup.setVisibility(View.GONE);
                break;
            // The search-the-web row and the browser target share this case. Both open a web
            // search results page for the query.
            case R.id.ll_search_the_web:
            case R.id.open_brower: {
                Context context = getBaseContext();
                String query = textContentWeb.getText().toString();
                try {
                    KeyboardHelper.hideKeyboard(context, llHomeSearch.getRootView());
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.google.com/search?q=" + Uri.encode(query)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Kept once and only when non-empty, as the other open_* cases do.
                    if (!LauncherViewModel.recentWebSearches.contains(query) && !query.isEmpty()) {
                        LauncherViewModel.recentWebSearches.add(query);
                    }
                    llHomeSearch.setVisibility(View.GONE);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }

        // The quick-setting cases below use this base context for their intents, resources and
        // settings.
        Context context = getBaseContext();
        switch (id) {
            // Tries the airplane mode settings screen first, then the wireless settings screen.
            // The toast appears only when neither activity exists.
            case R.id.image_airplant: {
                try {
                    Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(context, "not_able_set_airplane", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            // Toggles the torch on the first camera id, but only when the device reports both a
            // camera and a flash.
            case R.id.image_flash:
                if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                        try {
                            String cameraId = cameraManager.getCameraIdList()[0];
                            // The tile reads only this flag, not the torch's real state. The flag
                            // and the icon change only after setTorchMode succeeds.
                            if (QuickSettingsHelper.isTorchOn) {
                                cameraManager.setTorchMode(cameraId, false);
                                QuickSettingsHelper.isTorchOn = false;
                                imageFlash.setBackgroundColor(context.getColor(R.color.background_button));
                                imageFlash.setImageDrawable(context.getDrawable(R.drawable.icon_flashlight_off));
                            } else {
                                try {
                                    cameraManager.setTorchMode(cameraId, true);
                                    QuickSettingsHelper.isTorchOn = true;
                                    imageFlash.setImageDrawable(context.getDrawable(R.drawable.icon_flashlight));
                                    imageFlash.setBackgroundColor(context.getColor(R.color.teal_700));
                                } catch (CameraAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    } else {
                        imageFlash.setImageDrawable(context.getDrawable(R.drawable.icon_volume_off));
                        Toast.makeText(context, "This device has no flash", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    imageFlash.setImageDrawable(context.getDrawable(R.drawable.icon_volume_off));
                    Toast.makeText(context, "This device has no camera", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.image_location: {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            // Switches screen brightness between manual and automatic mode. Writing system
            // settings needs the WRITE_SETTINGS grant. If the setting is missing or the grant is
            // absent, the tile stays unchanged.
            case R.id.image_mode_bright:
                try {
                    // Manual becomes automatic, and the brightness slider is disabled while the
                    // system sets the level.
                    if (Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                        imageModeBright.setImageDrawable(context.getDrawable(R.drawable.icon_brightness_auto));
                        textModeBright.setText("Auto");
                        imageModeBright.setBackgroundColor(context.getColor(R.color.teal_700));
                        seekbarNumberBright.setEnabled(false);
                    } else {
                        // Before switching to manual, the slider is moved to the current
                        // brightness level so it starts where the screen is.
                        seekbarNumberBright.setProgress(Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
                        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                        imageModeBright.setImageDrawable(context.getDrawable(R.drawable.icon_brightness_high));
                        imageModeBright.setBackgroundColor(context.getColor(R.color.background_button));
                        textModeBright.setText("Manual");
                        seekbarNumberBright.setEnabled(true);
                    }
                } catch (Settings.SettingNotFoundException | SecurityException e) {
                    // SecurityException: the WRITE_SETTINGS grant was taken back; nothing changes.
                    e.printStackTrace();
                }
                break;
            // From API 29 this opens the internet connectivity panel; on older versions the tile
            // does nothing.
            case R.id.image_netword:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    panelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(panelIntent);
                }
                break;
            // Auto-rotate is a 0 or 1 system setting. Any value other than 0 is treated as on and
            // is switched off.
            case R.id.image_rotation:
                try {
                    if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0) {
                        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                        imageRotation.setBackgroundColor(context.getColor(R.color.teal_700));
                    } else {
                        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                        imageRotation.setBackgroundColor(context.getColor(R.color.background_button));
                    }
                } catch (Settings.SettingNotFoundException | SecurityException e) {
                    e.printStackTrace();
                }
                break;
            // Cycles the ringer mode: normal to vibrate, vibrate to silent, silent back to normal.
            // Changing to or from silent can need notification policy access, so without that
            // access the tap opens the access screen instead.
            case R.id.image_volum:
                if (!notificationManager.isNotificationPolicyAccessGranted()) {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    switch (audioManager.getRingerMode()) {
                        case AudioManager.RINGER_MODE_SILENT:
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                            // Leaving silent also sets the notification stream volume, with
                            // FLAG_VIBRATE.
                            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 15, AudioManager.FLAG_VIBRATE);
                            imageVolum.setImageDrawable(context.getDrawable(R.drawable.icon_volume_up_black));
                            textVolum.setText("Normal");
                            imageVolum.setBackgroundColor(context.getColor(R.color.teal_700));
                            break;
                        case AudioManager.RINGER_MODE_VIBRATE:
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                            imageVolum.setImageDrawable(context.getDrawable(R.drawable.icon_volume_off));
                            textVolum.setText("Silent");
                            imageVolum.setBackgroundColor(context.getColor(R.color.background_button));
                            break;
                        case AudioManager.RINGER_MODE_NORMAL:
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                            imageVolum.setImageDrawable(context.getDrawable(R.drawable.icon_vibration));
                            textVolum.setText("Vibrate");
                            imageVolum.setBackgroundColor(context.getColor(R.color.background_button));
                            break;
                    }
                }
                break;
            // From API 29 apps cannot toggle Wi-Fi directly, so the connectivity panel opens
            // instead. Older versions flip the current Wi-Fi state.
            case R.id.image_wifi:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    panelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(panelIntent);
                } else {
                    boolean wifiEnabled = wifiManager.isWifiEnabled();
                    wifiManager.setWifiEnabled(!wifiEnabled);
                }
                break;
            default:
                break;
        }
    }

    // Looks up a required child view the same way a generated view binding does
    private static View requireView(View parent, int id) {
        View child = ViewBindings.findChildViewById(parent, id);
        if (child == null) {
            // getResourceName gives the full package:type/name of the missing id, so the exception
            // names the absent layout view.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(parent.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Builds MainBinding by hand from an inflated activity_main. Each included layout is found by
     * its include id, its children are looked up inside it, and they are wrapped in that section's
     * binding class. The sections plus layout_home form the result. Any missing id throws through
     * requireView, so the ids and casts here must stay in step with the layout XML.
     */
    private static MainBinding bindMainLayout(View view) {
        View includedFolder = requireView(view, R.id.included_folder);
        AbsoluteLayout folderAbsolute = (AbsoluteLayout) requireView(includedFolder, R.id.absolute);
        RecyclerView gridviewFolder = (RecyclerView) requireView(includedFolder, R.id.gridview_folder);
        ImageView folderClose = (ImageView) requireView(includedFolder, R.id.image_close_folder);
        LinearLayout folderLayout = (LinearLayout) requireView(includedFolder, R.id.layoutFolder);
        TextView folderName = (TextView) requireView(includedFolder, R.id.name_folder);
        FolderBinding folderBinding = new FolderBinding(folderAbsolute, gridviewFolder, folderClose, folderLayout, folderName);

        View includedHome = requireView(view, R.id.included_home);
        AbsoluteLayout homeAbsolute = (AbsoluteLayout) requireView(includedHome, R.id.absolute_home);
        // Some ids are only checked for presence and their views are then dropped. Removing any of
        // them from the layout still makes binding fail.
        requireView(includedHome, R.id.appicon_popup_home);
        GridView homeGrid = (GridView) requireView(includedHome, R.id.grid_home);
        requireView(includedHome, R.id.home_view);
        requireView(includedHome, R.id.layout_popup_home);
        requireView(includedHome, R.id.name_app_popup_home);
        HomeBinding homeBinding = new HomeBinding(homeAbsolute, homeGrid);

        View includedHomePopup = requireView(view, R.id.included_home_popup);
        HomePopupBinding homePopupBinding = new HomePopupBinding(
                (AbsoluteLayout) requireView(includedHomePopup, R.id.absolute),
                (ImageView) requireView(includedHomePopup, R.id.image_popup_home_hide),
                (RoundedImageView) requireView(includedHomePopup, R.id.image_popup_home_icon),
                (LinearLayout) requireView(includedHomePopup, R.id.layout_Home_Popup),
                (LinearLayout) requireView(includedHomePopup, R.id.ll_popup_addwidget),
                (LinearLayout) requireView(includedHomePopup, R.id.ll_popup_home_delfolder),
                (LinearLayout) requireView(includedHomePopup, R.id.ll_popup_home_hideapp),
                (LinearLayout) requireView(includedHomePopup, R.id.ll_popup_home_opent),
                (LinearLayout) requireView(includedHomePopup, R.id.ll_popup_home_removeapp),
                (LinearLayout) requireView(includedHomePopup, R.id.ll_popup_home_rename),
                (LinearLayout) requireView(includedHomePopup, R.id.ll_popup_home_setting),
                (LinearLayout) requireView(includedHomePopup, R.id.ll_popup_new_Folder),
                (LinearLayout) requireView(includedHomePopup, R.id.ll_popup_personalize),
                (LinearLayout) requireView(includedHomePopup, R.id.ll_un_popup_home_shortcut),
                (LinearLayout) requireView(includedHomePopup, R.id.pop_up_app),
                (LinearLayout) requireView(includedHomePopup, R.id.pop_up_space));

        View includedDate = requireView(view, R.id.included_ll_date);
        MaterialCalendarView calendar = (MaterialCalendarView) requireView(includedDate, R.id.calendarView);
        LinearLayout llDate = (LinearLayout) requireView(includedDate, R.id.ll_date);
        // The date include's root is cast to ConstraintLayout, so the included layout's root must
        // be of that type.
        DateBinding dateBinding = new DateBinding((ConstraintLayout) includedDate, calendar, llDate);

        View includedNotification = requireView(view, R.id.included_notifitcation);
        NotificationBinding notificationBinding = new NotificationBinding(
                (ImageView) requireView(includedNotification, R.id.image_action1),
                (ImageView) requireView(includedNotification, R.id.image_action2),
                (ImageView) requireView(includedNotification, R.id.image_action3),
                (ImageView) requireView(includedNotification, R.id.image_action4),
                (ImageView) requireView(includedNotification, R.id.image_app_media),
                (ImageView) requireView(includedNotification, R.id.image_iconBigNotif),
                (ImageView) requireView(includedNotification, R.id.image_iconWave),
                (LinearLayout) requireView(includedNotification, R.id.layout_seekbar),
                (LinearLayout) requireView(includedNotification, R.id.ll_notification),
                (LinearLayout) requireView(includedNotification, R.id.ll_playback_media),
                (RecyclerView) requireView(includedNotification, R.id.recyclerNotification),
                (SeekBar) requireView(includedNotification, R.id.seekbar_media_control),
                (TextView) requireView(includedNotification, R.id.text_clearall_notification),
                (TextView) requireView(includedNotification, R.id.text_notifiplayback_content),
                (TextView) requireView(includedNotification, R.id.text_notifiplayback_title),
                (TextView) requireView(includedNotification, R.id.timeend_media_control),
                (TextView) requireView(includedNotification, R.id.timestart_media_control));

        View includedPopup = requireView(view, R.id.included_popup);
        AbsoluteLayout popupAbsolute = (AbsoluteLayout) requireView(includedPopup, R.id.absolute);
        ImageView popupHide = (ImageView) requireView(includedPopup, R.id.image_popup_hide);
        RoundedImageView popupIcon = (RoundedImageView) requireView(includedPopup, R.id.image_popup_icon);
        LinearLayout popupLayout = (LinearLayout) requireView(includedPopup, R.id.layoutPopup);
        LinearLayout popupHideApp = (LinearLayout) requireView(includedPopup, R.id.ll_popup_hideapp);
        LinearLayout popupOpen = (LinearLayout) requireView(includedPopup, R.id.ll_popup_opent);
        LinearLayout popupRemoveApp = (LinearLayout) requireView(includedPopup, R.id.ll_popup_removeapp);
        LinearLayout popupSetting = (LinearLayout) requireView(includedPopup, R.id.ll_popup_setting);
        LinearLayout popupShortcut = (LinearLayout) requireView(includedPopup, R.id.ll_popup_shortcut);
        LinearLayout popupUnShortcut = (LinearLayout) requireView(includedPopup, R.id.ll_un_popup_shortcut);
        AppPopupBinding appPopupBinding = new AppPopupBinding((ConstraintLayout) includedPopup, popupAbsolute,
                popupHide, popupIcon, popupLayout, popupHideApp, popupOpen, popupRemoveApp, popupSetting,
                popupShortcut, popupUnShortcut);

        View includedQuickSetting = requireView(view, R.id.included_quick_setting);
        QuickSettingsBinding quickSettingsBinding = new QuickSettingsBinding(
                (ImageView) requireView(includedQuickSetting, R.id.image_airplant),
                (ImageView) requireView(includedQuickSetting, R.id.image_app_setting),
                (ImageView) requireView(includedQuickSetting, R.id.image_audio_volum),
                (ImageView) requireView(includedQuickSetting, R.id.image_battery),
                (ImageView) requireView(includedQuickSetting, R.id.image_bluetooth),
                (ImageView) requireView(includedQuickSetting, R.id.image_flash),
                (ImageView) requireView(includedQuickSetting, R.id.image_location),
                (ImageView) requireView(includedQuickSetting, R.id.image_mode_bright),
                (ImageView) requireView(includedQuickSetting, R.id.image_netword),
                (ImageView) requireView(includedQuickSetting, R.id.image_rotation),
                (ImageView) requireView(includedQuickSetting, R.id.image_volum),
                (ImageView) requireView(includedQuickSetting, R.id.image_wifi),
                (LinearLayout) requireView(includedQuickSetting, R.id.ll_quick_setting),
                (SeekBar) requireView(includedQuickSetting, R.id.seekbar_number_bright),
                (SeekBar) requireView(includedQuickSetting, R.id.seekbar_number_volum_music),
                (TextView) requireView(includedQuickSetting, R.id.text_battery),
                (TextView) requireView(includedQuickSetting, R.id.text_mode_bright),
                (TextView) requireView(includedQuickSetting, R.id.text_volum));

        View includedSearch = requireView(view, R.id.included_search);
        AutoCompleteTextView searchAutocomplete = (AutoCompleteTextView) requireView(includedSearch, R.id.autocomplete);
        TextView searchContentBestmatch = (TextView) requireView(includedSearch, R.id.content_bestmatch);
        TextView searchContentBestmatch2 = (TextView) requireView(includedSearch, R.id.content_bestmatch_2);
        requireView(includedSearch, R.id.content_webbestmatch);
        TextView searchContentWeb = (TextView) requireView(includedSearch, R.id.contetn_web);
        RoundedImageView searchImageBestmatch = (RoundedImageView) requireView(includedSearch, R.id.image_bestmatch);
        RoundedImageView searchImageBestmatch2 = (RoundedImageView) requireView(includedSearch, R.id.image_bestmatch_2);
        requireView(includedSearch, R.id.image_bestmatch_2_web);
        RoundedImageView searchImageMoreBest = (RoundedImageView) requireView(includedSearch, R.id.image_more_best);
        requireView(includedSearch, R.id.image_more_webbest);
        requireView(includedSearch, R.id.image_webbestmatch);
        requireView(includedSearch, R.id.imge_close_text);
        LinearLayout searchInforBestmatch = (LinearLayout) requireView(includedSearch, R.id.infor_bestmatch);
        requireView(includedSearch, R.id.infor_webbestmatch);
        LinearLayout searchInforApp = (LinearLayout) requireView(includedSearch, R.id.layout_inforapp_search);
        LinearLayout searchInforAppWeb = (LinearLayout) requireView(includedSearch, R.id.layout_inforapp_search_web);
        LinearLayout searchLayoutApp = (LinearLayout) requireView(includedSearch, R.id.layout_search_app);
        LinearLayout searchLayoutWeb = (LinearLayout) requireView(includedSearch, R.id.layout_search_web);
        LinearLayout searchHide = (LinearLayout) requireView(includedSearch, R.id.ll_hide_search);
        requireView(includedSearch, R.id.ll_homeall);
        LinearLayout searchHome = (LinearLayout) requireView(includedSearch, R.id.ll_homeseach);
        LinearLayout searchOpen = (LinearLayout) requireView(includedSearch, R.id.ll_opent_search);
        LinearLayout searchRemoveApp = (LinearLayout) requireView(includedSearch, R.id.ll_removeapp_search);
        LinearLayout searchTheWeb = (LinearLayout) requireView(includedSearch, R.id.ll_search_the_web);
        LinearLayout searchSetting = (LinearLayout) requireView(includedSearch, R.id.ll_setting_search);
        LinearLayout searchShortcut = (LinearLayout) requireView(includedSearch, R.id.ll_shortcut_search);
        LinearLayout searchUnShortcut = (LinearLayout) requireView(includedSearch, R.id.ll_un_shortcut_search);
        LinearLayout searchOpenBrowser = (LinearLayout) requireView(includedSearch, R.id.open_brower);
        LinearLayout searchOpenDelete = (LinearLayout) requireView(includedSearch, R.id.open_delete);
        LinearLayout searchOpenGmap = (LinearLayout) requireView(includedSearch, R.id.open_gmap);
        LinearLayout searchOpenGoogle = (LinearLayout) requireView(includedSearch, R.id.open_google);
        LinearLayout searchOpenTiktok = (LinearLayout) requireView(includedSearch, R.id.open_tiktok);
        LinearLayout searchOpenYoutube = (LinearLayout) requireView(includedSearch, R.id.open_youtube);
        RecyclerView searchRecyclerApp = (RecyclerView) requireView(includedSearch, R.id.recyclerSearchApp);
        RecyclerView searchRecyclerWeb = (RecyclerView) requireView(includedSearch, R.id.recyclerSearchweb);
        TextView searchAppBar = (TextView) requireView(includedSearch, R.id.text_app_bar_search);
        TextView searchTextBestmatch = (TextView) requireView(includedSearch, R.id.text_bestmatch);
        TextView searchClearHistory = (TextView) requireView(includedSearch, R.id.text_clear_history_app);
        TextView searchListApp = (TextView) requireView(includedSearch, R.id.text_listAppSearch);
        TextView searchMoreBar = (TextView) requireView(includedSearch, R.id.text_more_bar_search);
        TextView searchRecentApp = (TextView) requireView(includedSearch, R.id.text_RecentAppSearch);
        TextView searchRecentWeb = (TextView) requireView(includedSearch, R.id.text_RecentwebSearch);
        TextView searchWebBar = (TextView) requireView(includedSearch, R.id.text_web_bar_search);
        requireView(includedSearch, R.id.text_webbestmatch);
        TextView searchTitleBestmatch = (TextView) requireView(includedSearch, R.id.title_bestmatch);
        TextView searchTitleBestmatch2 = (TextView) requireView(includedSearch, R.id.title_bestmatch_2);
        requireView(includedSearch, R.id.title_bestmatch_2_web);
        requireView(includedSearch, R.id.title_webbestmatch);
        requireView(includedSearch, R.id.uninstall_app_search);
        SearchBinding searchBinding = new SearchBinding(searchAutocomplete, searchContentBestmatch,
                searchContentBestmatch2, searchContentWeb, searchImageBestmatch, searchImageBestmatch2,
                searchImageMoreBest, searchInforBestmatch, searchInforApp, searchInforAppWeb, searchLayoutApp,
                searchLayoutWeb, searchHide, searchHome, searchOpen, searchRemoveApp, searchTheWeb,
                searchSetting, searchShortcut, searchUnShortcut, searchOpenBrowser, searchOpenDelete,
                searchOpenGmap, searchOpenGoogle, searchOpenTiktok, searchOpenYoutube, searchRecyclerApp,
                searchRecyclerWeb, searchAppBar, searchTextBestmatch, searchClearHistory, searchListApp,
                searchMoreBar, searchRecentApp, searchRecentWeb, searchWebBar, searchTitleBestmatch,
                searchTitleBestmatch2);

        View includedStartHome = requireView(view, R.id.included_start_home);
        LinearLayout startAppSetting = (LinearLayout) requireView(includedStartHome, R.id.appsetting);
        RecyclerView startGridApp = (RecyclerView) requireView(includedStartHome, R.id.gridApp);
        RecyclerView startGridSearchApp = (RecyclerView) requireView(includedStartHome, R.id.gridSearchApp);
        ImageView startImagePower = (ImageView) requireView(includedStartHome, R.id.image_power);
        requireView(includedStartHome, R.id.imge_close_text);
        LinearLayout startShowAllApp = (LinearLayout) requireView(includedStartHome, R.id.layoutshowAllApp);
        requireView(includedStartHome, R.id.ll_homeapp);
        LinearLayout startHomeStart = (LinearLayout) requireView(includedStartHome, R.id.ll_homestart);
        LinearLayout startInputSearch = (LinearLayout) requireView(includedStartHome, R.id.ll_input_search);
        RecyclerView startRecyclerApp = (RecyclerView) requireView(includedStartHome, R.id.recyclerApp);
        TextView startAccessHome = (TextView) requireView(includedStartHome, R.id.text_access_home);
        TextView startShowList = (TextView) requireView(includedStartHome, R.id.text_show_list);
        StartHomeBinding startHomeBinding = new StartHomeBinding(startAppSetting, startGridApp,
                startGridSearchApp, startImagePower, startShowAllApp, startHomeStart, startInputSearch,
                startRecyclerApp, startAccessHome, startShowList);

        View includedStartbar = requireView(view, R.id.included_startbar);
        StartBarBinding startBarBinding = new StartBarBinding(
                (ImageView) requireView(includedStartbar, R.id.image_home_search),
                (ImageView) requireView(includedStartbar, R.id.image_home_start),
                (ImageView) requireView(includedStartbar, R.id.image_quick_setting),
                (LinearLayout) requireView(includedStartbar, R.id.layout_startbar),
                (TextView) requireView(includedStartbar, R.id.notification),
                (ImageView) requireView(includedStartbar, R.id.show_resto_window),
                (TextClock) requireView(includedStartbar, R.id.text_time_bar));

        View includedWidget = requireView(view, R.id.included_widget);
        WidgetBinding widgetBinding = new WidgetBinding(
                (AbsoluteLayout) requireView(includedWidget, R.id.absolute),
                (ImageView) requireView(includedWidget, R.id.image_popup_widget_hide),
                (LinearLayout) requireView(includedWidget, R.id.layout_widget_Popup),
                (LinearLayout) requireView(includedWidget, R.id.ll_popup_widget_remove));

        RelativeLayout layoutHome = (RelativeLayout) requireView(view, R.id.layout_home);
        // The inflated root itself must be a ConstraintLayout for this cast to succeed.
        return new MainBinding((ConstraintLayout) view, folderBinding, homeBinding, homePopupBinding,
                dateBinding, notificationBinding, appPopupBinding, quickSettingsBinding, searchBinding,
                startHomeBinding, startBarBinding, widgetBinding, layoutHome);
    }

    /**
     * Locks portrait, creates the view model, builds and shows the binding, and copies views and
     * services into the static fields before anything reads them. It then sizes the home cells,
     * starts the init thread and the widget host, fills the app lists, attaches listeners, reads
     * preferences and loads saved widgets. When the store is not active, it also preloads an
     * interstitial. Most later steps read fields assigned by earlier ones, so reordering them
     * risks null fields.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cell sizes below are computed only once, here, and locking to portrait keeps them
        // valid.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This first content view is replaced a few lines down by binding.root, which comes from a
        // second inflation of the same layout.
        setContentView(R.layout.activity_main);
        // AdsInitListener receives the completion of the Mobile Ads initialization.
        MobileAds.initialize(this, new AdsInitListener());
        rootView = getWindow().getDecorView();
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras()).get(LauncherViewModel.class);

        // Inflated without a parent. setContentView below attaches it to the window.
        View subLayout = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        binding = bindMainLayout(subLayout);
        setContentView(binding.root);
        dbHelper = new LauncherDatabase(getBaseContext());

        // instance is set here, before any listener attached later can call the static methods
        // that depend on it.
        instance = this;
        textTimeBar = binding.startBar.textTimeBar;
        binding.startBar.showRestoWindow.setOnClickListener(this);
        calendarView = binding.date.calendarView;
        llDate = binding.date.llDate;
        StartBarBinding startBar = binding.startBar;
        imageHomeSearch = startBar.imageHomeSearch;
        imageHomeStart = startBar.imageHomeStart;
        notificationCount = startBar.notification;
        StartHomeBinding startHome = binding.startHome;
        textShowList = startHome.textShowList;
        llHomeStart = startHome.llHomestart;
        // A clickable start menu consumes the touches on its background instead of passing them to
        // the home grid below.
        llHomeStart.setClickable(true);
        gridApp = startHome.gridApp;
        recyclerApp = startHome.recyclerApp;
        gridSearchApp = startHome.gridSearchApp;
        layoutPopup = binding.popup.layoutPopup;
        layoutFolder = binding.folder.layoutFolder;
        layoutHomePopup = binding.homePopup.layoutHomePopup;
        imagePower = startHome.imagePower;
        appSetting = startHome.appsetting;
        imageAppSetting = binding.quickSetting.imageAppSetting;
        textAccessHome = startHome.textAccessHome;
        HomeBinding home = binding.home;
        absoluteHome = home.absoluteHome;
        gridHome = home.gridHome;

        // Row height is the usable height from getHomeHeight divided by rows, using integer
        // division. With 2232 px and 6 rows each cell is 372 px. This must run after
        // setContentView because getHomeHeight looks up the content view.
        LauncherViewModel.cellHeight = getHomeHeight() / LauncherViewModel.rows;

        // Cell width is the display width divided by the column count, using integer division.
        // With a 1080 px width and 4 columns, each cell is 270 px.
        WindowManager wm = getWindowManager();
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        int columnCount = LauncherViewModel.columns;
        LauncherViewModel.cellWidth = size.x / columnCount;

        // screenHeight gets the same value that cellHeight was derived from, so cellHeight ×
        // rows never exceeds it.
        LauncherViewModel.screenHeight = getHomeHeight();

        // screenWidth keeps the full display width, the same value cellWidth was divided from.
        LauncherViewModel.screenWidth = size.x;

        // The home grid uses the same column count that cellWidth was computed from.
        gridHome.setNumColumns(columnCount);
        // The adapter shows LauncherViewModel.shortcuts and is also published as shortcutAdapter.
        HomeGridAdapter homeGridAdapter = new HomeGridAdapter(getBaseContext(), LauncherViewModel.shortcuts);
        LauncherViewModel.shortcutAdapter = homeGridAdapter;
        gridHome.setAdapter(homeGridAdapter);

        notificationManager = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
        audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        locationManager = (LocationManager) getBaseContext().getSystemService(Context.LOCATION_SERVICE);

        QuickSettingsBinding quickSetting = binding.quickSetting;
        llQuickSetting = quickSetting.llQuickSetting;
        imageQuickSetting = binding.startBar.imageQuickSetting;
        imageVolum = quickSetting.imageVolum;
        // The volume, Wi-Fi and Bluetooth tiles also take long clicks, which onLongClick turns
        // into their system settings screens.
        imageVolum.setOnClickListener(this);
        imageVolum.setOnLongClickListener(this);
        textVolum = quickSetting.textVolum;
        textModeBright = quickSetting.textModeBright;
        seekbarNumberVolumMusic = quickSetting.seekbarNumberVolumMusic;
        seekbarNumberBright = quickSetting.seekbarNumberBright;
        imageWifi = quickSetting.imageWifi;
        imageWifi.setOnClickListener(this);
        imageWifi.setOnLongClickListener(this);
        imageFlash = quickSetting.imageFlash;
        imageFlash.setOnClickListener(this);
        imageBluetooth = quickSetting.imageBluetooth;
        imageBluetooth.setOnClickListener(this);
        imageBluetooth.setOnLongClickListener(this);
        imageAudioVolum = quickSetting.imageAudioVolum;
        imageAirplant = quickSetting.imageAirplant;
        imageAirplant.setOnClickListener(this);
        imageLocation = quickSetting.imageLocation;
        imageLocation.setOnClickListener(this);
        imageNetword = quickSetting.imageNetword;
        imageNetword.setOnClickListener(this);
        imageModeBright = quickSetting.imageModeBright;
        imageModeBright.setOnClickListener(this);
        imageRotation = quickSetting.imageRotation;
        imageRotation.setOnClickListener(this);
        imageBattery = quickSetting.imageBattery;
        textBattery = quickSetting.textBattery;

        AppPopupBinding popup = binding.popup;
        imagePopupHide = popup.imagePopupHide;
        imagePopupIcon = popup.imagePopupIcon;
        llPopupRemoveApp = popup.llPopupRemoveapp;
        llPopupSetting = popup.llPopupSetting;
        llPopupHideApp = popup.llPopupHideapp;
        llPopupShortcut = popup.llPopupShortcut;
        llPopupOpen = popup.llPopupOpent;
        llUnPopupShortcut = popup.llUnPopupShortcut;

        HomePopupBinding homePopup = binding.homePopup;
        llPopupHomeOpen = homePopup.llPopupHomeOpent;
        imagePopupHomeHide = homePopup.imagePopupHomeHide;
        imagePopupHomeIcon = homePopup.imagePopupHomeIcon;
        llPopupHomeSetting = homePopup.llPopupHomeSetting;
        llPopupHomeRemoveApp = homePopup.llPopupHomeRemoveapp;
        llPopupHomeDelFolder = homePopup.llPopupHomeDelfolder;
        llUnPopupHomeShortcut = homePopup.llUnPopupHomeShortcut;
        llPopupHomeRename = homePopup.llPopupHomeRename;
        llPopupHomeHideApp = homePopup.llPopupHomeHideapp;
        popUpApp = homePopup.popUpApp;
        llPopupAddWidget = homePopup.llPopupAddwidget;
        llPopupPersonalize = homePopup.llPopupPersonalize;
        popUpSpace = homePopup.popUpSpace;
        llPopupNewFolder = homePopup.llPopupNewFolder;

        FolderBinding folder = binding.folder;
        gridFolder = folder.gridviewFolder;
        nameFolder = folder.nameFolder;
        imageCloseFolder = folder.imageCloseFolder;
        // In the folder panel, only the close icon uses this activity's onClick.
        imageCloseFolder.setOnClickListener(this);

        llHomeSearch = binding.search.llHomeseach;
        // Like the start menu, the search panel is made clickable so it consumes touches on its
        // background.
        llHomeSearch.setClickable(true);
        SearchBinding search = binding.search;
        recyclerSearchApp = search.recyclerSearchApp;
        autocomplete = search.autocomplete;
        llInputSearch = binding.startHome.llInputSearch;
        imageBestmatch = search.imageBestmatch;
        titleBestmatch = search.titleBestmatch;
        contentBestmatch = search.contentBestmatch;
        imageBestmatch2 = search.imageBestmatch2;
        imageMoreBest = search.imageMoreBest;
        titleBestmatch2 = search.titleBestmatch2;
        contentBestmatch2 = search.contentBestmatch2;
        layoutInforAppSearch = search.layoutInforappSearch;
        inforBestmatch = search.inforBestmatch;
        llRemoveAppSearch = search.llRemoveappSearch;
        llSettingSearch = search.llSettingSearch;
        llShortcutSearch = search.llShortcutSearch;
        llOpenSearch = search.llOpentSearch;
        llUnShortcutSearch = search.llUnShortcutSearch;
        llHideSearch = search.llHideSearch;
        textBestmatch = search.textBestmatch;
        textListAppSearch = search.textListAppSearch;
        textRecentAppSearch = search.textRecentAppSearch;
        textAppBarSearch = search.textAppBarSearch;
        // The three tab labels share onClick, which switches the visible search panel.
        textAppBarSearch.setOnClickListener(this);
        textWebBarSearch = binding.search.textWebBarSearch;
        textWebBarSearch.setOnClickListener(this);
        textMoreBarSearch = binding.search.textMoreBarSearch;
        textMoreBarSearch.setOnClickListener(this);

        layoutSearchApp = search.layoutSearchApp;
        layoutSearchWeb = search.layoutSearchWeb;
        layoutInforAppSearchWeb = search.layoutInforappSearchWeb;
        textClearHistoryApp = search.textClearHistoryApp;
        recyclerSearchWeb = search.recyclerSearchweb;
        llOpenBrowser = search.openBrower;
        llOpenGoogle = search.openGoogle;
        llOpenYoutube = search.openYoutube;
        llOpenGmap = search.openGmap;
        llOpenTiktok = search.openTiktok;
        llOpenDelete = search.openDelete;
        textRecentWebSearch = search.textRecentwebSearch;
        textContentWeb = search.contetnWeb;
        // The search-the-web row and the five web targets route through onClick, which reads the
        // query from textContentWeb.
        search.llSearchTheWeb.setOnClickListener(this);
        llOpenBrowser.setOnClickListener(this);
        llOpenGoogle.setOnClickListener(this);
        llOpenYoutube.setOnClickListener(this);
        llOpenGmap.setOnClickListener(this);
        llOpenTiktok.setOnClickListener(this);
        llOpenDelete.setOnClickListener(this);

        recentSearchLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recentSearchLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recentSearchAdapter = new WebSearchAdapter(LauncherViewModel.recentWebSearches);
        recyclerSearchWeb.setLayoutManager(recentSearchLayoutManager);
        recyclerSearchWeb.setHasFixedSize(true);
        recyclerSearchWeb.setAdapter(recentSearchAdapter);
        recyclerSearchWeb.setNestedScrollingEnabled(false);

        llNotification = binding.notification.llNotification;
        llNotification.setClickable(true);
        recyclerNotification = binding.notification.recyclerNotification;
        notificationLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        notificationLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The notification adapter shows LauncherViewModel.notificationList, the same list
        // updateNotificationBadge counts.
        LauncherViewModel.notificationAdapter = new NotificationAdapter(getBaseContext(), LauncherViewModel.notificationList);
        recyclerNotification.setLayoutManager(notificationLayoutManager);
        recyclerNotification.setHasFixedSize(true);
        recyclerNotification.setAdapter(LauncherViewModel.notificationAdapter);
        recyclerNotification.setNestedScrollingEnabled(false);

        NotificationBinding notification = binding.notification;
        textClearAllNotification = notification.textClearallNotification;
        textPlaybackContent = notification.textNotifiplaybackContent;
        llPlaybackMedia = notification.llPlaybackMedia;
        textPlaybackTitle = notification.textNotifiplaybackTitle;
        imageIconBigNotif = notification.imageIconBigNotif;
        imageAppMedia = notification.imageAppMedia;
        layoutSeekbar = notification.layoutSeekbar;
        textTimeStart = notification.timestartMediaControl;
        seekbarMediaControl = notification.seekbarMediaControl;
        textTimeEnd = notification.timeendMediaControl;
        imageAction1 = notification.imageAction1;
        imageAction2 = notification.imageAction2;
        imageAction3 = notification.imageAction3;
        imageAction4 = notification.imageAction4;
        imageIconWave = notification.imageIconWave;

        // The init thread registers receivers. onDestroy unregisters them through this same
        // object.
        initThread = new LauncherInitThread(this);
        initThread.start();

        // maxMemory is in bytes, so dividing by 1024 gives kilobytes and dividing by 4 gives a
        // quarter. With a 256 MB heap limit: 268435456 / 1024 = 262144 KB, and 262144 / 4 = 65536
        // KB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024L) / 4;
        bitmapCache = new BitmapCache(cacheSize);

        WidgetBinding widget = binding.widget;
        layoutWidgetPopup = widget.layoutWidgetPopup;
        llPopupWidgetRemove = widget.llPopupWidgetRemove;
        imagePopupWidgetHide = widget.imagePopupWidgetHide;
        llPopupWidgetRemove.setOnClickListener(this);
        imagePopupWidgetHide.setOnClickListener(this);

        // The widget host starts listening here and stops in onDestroy. openPendingAction and the
        // widget result handling need it to exist.
        LauncherViewModel.appWidgetManager = AppWidgetManager.getInstance(this);
        LauncherViewModel.appWidgetHost = new WidgetHost(getApplicationContext());
        LauncherViewModel.appWidgetHost.startListening();

        // initAppLists dereferences gridApp, recyclerApp, gridSearchApp, recyclerSearchApp,
        // gridFolder, viewModel and dbHelper, which are all assigned above. Moving this call
        // earlier would hit null fields.
        // The home list is sized to columns * rows empty cells before the app scan in
        // initAppLists places shortcuts into it by cell index.
        LauncherAppManager.clearShortcuts();
        initAppLists();
        // Date changes on the calendar go to CalendarDateChangedListener.
        calendarView.setOnDateChangedListener(new CalendarDateChangedListener());
        // Read after the portrait lock requested at the top of onCreate.
        screenRotation = getWindowManager().getDefaultDisplay().getRotation();
        setupClickListeners();
        // onResume sets this flag again each time the launcher returns.
        LauncherViewModel.notificationsEnabled = true;

        // settingsStore is assigned only here. showInterstitialAd reads settingsStore.isActive(),
        // so in a fresh process it must not run before this line.
        settingsStore = new SettingsStore(getApplicationContext());
        // Defaults when unset: the home screen is not locked, labels are hidden unless
        // showIconLabel is true, and small icons are on.
        LauncherViewModel.lockHome = settingsStore.prefs.getBoolean("lockHome", false);
        LauncherViewModel.hideLabels = !settingsStore.prefs.getBoolean("showIconLabel", false);
        LauncherViewModel.smallIcons = settingsStore.prefs.getBoolean("smallicon", true);
        LauncherViewModel.roundIcons = settingsStore.isCircleIcon();
        // The instruction dialog shows when isInstructionShown returns true.
        if (settingsStore.isInstructionShown()) {
            showInstructionDialog();
        }
        // Saved widgets are loaded after the widget host has started listening above.
        WidgetManager.loadWidgetsFromDb(getBaseContext());
        // When the store is not active, the pending action is preset to "Systemrs" and an
        // interstitial load starts, so an ad may be ready when showInterstitialAd runs.
        if (!settingsStore.isActive()) {
            pendingAction = "Systemrs";
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(instance, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback());
        }
    }

    /**
     * Restores the swipe states of the notification rows saved by onSaveInstanceState. The adapter
     * exists because onCreate builds it, and onCreate runs before this callback. The states are
     * copied key by key into a new map that replaces the helper's map.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        NotificationAdapter adapter = LauncherViewModel.notificationAdapter;
        if (adapter != null) {
            com.chauthai.swipereveallayout.ViewBinderHelper binderHelper = adapter.viewBinderHelper;
            if (savedInstanceState != null && savedInstanceState.containsKey("ViewBinderHelper_Bundle_Map_Key")) {
                HashMap<String, Integer> states = new HashMap<>();
                Bundle savedStates = savedInstanceState.getBundle("ViewBinderHelper_Bundle_Map_Key");
                Set<String> keys = savedStates.keySet();
                if (keys != null) {
                    for (String key : keys) {
                        states.put(key, savedStates.getInt(key));
                    }
                }
                binderHelper.mapStates = states;
            }
        }
    }

    /**
     * Copies each row's swipe state from the helper's map into a nested Bundle. It is stored under
     * the key onRestoreInstanceState reads, so the two methods must keep the same key.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        NotificationAdapter adapter = LauncherViewModel.notificationAdapter;
        if (adapter != null) {
            com.chauthai.swipereveallayout.ViewBinderHelper binderHelper = adapter.viewBinderHelper;
            Bundle states = new Bundle();
            for (Map.Entry<String, Integer> entry : binderHelper.mapStates.entrySet()) {
                states.putInt(entry.getKey(), entry.getValue());
            }
            outState.putBundle("ViewBinderHelper_Bundle_Map_Key", states);
        }
    }

    /**
     * Updates the start bar badge from the notification list. With notifications it shows their
     * count, for example "3" for three entries. With none and no active media it hides both the
     * badge and the notification panel. With none but active media it shows "M". It does nothing
     * when called before onCreate has assigned the badge.
     */
    public static void updateNotificationBadge() {
        if (notificationCount != null) {
            ArrayList dataset = LauncherViewModel.notificationList;
            if (dataset.size() > 0) {
                notificationCount.setText(String.valueOf(dataset.size()));
                notificationCount.setVisibility(View.VISIBLE);
            } else if (!NotifycationWindow11Receive.mediaActive) {
                llNotification.setVisibility(View.GONE);
                notificationCount.setVisibility(View.GONE);
            } else {
                notificationCount.setText("M");
                notificationCount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The height left for the home screen. It is the display height minus the content
     * view's top, the framework action bar height, the status bar height and a 40 dp strip. For
     * example, a 2400 px display with a 63 px status bar, no action bar and 40 dp = 105 px gives
     * 2400 - 0 - 0 - 63 - 105 = 2232 px. It needs setContentView to have run, because the result
     * of findViewById(android.R.id.content) is dereferenced.
     */
    public final int getHomeHeight() {
        WindowManager windowManager = getWindowManager();
        Point size = new Point();
        int topActionBar = getActionBar() != null ? getActionBar().getHeight() : 0;
        // The status bar height is looked up by name among the framework's dimensions. An id of 0
        // means it was not found, and the height then counts as 0.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int topStatusBar = statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : 0;
        int contentTop = findViewById(android.R.id.content).getTop();
        windowManager.getDefaultDisplay().getSize(size);
        return size.y - contentTop - topActionBar - topStatusBar - DpUtils.dpToPx(40.0F);
    }

    public final void setupSearchInput() {
        // One watcher per search field, so that each edit runs one search.
        if (searchWatcher == null) {
            searchWatcher = new DebounceTextWatcher(this);
            autocomplete.addTextChangedListener(searchWatcher);
        }
        // setOnEditorActionListener holds a single listener, so repeated calls replace it rather
        // than adding more.
        autocomplete.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Shows the instruction dialog as non-cancelable, so back presses and outside taps do not
     * close it. The skip image and the instruction button get listeners that receive the dialog.
     */
    public final void showInstructionDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_instruction);
        ImageView imageSkip = dialog.findViewById(R.id.image_skip);
        imageSkip.setOnClickListener(new ActionClickListener(dialog, 1));
        AppCompatButton btnInstruction = dialog.findViewById(R.id.btn_instruction);
        btnInstruction.setOnClickListener(new InstructionClickListener(dialog, 1));
        dialog.show();
    }

    /**
     * Hides the start menu, search, quick settings, calendar, notification panel and app popup. It
     * does not call the superclass, so the back key never finishes the launcher. Each field is
     * null-checked before use.
     */
    @Override
    public final void onBackPressed() {
        if (llHomeStart != null) {
            llHomeStart.setVisibility(View.GONE);
        }
        if (llHomeSearch != null) {
            llHomeSearch.setVisibility(View.GONE);
        }
        if (llQuickSetting != null) {
            llQuickSetting.setVisibility(View.GONE);
        }
        if (llDate != null) {
            llDate.setVisibility(View.GONE);
        }
        if (llNotification != null) {
            llNotification.setVisibility(View.GONE);
        }
        if (layoutPopup != null) {
            layoutPopup.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes what onCreate started: it unregisters the receivers registered by the init thread and
     * stops the widget host's listening.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        initThread.unregisterReceivers();
        LauncherViewModel.appWidgetHost.stopListening();
    }

    /**
     * Opens the Bluetooth, sound or Wi-Fi settings screen for the long-pressed tile. Any other
     * view returns false, so its default handling continues.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public final boolean onLongClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.image_bluetooth:
                intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                break;
            case R.id.image_volum:
                intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
                break;
            case R.id.image_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;
            default:
                return false;
        }
        startActivity(intent);
        // Consumed, so the tile's click does not follow the long press.
        return true;
    }

    /**
     * grantResults is empty when the request was interrupted, and that case is treated like a
     * denial.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_BLUETOOTH_CONNECT) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                QuickSettingsHelper.toggleBluetooth(getBaseContext());
            } else {
                Toast.makeText(this, "Blutooth Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each time the launcher returns to the front, this re-enables notifications, hides every open
     * panel and popup, and refreshes the notification badge.
     */
    @Override
    public final void onResume() {
        super.onResume();
        LauncherViewModel.notificationsEnabled = true;
        if (llQuickSetting.getVisibility() == View.VISIBLE) {
            llQuickSetting.setVisibility(View.GONE);
        }
        if (llDate.getVisibility() == View.VISIBLE) {
            llDate.setVisibility(View.GONE);
        }
        if (llNotification.getVisibility() == View.VISIBLE) {
            llNotification.setVisibility(View.GONE);
        }
        if (layoutPopup.getVisibility() == View.VISIBLE) {
            layoutPopup.setVisibility(View.GONE);
        }
        if (layoutFolder.getVisibility() == View.VISIBLE) {
            layoutFolder.setVisibility(View.GONE);
        }
        if (layoutHomePopup.getVisibility() == View.VISIBLE) {
            layoutHomePopup.setVisibility(View.GONE);
        }
        if (llHomeSearch.getVisibility() == View.VISIBLE) {
            llHomeSearch.setVisibility(View.GONE);
        }
        if (llHomeStart.getVisibility() == View.VISIBLE) {
            llHomeStart.setVisibility(View.GONE);
        }
        // When this check returns false the badge is shown regardless of the count. Otherwise
        // updateNotificationBadge decides its text and visibility.
        if (!NotificationAccessChecker.hasNotificationAccess(getBaseContext())) {
            notificationCount.setVisibility(View.VISIBLE);
        } else {
            updateNotificationBadge();
        }
    }

    /**
     * The immersive flags are applied again each time the window gains focus, for example after a
     * dialog closes.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }
}
