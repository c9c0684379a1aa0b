/*
 * Binds apps to grid cells that show an optional label and either a small or a large icon, chosen
 * by shared LauncherState flags. The flags are read at bind time, so a change reaches only cells
 * bound afterwards. Each cell's layout gets a press animation that launches the app on click and
 * opens the app menu on long click. The store entry gets a bundled icon and a fixed name. Icons
 * come from IconCache when a bitmap exists under the package name plus user suffix, and otherwise
 * from the app's drawable.
 */
package app.launcher.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.window11launcher.R;
import com.makeramen.roundedimageview.RoundedImageView;

import com.thekhaeng.pushdownanim.PushDownAnim;
import app.icons.IconCache;
import app.launcher.actions.AppInfo;
import app.ui.listeners.LauncherState;

import java.util.ArrayList;
import java.util.List;

// This handles the grid list item handling
public final class GridAppAdapter extends RecyclerView.Adapter<GridAppAdapter.GridAppViewHolder> {
    public final List<AppInfo> apps;
    public final Context context;

    public GridAppAdapter(Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public long getItemId(int position) {
        // The position is the stable id, so an id follows the slot, not the app. This only matters
        // when stable ids are enabled.
        return position;
    }

    @NonNull
    @Override
    public GridAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout, parent, false);
        return new GridAppViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull GridAppViewHolder holder, int position) {
        Drawable icon;
        // Stays empty when labels are hidden. Only the title text reads it.
        CharSequence label = "";
        AppInfo app = apps.get(position);

        // userSuffix stays empty unless labels are shown and the app has a user; while it is empty,
        // the icon cache is looked up by package name alone.
        String userSuffix = "";
        UserHandle user;

        // Load app label
        if (!LauncherState.hideLabels) {
            if (!app.packageName.equals("com.example.window11launcher")) {
                user = app.user;
                label = app.label;

                if (user != null) {
                    // UserHandle.toString differs for each user, so apps from another user get
                    // their own cache key.
                    userSuffix = user.toString();

                    // A user whose hashCode is 0 shows the plain label, and any other user gets "
                    // 2" appended. For example, label Mail with a user hashing to 10 reads "Mail
                    // 2".
                    if (user.hashCode() == 0) {
                        holder.titleText.setText(label);
                    } else {
                        holder.titleText.setText(label + " 2");
                    }

                } else {
                    holder.titleText.setText(label);
                }
            } else {
                label = "Window Store";
                holder.titleText.setText(label);
            }
        } else {
            // Cleared explicitly because a recycled cell may still hold an earlier label.
            holder.titleText.setText("");
        }

        // Apply shape to icon views
        holder.iconView.setOval(LauncherState.roundIcons);
        holder.largeIconView.setOval(LauncherState.roundIcons);

        // Apply icon style and shape
        if (LauncherState.smallIcons) {
            if (app.packageName.equals("com.example.window11launcher")) {
                icon = context.getResources().getDrawable(R.drawable.icon_more_app);
                holder.iconView.setImageDrawable(icon);

            } else {
                if (IconCache.getBitmap(app.packageName + userSuffix) != null) {
                    holder.iconView.setImageBitmap(IconCache.getBitmap(app.packageName + userSuffix));

                } else {
                    icon = app.icon;
                    holder.iconView.setImageDrawable(icon);
                }
            }
            // Exactly one of the two icon views is visible. The hidden one keeps whatever image it
            // last had.
            holder.iconView.setVisibility(View.VISIBLE);
            holder.largeIconView.setVisibility(View.GONE);
        } else {
            if (app.packageName.equals("com.example.window11launcher")) {
                icon = context.getResources().getDrawable(R.drawable.icon_more_app);
                holder.largeIconView.setImageDrawable(icon);

            } else {
                if (IconCache.getBitmap(app.packageName + userSuffix) != null) {
                    holder.largeIconView.setImageBitmap(IconCache.getBitmap(app.packageName + userSuffix));

                } else {
                    icon = app.icon;
                    holder.largeIconView.setImageDrawable(icon);
                }
            }
            holder.iconView.setVisibility(View.GONE);
            holder.largeIconView.setVisibility(View.VISIBLE);
        }

        // Handle click on app item
        PushDownAnim animator = PushDownAnim.setPushDownAnimTo(holder.layout);
        // A new listener on each bind captures this app, so a recycled cell never launches the app
        // it showed before.
        animator.setOnClickListener(new GridItemClickListener(this, app));

        // Handle long click on app item
        animator.setOnLongClickListener(new GridItemLongClickListener(app, holder));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * iconView is the small icon and largeIconView the large one. The long-click menu anchors to
     * iconView even when it is hidden.
     */
    public static final class GridAppViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView iconView;
        public final RoundedImageView largeIconView;
        public final TextView titleText;
        public final LinearLayout layout;

        public GridAppViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.appicon);
            largeIconView = itemView.findViewById(R.id.appicon_big);
            titleText = itemView.findViewById(R.id.name_app);
            layout = itemView.findViewById(R.id.layout_grid_list);
        }
    }
}
