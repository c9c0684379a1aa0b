package app.launcher.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrerio.window11launcher.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.launcher.actions.AppEntry;
import app.ui.listeners.LauncherState;
import app.icons.IconCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the home grid. items holds one entry per cell, and null marks an empty cell.
 */
public final class AppGridAdapter extends BaseAdapter {
    /**
     * Static, so one pending hold timer is shared by all grids. HomeDragListener starts and
     * cancels it.
     */
    public static CountDownTimer iconTimer;
    /**
     * -1 means no cell has been entered in the current drag. Otherwise this is the pixel corner of
     * the first cell entered.
     */
    public int dragX = -1;
    public int dragY = -1;
    public final Context context;
    public final List<AppEntry> items;

    @Override
    @SuppressLint({"ViewHolder", "InflateParams", "ClickableViewAccessibility", "UseCompatLoadingForDrawables", "Range", "SetTextI18n"})
    public final View getView(int position, View view, ViewGroup viewGroup) {
        int i = position;
        Drawable drawable;
        // A new view is inflated on every call, so each cell always gets fresh listeners for its
        // current position.
        View layoutInflater = ((LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.item_app_home,
                viewGroup,
                false
        );
        RoundedImageView roundedImageView = (RoundedImageView) layoutInflater.findViewById(R.id.image_home);
        RoundedImageView roundedImageView2 = (RoundedImageView) layoutInflater.findViewById(R.id.image_home_big);
        TextView textView = (TextView) layoutInflater.findViewById(R.id.label_home);
        LinearLayout linearLayout = (LinearLayout) layoutInflater.findViewById(R.id.layout);

        String key;
        roundedImageView.setOval(LauncherState.roundIcons);
        roundedImageView2.setOval(LauncherState.roundIcons);
        // Empty cells keep the sized layout and the drag listener, so they can accept drops.
        if (this.items.get(i) != null) {
            if (LauncherState.smallIcons) {
                if (this.items.get(i).type.equals("Folder")) {
                    drawable = this.context.getDrawable(R.drawable.icon_folder_color);
                    roundedImageView.setImageDrawable(drawable);
                } else {
                    // Cached icons use the same packageName plus user key as the shortcut table
                    // and take precedence over the entry's own icon.
                    key = this.items.get(i).packageName + this.items.get(i).user;
                    if (IconCache.getBitmap(key) != null) {
                        roundedImageView.setImageBitmap(IconCache.getBitmap(key));
                    } else {
                        roundedImageView.setImageDrawable(this.items.get(i).icon);
                    }
                }
                roundedImageView2.setVisibility(View.GONE);
                roundedImageView.setVisibility(View.VISIBLE);
            } else {
                if (this.items.get(i).type.equals("Folder")) {
                    drawable = this.context.getDrawable(R.drawable.icon_folder_color);
                    roundedImageView2.setImageDrawable(drawable);
                } else {
                    key = this.items.get(i).packageName + this.items.get(i).user;
                    if (IconCache.getBitmap(key) != null) {
                        roundedImageView2.setImageBitmap(IconCache.getBitmap(key));
                    } else {
                        roundedImageView2.setImageDrawable(this.items.get(i).icon);
                    }
                }
                roundedImageView2.setVisibility(View.VISIBLE);
                roundedImageView.setVisibility(View.GONE);
            }
            if (!LauncherState.hideLabels) {
                if (this.items.get(i).user != null) {
                    // An entry whose user handle hashes to nonzero gets a " 2" suffix, to tell it
                    // apart from the same app under the hash-zero user.
                    if (this.items.get(i).user.hashCode() != 0) {
                        textView.setText(this.items.get(i).label + " 2");
                    } else {
                        textView.setText(this.items.get(i).label);
                    }
                } else {
                    textView.setText(this.items.get(i).label);
                }
            } else {
                textView.setText("");
            }
        }
        // Cells are sized exactly cellWidth by cellHeight, and the drop code turns a cell's pixel
        // corner back into an index by dividing by these sizes.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LauncherState.cellWidth, LauncherState.cellHeight));

        linearLayout.setOnClickListener(new IconClickListener(this, i));
        linearLayout.setOnLongClickListener(new IconLongClickListener(this, i));
        linearLayout.setOnDragListener(new HomeDragListener(this, i));
        return layoutInflater;
    }

    public AppGridAdapter(final Context context2, final ArrayList<AppEntry> items2) {
        this.context = context2;
        this.items = items2;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(final int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(final int i) {
        // Ids are positions, so they change when items are swapped.
        return (long) i;
    }
}
