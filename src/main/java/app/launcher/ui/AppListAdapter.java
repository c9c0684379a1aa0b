/*
 * Binds the launcher's app list to a RecyclerView: each row shows an app's label, its icon in one
 * of two sizes, and a letter header that appears only where the first letter changes from the row
 * above. Rows read the shared LauncherState flags roundIcons and smallIcons at bind time, so a
 * changed flag appears only after rows are rebound. A tap on a row goes to
 * AppListLaunchClickListener, a long press to AppLongClickListener, and a tap on the letter header
 * to OpenLetterGridClickListener.
 */
package app.launcher.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.window11launcher.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.launcher.actions.AppInfo;
import app.ui.listeners.LauncherState;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in is kept as is, not copied, so any change to it must be followed by an
     * adapter notification before the rows update.
     */
    public final List<AppInfo> apps;
    public final Context context;

    public AppListAdapter(Context context, ArrayList<AppInfo> apps) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_app_layout, parent, false);
        return new AppViewHolder(v);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AppViewHolder viewHolder = (AppViewHolder) holder;
        // The position indexes apps directly, so it must be below apps.size(), which getItemCount
        // reports.
        AppInfo item = apps.get(position);

        // The launcher's own package gets a fixed name instead of its label, and further down a
        // fixed drawable instead of its icon.
        if (item.packageName.equals("com.example.window11launcher"))
            viewHolder.appName.setText("Window Store");
        else
            // Apps from another user profile get a suffix
            if (item.user != null && item.user.hashCode() != 0) viewHolder.appName.setText(item.label + " 2");
            else viewHolder.appName.setText(item.label);

        // Both icon views get the shape setting because smallIcons below decides which one is
        // visible.
        viewHolder.appIcon.setOval(LauncherState.roundIcons);
        viewHolder.appIconBig.setOval(LauncherState.roundIcons);

        // Exactly one of the two icon views is visible: appIcon when smallIcons is set, appIconBig
        // otherwise.
        if (LauncherState.smallIcons) {
            if (item.packageName.equals("com.example.window11launcher"))
                viewHolder.appIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_app));
            else viewHolder.appIcon.setImageDrawable(item.icon);
            viewHolder.appIcon.setVisibility(View.VISIBLE);
            viewHolder.appIconBig.setVisibility(View.GONE);
        } else {
            if (item.packageName.equals("com.example.window11launcher"))
                viewHolder.appIconBig.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_more_app));
            else viewHolder.appIconBig.setImageDrawable(item.icon);
            viewHolder.appIconBig.setVisibility(View.VISIBLE);
            viewHolder.appIcon.setVisibility(View.GONE);
        }

        // The header shows the label's first character in upper case, so each label must be
        // non-empty; for "mail" it shows "M".
        String shortname = apps.get(position).label.toString().substring(0, 1).toUpperCase();
        viewHolder.shortName.setText(shortname);

        // The letter header is shown only for the first app of each letter
        if (position > 0) {
            // The previous label's first character is compared in both cases, so "alarm" after
            // "Apple" hides the header ('a' equals 'A' lower-cased). Only adjacent rows are
            // compared, so letters group correctly only when labels with the same first letter sit
            // next to each other.
            if (apps.get(position).label.toString().substring(0, 1).equals(apps.get(position - 1).label.toString().substring(0, 1).toLowerCase()) ||
                    apps.get(position).label.toString().substring(0, 1).equals(apps.get(position - 1).label.toString().substring(0, 1).toUpperCase())) {
                viewHolder.shortName.setVisibility(View.GONE);
            } else viewHolder.shortName.setVisibility(View.VISIBLE);
        } else viewHolder.shortName.setVisibility(View.VISIBLE);

        PushDownAnim.setPushDownAnimTo(viewHolder.shortName).setOnClickListener(new OpenLetterGridClickListener(0));

        // One PushDownAnim wrapper carries both the click and the long-click listener for the row.
        // Both are set again on every bind because a recycled holder would otherwise keep the
        // listeners built for its previous item.
        PushDownAnim itemLoader = PushDownAnim.setPushDownAnimTo(viewHolder.itemLayout);
        itemLoader.setOnClickListener(new AppListLaunchClickListener(this, item));
        itemLoader.setOnLongClickListener(new AppLongClickListener(item, viewHolder));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat the
     * findViewById calls.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        public final RoundedImageView appIcon;
        public final RoundedImageView appIconBig;
        public final TextView appName;
        public final TextView shortName;
        public final LinearLayout itemLayout;

        public AppViewHolder(View view) {
            super(view);
            appIcon = view.findViewById(R.id.appicon);
            appIconBig = view.findViewById(R.id.appicon_big);
            appName = view.findViewById(R.id.appname);
            shortName = view.findViewById(R.id.text_short);
            itemLayout = view.findViewById(R.id.item_app);
        }
    }
}
