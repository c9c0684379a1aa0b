// Stand-in for the swipe-reveal library's per-row state recorder (not served by any registry):
// stores every state change of a bound layout under its row id.
package com.chauthai.swipereveallayout;

/**
 * Writes each new drag state into the helper's mapStates under id, and ignores the layout
 * argument.
 */
public final class DragStateRecorder implements SwipeRevealLayout.DragStateChangeListener {
    public final ViewBinderHelper helper;
    public final String id;

    public DragStateRecorder(ViewBinderHelper helper, String id, SwipeRevealLayout layout) {
        this.helper = helper;
        this.id = id;
    }

    @Override
    public void onDragStateChanged(int state) {
        helper.mapStates.put(id, state);
    }
}
