/*
 * Immutable holder that pairs a drawable with its display text, both set once in the constructor.
 */
package app.launcher.actions;

import android.graphics.drawable.Drawable;

/**
 * Represents a label and an icon.
 */
public final class IconLabel {

    public final CharSequence label;

    public final Drawable icon;

    public IconLabel(final Drawable icon, final CharSequence label) {

        this.icon = icon;
        this.label = label;
    }
}
