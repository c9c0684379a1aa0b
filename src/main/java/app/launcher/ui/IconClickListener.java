/*
 * Handles a tap on one home-grid cell. It first hides the home popup, the search panel and the
 * folder panel, which are static views on MainActivity. It then reads owner.items at this position
 * when the tap happens. A "Folder" item opens at the tapped view's coordinates under a
 * package-plus-user key. Any other item is started through LauncherApps, with the package's launch
 * intent as a fallback. A null cell only closes the panels.
 */
package app.launcher.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

import app.launcher.folder.FolderOpener;

/**
 * Click icon ở grid chính: ẩn các panel đang mở, rồi mở folder hoặc khởi
 * chạy app.
 */
public final class IconClickListener implements View.OnClickListener {

    public final HomeGridAdapter owner;
    /**
     * The position is fixed when the listener is made; each click reads whatever the list holds at
     * that index then.
     */
    public final int position;

    public IconClickListener(HomeGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.layoutHomePopup.getVisibility() == View.VISIBLE) {
            MainActivity.layoutHomePopup.setVisibility(View.GONE);
        }
        if (MainActivity.llHomeSearch.getVisibility() == View.VISIBLE) {
            MainActivity.llHomeSearch.setVisibility(View.GONE);
        }
        if (MainActivity.layoutFolder.getVisibility() == View.VISIBLE) {
            MainActivity.layoutFolder.setVisibility(View.GONE);
        }
        if (owner.items.get(position) != null) {
            if (owner.items.get(position).type.equals("Folder")) {
                String folderKey;
                // The key is the package name with the user appended, e.g. "f1" plus user string
                // "U" gives "f1U"; a null user leaves just "f1".
                if (owner.items.get(position).user != null) {
                    folderKey = owner.items.get(position).packageName + owner.items.get(position).user;
                } else {
                    folderKey = owner.items.get(position).packageName;
                }
                FolderOpener.open(v, (int) v.getX(), (int) v.getY(), owner.items.get(position).label.toString(), folderKey);
            } else {
                LauncherApps launcher = (LauncherApps) owner.context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                try {
                    // The clip bounds of the tapped view are passed as the launch source bounds.
                    launcher.startMainActivity(owner.items.get(position).componentName, owner.items.get(position).user, v.getClipBounds(), null);
                } catch (ActivityNotFoundException | NullPointerException | IllegalStateException | SecurityException e) {
                    // Any listed exception falls back to the package's launch intent; NEW_TASK
                    // lets the start work from a non-Activity context.
                    if (owner.items.get(position).packageName != null) {
                        Intent intent = owner.context.getPackageManager().getLaunchIntentForPackage(owner.items.get(position).packageName);
                        // If the package has no launch intent, the tap does nothing further.
                        if (intent != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            owner.context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }
}
