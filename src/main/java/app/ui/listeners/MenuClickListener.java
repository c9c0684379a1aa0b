package app.ui.listeners;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;

import app.launcher.ui2.AppSearchUi;

/**
 * Mode 0 expects a MainActivity target; every other mode expects a SettingsActivity. A wrong
 * pairing fails with ClassCastException on click.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity target;

    public MenuClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Same steps as SearchAppClickListener, plus closing a visible options menu.
            case 0: {
                ((MainActivity) target).searchMode = "app";
                // Text cleared and results emptied so the app tab starts from a blank search.
                MainActivity.searchEditText.setText("");
                MainActivity.appTabText.setPaintFlags(MainActivity.appTabText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                MainActivity.webTabText.setPaintFlags(100);
                MainActivity.otherTabText.setPaintFlags(100);
                MainActivity.appTabText.setTypeface(null, Typeface.BOLD);
                MainActivity.webTabText.setTypeface(null, Typeface.NORMAL);
                MainActivity.otherTabText.setTypeface(null, Typeface.NORMAL);
                LauncherViewModel.searchResults.clear();
                MainActivity.appResultsLayout.setVisibility(View.GONE);
                MainActivity.bestMatchLayout.setVisibility(View.GONE);
                MainActivity.webResultsLayout.setVisibility(View.GONE);
                MainActivity.settingResultsLayout.setVisibility(View.GONE);
                MainActivity.fileResultsLayout.setVisibility(View.GONE);
                MainActivity.contactResultsLayout.setVisibility(View.GONE);
                MainActivity.suggestionLayout.setVisibility(View.GONE);
                MainActivity.recentSearchLayout.setVisibility(View.GONE);
                // Toggles, so repeated taps open and close the search panel.
                MainActivity.searchPanelLayout.setVisibility(MainActivity.searchPanelLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                MainActivity.startMenuLayout.setVisibility(View.GONE);

                if (MainActivity.popupMenuLayout.getVisibility() == View.VISIBLE)
                    MainActivity.popupMenuLayout.setVisibility(View.GONE);
                if (MainActivity.optionsMenuLayout.getVisibility() == View.VISIBLE)
                    MainActivity.optionsMenuLayout.setVisibility(View.GONE);
                // Side panel, date and notification panels close only in layoutMode 0; other modes
                // keep them.
                if (MainActivity.layoutMode == 0) {
                    ((MainActivity) target).sidePanelLayout.setVisibility(View.GONE);
                    ((MainActivity) target).dateLayout.setVisibility(View.GONE);
                    ((MainActivity) target).dateLayout.setVisibility(View.GONE);
                    MainActivity.notificationPanelLayout.setVisibility(View.GONE);
                }
                ((MainActivity) target).setupSearchListeners();
                AppSearchUi.restoreAllApps();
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
