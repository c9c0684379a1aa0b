/*
 * Shows the web search panel and its detail section, then fills the detail text with the adapter's
 * item at the stored position. The item is read at click time, not at bind time.
 */
package app.launcher.ui;

import android.view.View;

import com.syrerio.window11launcher.MainActivity;

// Handles click on a web search item
public final class WebSearchItemClickListener implements View.OnClickListener {
    public final WebSearchAdapter adapter;
    public final int position;

    public WebSearchItemClickListener(WebSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MainActivity.layoutSearchWeb.setVisibility(View.VISIBLE);
        MainActivity.layoutInforAppSearchWeb.setVisibility(View.VISIBLE);
        MainActivity.textContentWeb.setText(adapter.items.get(this.position));
    }
}
