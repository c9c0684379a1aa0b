/*
 * Pairs the search field with a reset that works through shared state. reset delegates to a static
 * method of AppSearchUi and never reads or writes searchInput.
 */
package search;

import android.widget.EditText;

import app.launcher.ui2.AppSearchUi;

/**
 * The app search panel's input field with its reset: after the field is cleared, the panel goes
 * back to what an empty query shows (the recent apps, if any).
 */
public final class SearchPanel {

    public final EditText searchInput;

    public SearchPanel(EditText searchInput) {
        this.searchInput = searchInput;
    }

    /** Shows the panel's empty-query state. */
    public void reset() {
        // The field's text is left as it is; only the static list of results is changed.
        AppSearchUi.showRecentApps();
    }
}
