/*
 * Handles a tap on one row of the letter grid. It finds the first app in LauncherState.apps whose
 * label begins with that row's string, scrolls the app list there, and swaps the letter grid back
 * out for the list. The row text is read from the adapter at click time, using the position
 * captured at bind time.
 */
package app.launcher.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrerio.window11launcher.MainActivity;

import app.ui.listeners.LauncherState;

/**
 * Jumps the app list to the first app whose label starts with the tapped string.
 */
public final class JumpToLetterClickListener implements View.OnClickListener {
    public final LetterGridAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        LinearLayoutManager linearLayoutManager = MainActivity.appListLayoutManager;
        String letter = adapter.names.get(position);
        int i = 0;
        // Compares the uppercased first character of each label, e.g. tapping "C" stops at
        // "camera". With no match the list scrolls to the top.
        while (true) {
            if (i >= LauncherState.apps.size()) {
                i = 0;
                break;
            }
            // Only one character is compared, so a row string longer than one character never
            // matches; for example, a row "Ca" matches no label and the list scrolls to the top.
            if (LauncherState.apps.get(i).label.toString().substring(0, 1).toUpperCase().equals(letter)) {
                break;
            }
            i++;
        }

        // Offset 0 puts the matched app at the top of the list.
        linearLayoutManager.scrollToPositionWithOffset(i, 0);
        // Rebinds every row of the app list after the scroll.
        LauncherState.appListAdapter.notifyDataSetChanged();

        // Switches from the letter grid back to the list view.
        MainActivity.textShowList.setText("Grid  \u25b6");
        // gridApp and gridSearchApp both go GONE, so of the three views only recyclerApp stays
        // shown.
        MainActivity.gridApp.setVisibility(View.GONE);
        MainActivity.recyclerApp.setVisibility(View.VISIBLE);
        MainActivity.gridSearchApp.setVisibility(View.GONE);
    }

    public JumpToLetterClickListener(final LetterGridAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
