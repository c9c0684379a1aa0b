/*
 * Puts the search panel in app mode by styling the tabs, clearing all results and hiding the other
 * panels before toggling search.
 */
package app.ui.listeners;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.ui2.AppSearchUi;

import launcher.LauncherViewModel;

public final class SearchAppClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SearchAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Switches search to app mode and resets every result section before toggling the search
     * panel. Unlike SearchOrSystemTabClickListener mode 0, a visible options menu is left as is.
     */
    @Override
    public final void onClick(View view) {
        // SearchEditorActionListener reads searchType, so a later keyboard search goes to app
        // filtering.
        activity.searchType = "app";
        MainActivity.autocomplete.setText("");
        // The app tab's underline is added to its existing flags.
        MainActivity.textAppBarSearch.setPaintFlags(MainActivity.textAppBarSearch.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);
        // The other two tabs get a fixed flag value that replaces their flags outright instead of
        // adding to them.
        MainActivity.textWebBarSearch.setPaintFlags(100);
        MainActivity.textMoreBarSearch.setPaintFlags(100);
        MainActivity.textAppBarSearch.setTypeface(null, Typeface.BOLD);
        MainActivity.textWebBarSearch.setTypeface(null, Typeface.NORMAL);
        MainActivity.textMoreBarSearch.setTypeface(null, Typeface.NORMAL);
        LauncherViewModel.searchResults.clear();
        MainActivity.layoutSearchApp.setVisibility(View.GONE);
        MainActivity.layoutInforAppSearch.setVisibility(View.GONE);
        MainActivity.layoutSearchWeb.setVisibility(View.GONE);
        MainActivity.layoutInforAppSearchWeb.setVisibility(View.GONE);
        MainActivity.recyclerSearchWeb.setVisibility(View.GONE);
        // This toggles the search panel, while the start panel is always closed.
        MainActivity.llHomeSearch.setVisibility(MainActivity.llHomeSearch.getVisibility() == View.GONE ?
                View.VISIBLE : View.GONE);
        MainActivity.llHomeStart.setVisibility(View.GONE);

        if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE)
            MainActivity.layoutPopup.setVisibility(View.GONE);

        if (MainActivity.screenRotation == 0) {
            activity.llQuickSetting.setVisibility(View.GONE);
            activity.llDate.setVisibility(View.GONE);
            MainActivity.llNotification.setVisibility(View.GONE);
        }

        // The input is set up before recent apps are shown, so the panel opens with empty text and
        // the recent list.
        activity.setupSearchInput();
        AppSearchUi.showRecentApps();
    }
}
