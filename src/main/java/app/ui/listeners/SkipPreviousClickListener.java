/*
 * Skips one media session to the previous track, gated by a shared single-use flag.
 */
package app.ui.listeners;

import android.media.session.MediaController;
import android.view.View;

import java.util.List;

public final class SkipPreviousClickListener implements View.OnClickListener {

    public final boolean[] flags;
    public final List controllers;
    public final int index;

    public SkipPreviousClickListener(boolean[] flags, List controllers, int index) {
        this.flags = flags;
        this.controllers = controllers;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (flags[0]) {
            ((MediaController) controllers.get(index)).
                    getTransportControls().skipToPrevious();
            // Clearing the flag makes repeated presses do nothing until it is set true again.
            flags[0] = false;
        }
    }
}
