/*
 * Robolectric tests of the search panel that work through its real views. Each test starts
 * MainActivity over four apps installed through InstalledApps. It clicks views by id, types
 * through the static MainActivity.autocomplete and reads the results from the static lists in
 * LauncherState. Started activities are read one at a time from the shadow application's queue, so
 * each click is checked right after it is made. idle advances the main looper so that work posted
 * by a click or an edit, including delayed work, has run before any assertion.
 */
package com.syrerio.window11launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.launcher.actions.AppEntry;
import app.launcher.actions.AppInfo;
import app.ui.listeners.LauncherState;

/** J8 app search and J9 web search, driven through the search panel's own views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = InstalledApps.StartingLauncherApps.class)
public class AppAndWebSearchTest {

    /**
     * Installs the apps before the activity is built, so the first scan sees them. The labels are
     * chosen so that "cal" matches two apps, "m" matches two, and "a" matches all four. setup()
     * takes the activity through create, start and resume.
     */
    private static MainActivity startLauncher() {
        InstalledApps.install("org.calc", "Calculator");
        InstalledApps.install("org.cam", "Camera");
        InstalledApps.install("org.cal", "Calendar");
        InstalledApps.install("org.maps", "Maps");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * Twenty steps of 200 ms move the main looper's clock on by four seconds. Work posted with a
     * delay inside that span also runs, which a single idle at the current time would skip.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Keeps the list's order, so the assertions also check the order of results.
     */
    private static ArrayList<String> labels(ArrayList<AppInfo> apps) {
        ArrayList<String> out = new ArrayList<>();
        for (AppInfo app : apps) out.add(app.label.toString());
        return out;
    }

    /**
     * Used where the order is not what is being checked, as with recent apps read back from the
     * database.
     */
    private static ArrayList<String> sorted(ArrayList<AppInfo> apps) {
        ArrayList<String> out = labels(apps);
        Collections.sort(out);
        return out;
    }

    /**
     * Needs the row to be laid out. findViewHolderForAdapterPosition returns null for a position
     * with no bound holder, and this then throws NullPointerException.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Setting the whole text fires the field's text watchers once; idle then lets the search they
     * start finish.
     */
    private static void type(String text) {
        MainActivity.autocomplete.setText(text);
        idle();
    }

    /**
     * Removes and returns the oldest started activity not read yet, or null when there is none, so
     * each call uses up one intent.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** J8: search from the taskbar, open a result from its detail pane, find it again in recent. */
    @Test
    public void searchFromTaskbarOpensAnAppThatJoinsRecentApps() {
        MainActivity home = startLauncher();
        home.findViewById(R.id.image_home_search).performClick();
        assertEquals(View.VISIBLE, MainActivity.llHomeSearch.getVisibility());
        // "CAL" matches Calculator and Calendar whatever the case, while Camera and Maps have no
        // "cal" in them.
        type("CAL");
        assertEquals(Arrays.asList("Calculator", "Calendar"), labels(LauncherState.searchResults));
        // Until another row is picked, the top result fills both the best-match card and the
        // detail pane's title.
        assertEquals("Calculator", MainActivity.titleBestmatch.getText().toString());
        assertEquals("Calculator", MainActivity.titleBestmatch2.getText().toString());

        // The more button of row 1 points the detail pane at Calendar. Opening it from the pane
        // then closes the panel and records Calendar as a recent app.
        row(MainActivity.recyclerSearchApp, 1, R.id.image_more).performClick();
        assertEquals("Calendar", MainActivity.titleBestmatch2.getText().toString());
        home.findViewById(R.id.ll_opent_search).performClick();
        assertEquals(View.GONE, MainActivity.llHomeSearch.getVisibility());

        // The start-menu search box opens the search on the recent apps.
        home.findViewById(R.id.ll_input_search).performClick();
        idle();
        assertEquals(View.VISIBLE, MainActivity.llHomeSearch.getVisibility());
        // Only Calendar was opened, so the empty query lists just that one app.
        assertEquals(Arrays.asList("Calendar"), labels(LauncherState.searchResults));
        assertTrue(MainActivity.textRecentAppSearch.isShown());
        assertEquals("Calendar", ((TextView) row(MainActivity.recyclerSearchApp, 0, R.id.name_app)).getText().toString());

        // Clearing the history empties both the shown list and the stored rows.
        home.findViewById(R.id.text_clear_history_app).performClick();
        idle();
        assertEquals(0, MainActivity.recyclerSearchApp.getChildCount());
        assertEquals(0, MainActivity.dbHelper.getRecentSearches().size());
    }

    /** J8 from the start-menu search box: the IME search key filters without waiting. */
    @Test
    public void imeSearchKeyFiltersAtOnce() {
        MainActivity home = startLauncher();
        home.findViewById(R.id.ll_input_search).performClick();
        // append edits the Editable directly, and the editor action runs the search itself. The
        // assertions follow without an idle, so the filter must run synchronously.
        MainActivity.autocomplete.getEditableText().append("mer");
        MainActivity.autocomplete.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only "Camera" contains "mer".
        assertEquals(Arrays.asList("Camera"), labels(LauncherState.searchResults));
        assertEquals("Camera", MainActivity.titleBestmatch.getText().toString());
    }

    @Test
    public void filterIsCaseInsensitiveInLabelOrderAndOneSearchPerEdit() {
        MainActivity home = startLauncher();
        // Opening the search again must not add another watcher: each edit runs one search.
        for (int i = 0; i < 3; i++) home.findViewById(R.id.image_home_search).performClick();
        // A one-element array lets the anonymous observer increment a counter that belongs to the
        // enclosing method.
        int[] searches = {0};
        MainActivity.viewModel.appSearchAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                searches[0]++;
            }
        });
        type("a");
        // Exactly one onChanged for one edit, even though the panel was opened three times.
        assertEquals(1, searches[0]);
        // All four labels contain "a". The results keep the labels' order, not the position of the
        // match within each label.
        assertEquals(Arrays.asList("Calculator", "Calendar", "Camera", "Maps"), labels(LauncherState.searchResults));
        // The best match is shown in its card, so the list hides its row.
        assertEquals(View.GONE, row(MainActivity.recyclerSearchApp, 0, R.id.item_app_search).getVisibility());
        assertTrue(row(MainActivity.recyclerSearchApp, 1, R.id.item_app_search).isShown());
        // Mixed case still matches: the three labels that contain "ca".
        type("cA");
        assertEquals(Arrays.asList("Calculator", "Calendar", "Camera"), labels(LauncherState.searchResults));
        type("MAPS");
        assertEquals(Arrays.asList("Maps"), labels(LauncherState.searchResults));
        assertEquals("Maps", MainActivity.titleBestmatch.getText().toString());
        // With no match the detail pane has no app to show and is hidden.
        type("zz");
        assertEquals(0, LauncherState.searchResults.size());
        assertEquals(View.GONE, MainActivity.layoutInforAppSearch.getVisibility());
    }

    /** Every button of the detail pane, and the best-match card, act on the app each one shows. */
    @Test
    public void detailPaneActsOnTheAppShown() {
        MainActivity home = startLauncher();
        home.findViewById(R.id.image_home_search).performClick();
        // "m" matches Camera and Maps with Camera first, so row 1 is Maps.
        type("m");
        row(MainActivity.recyclerSearchApp, 1, R.id.image_more).performClick();
        assertEquals("Maps", MainActivity.titleBestmatch2.getText().toString());

        // Pins Maps to the home grid; pinned counts the home cells that hold it.
        home.findViewById(R.id.ll_shortcut_search).performClick();
        assertEquals(1, pinned("org.maps"));
        // Shown again, the pinned app offers unpin and no second pin.
        type("map");
        assertEquals(View.GONE, MainActivity.llShortcutSearch.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.llUnShortcutSearch.getVisibility());
        home.findViewById(R.id.ll_un_shortcut_search).performClick();
        assertEquals(0, pinned("org.maps"));
        // The pane is pointed at Maps again before the settings and uninstall buttons are checked.
        type("m");
        row(MainActivity.recyclerSearchApp, 1, R.id.image_more).performClick();

        // Both intents carry a package: URI of the app that the pane shows, not the best match.
        home.findViewById(R.id.ll_setting_search).performClick();
        Intent info = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:org.maps", info.getDataString());
        home.findViewById(R.id.ll_removeapp_search).performClick();
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:org.maps", uninstall.getDataString());

        // The best-match card shows the top result and opens it; the pane's open opens its own.
        home.findViewById(R.id.infor_bestmatch).performClick();
        // The card opens Camera, the top result for "m", not the Maps shown in the pane.
        assertEquals(Arrays.asList("Camera"), labels(LauncherState.recentSearchApps));
        home.findViewById(R.id.ll_opent_search).performClick();
        // Recent apps keep the order in which they were opened.
        assertEquals(Arrays.asList("Camera", "Maps"), labels(LauncherState.recentSearchApps));

        // Hiding moves Maps out of apps and into hiddenApps, and the other three keep their order.
        home.findViewById(R.id.ll_hide_search).performClick();
        assertEquals(Arrays.asList("Calculator", "Calendar", "Camera"), labels(LauncherState.apps));
        assertEquals(Arrays.asList("Maps"), labels(LauncherState.hiddenApps));
    }

    /** An app whose launcher activity was disabled since the scan: each open starts nothing, and the launcher stays up. */
    @Test
    public void appDisabledSinceTheScanOpensNothing() {
        MainActivity home = startLauncher();
        home.findViewById(R.id.image_home_search).performClick();
        type("m");
        // The apps are disabled after the scan, so the results still list both of them.
        InstalledApps.disableLauncherActivity("org.cam");
        InstalledApps.disableLauncherActivity("org.maps");
        // Three clicks: row 1's name (Maps), the pane's open (Maps) and the best-match card
        // (Camera).
        row(MainActivity.recyclerSearchApp, 1, R.id.name_app).performClick();
        home.findViewById(R.id.ll_opent_search).performClick();
        home.findViewById(R.id.infor_bestmatch).performClick();
        // A single null read proves that none of the three clicks started anything, since any
        // started intent would be first in the queue.
        assertNull(nextStarted());
    }

    /**
     * Empty home cells are null entries in shortcuts and are skipped.
     */
    private static int pinned(String pkg) {
        int count = 0;
        for (AppEntry entry : LauncherState.shortcuts) {
            if (entry != null && pkg.equals(entry.packageName)) count++;
        }
        return count;
    }

    /** Recent apps live in data_history_search_app: once per app, back at the next start. */
    @Test
    public void recentAppsAreStoredOnceAndRestored() {
        MainActivity home = startLauncher();
        home.findViewById(R.id.image_home_search).performClick();
        // Maps is opened twice and Calculator once, which gives two stored rows, one per app.
        for (String query : new String[]{"maps", "maps", "calc"}) {
            type(query);
            home.findViewById(R.id.ll_opent_search).performClick();
        }
        assertEquals(2, MainActivity.dbHelper.getRecentSearches().size());

        // A second activity is built on the same database, so the recent apps it shows come from
        // storage. The lines after it reach it through MainActivity.instance.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(Arrays.asList("Calculator", "Maps"), sorted(LauncherState.recentSearchApps));
        // The panel is hidden by hand so that the click below acts on a closed panel.
        MainActivity.llHomeSearch.setVisibility(View.GONE);
        MainActivity.instance.findViewById(R.id.image_home_search).performClick();
        idle();
        assertEquals(Arrays.asList("Calculator", "Maps"), sorted(LauncherState.searchResults));
        // An emptied query shows the recent apps again.
        type("cam");
        // Going from "cam" to empty proves the list comes back from a filtered state and not only
        // from the first opening.
        type("");
        assertEquals(Arrays.asList("Calculator", "Maps"), sorted(LauncherState.searchResults));
    }

    /** J9: a query typed in the web tab goes to each web button's intent and to recent searches. */
    @Test
    public void webTabStartsEachSearchWithTheQuery() {
        MainActivity home = startLauncher();
        home.findViewById(R.id.image_home_search).performClick();
        home.findViewById(R.id.text_web_bar_search).performClick();
        // The space in the query checks that each URI encodes it as %20.
        type("red fox");
        assertTrue(MainActivity.textContentWeb.isShown());
        assertEquals("red fox", MainActivity.textContentWeb.getText().toString());

        home.findViewById(R.id.open_brower).performClick();
        assertEquals("http://www.google.com/search?q=red%20fox", nextStarted().getDataString());
        assertEquals(View.GONE, MainActivity.llHomeSearch.getVisibility());
        home.findViewById(R.id.ll_search_the_web).performClick();
        assertEquals("http://www.google.com/search?q=red%20fox", nextStarted().getDataString());
        // This button sends the raw query as an ACTION_WEB_SEARCH extra, not encoded in a URI.
        home.findViewById(R.id.open_google).performClick();
        Intent google = nextStarted();
        assertEquals(Intent.ACTION_WEB_SEARCH, google.getAction());
        assertEquals("red fox", google.getStringExtra(SearchManager.QUERY));
        home.findViewById(R.id.open_youtube).performClick();
        assertEquals("http://www.youtube.com/results?search_query=red%20fox", nextStarted().getDataString());
        home.findViewById(R.id.open_gmap).performClick();
        assertEquals("google.navigation:q=red%20fox", nextStarted().getDataString());
        home.findViewById(R.id.open_tiktok).performClick();
        assertEquals("https://www.tiktok.com/@red%20fox", nextStarted().getDataString());
        // The query is stored once, although six buttons sent it.
        assertEquals(Arrays.asList("red fox"), LauncherState.recentWebSearches);

        // Reopened, the web tab lists the query; its row puts it back, and delete removes it.
        home.findViewById(R.id.image_home_search).performClick();
        home.findViewById(R.id.text_web_bar_search).performClick();
        idle();
        row(MainActivity.recyclerSearchWeb, 0, R.id.image_web_more).performClick();
        assertEquals("red fox", MainActivity.textContentWeb.getText().toString());
        // Deleting the only query also hides the web detail pane.
        home.findViewById(R.id.open_delete).performClick();
        assertEquals(0, LauncherState.recentWebSearches.size());
        assertEquals(View.GONE, MainActivity.layoutInforAppSearchWeb.getVisibility());
    }
}
