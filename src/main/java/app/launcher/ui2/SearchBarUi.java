package app.launcher.ui2;

import android.annotation.SuppressLint;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;

/**
 * An empty query hides both the query container and the hint.
 */
public final class SearchBarUi {
    @SuppressLint("NotifyDataSetChanged")
    public static void updateSearchText(String str) {
        if (!str.isEmpty()) {
            MainActivity.searchQueryContainer.setVisibility(View.VISIBLE);
            MainActivity.searchHintView.setVisibility(View.GONE);
            MainActivity.searchQueryText.setText(str);
        } else {
            MainActivity.searchQueryContainer.setVisibility(View.GONE);
            MainActivity.searchHintView.setVisibility(View.GONE);
        }
    }
}
