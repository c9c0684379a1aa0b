/*
 * One-shot countdown of 1 second for holding an app in the folder grid. When it finishes, it
 * clears any open popups, ends the shared drag state and opens the app popup for
 * LauncherState.draggedApp at the stored position. A timer cancelled before it finishes shows no
 * popup.
 */
package app.launcher.ui;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.actions.AppPopupController;
import app.ui.listeners.LauncherState;
import app.util.DpUtils;

/**
 * Timer 1s: khi kết thúc, đóng các popup đang mở và mở popup của app đang
 * kéo tại (posX, posY).
 */
public final class FolderAppHoldTimer extends CountDownTimer {

    /**
     * The view the popup is anchored to. posX and posY are passed unchanged to showPopup.
     */
    public final View view;
    public final int posX;
    public final int posY;

    public FolderAppHoldTimer(View view, int posX, int posY) {
        // The single 1000 ms interval leaves onTick nothing to do; only onFinish matters.
        super(1000, 1000);
        this.view = view;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onFinish() {
        // Existing popups are closed before the new popup is shown, so only one stays open.
        DpUtils.clearPopups(view);
        // The shared drag flag is reset so that it does not stay set once the popup takes over.
        MainActivity.isDragging = false;
        // draggedApp is read when the timer fires, not when it is built. It must still be non-null
        // after the 1 s delay.
        if (LauncherState.draggedApp.user == null) {
            // The user is null on this branch, so both branches pass the same values to showPopup.
            AppPopupController.showPopup(view, posX, posY, LauncherState.draggedApp.componentName,
                    LauncherState.draggedApp.packageName, null);
        } else {
            AppPopupController.showPopup(view, posX, posY, LauncherState.draggedApp.componentName,
                    LauncherState.draggedApp.packageName, LauncherState.draggedApp.user);
        }
    }
}
