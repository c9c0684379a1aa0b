/*
 * RecyclerView adapter that shows each string of names as one tappable text row, inflated from
 * grid_item_search_layout. Each bind wraps the row's text view in a PushDownAnim press effect and
 * attaches a JumpToLetterClickListener. That listener holds this adapter and the row position, so
 * a tap later reads names.get(position) through the adapter.
 */
package app.launcher.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.window11launcher.R;

import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the strings in names, one row each. Tapping a row scrolls the app list through
 * JumpToLetterClickListener.
 */
public final class LetterGridAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list itself, so later changes by the caller show up here
     * after a notify.
     */
    public final List<String> names;

    public static final class SearchViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public SearchViewHolder(final View view) {
            super(view);
            // Looked up once per holder, so binding reuses it without searching the row again.
            this.nameView = view.findViewById(R.id.short_name_app);
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates SearchViewHolder instances.
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        searchViewHolder.nameView.setText(names.get(position));
        // The listener keeps the position from bind time, so rows must be rebound whenever names
        // changes.
        PushDownAnim.setPushDownAnimTo(searchViewHolder.nameView).setOnClickListener(new JumpToLetterClickListener(this, position));
    }

    public LetterGridAdapter(final ArrayList<String> names) {
        this.names = names;
    }

    @Override
    public final int getItemCount() {
        // The row count follows names directly, so the list must not change without notifying the
        // adapter.
        return this.names.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_search_layout, parent, false));
    }
}
