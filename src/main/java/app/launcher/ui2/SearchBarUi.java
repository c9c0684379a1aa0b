/*
 * Mirrors the query into the web-search panel. A non-empty query shows the panel with the query as
 * its text, and an empty one hides it.
 */
package app.launcher.ui2;

import android.annotation.SuppressLint;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;

public final class SearchBarUi {
    @SuppressLint("NotifyDataSetChanged")
    public static void updateSearchText(String query) {
        // A null query throws NullPointerException.
        if (!query.isEmpty()) {
            MainActivity.layoutInforAppSearchWeb.setVisibility(View.VISIBLE);
            // infor_webbestmatch is hidden in both branches.
            MainActivity.llHomeSearch.findViewById(R.id.infor_webbestmatch).setVisibility(View.GONE);
            MainActivity.textContentWeb.setText(query);
        } else {
            MainActivity.layoutInforAppSearchWeb.setVisibility(View.GONE);
            MainActivity.llHomeSearch.findViewById(R.id.infor_webbestmatch).setVisibility(View.GONE);
        }
    }
}
