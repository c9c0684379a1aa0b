/*
 * Binds the hidden-apps list to a RecyclerView, showing each app's label and icon next to a close
 * button that unhides the app. The icon shape follows the shared LauncherState.roundIcons flag,
 * read at each bind.
 */
package app.launcher.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.window11launcher.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.launcher.actions.AppInfo;
import app.ui.listeners.LauncherState;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

public final class HiddenAppAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference and read by both getItemCount and onBindViewHolder, so a removal must be
     * followed by a notify call before the next bind.
     */
    public final List<AppInfo> hiddenApps;

    public HiddenAppAdapter(List<AppInfo> hiddenApps) {
        this.hiddenApps = hiddenApps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hide_app_layout, parent, false);
        return new HiddenAppViewHolder(v);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        HiddenAppViewHolder viewHolder = (HiddenAppViewHolder) holder;
        AppInfo item = hiddenApps.get(position);

        // Any user whose hashCode is nonzero gets a " 2" suffix, as in the main app list, so
        // "Mail" becomes "Mail 2".
        if (item.user != null && item.user.hashCode() != 0) {
            viewHolder.appName.setText(item.label + " 2");
        } else viewHolder.appName.setText(item.label);

        viewHolder.appIcon.setImageDrawable(item.icon);
        viewHolder.appIcon.setOval(LauncherState.roundIcons);
        // Mode 0 makes HiddenAppClickListener treat the target as the AppInfo to unhide.
        PushDownAnim.setPushDownAnimTo(viewHolder.appCloseHide).setOnClickListener(new HiddenAppClickListener(item, 0));

    }

    @Override
    public int getItemCount() {
        return hiddenApps.size();
    }

    public static final class HiddenAppViewHolder extends RecyclerView.ViewHolder {

        public final RoundedImageView appIcon;
        public final RoundedImageView appCloseHide;
        public final TextView appName;

        public HiddenAppViewHolder(View view) {
            super(view);
            appIcon = view.findViewById(R.id.appicon);
            appCloseHide = view.findViewById(R.id.appclosehide);
            appName = view.findViewById(R.id.appname);
        }
    }
}
