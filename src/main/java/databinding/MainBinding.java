/*
 * The top-level holder that ties the main layout's root to one sub-binding per included panel,
 * plus layoutHome. It only stores references, and its constructor takes finished objects, so every
 * sub-binding must be built before this one.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the main layout (activity_main): its root, one binding per include and the home
 * layout. Built by MainActivity.bindMainLayout, which looks up every view by id; the fields hold
 * those views.
 */
public final class MainBinding {

    public final ConstraintLayout root;
    public final FolderBinding folder;
    /**
     * home and layoutHome are separate: home is the HomeBinding of the included home views, and
     * layoutHome is a RelativeLayout kept directly on the main binding.
     */
    public final HomeBinding home;
    public final HomePopupBinding homePopup;
    public final DateBinding date;
    public final NotificationBinding notification;
    public final AppPopupBinding popup;
    public final QuickSettingsBinding quickSetting;
    public final SearchBinding search;
    public final StartHomeBinding startHome;
    public final StartBarBinding startBar;
    public final WidgetBinding widget;
    public final RelativeLayout layoutHome;

    /**
     * All thirteen parameter types are distinct, so passing arguments in the wrong order fails to
     * compile rather than binding the wrong panel.
     */
    public MainBinding(ConstraintLayout root, FolderBinding folder, HomeBinding home,
            HomePopupBinding homePopup, DateBinding date, NotificationBinding notification,
            AppPopupBinding popup, QuickSettingsBinding quickSetting, SearchBinding search,
            StartHomeBinding startHome, StartBarBinding startBar, WidgetBinding widget,
            RelativeLayout layoutHome) {
        this.root = root;
        this.folder = folder;
        this.home = home;
        this.homePopup = homePopup;
        this.date = date;
        this.notification = notification;
        this.popup = popup;
        this.quickSetting = quickSetting;
        this.search = search;
        this.startHome = startHome;
        this.startBar = startBar;
        this.widget = widget;
        this.layoutHome = layoutHome;
    }
}
