/*
 * Binds posted notifications to swipeable rows showing the source app's label and icon, the post
 * time, title, text, an optional large picture and a more icon. Consecutive rows from the same
 * package form a group: only the first shows the app header. A later row in the group hides its
 * time when the time formats the same as the row above. Swipe state is kept per notification key
 * in the shared ViewBinderHelper, so a recycled layout restores the state its notification last
 * had. When a row's layout reports closed, NotificationSwipeListener removes the notification from
 * the list.
 */
package app.launcher.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.syrerio.window11launcher.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.icons.IconCache;
import app.launcher.actions.LauncherAppManager;
import app.time.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Adapter for notification list
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    public final List<StatusBarNotification> notifications;
    public final Context context;
    /**
     * One helper serves all rows and holds the layout, state and lock maps keyed by notification
     * key. It lives as long as the adapter, so swipe state survives recycling.
     */
    public final com.chauthai.swipereveallayout.ViewBinderHelper viewBinderHelper = new com.chauthai.swipereveallayout.ViewBinderHelper();

    public NotificationAdapter(Context context, ArrayList<StatusBarNotification> notifications) {
        this.notifications = notifications;
        this.context = context;
    }

    // Define which xml to bind data to
    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, @SuppressLint("RecyclerView") int position) {
        StatusBarNotification notification = notifications.get(position);
        // Standard notification extras are read below by their key strings: title, text, bigText
        // and summaryText.
        Bundle extras = notifications.get(position).getNotification().extras;

        // Reset visibility of recycled views
        holder.timeText.setVisibility(View.VISIBLE);
        // All three are reset to visible first because the grouping below only ever hides them.
        holder.titleLayout.setVisibility(View.VISIBLE);
        holder.groupText.setVisibility(View.VISIBLE);

        // Wrapped in an array so the expand listener holds a changeable flag. It starts collapsed
        // on every bind.
        final boolean[] expanded = {false};

        // Handle grouping
        if (position > 0) {
            // Grouping compares only with the previous row, so one package's notifications group
            // only when they sit next to each other. A package split across the list shows its
            // header again.
            if ((notifications.get(position).getPackageName()).equals(notifications.get(position - 1).getPackageName())) {
                holder.titleLayout.setVisibility(View.GONE);
                holder.groupText.setVisibility(View.GONE);
                // If timespan is the same as previous
                if ((TimeFormatter.formatTime(notification.getPostTime())).equals(TimeFormatter.formatTime(notifications.get(position - 1).getPostTime()))) {
                    // Do not show timespan
                    holder.timeText.setVisibility(View.GONE);
                }
            }
        } else {
            // The first row never shows the group text.
            holder.groupText.setVisibility(View.GONE);
        }

        // A notification from a package with no display info loses the whole header row.
        if (LauncherAppManager.getAppDisplayInfo(notification.getPackageName()) != null) {
            holder.labelText.setText(Objects.requireNonNull(LauncherAppManager.getAppDisplayInfo(notification.getPackageName())).label);

            // This cache key adds the notification's user, matching the grid's package-plus-user
            // key.
            if (IconCache.getBitmap(notification.getPackageName() + notification.getUser()) != null) {
                holder.notificationIcon.setImageBitmap(IconCache.getBitmap(notification.getPackageName() + notification.getUser()));
            } else {
                holder.notificationIcon.setImageDrawable(Objects.requireNonNull(LauncherAppManager.getAppDisplayInfo(notification.getPackageName())).icon);
            }

            holder.timeText.setText(TimeFormatter.formatTime(notification.getPostTime()));
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        if (extras.get("android.title") != null) {
            // The value may be a styled CharSequence. toString keeps only the plain text.
            holder.titleText.setText(extras.get("android.title").toString());
            holder.titleText.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }

        if (notifications.get(position).getNotification().getLargeIcon() != null) {
            // The large icon is loaded synchronously during the bind.
            holder.largeIcon.setImageDrawable(notifications.get(position).getNotification().getLargeIcon().loadDrawable(holder.largeIcon.getContext()));
            holder.largeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.largeIcon.setVisibility(View.GONE);
        }

        if (extras.get("android.text") != null) {
            holder.contentText.setText(extras.get("android.text").toString());
            holder.contentText.setVisibility(View.VISIBLE);
            // Hidden by default and shown only when an expanded form adds something beyond the
            // main text.
            holder.moreIcon.setVisibility(View.GONE);

            // Show more icon if the big text or the summary text differs from `extras.get("android.text")`
            if ((extras.get("android.bigText") != null) && (!extras.get("android.text").toString().equals(extras.get("android.bigText").toString()))) {
                holder.moreIcon.setVisibility(View.VISIBLE);
                holder.moreIcon.setImageDrawable(context.getDrawable(R.drawable.icon_more_notification));
            }

            // Either check alone can show the icon, and both set the same drawable. For example,
            // text "Hi", bigText "Hi" and summaryText "2 new" shows it through this second check.
            if ((extras.get("android.summaryText") != null) && !extras.get("android.text").toString().equals(extras.get("android.summaryText").toString())) {
                holder.moreIcon.setVisibility(View.VISIBLE);
                holder.moreIcon.setImageDrawable(context.getDrawable(R.drawable.icon_more_notification));
            }
        } else {
            // Without main text, the more icon stays hidden even if bigText exists.
            holder.contentText.setVisibility(View.GONE);
            holder.moreIcon.setVisibility(View.GONE);
        }

        // Handle click on the more icon
        holder.moreIcon.setOnClickListener(new NotificationExpandListener(this, expanded, extras, holder));

        // Handle click on the notification item
        holder.contentLayout.setOnClickListener(new NotificationClickListener(this, notification, holder));

        // Swipe handling

        final SwipeRevealLayout swipeRevealLayout = holder.swipeLayout;

        // Keep the open/closed state of recycled layouts
        com.chauthai.swipereveallayout.ViewBinderHelper swipeStates = this.viewBinderHelper;
        // The key identifies the posted notification, so swipe state follows the notification
        // rather than the row position.
        String id = String.valueOf(notification.getKey());

        // Bind the layout to its id, dropping any earlier binding of this layout
        if (swipeRevealLayout.onLayoutCount < 2) {
            swipeRevealLayout.requestLayout();
        }
        swipeStates.mapLayouts.values().remove(swipeRevealLayout);
        swipeStates.mapLayouts.put(id, swipeRevealLayout);
        // Stops any drag still running from the row's previous binding before its saved state is
        // applied.
        swipeRevealLayout.aborted = true;
        swipeRevealLayout.dragHelper.abort();

        // Track state changes of the layout
        swipeRevealLayout.setDragStateChangeListener(new com.chauthai.swipereveallayout.DragStateRecorder(swipeStates, id, swipeRevealLayout));

        // Restore the saved state without animation
        if (!swipeStates.mapStates.containsKey(id)) {
            // A key seen for the first time is stored as 0 and shown closed.
            swipeStates.mapStates.put(id, 0);
            swipeRevealLayout.close(false);
        } else {
            int state = swipeStates.mapStates.get(id).intValue();
            // Saved states 0, 1 and 4 restore closed, and any other value restores open. For
            // example, a stored 2 opens the row without animation.
            if (state != 0 && state != 1 && state != 4) {
                swipeRevealLayout.open(false);
            } else {
                swipeRevealLayout.close(false);
            }
        }

        // Apply the saved drag lock
        swipeRevealLayout.setLockDrag(swipeStates.lockedSwipeSet.contains(id));
        // Created on each bind with this notification, so a removal targets the notification now
        // shown.
        holder.swipeLayout.setSwipeListener(new NotificationSwipeListener(this, notification));
    }

    // Number of items on the list
    @Override
    public int getItemCount() {
        return notifications.size();
    }


    /**
     * View references for item_notification, found once for each inflated row.
     */
    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final TextView labelText;
        public final LinearLayout contentLayout;
        public final TextView groupText;
        public final RoundedImageView moreIcon;
        public final RoundedImageView notificationIcon;
        public final TextView timeText;
        public final RoundedImageView largeIcon;
        public final TextView titleText;
        public final TextView contentText;
        public final LinearLayout titleLayout;
        public final SwipeRevealLayout swipeLayout;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(R.id.ll_content);
            groupText = itemView.findViewById(R.id.text_group);
            moreIcon = itemView.findViewById(R.id.icon_more);
            notificationIcon = itemView.findViewById(R.id.notification_icon);
            labelText = itemView.findViewById(R.id.notification_label);
            timeText = itemView.findViewById(R.id.notification_time);
            largeIcon = itemView.findViewById(R.id.notification_icon_content);
            titleText = itemView.findViewById(R.id.notification_title);
            contentText = itemView.findViewById(R.id.notification_content);
            titleLayout = itemView.findViewById(R.id.layout_title);

            swipeLayout = itemView.findViewById(R.id.layout_swipeReveal);
        }
    }
}
