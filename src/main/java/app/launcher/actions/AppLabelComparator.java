/*
 * Comparator that orders AppInfo objects by the string form of their labels, ignoring case.
 */
package app.launcher.actions;

import java.util.Comparator;

/**
 * Orders apps by label, ignoring case, so that "apricot" sorts between "Apple" and "Bank" and the
 * section letters group both cases under one letter.
 */
public final class AppLabelComparator implements Comparator<AppInfo> {

    @Override
    public final int compare(AppInfo first, AppInfo second) {
        // Both labels must be non-null. Labels that differ only in case compare as 0.
        return first.label.toString().compareToIgnoreCase(second.label.toString());
    }
}
