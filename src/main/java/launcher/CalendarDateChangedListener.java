package launcher;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.syrerio.window11launcher.MainActivity;

/**
 * Date selection in the taskbar calendar. Nothing acts on the chosen date; selecting a day of a
 * neighbouring month just brings that month into view.
 */
public final class CalendarDateChangedListener implements OnDateSelectedListener {
    public final MainActivity activity;

    public CalendarDateChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        if (selected) {
            widget.setCurrentDate(date);
        }
    }
}
