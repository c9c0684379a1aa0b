/*
 * Dispatches a click by mode, casting the target to the type that mode expects. Mode 0 hides an
 * app from the launcher and closes the home popup. Mode 1 switches InstructionActivity to its
 * permission page, mode 2 opens NFC settings, and any other mode clears a SearchPanel's input and
 * resets it.
 */
package app.launcher.actions;

import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;

import com.syrerio.window11launcher.MainActivity;
import com.syrerio.window11launcher.R;
import com.syrerio.window11launcher.Ui.InstructionActivity;
import com.syrerio.window11launcher.Ui.SettingsActivity;
import search.SearchPanel;

public final class MiscClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public MiscClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AppEntry entry = (AppEntry) target;
                // Entries without a user pass an empty string as the handle.
                String userHandle = entry.user != null ? entry.user.toString() : "";
                LauncherAppManager.hideAppFromLauncher(entry.id, userHandle);
                MainActivity.layoutHomePopup.setVisibility(View.GONE);
                return;
            case 1:
                // Highlights only the permission tab, scrolls to the top and shows only the
                // permission content.
                InstructionActivity instructionActivity = (InstructionActivity) target;
                instructionActivity.instructionScroll.smoothScrollTo(0, 0);
                instructionActivity.listAppTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_input_text_custom));
                instructionActivity.homeTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_input_text_custom));
                instructionActivity.aboutTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_input_text_custom));
                instructionActivity.permissionTab.setBackground(instructionActivity.getResources().getDrawable(R.drawable.background_autosearch_custom));
                instructionActivity.listAppContent.setVisibility(View.GONE);
                instructionActivity.homeContent.setVisibility(View.GONE);
                instructionActivity.instructionContent.setVisibility(View.GONE);
                instructionActivity.permissionContent.setVisibility(View.VISIBLE);
                return;
            case 2:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                settingsActivity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                return;
            // Any mode outside 0 to 2 expects a SearchPanel as the target.
            default:
                SearchPanel searchPanel = (SearchPanel) target;
                // Nothing happens when the search field is absent; reset still runs when the field
                // exists but its text is null.
                if (searchPanel.searchInput != null) {
                    Editable editable = searchPanel.searchInput.getText();
                    if (editable != null) editable.clear();
                    searchPanel.reset();
                }
                return;
        }
    }
}
