/*
 * Handles a tap on the more icon of an app search row; the position captured at bind time goes to
 * AppSearchUi.showAppAt.
 */
package app.launcher.ui;

import android.view.HapticFeedbackConstants;
import android.view.View;

import app.contracts.KeyboardHelper;
import app.launcher.ui2.AppSearchUi;

// Handles a click on the more icon of an app search item
public final class SearchAppDetailsClickListener implements View.OnClickListener {
    /**
     * Used only to reach a context for hiding the keyboard.
     */
    public final AppSearchAdapter.AppSearchViewHolder viewHolder;
    public final int position;

    public SearchAppDetailsClickListener(AppSearchAdapter.AppSearchViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    /**
     * Vibrates as a key press, plays the shared click feedback, then opens the app at the position
     * captured when the row was bound.
     */
    @Override
    public void onClick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // The keyboard is hidden with the more icon's context and the tapped view before the app
        // details open.
        KeyboardHelper.hideKeyboard(viewHolder.moreIcon.getContext(), view);
        AppSearchUi.showAppAt(position);
    }
}
