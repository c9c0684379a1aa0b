package app.launcher.ui;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

/**
 * Action 0 swaps the main panel for the back panel and closes the search and popup panels; any
 * other action only hides the overlay.
 */
public final class OpenLetterGridClickListener implements View.OnClickListener {

    public final int action;

    public OpenLetterGridClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        if (action == 0) {
            MainActivity.viewModel.searchResultAdapter.notifyDataSetChanged();
            MainActivity.textShowList.setText("◀  Back");
            MainActivity.recyclerApp.setVisibility(View.GONE);
            MainActivity.gridSearchApp.setVisibility(View.VISIBLE);
            MainActivity.gridApp.setVisibility(View.GONE);
            MainActivity.layoutPopup.setVisibility(View.GONE);
        } else MainActivity.layoutPopup.setVisibility(View.GONE);
    }
}
