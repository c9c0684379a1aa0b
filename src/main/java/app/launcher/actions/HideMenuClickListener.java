/*
 * Click handler that hides the shared home context menu, layoutHomePopup, whatever view was
 * clicked.
 */
package app.launcher.actions;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

public final class HideMenuClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MainActivity.layoutHomePopup.setVisibility(View.GONE);
    }
}
