/*
 * Holds final references to the start menu's views, set once by the constructor. Fields and
 * parameters follow alphabetical order of the names.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the start menu (include @id/included_start_home). Built by
 * MainActivity.bindMainLayout, which looks up every view by id; the fields hold those views.
 */
public final class StartHomeBinding {

    public final LinearLayout appsetting;
    /**
     * gridApp and gridSearchApp are RecyclerViews despite the grid prefix, as recyclerApp is, so
     * each needs its own LayoutManager and adapter.
     */
    public final RecyclerView gridApp;
    public final RecyclerView gridSearchApp;
    public final ImageView imagePower;
    public final LinearLayout layoutshowAllApp;
    public final LinearLayout llHomestart;
    public final LinearLayout llInputSearch;
    public final RecyclerView recyclerApp;
    public final TextView textAccessHome;
    public final TextView textShowList;

    public StartHomeBinding(LinearLayout appsetting, RecyclerView gridApp, RecyclerView gridSearchApp,
            ImageView imagePower, LinearLayout layoutshowAllApp, LinearLayout llHomestart,
            LinearLayout llInputSearch, RecyclerView recyclerApp, TextView textAccessHome,
            TextView textShowList) {
        // There are no null checks, and swapping two of the LinearLayout or RecyclerView arguments
        // compiles without complaint.
        this.appsetting = appsetting;
        this.gridApp = gridApp;
        this.gridSearchApp = gridSearchApp;
        this.imagePower = imagePower;
        this.layoutshowAllApp = layoutshowAllApp;
        this.llHomestart = llHomestart;
        this.llInputSearch = llInputSearch;
        this.recyclerApp = recyclerApp;
        this.textAccessHome = textAccessHome;
        this.textShowList = textShowList;
    }
}
