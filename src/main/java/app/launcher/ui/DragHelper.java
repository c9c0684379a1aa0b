package app.launcher.ui;

import android.content.ClipData;
import android.view.View;

// Starts a drag and drop from a view
public final class DragHelper {
    /**
     * Flags 0 means no DRAG_FLAG_GLOBAL, so drops only land within this app.
     */
    public static void startDrag(View view, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState) {
        view.startDragAndDrop(data, shadowBuilder, localState, 0);
    }
}
