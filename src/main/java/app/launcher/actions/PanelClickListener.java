/*
 * Closes the popup in mode 0; any other mode hides the keyboard and then shows the app at index 0
 * in the search UI.
 */
package app.launcher.actions;

import android.view.View;

import app.launcher.ui2.AppSearchUi;
import com.syrerio.window11launcher.MainActivity;
import app.contracts.KeyboardHelper;

public final class PanelClickListener implements View.OnClickListener {

    public final int mode;

    public PanelClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity.layoutPopup.setVisibility(View.GONE);
                return;
            default:
                // The keyboard is hidden first, using the home search view's context.
                KeyboardHelper.hideKeyboard(MainActivity.llHomeSearch.getContext(), view);
                AppSearchUi.showAppAt(0);
                return;
        }
    }
}
