/*
 * Shows a folder's apps as grid cells, each with a label and one of two icon views. Each bind
 * reads the LauncherState flags for labels, round icons and icon size, so a changed setting
 * appears only when a cell is bound again. The icon comes from IconCache under a package-plus-user
 * key, or else from the item's own drawable. Each bound cell gets click and long-click listeners
 * holding this adapter and that item.
 */
package app.launcher.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.window11launcher.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.icons.IconCache;
import app.launcher.actions.AppInfo;
import com.thekhaeng.pushdownanim.PushDownAnim;
import app.ui.listeners.LauncherState;

import java.util.ArrayList;
import java.util.List;

public final class GridFolderAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<AppInfo> items;

    public GridFolderAdapter(Context context, ArrayList<AppInfo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout, parent, false);
        return new GridViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        GridViewHolder holder = (GridViewHolder) viewHolder;
        final AppInfo appInfo = items.get(position);
        // userSuffix is set only when labels are shown and the user is non-null; otherwise the
        // cache key below is the package name alone.
        String userSuffix = "";
        if (!LauncherState.hideLabels) {
            if (appInfo.user != null) {
                userSuffix = appInfo.user.toString();
                // A user whose hashCode is 0 gets the plain label, any other user gets the label
                // with " 2" appended, and a null user also gets the plain label.
                if (appInfo.user.hashCode() == 0) {
                    holder.nameLabel.setText(appInfo.label);
                } else {
                    holder.nameLabel.setText(appInfo.label + " 2");
                }
            } else {
                holder.nameLabel.setText(appInfo.label);
            }
        } else {
            // Recycled holders keep their old text, so hidden labels must be blanked on every bind
            // rather than just skipped.
            holder.nameLabel.setText("");
        }
        // Both views get the oval flag because either may be the visible one after a setting
        // change or recycling.
        holder.appIcon.setOval(LauncherState.roundIcons);
        holder.appIconBig.setOval(LauncherState.roundIcons);
        if (LauncherState.smallIcons) {
            // The key is packageName + userSuffix: package "a.b" with suffix "U" looks up "a.bU",
            // and an empty suffix looks up "a.b". A cached bitmap takes precedence over
            // appInfo.icon.
            if (IconCache.getBitmap(appInfo.packageName + userSuffix) != null) { // use the cached icon if there is one
                holder.appIcon.setImageBitmap(IconCache.getBitmap(appInfo.packageName + userSuffix));
            } else {
                holder.appIcon.setImageDrawable(appInfo.icon);
            }
            // The unused view is set to GONE so that only one icon takes space in the cell.
            holder.appIcon.setVisibility(View.VISIBLE);
            holder.appIconBig.setVisibility(View.GONE);
        } else {
            if (IconCache.getBitmap(appInfo.packageName + userSuffix) != null) { // use the cached icon if there is one
                holder.appIconBig.setImageBitmap(IconCache.getBitmap(appInfo.packageName + userSuffix));
            } else {
                holder.appIconBig.setImageDrawable(appInfo.icon);
            }
            holder.appIcon.setVisibility(View.GONE);
            holder.appIconBig.setVisibility(View.VISIBLE);
        }
        // New listeners are attached on every bind so that a recycled cell acts on the item it now
        // shows, not on its previous one.
        PushDownAnim loader = PushDownAnim.setPushDownAnimTo(holder.layoutItem);
        loader.setOnClickListener(new FolderAppClickListener(this, appInfo));
        loader.setOnLongClickListener(new FolderLongClickListener(this, appInfo));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is reordered.
        return position;
    }

    /**
     * Looks up the four child views once per inflated cell so that binding does not repeat
     * findViewById.
     */
    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView appIcon;
        public final RoundedImageView appIconBig;
        public final TextView nameLabel;
        public final LinearLayout layoutItem;

        public GridViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.appicon);
            appIconBig = itemView.findViewById(R.id.appicon_big);
            nameLabel = itemView.findViewById(R.id.name_app);
            layoutItem = itemView.findViewById(R.id.layout_grid_list);
        }
    }
}
