/*
 * Shows web search suggestion strings as rows, each with a more icon that opens the web search
 * detail panel for that row's text. The list is used as given, so the caller changes it and
 * notifies the adapter itself.
 */
package app.launcher.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.window11launcher.R;

import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.List;

// Handles web search recyclerview
public final class WebSearchAdapter extends RecyclerView.Adapter<WebSearchAdapter.WebSearchViewHolder> {
    public final List<String> items;

    public WebSearchAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public WebSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_web, parent, false);
        return new WebSearchViewHolder(itemView);
    }


    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull WebSearchViewHolder holder, int position) {
        holder.nameText.setText(items.get(position));
        // The position is fixed at bind time. If items are inserted or removed without a rebind,
        // the icon reads whatever string is now at that index.
        PushDownAnim.setPushDownAnimTo(holder.moreIcon).setOnClickListener(new WebSearchItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the text and more-icon views of item_search_web.
     */
    public static final class WebSearchViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView moreIcon;

        public WebSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_web);
            moreIcon = itemView.findViewById(R.id.image_web_more);
        }
    }
}
