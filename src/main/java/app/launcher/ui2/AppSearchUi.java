package app.launcher.ui2;

import android.annotation.SuppressLint;
import android.view.View;

import app.launcher.actions.LauncherAppManager;
import app.launcher.actions.PanelClickListener;
import app.ui.listeners.LauncherState;
import app.icons.IconCache;
import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;
import com.thekhaeng.pushdownanim.PushDownAnim;

/**
 * Static helpers that drive the search panel from LauncherState.searchResults. They touch
 * MainActivity views, so callers must run them on the UI thread.
 */
public final class AppSearchUi {
    /**
     * Rebuilds searchResults as a case-insensitive substring match on each app label, keeping
     * the order of LauncherState.apps. An empty query or no match falls back to showRecentApps.
     */
    @SuppressLint("NotifyDataSetChanged")
    public static void filterApps(String query) {
        // A null query throws NullPointerException here.
        if (!query.isEmpty()) {
            LauncherState.searchResults.clear();

            for (int i = 0; i < LauncherState.apps.size(); i++)
                if (LauncherState.apps.get(i).label.toString().toLowerCase().contains(query.toLowerCase())) {
                    LauncherState.searchResults.add(LauncherState.apps.get(i));
                }
            if (LauncherState.searchResults.size() > 0) {
                // Notify once, after the whole list has been rebuilt.
                MainActivity.viewModel.appSearchAdapter.notifyDataSetChanged();
                LauncherState.showingRecentApps = false;
                MainActivity.textBestmatch.setVisibility(View.VISIBLE);
                MainActivity.textListAppSearch.setVisibility(View.VISIBLE);
                MainActivity.layoutSearchApp.setVisibility(View.VISIBLE);
                MainActivity.recyclerSearchApp.setVisibility(View.VISIBLE);
                MainActivity.llHomeSearch.findViewById(R.id.infor_webbestmatch).setVisibility(View.GONE);
                MainActivity.textRecentAppSearch.setVisibility(View.GONE);
                MainActivity.textClearHistoryApp.setVisibility(View.GONE);
                // The launcher's own package gets the bundled icon_more_app drawable and the fixed
                // name "Window Store" instead of its entry's icon and label.
                if (!LauncherState.searchResults.get(0).packageName.equals("com.example.window11launcher")) {
                    // A cached bitmap wins over the entry's own icon. Its key is packageName
                    // followed directly by activityName, with no separator.
                    if ((IconCache.getBitmap(LauncherState.searchResults.get(0).packageName + LauncherState.searchResults.get(0).activityName)) != null) {
                        MainActivity.imageBestmatch.setImageBitmap((IconCache.getBitmap(LauncherState.searchResults.get(0).packageName + LauncherState.searchResults.get(0).activityName)));
                    } else
                        MainActivity.imageBestmatch.setImageDrawable(LauncherState.searchResults.get(0).icon);
                    MainActivity.titleBestmatch.setText(LauncherState.searchResults.get(0).label);
                } else {
                    MainActivity.imageBestmatch.setImageDrawable(MainActivity.imageBestmatch.getContext().getResources().getDrawable(R.drawable.icon_more_app));
                    MainActivity.titleBestmatch.setText("Window Store");
                }
                MainActivity.contentBestmatch.setText("App");

                MainActivity.layoutInforAppSearch.setVisibility(View.VISIBLE);
                MainActivity.llSettingSearch.setVisibility(View.VISIBLE);
                // Fills the detail pane with the top result so it matches the first row.
                showAppAt(0);

                PushDownAnim.setPushDownAnimTo(MainActivity.imageMoreBest).setOnClickListener(new PanelClickListener(1));
            } else {
                showRecentApps();
            }
        } else {
            showRecentApps();
        }
    }

    /**
     * Shows entry index in the detail pane and rebinds every action button to that index. index
     * must lie within searchResults, or get throws IndexOutOfBoundsException.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public static void showAppAt(int index) {
        // imageMoreBest is only ever shown here, and only for an index other than 0. For index 0 it
        // keeps whatever visibility it already had.
        if (index != 0) {
            MainActivity.imageMoreBest.setVisibility(View.VISIBLE);
        }
        if (!LauncherState.searchResults.get(index).packageName.equals("com.example.window11launcher")) {
            if ((IconCache.getBitmap(LauncherState.searchResults.get(index).packageName + LauncherState.searchResults.get(index).activityName)) != null) {
                MainActivity.imageBestmatch2.setImageBitmap((IconCache.getBitmap(LauncherState.searchResults.get(index).packageName + LauncherState.searchResults.get(index).activityName)));
            } else
                MainActivity.imageBestmatch2.setImageDrawable(LauncherState.searchResults.get(index).icon);
            MainActivity.titleBestmatch2.setText(LauncherState.searchResults.get(index).label);
        } else {
            MainActivity.imageBestmatch2.setImageDrawable(MainActivity.imageBestmatch2.getContext().getResources().getDrawable(R.drawable.icon_more_app));
            MainActivity.titleBestmatch2.setText("Window Store");
        }
        MainActivity.contentBestmatch2.setText("App");

        // System apps get no uninstall row and no new uninstall listener.
        if (LauncherAppManager.isSystemApp(MainActivity.llRemoveAppSearch.getContext(), LauncherState.searchResults.get(index).packageName)) {
            // Hidden entirely from the layout.
            MainActivity.llRemoveAppSearch.setVisibility(View.GONE);
        } else {
            // Shown again for an app that is not a system app.
            MainActivity.llRemoveAppSearch.setVisibility(View.VISIBLE);

            // Bind the click listener.
            PushDownAnim.setPushDownAnimTo(MainActivity.llRemoveAppSearch).setOnClickListener(new SearchUninstallClickListener(index));
        }

        MainActivity.layoutInforAppSearch.setVisibility(View.VISIBLE);
        // String.valueOf turns a null user into the text "null", as containsShortcut compares.
        if (LauncherAppManager.containsShortcut(LauncherState.searchResults.get(index).packageName, String.valueOf(LauncherState.searchResults.get(index).user))) {
            MainActivity.llShortcutSearch.setVisibility(View.GONE);
            MainActivity.llUnShortcutSearch.setVisibility(View.VISIBLE);
        } else {
            MainActivity.llUnShortcutSearch.setVisibility(View.GONE);
            MainActivity.llShortcutSearch.setVisibility(View.VISIBLE);
        }
        // Runs after the pin checks above, so for the launcher's own entry it hides the pin,
        // launch and menu buttons whatever those checks chose; other entries keep their choice.
        if (!LauncherState.searchResults.get(index).packageName.equals("com.example.window11launcher")) {
            MainActivity.llOpenSearch.setVisibility(View.VISIBLE);
        } else {
            MainActivity.llShortcutSearch.setVisibility(View.GONE);
            MainActivity.llOpenSearch.setVisibility(View.GONE);
            MainActivity.llRemoveAppSearch.setVisibility(View.GONE);
        }


        // Listeners capture the index, not the entry. A click acts on whatever sits at index in
        // searchResults at click time.
        // The best-match card always shows entry 0, so only showing entry 0 binds it.
        if (index == 0)
            PushDownAnim.setPushDownAnimTo(MainActivity.inforBestmatch).setOnClickListener(new AppLaunchClickListener(index));

        PushDownAnim.setPushDownAnimTo(MainActivity.llShortcutSearch).setOnClickListener(new PinShortcutClickListener(index));

        PushDownAnim.setPushDownAnimTo(MainActivity.llUnShortcutSearch).setOnClickListener(new UnpinShortcutClickListener(index));

        PushDownAnim.setPushDownAnimTo(MainActivity.llHideSearch).setOnClickListener(new SearchHideAppClickListener(index));

        PushDownAnim.setPushDownAnimTo(MainActivity.llOpenSearch).setOnClickListener(new SearchOpenClickListener(index));

        PushDownAnim.setPushDownAnimTo(MainActivity.llSettingSearch).setOnClickListener(new SearchAppInfoClickListener(index));
    }

    /**
     * With recently searched apps (LauncherState.recentSearchApps) present, searchResults is
     * refilled with them and showingRecentApps is set. With none, only views change, and
     * searchResults and the flag keep their values.
     */
    @SuppressLint("NotifyDataSetChanged")
    public static void showRecentApps() {
        if (LauncherState.recentSearchApps.size() > 0) {
            LauncherState.searchResults.clear();
            LauncherState.showingRecentApps = true;
            LauncherState.searchResults.addAll(LauncherState.recentSearchApps);
            MainActivity.viewModel.appSearchAdapter.notifyDataSetChanged();
            MainActivity.layoutSearchApp.setVisibility(View.VISIBLE);
            MainActivity.textRecentAppSearch.setVisibility(View.VISIBLE);
            MainActivity.textBestmatch.setVisibility(View.GONE);
            MainActivity.llSettingSearch.setVisibility(View.GONE);
            MainActivity.textListAppSearch.setVisibility(View.GONE);
            MainActivity.recyclerSearchApp.setVisibility(View.VISIBLE);
            MainActivity.textClearHistoryApp.setVisibility(View.VISIBLE);
        } else {
            MainActivity.textBestmatch.setVisibility(View.GONE);
            MainActivity.llSettingSearch.setVisibility(View.GONE);
            MainActivity.textListAppSearch.setVisibility(View.GONE);
            // Only this branch hides layoutInforAppSearch.
            MainActivity.layoutInforAppSearch.setVisibility(View.GONE);
            MainActivity.textClearHistoryApp.setVisibility(View.GONE);
            MainActivity.recyclerSearchApp.setVisibility(View.VISIBLE);
            MainActivity.textRecentAppSearch.setVisibility(View.GONE);
        }
    }
}
