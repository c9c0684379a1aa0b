package app.ui.listeners;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.ui2.AppSearchUi;

public final class SearchAppClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SearchAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Switches search to app mode and resets every result section before toggling the search
     * panel. Unlike MenuClickListener mode 0, a visible options menu is left as is.
     */
    @Override
    public final void onClick(View view) {
        activity.searchMode = "app";
        // Empty text first, so no old query survives the mode switch.
        MainActivity.searchEditText.setText("");
        // The app tab alone is underlined and bold, marking it as the active tab.
        MainActivity.appTabText.setPaintFlags(MainActivity.appTabText.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);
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
        // Toggles: a second tap closes the panel again.
        MainActivity.searchPanelLayout.setVisibility(MainActivity.searchPanelLayout.getVisibility() == View.GONE ?
                View.VISIBLE : View.GONE);
        MainActivity.startMenuLayout.setVisibility(View.GONE);

        if (MainActivity.popupMenuLayout.getVisibility() == View.VISIBLE)
            MainActivity.popupMenuLayout.setVisibility(View.GONE);

        if (MainActivity.layoutMode == 0) {
            activity.sidePanelLayout.setVisibility(View.GONE);
            activity.dateLayout.setVisibility(View.GONE);
            activity.dateLayout.setVisibility(View.GONE);
            MainActivity.notificationPanelLayout.setVisibility(View.GONE);
        }

        // Listeners are set up before the full app list is restored.
        activity.setupSearchListeners();
        AppSearchUi.restoreAllApps();
    }
}
