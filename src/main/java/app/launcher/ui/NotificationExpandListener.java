/*
 * Switches a notification row between its short text and its longer text on each tap, and swaps
 * the more/hide icon to match.
 */
package app.launcher.ui;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.syrerio.window11launcher.R;

public final class NotificationExpandListener implements View.OnClickListener {

    /**
     * A one-element array, so the flag handed in by the caller keeps its value and changes across
     * clicks.
     */
    public final boolean[] expand;
    public final Bundle data;
    public final NotificationAdapter.NotificationViewHolder holder;
    public final NotificationAdapter adapter;

    public NotificationExpandListener(NotificationAdapter adapter, boolean[] expand, Bundle data, NotificationAdapter.NotificationViewHolder holder) {
        this.adapter = adapter;
        this.expand = expand;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        Context context = adapter.context;

        // Collapsing needs EXTRA_TEXT. Without it the row stays expanded and the icon does not
        // change.
        if (expand[0]) {
            if ((data.get(Notification.EXTRA_TEXT)) != null) {
                holder.contentText.setText((data.get(Notification.EXTRA_TEXT)).toString());
            } else return;

            expand[0] = false;
            holder.moreIcon.setImageDrawable(context.getDrawable(R.drawable.icon_more_notification));
        } else {
            // Expanding uses EXTRA_BIG_TEXT first, then EXTRA_SUMMARY_TEXT. With neither, the row
            // stays collapsed.
            if ((data.get(Notification.EXTRA_BIG_TEXT)) != null) {
                holder.contentText.setText((data.get(Notification.EXTRA_BIG_TEXT).toString()));
                expand[0] = true;
            } else if ((data.get(Notification.EXTRA_SUMMARY_TEXT)) != null) {
                holder.contentText.setText((data.get(Notification.EXTRA_SUMMARY_TEXT)).toString());
                expand[0] = true;
            } else return;
            holder.moreIcon.setImageDrawable(context.getDrawable(R.drawable.icon_hide_notification));
        }
    }
}
