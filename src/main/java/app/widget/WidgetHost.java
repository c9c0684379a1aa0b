/*
 * Builds the launcher's widget host from R.id.APPWIDGET_HOST_ID; onCreateView makes each hosted
 * view a LongPressWidgetView, so widgets get the long-press handling.
 */
package app.widget;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import com.syrerio.window11launcher.R;

public final class WidgetHost extends AppWidgetHost {
    public WidgetHost(Context context) {
        super(context , R.id.APPWIDGET_HOST_ID);
    }

    @Override
    public final AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return new LongPressWidgetView(context);
    }
}
