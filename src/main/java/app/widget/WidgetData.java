/*
 * A plain mutable record of one placed widget, with public fields and no checks, so callers keep
 * it in step with the stored row themselves.
 */
package app.widget;

/**
 * One widget placed on the home screen: one row of table data_widget (data_appWidgetId,
 * data_spanX, data_spanY, data_localX, data_localY). Size is in cells, position in pixels inside
 * MainActivity.absoluteHome.
 */
public final class WidgetData {
    public int appWidgetId;
    public int spanX;
    public int spanY;
    public int localX;
    public int localY;

    /**
     * The arguments follow the field order: id, then the two spans, then the position.
     */
    public WidgetData(int appWidgetId, int spanX, int spanY, int localX, int localY) {
        this.appWidgetId = appWidgetId;
        this.spanX = spanX;
        this.spanY = spanY;
        this.localX = localX;
        this.localY = localY;
    }
}
