/*
 * Builds each home-grid cell from a list of AppEntry, where a null entry is an empty cell. For
 * each entry it chooses the folder icon, the cached icon or the entry's own icon, and shows it in
 * the small or large view according to LauncherState settings. Each cell's layout gets click,
 * long-click and drag listeners bound to its position, and those listeners call back into this
 * adapter. Because empty slots stay in the list as null, swapping or emptying a slot changes what
 * a position shows without changing the count.
 */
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
public final class HomeGridAdapter extends BaseAdapter {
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
    /**
     * The list passed to the constructor, kept by reference, so changes made by other code appear
     * after notifyDataSetChanged.
     */
    public final List<AppEntry> items;

    @Override
    @SuppressLint({"ViewHolder", "InflateParams", "ClickableViewAccessibility", "UseCompatLoadingForDrawables", "Range", "SetTextI18n"})
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Drawable drawable;
        // A new view is inflated on every call, so each cell always gets fresh listeners for its
        // current position.
        View itemView = ((LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.item_app_home,
                viewGroup,
                false
        );
        // Every cell has both icon views. Exactly one of them is shown, chosen by
        // LauncherState.smallIcons.
        RoundedImageView iconView = itemView.findViewById(R.id.image_home);
        RoundedImageView largeIconView = itemView.findViewById(R.id.image_home_big);
        TextView textView = itemView.findViewById(R.id.label_home);
        LinearLayout linearLayout = itemView.findViewById(R.id.layout);

        String key;
        // Rounding is set on both views before the branch, so whichever view is shown follows
        // roundIcons.
        iconView.setOval(LauncherState.roundIcons);
        largeIconView.setOval(LauncherState.roundIcons);
        // Empty cells keep the sized layout and the drag listener, so they can accept drops.
        if (this.items.get(position) != null) {
            if (LauncherState.smallIcons) {
                if (this.items.get(position).type.equals("Folder")) {
                    // Folders always use the fixed folder drawable, because their icon field is
                    // null.
                    drawable = this.context.getDrawable(R.drawable.icon_folder_color);
                    iconView.setImageDrawable(drawable);
                } else {
                    // Cached icons use the same packageName plus user key as the shortcut table
                    // and take precedence over the entry's own icon.
                    key = this.items.get(position).packageName + this.items.get(position).user;
                    // Example: package p with a null user is looked up under "pnull", the same key
                    // the app scan stores.
                    if (IconCache.getBitmap(key) != null) {
                        iconView.setImageBitmap(IconCache.getBitmap(key));
                    } else {
                        iconView.setImageDrawable(this.items.get(position).icon);
                    }
                }
                // Both visibilities are set explicitly, so the result does not depend on the
                // layout's defaults.
                largeIconView.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
            } else {
                if (this.items.get(position).type.equals("Folder")) {
                    drawable = this.context.getDrawable(R.drawable.icon_folder_color);
                    largeIconView.setImageDrawable(drawable);
                } else {
                    key = this.items.get(position).packageName + this.items.get(position).user;
                    if (IconCache.getBitmap(key) != null) {
                        largeIconView.setImageBitmap(IconCache.getBitmap(key));
                    } else {
                        largeIconView.setImageDrawable(this.items.get(position).icon);
                    }
                }
                largeIconView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
            }
            // With hideLabels on, the text is blanked but the text view stays in the cell.
            if (!LauncherState.hideLabels) {
                if (this.items.get(position).user != null) {
                    // An entry whose user handle hashes to nonzero gets a " 2" suffix, to tell it
                    // apart from the same app under the hash-zero user.
                    if (this.items.get(position).user.hashCode() != 0) {
                        // Example: a label Mail whose user hashes to 10 shows "Mail 2", and one
                        // whose user hashes to 0 shows "Mail".
                        textView.setText(this.items.get(position).label + " 2");
                    } else {
                        textView.setText(this.items.get(position).label);
                    }
                } else {
                    textView.setText(this.items.get(position).label);
                }
            } else {
                textView.setText("");
            }
        }
        // Cells are sized exactly cellWidth by cellHeight, and the drop code turns a cell's pixel
        // corner back into an index by dividing by these sizes.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LauncherState.cellWidth, LauncherState.cellHeight));

        // The listeners receive this adapter and the position, not the entry, so they read items
        // as they are when the event happens.
        linearLayout.setOnClickListener(new IconClickListener(this, position));
        linearLayout.setOnLongClickListener(new IconLongClickListener(this, position));
        linearLayout.setOnDragListener(new HomeDragListener(this, position));
        return itemView;
    }

    /**
     * The list is kept by reference, so code that changes it must call notifyDataSetChanged for
     * the grid to redraw.
     */
    public HomeGridAdapter(final Context context, final ArrayList<AppEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // Empty cells are counted, so the grid always has one cell per list slot.
        return this.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // Ids are positions, so they change when items are swapped.
        return position;
    }
}
