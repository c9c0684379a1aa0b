/*
 * Click handler shared by two screens, chosen by a mode fixed at construction. In mode 0 it
 * switches the launcher's search panel to the app tab. It marks the app label, clears the query
 * and results, hides the sub-panes and toggles the panel. It then closes other overlays, sets up
 * input and lists recent apps. Any other mode asks the settings screen to show its system tab.
 */
package app.ui.listeners;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;

import app.launcher.ui2.AppSearchUi;

import launcher.LauncherViewModel;

/**
 * Mode 0 expects a MainActivity target; every other mode expects a SettingsActivity. A wrong
 * pairing fails with ClassCastException on click.
 */
public final class SearchOrSystemTabClickListener implements View.OnClickListener {
    /**
     * 0 selects the launcher search-tab behaviour; any other value selects the settings one.
     */
    public final int mode;
    public final AppCompatActivity target;

    public SearchOrSystemTabClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Same steps as SearchAppClickListener, plus closing a visible options menu.
            case 0: {
                ((MainActivity) target).searchType = "app";
                // Text cleared and results emptied so the app tab starts from a blank search.
                MainActivity.autocomplete.setText("");
                // The OR keeps the label's existing paint flags and adds the underline.
                MainActivity.textAppBarSearch.setPaintFlags(MainActivity.textAppBarSearch.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // These assign a fixed flag value outright instead of OR-ing, replacing whatever
                // flags the web and more labels had.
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
                // Toggles, so repeated taps open and close the search panel.
                MainActivity.llHomeSearch.setVisibility(MainActivity.llHomeSearch.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                // The start menu always closes, whether the search panel is opening or closing.
                MainActivity.llHomeStart.setVisibility(View.GONE);

                if (MainActivity.layoutPopup.getVisibility() == View.VISIBLE)
                    MainActivity.layoutPopup.setVisibility(View.GONE);
                if (MainActivity.layoutHomePopup.getVisibility() == View.VISIBLE)
                    MainActivity.layoutHomePopup.setVisibility(View.GONE);
                // Side panel, date and notification panels close only in layoutMode 0; other modes
                // keep them.
                if (MainActivity.screenRotation == 0) {
                    ((MainActivity) target).llQuickSetting.setVisibility(View.GONE);
                    ((MainActivity) target).llDate.setVisibility(View.GONE);
                    MainActivity.llNotification.setVisibility(View.GONE);
                }
                ((MainActivity) target).setupSearchInput();
                // Runs whether the toggle just opened or closed the panel, always after the query
                // was cleared.
                AppSearchUi.showRecentApps();
                break;
            }

            // Any mode other than 0 just switches the settings screen to its system tab.
            default: {
                ((SettingsActivity) target).showSystemTab();
                break;
            }
        }
    }
}
