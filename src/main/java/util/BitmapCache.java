/*
 * Limits cached icons by their total memory, not by count.
 */
package util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * App icon cache keyed by the icon key. Its size and every entry are counted in kilobytes, so the
 * cache holds at most maxSizeKb kilobytes of bitmaps and drops the least recently used ones first.
 */
public final class BitmapCache extends LruCache<String, Bitmap> {

    public BitmapCache(int maxSizeKb) {
        super(maxSizeKb);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Integer division. A 64x64 ARGB_8888 bitmap of 16384 bytes counts as 16 KB, while one
        // under 1024 bytes counts as 0 and adds nothing to the total.
        return bitmap.getByteCount() / 1024;
    }
}
