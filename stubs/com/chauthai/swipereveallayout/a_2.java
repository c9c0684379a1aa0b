// Stand-in for the swipe-reveal library's per-row state recorder (not served by any registry):
// stores every state change of a bound layout under its row id.
package com.chauthai.swipereveallayout;

public final class a_2 implements SwipeRevealLayout.DragStateChangeListener {
    public final b_2 a;
    public final String b;

    public a_2(b_2 helper, String id, SwipeRevealLayout layout) {
        this.a = helper;
        this.b = id;
    }

    @Override
    public void onDragStateChanged(int state) {
        a.a.put(b, state);
    }
}
