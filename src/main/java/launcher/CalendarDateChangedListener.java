/*
 * Receives selection callbacks from the calendar widget and only moves the page it shows. A
 * deselection, where selected is false, is ignored, so the shown month stays where it is.
 */
package launcher;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * Date selection in the taskbar calendar. Nothing acts on the chosen date; selecting a day of a
 * neighbouring month just brings that month into view.
 */
public final class CalendarDateChangedListener implements OnDateSelectedListener {

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Only a selection moves the page; tapping a selected day again does not.
        if (selected) {
            widget.setCurrentDate(date);
        }
    }
}
