/*
 * Switches the app drawer between its list and grid views and updates the toggle label to match.
 */
package app.ui.listeners;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

public final class ListGridToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The search grid counts as list mode too, so from search results the grid is shown.
        if (MainActivity.recyclerApp.getVisibility() == View.VISIBLE ||
                MainActivity.gridSearchApp.getVisibility() == View.VISIBLE) {
            MainActivity.textShowList.setText("Grid  ▶");
            MainActivity.recyclerApp.setVisibility(View.GONE);
            MainActivity.gridApp.setVisibility(View.VISIBLE);
        } else {
            MainActivity.textShowList.setText("◀  List");
            MainActivity.recyclerApp.setVisibility(View.VISIBLE);
            MainActivity.gridApp.setVisibility(View.GONE);
        }
        // Both branches end with the search grid and the popup hidden.
        MainActivity.gridSearchApp.setVisibility(View.GONE);
        MainActivity.layoutPopup.setVisibility(View.GONE);
    }
}
