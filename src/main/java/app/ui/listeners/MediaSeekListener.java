/*
 * Links the media card's seek bar to one media session. Single-element arrays hold state shared
 * with other objects: progressHolder keeps the latest bar value in seconds, and trackingFlags is
 * also read by CountdownProgressTimer, which stops moving the bar while a drag is under way. A
 * drag pauses playback, seeks on release, and resumes only if the session was playing when the
 * touch began.
 */
package app.ui.listeners;

import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.widget.SeekBar;

import java.util.List;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final double[] progressHolder;
    public final boolean[] trackingFlags;
    /**
     * Holds MediaController items; index picks the session this bar controls.
     */
    public final List controllers;
    public final int index;
    /** Whether the session was playing when the touch began, so that it plays again after the seek. */
    public boolean wasPlaying;

    public MediaSeekListener(double[] progressHolder,
                             boolean[] trackingFlags,
                             List controllers,
                             int index) {
        this.progressHolder = progressHolder;
        this.trackingFlags = trackingFlags;
        this.controllers = controllers;
        this.index = index;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        progressHolder[0] = progress;  // always keep latest value
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        trackingFlags[0] = true;
        // Starts from the bar's position, so releasing without moving seeks to where it was.
        progressHolder[0] = seekBar.getProgress();
        PlaybackState state = ((MediaController) controllers.get(index)).getPlaybackState();
        wasPlaying = state != null && state.getState() == PlaybackState.STATE_PLAYING;
        ((MediaController) controllers.get(index)).
                getTransportControls().pause();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        trackingFlags[0] = false;
        ((MediaController) controllers.get(index)).
                getTransportControls().seekTo((long) progressHolder[0] * 1000);
        if (wasPlaying) {
            ((MediaController) controllers.get(index)).getTransportControls().play();
        }
    }
}
