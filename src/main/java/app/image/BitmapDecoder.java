/*
 * Converts a Drawable into a Bitmap. It reuses a bitmap-backed drawable's own bitmap, and
 * otherwise renders the drawable onto a new ARGB_8888 canvas, falling back to a DpUtils-converted
 * size.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.util.DpUtils;

/**
 * Turns an app icon into a Bitmap for the icon cache. Safe to call off the UI thread.
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    /**
     * A BitmapDrawable gives its own bitmap. Any other drawable is drawn into a new bitmap of its
     * intrinsic size; a drawable without one (size 0 or -1, e.g. a plain color) is drawn at the
     * 48dp square, the usual launcher icon size.
     */
    public static Bitmap decode(Drawable drawable) {
        // The drawable's own bitmap is returned as is, so the result is shared with the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Example: a color drawable reports -1, so its width and height both become dpToPx(48).
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DpUtils.dpToPx(48);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DpUtils.dpToPx(48);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw or the drawable draws at its old bounds. Setting them to
        // the whole canvas scales the drawable to fill it, and it also changes the bounds of the
        // caller's drawable.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
