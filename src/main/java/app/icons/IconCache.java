/*
 * Static lookup into MainActivity's shared bitmap cache, which returns null both for a missing key
 * and for a cache that does not exist yet.
 */
package app.icons;

import android.graphics.Bitmap;

import com.syrerio.window11launcher.MainActivity;

/**
 * Read side of the launcher's icon cache. The app scan puts each app's icon into
 * MainActivity.bitmapCache under packageName + user (the user handle's string form, "" for none),
 * and the adapters and popups look it up here. A miss, or no cache yet, gives null, so callers
 * fall back to the app's own icon.
 */
public final class IconCache {

    private IconCache() {
    }

    /**
     * The cached icon for key, or null when nothing is cached under it.
     */
    public static Bitmap getBitmap(String key) {
        // The cache is a static field, so this is checked before every lookup rather than once.
        if (MainActivity.bitmapCache == null) {
            return null;
        }
        return MainActivity.bitmapCache.get(key);
    }
}
