package app.ui.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import launcher.LauncherViewModel;

public final class ClearHistoryClickListener implements View.OnClickListener {
    /**
     * This method will be invoked when a view has been clicked.
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        SQLiteDatabase db = MainActivity.dbHelper.getWritableDatabase();
        // Removes every row; there is no filter.
        db.execSQL("DELETE FROM data_history_search_app");
        db.close();
        MainActivity.textClearHistoryApp.setVisibility(View.GONE);
        MainActivity.textRecentAppSearch.setVisibility(View.GONE);
        // Cleared after the table so the refresh below shows no stale entries.
        LauncherViewModel.recentSearchApps.clear();
        LauncherViewModel.searchResults.clear();
        MainActivity.viewModel.appSearchAdapter.notifyDataSetChanged();
    }

}
