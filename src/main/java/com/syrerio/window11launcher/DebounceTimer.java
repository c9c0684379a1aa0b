/*
 * One-shot 100 ms countdown created by DebounceTextWatcher. When it ends, it sends the current
 * text of MainActivity.autocomplete either to the app filter or to the web search text, chosen by
 * the activity's searchType.
 */
package com.syrerio.window11launcher;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import app.launcher.ui2.AppSearchUi;
import app.launcher.ui2.SearchBarUi;

public final class DebounceTimer extends CountDownTimer {
    public final DebounceTextWatcher watcher;

    public DebounceTimer(DebounceTextWatcher debounceTextWatcher) {
        // The interval equals the duration and onTick is empty, so onFinish is the only callback
        // that acts.
        super(100L, 100L);
        this.watcher = debounceTextWatcher;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onFinish() {
        // searchType must be non-null; any value other than "app" or "web" leaves the results
        // unchanged.
        if (this.watcher.mainActivity.searchType.equals("app")) {
            AppSearchUi.filterApps(MainActivity.autocomplete.getText().toString());
        } else if (this.watcher.mainActivity.searchType.equals("web")) {
            SearchBarUi.updateSearchText(MainActivity.autocomplete.getText().toString());
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
