package app.launcher.ui2;

import android.annotation.SuppressLint;
import android.view.View;

import app.launcher.actions.LauncherAppManager;
import app.launcher.actions.PanelClickListener;
import app.ui.listeners.LauncherState;
import cache.IconCache;
import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;
import loader.ImageLoader;

/**
 * Static helpers that drive the search panel from LauncherState.searchResults. They touch
 * MainActivity views, so callers must run them on the UI thread.
 */
public final class AppSearchUi {
    /**
     * Rebuilds searchResults as a case-insensitive substring match on each app label, keeping
     * allApps order. An empty query or no match falls back to restoreAllApps.
     */
    @SuppressLint("NotifyDataSetChanged")
    public static void filterApps(String str) {
        // A null str throws NullPointerException here.
        if (!str.isEmpty()) {
            LauncherState.searchResults.clear();

            for (int i = 0; i < LauncherState.allApps.size(); i++)
                if (LauncherState.allApps.get(i).label.toString().toLowerCase().contains(str.toLowerCase())) {
                    LauncherState.searchResults.add(LauncherState.allApps.get(i));
                }
            if (LauncherState.searchResults.size() > 0) {
                // Notify once, after the whole list has been rebuilt.
                MainActivity.viewModel.adapter.notifyDataSetChanged();
                LauncherState.showingDefaultApps = false;
                MainActivity.resultsHeader.setVisibility(View.VISIBLE);
                MainActivity.resultsList.setVisibility(View.VISIBLE);
                MainActivity.searchPanel.setVisibility(View.VISIBLE);
                MainActivity.searchContent.setVisibility(View.VISIBLE);
                MainActivity.placeholderView.setVisibility(View.GONE);
                MainActivity.recentHeader.setVisibility(View.GONE);
                MainActivity.recentList.setVisibility(View.GONE);
                // The launcher's own package gets the bundled icon_more_app drawable and the fixed
                // name "Window Store" instead of its entry's icon and label.
                if (!LauncherState.searchResults.get(0).packageName.equals("com.example.window11launcher")) {
                    // A cached bitmap wins over the entry's own icon. Its key is packageName
                    // followed directly by activityName, with no separator.
                    if ((IconCache.getBitmap(LauncherState.searchResults.get(0).packageName + LauncherState.searchResults.get(0).activityName)) != null) {
                        MainActivity.topResultIcon.setImageBitmap((IconCache.getBitmap(LauncherState.searchResults.get(0).packageName + LauncherState.searchResults.get(0).activityName)));
                    } else
                        MainActivity.topResultIcon.setImageDrawable(LauncherState.searchResults.get(0).icon);
                    MainActivity.topResultName.setText(LauncherState.searchResults.get(0).label);
                } else {
                    MainActivity.topResultIcon.setImageDrawable(MainActivity.topResultIcon.getContext().getResources().getDrawable(R.drawable.icon_more_app));
                    MainActivity.topResultName.setText("Window Store");
                }
                MainActivity.topResultType.setText("App");

                MainActivity.detailContainer.setVisibility(View.VISIBLE);
                MainActivity.appShortcutButton.setVisibility(View.VISIBLE);
                // Fills the detail pane with the top result so it matches the first row.
                showAppAt(0);

                ImageLoader.with(MainActivity.panelButton).setOnClickListener(new PanelClickListener(1));
            } else {
                restoreAllApps();
            }
        } else {
            restoreAllApps();
        }
    }

    /**
     * Shows entry i in the detail pane and rebinds every action button to index i. i must lie
     * within searchResults, or get throws IndexOutOfBoundsException.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public static void showAppAt(int i) {
        // panelButton is only ever shown here, and only for i other than 0. For index 0 it keeps
        // whatever visibility it already had.
        if (i != 0) {
            MainActivity.panelButton.setVisibility(View.VISIBLE);
        }
        if (!LauncherState.searchResults.get(i).packageName.equals("com.example.window11launcher")) {
            if ((IconCache.getBitmap(LauncherState.searchResults.get(i).packageName + LauncherState.searchResults.get(i).activityName)) != null) {
                MainActivity.detailIcon.setImageBitmap((IconCache.getBitmap(LauncherState.searchResults.get(i).packageName + LauncherState.searchResults.get(i).activityName)));
            } else
                MainActivity.detailIcon.setImageDrawable(LauncherState.searchResults.get(i).icon);
            MainActivity.detailName.setText(LauncherState.searchResults.get(i).label);
        } else {
            MainActivity.detailIcon.setImageDrawable(MainActivity.detailIcon.getContext().getResources().getDrawable(R.drawable.icon_more_app));
            MainActivity.detailName.setText("Window Store");
        }
        MainActivity.detailType.setText("App");

        // System apps get no shortcut menu and no new menu listener.
        if (LauncherAppManager.isSystemApp(MainActivity.shortcutMenuButton.getContext(), LauncherState.searchResults.get(i).packageName)) {
            // Ẩn hoàn toàn khỏi layout
            MainActivity.shortcutMenuButton.setVisibility(View.GONE);
        } else {
            // Hiện lại nếu không phải system app
            MainActivity.shortcutMenuButton.setVisibility(View.VISIBLE);

            // Gán sự kiện
            ImageLoader.with(MainActivity.shortcutMenuButton).setOnClickListener(new ShortcutMenuClickListener(i));
        }

        MainActivity.detailContainer.setVisibility(View.VISIBLE);
        // String.valueOf turns a null activityName into the text "null".
        if (LauncherAppManager.containsShortcut(LauncherState.searchResults.get(i).packageName, String.valueOf(LauncherState.searchResults.get(i).activityName))) {
            MainActivity.pinShortcutButton.setVisibility(View.GONE);
            MainActivity.unpinShortcutButton.setVisibility(View.VISIBLE);
        } else {
            MainActivity.unpinShortcutButton.setVisibility(View.GONE);
            MainActivity.pinShortcutButton.setVisibility(View.VISIBLE);
        }
        // Runs after the pin checks above, so for the launcher's own entry it hides the pin,
        // launch and menu buttons whatever those checks chose.
        if (!LauncherState.searchResults.get(i).packageName.equals("com.example.window11launcher")) {
            MainActivity.pinShortcutButton.setVisibility(View.VISIBLE);
            MainActivity.shortcutLaunchButton.setVisibility(View.VISIBLE);
        } else {
            MainActivity.pinShortcutButton.setVisibility(View.GONE);
            MainActivity.shortcutLaunchButton.setVisibility(View.GONE);
            MainActivity.shortcutMenuButton.setVisibility(View.GONE);
        }


        // Listeners capture the index, not the entry. A click acts on whatever sits at i in
        // searchResults at click time.
        ImageLoader.with(MainActivity.appLaunchButton).setOnClickListener(new AppLaunchClickListener(i));

        ImageLoader.with(MainActivity.pinShortcutButton).setOnClickListener(new PinShortcutClickListener(i));

        ImageLoader.with(MainActivity.unpinShortcutButton).setOnClickListener(new UnpinShortcutClickListener(i));

        ImageLoader.with(MainActivity.shortcutActionButton).setOnClickListener(new ShortcutActionListener(i));

        ImageLoader.with(MainActivity.shortcutLaunchButton).setOnClickListener(new ShortcutLaunchListener(i));

        ImageLoader.with(MainActivity.appShortcutButton).setOnClickListener(new AppShortcutClickListener(i));
    }

    /**
     * With defaultApps present, searchResults is refilled with its elements and flagged as
     * default. With none, only views change, and searchResults and the flag keep their values.
     */
    @SuppressLint("NotifyDataSetChanged")
    public static void restoreAllApps() {
        if (LauncherState.defaultApps.size() > 0) {
            LauncherState.searchResults.clear();
            LauncherState.showingDefaultApps = true;
            LauncherState.searchResults.addAll(LauncherState.defaultApps);
            MainActivity.viewModel.adapter.notifyDataSetChanged();
            MainActivity.searchPanel.setVisibility(View.VISIBLE);
            MainActivity.recentHeader.setVisibility(View.VISIBLE);
            MainActivity.resultsHeader.setVisibility(View.GONE);
            MainActivity.appShortcutButton.setVisibility(View.GONE);
            MainActivity.resultsList.setVisibility(View.GONE);
            MainActivity.appShortcutButton.setVisibility(View.GONE);
            MainActivity.searchContent.setVisibility(View.VISIBLE);
            MainActivity.recentList.setVisibility(View.VISIBLE);
        } else {
            MainActivity.resultsHeader.setVisibility(View.GONE);
            MainActivity.appShortcutButton.setVisibility(View.GONE);
            MainActivity.resultsList.setVisibility(View.GONE);
            // Only this branch hides detailContainer.
            MainActivity.detailContainer.setVisibility(View.GONE);
            MainActivity.recentList.setVisibility(View.GONE);
            MainActivity.searchContent.setVisibility(View.VISIBLE);
            MainActivity.recentHeader.setVisibility(View.GONE);
        }
    }
}
