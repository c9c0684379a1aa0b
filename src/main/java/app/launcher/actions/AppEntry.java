/*
 * Plain holder for a home-grid cell. The shortcut and folder code build it, and HomeGridAdapter
 * reads its type, icon, label and user to draw the cell. Every field except label is final, so any
 * other change needs a new entry.
 */
package app.launcher.actions;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * One cell of the home grid: an app shortcut (type "Icon", also for one dropped from a folder) or
 * a folder (type "Folder"). For a folder, icon, user and componentName are null, activityName is
 * null (or "" for one created this run), and the fourth constructor argument is the folder id
 * (100 to 199), stored as both id and packageName. For an app, id and packageName are both the
 * package name.
 */
public final class AppEntry {

    /**
     * Compared with "Icon" and "Folder" using equals, so the exact spelling matters.
     */
    public final String type;
    public final String id;
    public final Drawable icon;
    /** Settable, so that renaming a folder changes the label its cell shows. */
    public CharSequence label;
    public final String packageName;
    public final String activityName;
    /**
     * Can be null. The adapters concatenate it into cache keys, and a null user then adds the text
     * "null" to the key.
     */
    public final UserHandle user;
    public final ComponentName componentName;

    public AppEntry(String type, Drawable icon, CharSequence label, String packageName, String activityName,
                    UserHandle user, ComponentName componentName) {
        this.type = type;
        this.icon = icon;
        this.label = label;
        // There is no separate id argument, so id always equals whatever is passed in the
        // packageName slot.
        this.id = packageName;
        this.packageName = packageName;
        this.activityName = activityName;
        this.user = user;
        this.componentName = componentName;
    }
}
