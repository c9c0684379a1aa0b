/*
 * Handles the app list's pop-up actions, where the action is an integer fixed at construction.
 */
package app.launcher.ui;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

/**
 * Action 0 (a letter header in the app list) shows the letter grid in place of the app list and
 * app grid, labels textShowList "◀  Back" and hides the popup; any other action only hides the
 * popup.
 */
public final class OpenLetterGridClickListener implements View.OnClickListener {

    public final int action;

    public OpenLetterGridClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Any value other than 0, negatives included, takes the else branch.
        if (action == 0) {
            // The letter grid is rebound before it is made visible, so it shows the current
            // letters.
            MainActivity.viewModel.letterGridAdapter.notifyDataSetChanged();
            MainActivity.textShowList.setText("◀  Back");
            MainActivity.recyclerApp.setVisibility(View.GONE);
            MainActivity.gridSearchApp.setVisibility(View.VISIBLE);
            MainActivity.gridApp.setVisibility(View.GONE);
            MainActivity.layoutPopup.setVisibility(View.GONE);
        } else MainActivity.layoutPopup.setVisibility(View.GONE);
    }
}
