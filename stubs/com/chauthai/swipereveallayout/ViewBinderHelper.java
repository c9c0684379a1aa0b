// Stand-in for the swipe-reveal library's view binder helper (not served by any registry): keeps
// each row's swipe state by row id, so recycled row layouts can be put back open or closed.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps only the three maps, without the library's bind, openLayout or closeLayout methods.
 */
public final class ViewBinderHelper {
    /** Row id -> last SwipeRevealLayout state (STATE_*); replaceable when states are restored. */
    public Map<String, Integer> mapStates = new HashMap<>();
    /** Row id -> layout currently bound to it. */
    public final Map<String, SwipeRevealLayout> mapLayouts = new HashMap<>();
    /** Row ids whose swiping is locked. */
    public final Set<String> lockedSwipeSet = new HashSet<>();
}
