/*
 * Holder for one stored shortcut row that keeps every column as a String, the slot index included.
 */
package app.launcher.actions;

/**
 * One data_shortcut row, with the constructor arguments in column order: number_shortcut
 * (the grid slot index), keyShortcutApp, typeShortcutApp ("Shortcut" or "Folder"), packageName
 * (the folder label for a folder) and userHandle.
 */
public final class ShortcutRow {

    /**
     * Kept as text, so a caller must parse it before using it as a grid index.
     */
    public final String position;
    public final String key;
    public final String type;
    public final String packageName;
    public final String userHandle;

    public ShortcutRow(String position, String key, String type, String packageName, String userHandle) {
        this.position = position;
        this.key = key;
        this.type = type;
        this.packageName = packageName;
        this.userHandle = userHandle;
    }
}
