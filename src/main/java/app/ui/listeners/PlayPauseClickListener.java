/*
 * Toggles playback for one media session, but only while the shared flag allows a press.
 */
package app.ui.listeners;

import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.View;

import java.util.List;

public final class PlayPauseClickListener implements View.OnClickListener {

    public final boolean[] flags;
    public final List controllers;
    public final int index;

    public PlayPauseClickListener(boolean[] flags, List controllers, int index) {
        this.flags = flags;
        this.controllers = controllers;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // A press does anything only when flags[0] is true. It is cleared afterwards, so further
        // presses are ignored until other code sets it again.
        if (flags[0]) {
            if (((MediaController) controllers.get(index)).getPlaybackState().
                    getState() == PlaybackState.STATE_PLAYING) {
                ((MediaController) controllers.get(index)).
                        getTransportControls().pause();
            } else if (((MediaController) controllers.get(index)).getPlaybackState().
                    getState() == PlaybackState.STATE_PAUSED) {
                ((MediaController) controllers.get(index)).
                        getTransportControls().play();
            }
            // The flag is cleared even when the state is neither playing nor paused and no command
            // was sent.
            flags[0] = false;
        }
    }
}
