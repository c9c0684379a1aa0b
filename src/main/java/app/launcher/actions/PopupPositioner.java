package app.launcher.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.ui.listeners.LauncherState;
import clicks.ImageLoader;
import com.syrerio.window11launcher.MainActivity;
import icons.IconCache;
import units.DpUtils;

/**
 * Controls position and display of the different menus on the screen.
 */
public final class PopupPositioner {

    /**
     * Shows a popup menu near a given {@link View}.
     *
     * @param invoker:   The {@link View} that invoked the popup.
     * @param mode:      A {@link String} value. "Icon" shows the shortcut menu, "Folder" the
     *                   folder menu and "Home" the home screen menu.
     * @param entry:     The shortcut or folder the popup acts on.
     * @param clickedXP: Horizontal offset from the middle of the screen, in pixels.
     * @param clickedYP: Vertical offset from the middle of the screen, in pixels.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static void showPopup(View invoker, String mode, AppEntry entry, int clickedXP, int clickedYP) {

        MainActivity.popupView.setClickable(true);
        int[] loc = new int[2];

        Context context = invoker.getContext();
        invoker.getLocationOnScreen(loc);
        // The offsets are from the middle, so half the screen size is added. With width 1080 and
        // clickedXP -200, x is 340.
        int clickedXPOld = clickedXP + LauncherState.screenWidth / 2;
        int clickedYPOld2 = clickedYP + LauncherState.screenHeight / 2;

        Log.d("CheckShowIcon", DpUtils.toPx(200.0F) + " x " + (MainActivity.rootLayout.getMeasuredWidth() - clickedXP));

        // The popup opens right of the touch when more than 200dp is left; otherwise it is moved
        // 200dp left.
        if (MainActivity.rootLayout.getMeasuredWidth() - clickedXPOld > DpUtils.toPx(200.0F)) {
            MainActivity.popupView.setX(clickedXPOld);
        } else {
            MainActivity.popupView.setX(clickedXPOld - DpUtils.toPx(200.0F));
        }

        switch (mode) {
            case "Home":
            case "Folder":
                // The home and folder menus need 160dp below the touch; if less is left, they open
                // above it.
                if (MainActivity.rootLayout.getMeasuredHeight() - clickedYPOld2 > DpUtils.toPx(160.0F)) {
                    MainActivity.popupView.setY((float) (clickedYPOld2));
                    break;
                } else {
                    MainActivity.popupView.setY(clickedYPOld2 - DpUtils.toPx(160.0F));
                    break;
                }
            case "Icon":
                // The shortcut menu is taller and needs 250dp below the touch.
                if (MainActivity.rootLayout.getMeasuredHeight() - clickedYPOld2 > DpUtils.toPx(250.0F)) {
                    MainActivity.popupView.setY((float) (clickedYPOld2));
                    break;
                } else {
                    MainActivity.popupView.setY(clickedYPOld2 - DpUtils.toPx(250.0F));
                    break;
                }
        }

        MainActivity.popupView.setVisibility(View.VISIBLE);

        // In Icon mode entry must not be null, because its id and user are read.
        if (mode.equals("Icon") || mode.equals("Folder")) {
            MainActivity.iconPanel.setVisibility(View.VISIBLE);
            MainActivity.homePanel.setVisibility(View.GONE);

            if (mode.equals("Icon")) {
                MainActivity.removeButton.setVisibility(View.VISIBLE);
                MainActivity.optionsButton.setVisibility(View.VISIBLE);
                MainActivity.hideButton.setVisibility(View.VISIBLE);
                MainActivity.deleteButton.setVisibility(View.VISIBLE);
                MainActivity.renameButton.setVisibility(View.GONE);
                MainActivity.deleteFolderButton.setVisibility(View.GONE);
                if (entry.user != null) {
                    // The cache key is the id joined to the user's string, or the id alone when
                    // there is no user. If nothing is cached, the icon is hidden.
                    if (IconCache.get(entry.id + entry.user) == null) {
                        MainActivity.iconImage.setVisibility(View.GONE);
                    } else {
                        MainActivity.iconImage.setImageBitmap(IconCache.get(entry.id + entry.user));
                        MainActivity.iconImage.setVisibility(View.VISIBLE);
                    }
                } else if (IconCache.get(entry.id) == null) {
                    MainActivity.iconImage.setVisibility(View.GONE);
                } else {
                    MainActivity.iconImage.setImageBitmap(IconCache.get(entry.id));
                    MainActivity.iconImage.setVisibility(View.VISIBLE);
                }
            } else {
                // The folder menu shows only rename and delete folder.
                MainActivity.removeButton.setVisibility(View.GONE);
                MainActivity.optionsButton.setVisibility(View.GONE);
                MainActivity.hideButton.setVisibility(View.GONE);
                MainActivity.iconImage.setVisibility(View.GONE);
                MainActivity.deleteButton.setVisibility(View.GONE);
                MainActivity.renameButton.setVisibility(View.VISIBLE);
                MainActivity.deleteFolderButton.setVisibility(View.VISIBLE);
            }
            ImageLoader.of(MainActivity.itemView).setOnClick(new ItemClickListener(mode, entry, invoker));
            ImageLoader.of(MainActivity.optionsButton).setOnClick(new OptionsClickListener(entry, 0));
            ImageLoader.of(MainActivity.deleteButton).setOnClick(new AppActionClickListener(entry, 0));
            ImageLoader.of(MainActivity.renameButton).setOnClick(new RenameOrSettingsClickListener(entry, 0));
            ImageLoader.of(MainActivity.deleteFolderButton).setOnClick(new DeleteFolderClickListener(entry, context));
            ImageLoader.of(MainActivity.removeButton).setOnClick(new MultiActionClickListener(entry, 0));
            ImageLoader.of(MainActivity.hideButton).setOnClick(new MiscClickListener(entry, 0));
        } else if (mode.equals("Home")) {
            MainActivity.iconImage.setVisibility(View.GONE);
            MainActivity.iconPanel.setVisibility(View.GONE);
            MainActivity.homePanel.setVisibility(View.VISIBLE);
            ImageLoader.of(MainActivity.createFolderItem).setOnClick(new CreateFolderClickListener(0, context));
            ImageLoader.of(MainActivity.addWidgetItem).setOnClick(new AddWidgetClickListener());
            ImageLoader.of(MainActivity.homeMenuItem).setOnClick(new MenuClickListener());
        }
        // The close button is bound in every mode.
        ImageLoader.of(MainActivity.closeButton).setOnClick(new CloseClickListener());
    }
}
