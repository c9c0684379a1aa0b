/*
 * Holds the calendar panel's root plus its two views, in final fields set only by this
 * constructor.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * View binding of the calendar panel (include @id/included_ll_date). Built by
 * MainActivity.bindMainLayout, which looks up every view by id; the fields hold those views.
 */
public final class DateBinding {

    public final ConstraintLayout root;
    /**
     * MaterialCalendarView comes from the material-calendarview library and is only referenced
     * here; no date handling happens in this class.
     */
    public final MaterialCalendarView calendarView;
    public final LinearLayout llDate;

    public DateBinding(ConstraintLayout root, MaterialCalendarView calendarView, LinearLayout llDate) {
        this.root = root;
        this.calendarView = calendarView;
        this.llDate = llDate;
    }
}
