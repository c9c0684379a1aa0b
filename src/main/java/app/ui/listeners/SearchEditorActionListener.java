/*
 * Runs a search when the keyboard's search key is pressed, sending the query by the activity's
 * searchType.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.syrerio.window11launcher.MainActivity;

import app.contracts.KeyboardHelper;
import app.launcher.ui2.AppSearchUi;
import app.launcher.ui2.SearchBarUi;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public SearchEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the search action is consumed; any other action returns false so default handling
        // still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (activity.searchType.equals("app")) {
                AppSearchUi.filterApps(MainActivity.autocomplete.getText().toString());
            } else if (activity.searchType.equals("web")) {
                SearchBarUi.updateSearchText(MainActivity.autocomplete.getText().toString());
            }
            // The keyboard is hidden after any search key press, even when searchType is neither
            // "app" nor "web" and no search runs.
            KeyboardHelper.hideKeyboard(activity.getBaseContext(), textView);
            return true;
        }
        return false;
    }
}
