/*
 * A one-shot CountDownTimer that opens an options popup for a home grid item if it is allowed to
 * run to the end. The creator passes in the adapter, the cell position, the view and the origin,
 * then starts the timer, and cancels it to suppress the popup. onFinish reads the adapter's item
 * at the moment the timer ends, so it acts on whatever then sits in that cell.
 */
package app.launcher.ui;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.actions.PopupPositioner;
import app.util.DpUtils;

/**
 * Hold timer started when a dragged icon enters its first cell. After 1000 ms it opens the item's
 * popup at the recorded cell corner, and cancelling it earlier shows nothing.
 */
public final class IconHoldTimer extends CountDownTimer {
    public final HomeGridAdapter adapter;
    public final int position;
    public final View view;
    /**
     * Popup anchor coordinates, passed unchanged to PopupPositioner.showPopup.
     */
    public final int originX;
    public final int originY;

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onFinish() {
        // Empty cells, or an open menu or overlay panel, show no popup.
        if (adapter.items.get(position) != null) {
            // Either overlay being VISIBLE turns canShow false; both must be hidden for a popup to
            // open.
            boolean noHomePopup = MainActivity.layoutHomePopup.getVisibility() != View.VISIBLE;
            boolean canShow = true;
            boolean noPopup = MainActivity.layoutPopup.getVisibility() != View.VISIBLE;
            if (!(noHomePopup && noPopup)) {
                canShow = false;
            }

            if (canShow) {
                // The haptic cue fires only when a popup is actually about to open.
                DpUtils.vibrate(view);
                // Clearing isDragging makes HomeDragListener's drop and end handlers skip the rest
                // of this drag.
                MainActivity.isDragging = false;
                // Only the exact, case-sensitive type "Folder" gets the folder menu; every other
                // type gets the icon menu.
                if (adapter.items.get(position).type.equals("Folder")) {
                    // folder options popup
                    PopupPositioner.showPopup(view, "Folder", adapter.items.get(position), originX, originY);
                } else {
                    PopupPositioner.showPopup(view, "Icon", adapter.items.get(position), originX, originY);
                }
            }
        }
    }

    public IconHoldTimer(final HomeGridAdapter adapter, final int position, final View view, final int originX, final int originY) {
        // Total and interval are equal, so onFinish runs once after 1000 ms.
        super(1000, 1000);
        this.adapter = adapter;
        this.position = position;
        this.view = view;
        this.originX = originX;
        this.originY = originY;
    }
}
