/*
 * Binds search results to rows that show an icon and a name. Name and icon launch the app, and the
 * more icon opens its details. The list and context are kept as given, and AppLaunchClickListener
 * reads the context from this adapter when a row is tapped. The row at index 0 is displayed only
 * while recent apps are shown. Icons prefer the shared IconCache bitmap and fall back to the app's
 * own drawable.
 */
package app.launcher.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

// Adapter for the app search results
public final class AppSearchAdapter extends RecyclerView.Adapter<AppSearchAdapter.AppSearchViewHolder> {
    /**
     * Held by reference, not copied, so changes by the caller appear only after the adapter is
     * notified.
     */
    public final List<AppInfo> apps;
    public final Context context;

    public AppSearchAdapter(Context context, ArrayList<AppInfo> apps) {
        this.apps = apps;
        this.context = context;
    }

    @NonNull
    @Override
    public AppSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_app, parent, false);
        return new AppSearchViewHolder(itemView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull AppSearchViewHolder holder, int position) {

        // A hidden row returns early and keeps the icon, text and listeners the recycled view last
        // had.
        if ((position == 0) && !LauncherState.showingRecentApps) {
            holder.itemLayout.setVisibility(View.GONE);
            return;
        } else {
            // Reset on every visible bind because a recycled row may have been hidden while it sat
            // at position 0.
            holder.itemLayout.setVisibility(View.VISIBLE);
        }

        AppInfo app = apps.get(position);
        CharSequence displayName = "";

        // Load icon shape
        holder.appIcon.setOval(LauncherState.roundIcons);

        // The store entry gets a bundled icon and a fixed name instead of the app's own data.
        if (!app.packageName.equals("com.example.window11launcher")) {
            // The cache key here is the package name alone, unlike the grid, which adds the user
            // suffix. Two profiles of one package therefore share one cached icon in search.
            if (IconCache.getBitmap(app.packageName) != null) {
                holder.appIcon.setImageBitmap(IconCache.getBitmap(app.packageName));
            } else {
                holder.appIcon.setImageDrawable(app.icon);
            }
            displayName = app.label;
        } else {
            holder.appIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_app));
            displayName = "Window Store";
        }

        holder.nameText.setText(displayName);

        ArrayList<View> viewElements = new ArrayList<>();
        viewElements.add(holder.nameText);
        viewElements.add(holder.appIcon);

        ArrayList<PushDownAnim> viewQueue = new ArrayList<>();

        // Name and icon each get a PushDownAnim before listeners are set; both
        // launch the same app on click.
        for (int i = 0; i < viewElements.size(); i++) {
            PushDownAnim animator = PushDownAnim.setPushDownAnimTo(viewElements.get(i));

            viewQueue.add(animator);
        }

        // Handle click on app item
        AppLaunchClickListener clickListener = new AppLaunchClickListener(this, app);

        for (PushDownAnim item : viewQueue) {
            item.setOnClickListener(clickListener);
        }

        // Handle click on more icon
        PushDownAnim.setPushDownAnimTo(holder.moreIcon).setOnClickListener(new SearchAppDetailsClickListener(holder, position));
    }


    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Holds the four views of item_search_app, looked up once for each inflated row.
     */
    public static final class AppSearchViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView appIcon;
        public final ImageView moreIcon;
        public final TextView nameText;
        public final LinearLayout itemLayout;

        public AppSearchViewHolder(@NonNull View itemView) {
            super(itemView);

            appIcon = itemView.findViewById(R.id.image_app);
            moreIcon = itemView.findViewById(R.id.image_more);
            nameText = itemView.findViewById(R.id.name_app);
            itemLayout = itemView.findViewById(R.id.item_app_search);
        }
    }
}
