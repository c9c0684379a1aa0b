/*
 * Builds a settings screen that sends row taps to system settings pages, shows device facts, lists
 * hidden apps and holds switches for launcher options kept in LauncherState. The page to open is
 * stored in the static currentPage. With an interstitial loaded, showInterstitialAd shows it; with
 * none loaded, it may start a new load and opens currentPage right away through openSettingsPage.
 * onCreate must run first: it binds every view field, sets the switches, and attaches a
 * GLSurfaceView whose renderer writes the GPU name into gpuInfo. startBillingConnection needs a
 * non-null billingClient; it connects to the billing service and, once connected, queries a single
 * in-app SKU.
 */
package com.syrerio.window11launcher.Ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c5.i_2;

import com.syrerio.window11launcher.Admob.MyApplication;
import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.thekhaeng.pushdownanim.PushDownAnim;

import e2.b_2;
import e2.c_2;
import e2.o;
import e2.p_2;
import e2.q_2;
import e2.r_2;
import e2.s_2;
import e2.t_2;
import e2.u_2;

import app.ui.listeners.LauncherState;
import app.ui.listeners.StartMenuOrUpdateClickListener;

import app.launcher.ui.HiddenAppAdapter;

import app.launcher.actions.AppActionClickListener;
import actions.BackgroundClickListener;
import app.launcher.actions.CreateFolderClickListener;
import actions.AppsPanelClickListener;
import app.launcher.actions.MenuItemClickListener;
import app.launcher.actions.MiscClickListener;
import app.launcher.actions.MultiActionClickListener;
import app.launcher.actions.RenameOrSettingsClickListener;

import app.launcher.ui2.ActivityActionListener;
import app.launcher.ui2.ChangeLauncherClickListener;
import app.launcher.ui2.CircleIconToggleListener;
import app.launcher.ui2.DateClickListener;
import app.launcher.ui2.DisplayClickListener;
import app.launcher.ui2.LanguageClickListener;
import app.launcher.ui2.LockHomeToggleListener;
import app.launcher.ui2.MenuClickListener;
import app.launcher.ui2.NoOpSettingsListener;
import app.launcher.ui2.NotificationSettingsClickListener;
import app.launcher.ui2.PersonalizePanelClickListener;
import app.launcher.ui2.PurchaseFlowLauncher;
import app.launcher.ui2.SettingsAppClickListener;
import app.launcher.ui2.SettingsLoadCallback;
import app.launcher.ui2.SettingsRoutingClickListener;
import app.launcher.ui2.GpuTextUpdater;
import app.launcher.ui2.ShowIconLabelToggleListener;
import app.launcher.ui2.SmallIconToggleListener;
import app.launcher.ui2.ToggleVisibilityListener;

import dialogs.DialogDismissListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SettingsActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * This is the interstitial ad unit used by both loads, the one at the end of onCreate and the
     * one in showInterstitialAd.
     */
    private static final String AD_UNIT_ID_INTER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Static, so every instance shares it. onCreate sets it to "Home", which matches no case in
     * openSettingsPage, so opening it has no effect until another page key is stored.
     */
    public static String currentPage="";
    public TextView  labelText;
    public LinearLayout systemsLayout,personalizeLayout,appLayout,networkLayout;
    public LinearLayout settingsLayout;
    public LinearLayout systemSettingRow,bluetoothSettingRow ,wifiSettingRow
            ,defaultSettingRow              ,hotspotSettingRow ,nfcSettingRow
            ,networkSettingRow              ,dataSettingRow ,timeSettingRow
            ,languageSettingRow             ,moreAppSettingRow ,updateSettingRow
            ,personalizeSettingRow          ,appHideSettingRow ,changeLauncherRow
            ,backgroundSettingRow           ,displaySettingRow ,appSettingRow
            ,hideSettingRow                 ,notificationSettingRow,donateRow
            ,instructionSettingRow;


    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch lockWidgetSwitch, sizeIconSwitch, showLabelSwitch,circleIconSwitch;

    public TextView versionText,gpuText,activeText;
    /**
     * Starts empty so that the renderer fills it only once. It is written on the GL thread.
     */
    public String gpuInfo = "";
    @SuppressLint("StaticFieldLeak")
    public static HiddenAppAdapter hideAppAdapter;
    public GLSurfaceView glSurface;
    @SuppressLint("StaticFieldLeak")
    public LinearLayoutManager listLayoutManager;
    public RecyclerView hideAppList;
    /**
     * This must be non-null before startBillingConnection runs, because that method reads its
     * state and calls its methods without a null check.
     */
    public b_2 billingClient;
    public InterstitialAd interstitialAd;

    /**
     * With an ad already loaded, it only shows the ad and doesn't open a page here. With none
     * loaded, it optionally starts a reload and then opens currentPage.
     */
    public final void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(SettingsActivity.this);
        } else {
            // Boolean.TRUE.equals treats a null isActive result the same as false, so the reload
            // also runs when the result is null.
            if(!Boolean.TRUE.equals(MyApplication.consentManager.isActive())){
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);

                InterstitialAd.load(
                        this.getBaseContext(),
                        AD_UNIT_ID_INTER,
                        adRequest, new SettingsLoadCallback(this));
            }
            // This runs whether or not a reload started, so the user still reaches the stored page
            // when no ad is ready.
            openSettingsPage(currentPage);
        }
    }

    /**
     * Maps a page key to an Intent. Keys are matched exactly and case-sensitively, and any unknown
     * key, "Home" included, leaves intent null so nothing starts.
     */
    public final void openSettingsPage(String page) {
        Intent intent = null;
        switch (page){

            case "Settings_App":
                intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                break;

            case "Date":
                intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                break;

            case "Language":
                intent = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                break;

            case "Change_launcher":
                intent = new Intent(Settings.ACTION_HOME_SETTINGS);
                // setFlags replaces all flags on the fresh intent, while the "Settings" case uses
                // addFlags. Both leave only FLAG_ACTIVITY_NEW_TASK set, because the intents start
                // with no flags.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case "Update":
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.window11launcher"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case "MoreApp":
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case "Display":
                intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                break;

            case "Background":
                Intent wallpaperIntent = new Intent(Intent.ACTION_SET_WALLPAPER);
                // The wallpaper intent is wrapped in a chooser so the user picks which app sets
                // the wallpaper. The title is a literal string, not a resource.
                intent = Intent.createChooser(wallpaperIntent, "Select Wallpaper");
                break;

            case "Settings":
                intent = new Intent(Settings.ACTION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case "Notification":
                // ACTION_ALL_APPS_NOTIFICATION_SETTINGS is used only on API 33 (TIRAMISU) and
                // above; older versions open the notification listener settings page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent = new Intent(Settings.ACTION_ALL_APPS_NOTIFICATION_SETTINGS);
                } else {
                    intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                }
                break;

            case "Instruction":
                // Opens this app's InstructionActivity, which starts on its app list tab at the
                // top.
                intent= new Intent(this.getBaseContext(), InstructionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
        }
        // This null check is what makes unknown keys do nothing instead of passing null to
        // startActivity.
        if (intent != null) {
            startActivity(intent);
        }
    }

    // Binds to the Play billing service; once connected, queries the in-app SKU details
    public final void startBillingConnection(){
        b_2 billingClient = this.billingClient;
        // The client calls this callback with a result, and the early-return checks below also
        // call it directly. That means it receives every result that startBillingConnection
        // produces.
        final c_2 billingStateListener = new c_2() {

            @Override
            public void a(e2.e_2 billingResult) {
                // Only a result whose field a is 0 goes on to the SKU query; any other result
                // passes through without action.
                if (billingResult.a == 0) {
                    final List<String> skuList = new ArrayList<>();
                    // With one SKU in the list, the query holds a single q_2 entry.
                    skuList.add("window_11_launcher");
                    b_2 billingClient = SettingsActivity.this.billingClient;
                    String x ="inapp";
                    final PurchaseFlowLauncher purchaseFlowLauncher = new PurchaseFlowLauncher(SettingsActivity.this);
                    // When g() is false at this point, the launcher is answered with p_2.j and no
                    // query is sent.
                    if (!billingClient.g()) {
                        purchaseFlowLauncher.onSkuDetailsResponse(p_2.j, null);
                    } else {
                        if (TextUtils.isEmpty("inapp")) {
                            i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            purchaseFlowLauncher.onSkuDetailsResponse(p_2.e, null);
                        } else {
                            ArrayList arrayList = new ArrayList();
                            Iterator<String> arrayIterator = skuList.iterator();
                            while (arrayIterator.hasNext()) {
                                String sku = arrayIterator.next();
                                // An empty SKU throws IllegalArgumentException out of the callback
                                // instead of sending a result to the launcher.
                                if (TextUtils.isEmpty(sku)) {
                                    throw new IllegalArgumentException("SKU must be set.");
                                }
                                arrayList.add(new q_2(sku));
                            }
                            // i submits a t_2 query for type "inapp" with 30000L and a u_2 built
                            // on the same launcher. On a null return the launcher is answered
                            // here: p_2.j when client state a is 0 or 3, otherwise p_2.h.
                            if (billingClient.i(new t_2(billingClient, x, arrayList, purchaseFlowLauncher), 30000L, new u_2(purchaseFlowLauncher, 0),
                                    billingClient.h()) == null) {
                                int i = billingClient.a;
                                purchaseFlowLauncher.onSkuDetailsResponse(
                                        (i == 0 || i == 3) ? p_2.j : p_2.h, null);
                            }
                        }
                    }
                }
            }
        };

        // The early checks run in this order: a client where g() is true gets p_2.i, state 1 gets
        // p_2.d, and state 3 gets p_2.j. Each one returns before any receiver or binding work is
        // done.
        if (billingClient.g()) {
            i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingStateListener.a(p_2.i);
            return;
        }
        if (billingClient.a == 1) {
            i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            billingStateListener.a(p_2.d);
            return;
        }
        if (billingClient.a == 3) {
            i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            billingStateListener.a(p_2.j);
            return;
        }

        // State is set to 1 before binding, so a second call during setup takes the state-1 branch
        // above. Every failure path below returns it to 0.
        billingClient.a = 1;
        s_2 s = billingClient.d;

        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        r_2 r = s.b;
        // The r.b flag means the receiver is registered only once per r. Later calls skip
        // registerReceiver, so the same receiver is never registered twice.
        if (!r.b) {
            r_2 weakRef1 = r.c.b;
            Context context1 = s.a;
            context1.registerReceiver(weakRef1, intentFilter);
            r.b = true;
        }

        i_2.e("BillingClient", "Starting in-app billing setup.");
        // o is built with billingStateListener and is the connection object that bindService
        // receives below.
        billingClient.g = new o(billingClient, billingStateListener);

        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> resolveInfos = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
        // Only the first resolved service is used. It must belong to com.android.vending and have
        // a class name; otherwise setup falls through to the unavailable path.
        if (resolveInfos != null && !resolveInfos.isEmpty()) {
            ServiceInfo serviceInfo = resolveInfos.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;
                if (!"com.android.vending".equals(packageName) || className == null) {
                    i_2.f("BillingClient", "The device doesn't have valid Play Store.");
                } else {
                    ComponentName component = new ComponentName(packageName, className);
                    Intent servineIntent = new Intent(intent);
                    servineIntent.setComponent(component);
                    servineIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                    // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns with state
                    // still at 1, and no result is passed to the listener here.
                    if (billingClient.e.bindService(servineIntent, billingClient.g, 1)) {
                        i_2.e("BillingClient", "Service was bonded successfully.");
                        return;
                    } else {
                        i_2.f("BillingClient", "Connection to Billing service is blocked.");
                    }
                }
            }
        }
        // Reached when no service is resolved, serviceInfo is null, the package or class name
        // doesn't match, or the bind is refused. State goes back to 0 so that a later call passes
        // the checks again, and the listener gets p_2.c.
        billingClient.a = 0;
        i_2.e("BillingClient", "Billing service unavailable on device.");
        billingStateListener.a(p_2.c);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The ads SDK is initialised first, ahead of the interstitial load at the end of onCreate.
        MobileAds.initialize(this, new NoOpSettingsListener());
        systemSettingRow =findViewById(R.id.ll_setting_system);
        defaultSettingRow =findViewById(R.id.ll_setting_default);
        appHideSettingRow = findViewById(R.id.ll_setting_app_hide);

        bluetoothSettingRow =findViewById(R.id.ll_setting_bluetooth);
        networkSettingRow =findViewById(R.id.ll_setting_network);
        hotspotSettingRow =findViewById(R.id.ll_setting_hostpost);
        nfcSettingRow =findViewById(R.id.ll_setting_nfc);
        wifiSettingRow =findViewById(R.id.ll_setting_wifi);
        networkLayout = findViewById(R.id.ll_layout_netword);

        dataSettingRow =findViewById(R.id.ll_setting_data);
        timeSettingRow =findViewById(R.id.ll_setting_time);
        languageSettingRow =findViewById(R.id.ll_setting_language);

        moreAppSettingRow =findViewById(R.id.ll_setting_moreapp);
        updateSettingRow =findViewById(R.id.ll_setting_update);
        personalizeSettingRow =findViewById(R.id.ll_setting_personalize);

        labelText =findViewById(R.id.text_label_setting);

        systemsLayout =findViewById(R.id.ll_layout_systems);
        personalizeLayout =findViewById(R.id.ll_layout_personalize);

        changeLauncherRow =findViewById(R.id.ll_change_launcher);
        backgroundSettingRow =findViewById(R.id.ll_background);
        lockWidgetSwitch =findViewById(R.id.sw_lock_widget);
        showLabelSwitch =findViewById(R.id.sw_show_label);
        sizeIconSwitch =findViewById(R.id.sw_size_icon);
        circleIconSwitch = findViewById(R.id.sw_circle_icon);

        displaySettingRow =findViewById(R.id.ll_display);

        appLayout =findViewById(R.id.ll_layout_app);
        appSettingRow =findViewById(R.id.ll_setting_app);
        hideSettingRow =findViewById(R.id.ll_setting_hide);
        settingsLayout = findViewById(R.id.layout_setting);
        notificationSettingRow =findViewById(R.id.ll_setting_notification);
        hideAppList = findViewById(R.id.listHideApp);
        donateRow = findViewById(R.id.ll_donate);
        activeText = findViewById(R.id.text_active);

        instructionSettingRow = findViewById(R.id.ll_setting_instruction);

        //listener
        PushDownAnim.setPushDownAnimTo(systemSettingRow).setOnClickListener(new
                app.ui.listeners.SearchOrSystemTabClickListener(SettingsActivity.this,1));
        // Each row gets a push-down animation and a listener built with this activity, most of
        // them with an integer code. The same classes take other codes in InstructionActivity, so
        // check a class together with its code before changing a row.
        PushDownAnim.setPushDownAnimTo(defaultSettingRow).setOnClickListener(new
                MenuItemClickListener(SettingsActivity.this,1));
        PushDownAnim.setPushDownAnimTo(bluetoothSettingRow).setOnClickListener(new
                MenuClickListener(SettingsActivity.this,1));

        PushDownAnim.setPushDownAnimTo(wifiSettingRow).setOnClickListener(new
                MultiActionClickListener(SettingsActivity.this,3));

        PushDownAnim.setPushDownAnimTo(nfcSettingRow).setOnClickListener(new
                MiscClickListener(SettingsActivity.this,2));
        PushDownAnim.setPushDownAnimTo(hotspotSettingRow).setOnClickListener(new
                CreateFolderClickListener(2,SettingsActivity.this));
        PushDownAnim.setPushDownAnimTo(networkSettingRow).setOnClickListener(new
                ActivityActionListener(SettingsActivity.this,1));
        PushDownAnim.setPushDownAnimTo(dataSettingRow).setOnClickListener(new
                SettingsRoutingClickListener(SettingsActivity.this,0));
        PushDownAnim.setPushDownAnimTo(timeSettingRow).setOnClickListener(new
                DateClickListener(SettingsActivity.this));
        PushDownAnim.setPushDownAnimTo(languageSettingRow).setOnClickListener(new
                LanguageClickListener(SettingsActivity.this));

        PushDownAnim.setPushDownAnimTo(updateSettingRow).setOnClickListener(new
                StartMenuOrUpdateClickListener(SettingsActivity.this,1));

        PushDownAnim.setPushDownAnimTo(moreAppSettingRow).setOnClickListener(new
                DialogDismissListener(SettingsActivity.this,2));

        PushDownAnim.setPushDownAnimTo(personalizeSettingRow).setOnClickListener(new
                PersonalizePanelClickListener(SettingsActivity.this));

        PushDownAnim.setPushDownAnimTo(displaySettingRow).setOnClickListener(new
                DisplayClickListener(SettingsActivity.this));

        PushDownAnim.setPushDownAnimTo(backgroundSettingRow).setOnClickListener(new
                BackgroundClickListener(SettingsActivity.this,2));
        PushDownAnim.setPushDownAnimTo(appHideSettingRow).setOnClickListener(new
                AppsPanelClickListener(SettingsActivity.this,1));

        PushDownAnim.setPushDownAnimTo(appSettingRow).setOnClickListener(new
                SettingsAppClickListener(SettingsActivity.this));
        PushDownAnim.setPushDownAnimTo(notificationSettingRow).setOnClickListener(new
                NotificationSettingsClickListener(SettingsActivity.this));
        PushDownAnim.setPushDownAnimTo(hideSettingRow).setOnClickListener(new
                ToggleVisibilityListener(SettingsActivity.this));
        PushDownAnim.setPushDownAnimTo(changeLauncherRow).setOnClickListener(new
                ChangeLauncherClickListener(SettingsActivity.this));
        PushDownAnim.setPushDownAnimTo(instructionSettingRow).setOnClickListener(new
                AppActionClickListener(SettingsActivity.this,1));

        PushDownAnim.setPushDownAnimTo(donateRow).setOnClickListener(new
                RenameOrSettingsClickListener(SettingsActivity.this,1));
        //listener
        Bundle bundle=getIntent().getExtras();
        // With no extras, or with a typeIntent that is null or anything other than "Personalize",
        // the screen opens on the system tab. "Personalize".equals(type) stays safe when type is
        // null.
        if(bundle!=null)
        {
            String type = bundle.getString("typeIntent");
            if("Personalize".equals(type))
            {
                // This mirrors showSystemTab with the personalize panel and row chosen instead.
                // The hidden app list stays GONE in both cases.
                systemsLayout.setVisibility(View.GONE);
                personalizeLayout.setVisibility(View.VISIBLE);
                appLayout.setVisibility(View.GONE);
                networkLayout.setVisibility(View.GONE);
                hideAppList.setVisibility(View.GONE);
                labelText.setText(R.string.personalize);
                personalizeSettingRow.setBackground(getDrawable(R.drawable.background_autosearch_custom));
                systemSettingRow.setBackground(getDrawable(R.drawable.background_input_text_custom));
                appHideSettingRow.setBackground(getDrawable(R.drawable.background_input_text_custom));
                networkSettingRow.setBackground(getDrawable(R.drawable.background_input_text_custom));

            }
            else
            {
                showSystemTab();
            }
        }
        else
        {
            showSystemTab();
        }
        ////device info
        TextView model = findViewById(R.id.text_model);
        model.setText(String.valueOf(Build.MODEL));

        TextView cpu = findViewById(R.id.text_cpu);
        cpu.setText(String.valueOf(Build.BOARD));

        TextView version = findViewById(R.id.text_version);
        version.setText("Android "+android.os.Build.VERSION.RELEASE);

        TextView deviceId = findViewById(R.id.text_device_id);
        deviceId.setText(String.valueOf(Build.ID));

        TextView brand = findViewById(R.id.text_brand);
        brand.setText(String.valueOf(Build.BRAND));

        TextView ram = findViewById(R.id.text_ram);
        ActivityManager actManager = (ActivityManager) this.getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        // The first divisor is decimal, the second is 1,024,000, and integer division drops
        // fractions. For example, 4,000,000,000 bytes / 1000 = 4,000,000, and / 1,024,000 = 3, so
        // the label reads "3 G".
        long totalMemory = (memInfo.totalMem / 1000) / 1024000;
        ram.setText(totalMemory+" G");

        TextView type = findViewById(R.id.text_system_type);
        type.setText(String.valueOf(Build.TYPE));

        TextView storage = findViewById(R.id.text_storage);
        StatFs statFs;
        // -1 stays in place if StatFs throws, so the label then reads "-1 G available".
        long available = -1;
        try{
            String storagePath = Environment.getDataDirectory().getPath();
            statFs = new StatFs(storagePath);
            statFs.restat(Environment.getDataDirectory().getPath());
            long availableBlocks = statFs.getAvailableBlocks();
            long blockSize = statFs.getBlockSize();
            long freeStorage = availableBlocks * blockSize;
            // Binary gigabytes with integer division, and the int product 1,073,741,824 is below
            // Integer.MAX_VALUE. For example, 5,000,000 blocks of 4096 bytes give 20,480,000,000
            // bytes, and / 1,073,741,824 gives 19, so the label reads "19 G available".
            available = freeStorage/ (1024*1024*1024);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        storage.setText(available+" G available");

        gpuText = findViewById(R.id.text_gpu);

        // Posted 100 ms later on the main looper, after gpuText is bound just above.
        // GpuTextUpdater receives this activity.
        new Handler(Looper.getMainLooper()).postDelayed(
            new GpuTextUpdater(SettingsActivity.this), 100);


        ////device info

        TextView nameApp =findViewById(R.id.text_name_app);
        nameApp.setText(getString(R.string.app_name));
        versionText =findViewById(R.id.text_version_app);

        // renderer is a field initializer, so it is already set when onCreate runs. The GL surface
        // is only created once the view is attached, which here happens when it is added to
        // settingsLayout.
        glSurface = new GLSurfaceView(this);
        glSurface.setRenderer(renderer);

        glSurface.setBackgroundColor(this.getResources().getColor(R.color.background_layout));
        settingsLayout.addView(glSurface);

        listLayoutManager = new LinearLayoutManager(this.getBaseContext());
        listLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // The list shows LauncherState.hiddenApps through a new static adapter each time onCreate
        // runs.
        hideAppAdapter = new HiddenAppAdapter(LauncherState.hiddenApps);

        hideAppList.setLayoutManager(listLayoutManager);
        hideAppList.setHasFixedSize(true);

        hideAppList.setAdapter(hideAppAdapter);
        // With nested scrolling off, the list doesn't take scroll gestures for itself inside the
        // scrolling settings layout.
        hideAppList.setNestedScrollingEnabled(false);
        // Each switch is set from LauncherState before its listener is attached, so setting the
        // starting value doesn't fire a listener.
        lockWidgetSwitch.setChecked(LauncherState.lockHome);
        lockWidgetSwitch.setOnCheckedChangeListener(new LockHomeToggleListener());

        //Show label or not
        showLabelSwitch.setChecked(!LauncherState.hideLabels);
        // This switch shows the inverse of hideLabels: checked means labels are shown.
        showLabelSwitch.setOnCheckedChangeListener(new ShowIconLabelToggleListener());

        //Show icon size or not
        sizeIconSwitch.setChecked(LauncherState.smallIcons);
        sizeIconSwitch.setOnCheckedChangeListener(new SmallIconToggleListener());

        //set circle icon
        circleIconSwitch.setChecked(LauncherState.roundIcons);
        circleIconSwitch.setOnCheckedChangeListener(new CircleIconToggleListener());

        // Each create resets the shared page key to "Home", which openSettingsPage doesn't match.
        currentPage="Home";
        // When isActive is true, the screen shows the Pro version text, hides the donate row and
        // loads no ad. A false or null result shows the Free text and starts an interstitial load.
        if(Boolean.TRUE.equals(MyApplication.consentManager.isActive())){
            versionText.setText("1.0 Pro");
            activeText.setText(getResources().getString(R.string.donate));
            donateRow.setVisibility(View.GONE);
        }
        else{
            versionText.setText("1.0 Free");
            activeText.setText(getResources().getString(R.string.donate_nremove_ads));
            //get ad
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);

            InterstitialAd.load(this.getBaseContext(), AD_UNIT_ID_INTER , adRequest, new SettingsLoadCallback(this));
        }
    }

    /**
     * Shows only the systems panel, sets the system title, and gives systemSettingRow the
     * highlight drawable while the other three rows get the plain one. onCreate calls it for every
     * start that isn't "Personalize".
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showSystemTab() {
        systemsLayout.setVisibility(View.VISIBLE);
        personalizeLayout.setVisibility(View.GONE);
        appLayout.setVisibility(View.GONE);
        networkLayout.setVisibility(View.GONE);
        hideAppList.setVisibility(View.GONE);
        labelText.setText(R.string.system);
        systemSettingRow.setBackground(getDrawable(R.drawable.background_autosearch_custom));
        personalizeSettingRow.setBackground(getDrawable(R.drawable.background_input_text_custom));
        networkSettingRow.setBackground(getDrawable(R.drawable.background_input_text_custom));
        appHideSettingRow.setBackground(getDrawable(R.drawable.background_input_text_custom));
    }

    // Reads the GPU vendor and renderer once the GL surface is created
    public final GLSurfaceView.Renderer renderer = new GLSurfaceView.Renderer() {
        // This runs on the GL thread. The isEmpty check keeps the first vendor and renderer string
        // if the surface is created again.
        @SuppressLint("SetTextI18n")
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            if (gpuInfo.isEmpty()) {
                gpuInfo = gl.glGetString(GL10.GL_VENDOR) + " " + gl.glGetString(GL10.GL_RENDERER);
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            // Pass
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // Pass
        }
    };
    @Override
    public final void onDestroy() {
        finish();
        super.onDestroy();
    }
}
