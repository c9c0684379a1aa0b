/*
 * Toggles the date panel, which holds the calendar, and closes the shared popups around it.
 */
package app.ui.listeners;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import java.util.Date;

public final class CalendarToggleListener implements View.OnClickListener {

    public final MainActivity activity;

    public CalendarToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The popup is closed first so it never stays open over the date panel.
        if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE)
            MainActivity.layoutPopup.setVisibility(View.GONE);

        if (activity.llDate.getVisibility() == View.GONE) {
            // The calendar is reset to today each time the panel opens, not when it closes.
            activity.calendarView.setSelectedDate(new Date());
            activity.llDate.setVisibility(View.VISIBLE);
        } else activity.llDate.setVisibility(View.GONE);

        if (MainActivity.layoutHomePopup.getVisibility() == View.VISIBLE)
            MainActivity.layoutHomePopup.setVisibility(View.GONE);

        // Only when screenRotation is 0 are the start, search, quick-setting and notification
        // panels hidden as well; at other rotations they keep their state.
        if (MainActivity.screenRotation == 0) {
            MainActivity.llHomeStart.setVisibility(View.GONE);
            MainActivity.llHomeSearch.setVisibility(View.GONE);
            activity.llQuickSetting.setVisibility(View.GONE);
            MainActivity.llNotification.setVisibility(View.GONE);
        }

        activity.llDate.setClickable(true);
    }
}
