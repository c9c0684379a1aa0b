package app.ui.listeners;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import java.util.Date;

public final class CalendarToggleListener implements View.OnClickListener {

    public final MainActivity activity;

    public CalendarToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Toggles the date panel and closes popup and options menus; other panels close only in
     * layoutMode 0.
     */
    @Override
    public final void onClick(View view) {
        if (MainActivity.popupMenuLayout.getVisibility() == View.VISIBLE)
            MainActivity.popupMenuLayout.setVisibility(View.GONE);

        if (activity.dateLayout.getVisibility() == View.GONE) {
            // Reset to today before showing, so the calendar never opens on an old selection.
            activity.calendarView.setSelectedDate(new Date());
            activity.dateLayout.setVisibility(View.VISIBLE);
        } else activity.dateLayout.setVisibility(View.GONE);

        if (MainActivity.optionsMenuLayout.getVisibility() == View.VISIBLE)
            MainActivity.optionsMenuLayout.setVisibility(View.GONE);

        if (MainActivity.layoutMode == 0) {
            MainActivity.startMenuLayout.setVisibility(View.GONE);
            MainActivity.searchPanelLayout.setVisibility(View.GONE);
            activity.sidePanelLayout.setVisibility(View.GONE);
            MainActivity.notificationPanelLayout.setVisibility(View.GONE);
        }

        activity.dateLayout.setClickable(true);
    }
}
