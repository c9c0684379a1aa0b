package app.ui.listeners;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

public final class ListGridToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // A visible list or recommended view switches to the grid; otherwise the list is shown.
        if (MainActivity.appListLayout.getVisibility() == View.VISIBLE ||
                MainActivity.recommendedLayout.getVisibility() == View.VISIBLE) {
            MainActivity.listGridToggleText.setText("Grid  ▶");
            MainActivity.appListLayout.setVisibility(View.GONE);
            MainActivity.appGridLayout.setVisibility(View.VISIBLE);
        } else {
            MainActivity.listGridToggleText.setText("◀  List");
            MainActivity.appListLayout.setVisibility(View.VISIBLE);
            MainActivity.appGridLayout.setVisibility(View.GONE);
        }
        // Recommended and popup always end hidden, whichever view was chosen.
        MainActivity.recommendedLayout.setVisibility(View.GONE);
        MainActivity.popupMenuLayout.setVisibility(View.GONE);
    }
}
