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
    public final int originX;
    public final int originY;

    @Override
    public final void onTick(long j) {
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onFinish() {
        int itemPosition;
        HomeGridAdapter adapter2 = this.adapter;
        int position1 = this.position;
        View view = this.view;
        int originX = this.originX;
        int originY = this.originY;

        // Empty cells, or an open menu or overlay panel, show no popup.
        if (adapter2.items.get(position1) != null) {
            boolean check1 = MainActivity.layoutHomePopup.getVisibility() != View.VISIBLE;
            boolean check2 = true;
            boolean check3 = MainActivity.layoutPopup.getVisibility() != View.VISIBLE;
            if (!(check1 && check3)) {
                check2 = false;
            }

            if (check2) {
                DpUtils.vibrate(view);
                // Clearing isDragging makes HomeDragListener's drop and end handlers skip the rest
                // of this drag.
                MainActivity.isDragging = false;
                itemPosition = position1;
                if (adapter2.items.get(itemPosition).type.equals("Folder")) {
                    //popupWindow show open folder
                    PopupPositioner.showPopup(view, "Folder", adapter2.items.get(itemPosition), originX, originY);
                } else {
                    PopupPositioner.showPopup(view, "Icon", adapter2.items.get(itemPosition), originX, originY);
                }
            }
        }
    }

    public IconHoldTimer(final HomeGridAdapter adapter2, final int position2, final View view2, final int originX, final int originY) {
        // Total and interval are equal, so onFinish runs once after 1000 ms.
        super(1000, 1000);
        this.adapter = adapter2;
        this.position = position2;
        this.view = view2;
        this.originX = originX;
        this.originY = originY;
    }
}
