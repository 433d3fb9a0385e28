/*
 * Shows radio stations as cards in a RecyclerView and narrows them by name through an
 * android.widget.Filter. The filter builds its matches from items on a background thread.
 * publishResults then swaps them into filteredItems on the main thread, and the grid redraws. A
 * tap on a card passes a connectivity check first, then hands the position, the station and the
 * current filtered list to the RadioItemClickListener.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.radio.RadioModelItem;
import com.squareup.picasso.Picasso;

import listener.RadioItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the backend's radio stations with a name filter. items holds the full list, and
 * filteredItems is what is counted, bound and handed to the click listener.
 */
public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.RadioViewHolder> {

    public List<RadioModelItem> items;
    public List<RadioModelItem> filteredItems;
    public final RadioFilter filter = new RadioFilter();
    public final Activity activity;
    public final RadioItemClickListener listener;

    public RadioAdapter(List<RadioModelItem> data, Activity activity, RadioItemClickListener listener) {
        this.items = data;
        // Both fields start as the same list object, so the grid shows every station until a
        // filter has run.
        this.filteredItems = data;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached (false), because RecyclerView
        // attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stb_item, parent, false);
        return new RadioViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RadioViewHolder holder, int position) {
        // Positions index filteredItems, not items, so they agree with the count getItemCount
        // reports after filtering.
        RadioModelItem item = filteredItems.get(position);
        // Appending "" passes the text "null" to Picasso instead of null when the icon is missing;
        // the image is scaled to 200 by 200 pixels before it is set.
        Picasso.get()
                .load(item.getIcon() + "")
                .resize(200, 200)
                .into(holder.image);
        holder.title.setText(item.getName() + "");
        // The click handler captures the position and item from this bind, so a tap reports the
        // row as it was last bound.
        holder.card.setOnClickListener(view -> onItemClick(position, item));
    }

    @Override
    public int getItemCount() {
        // The constructor stores whatever list it is given, so a null list is counted as zero rows
        // here.
        return filteredItems == null ? 0 : filteredItems.size();
    }

    public Filter getFilter() {
        return filter;
    }

    /**
     * Like the other radio grids, a tap opens the station only while a network is connected.
     */
    private void onItemClick(int position, RadioModelItem item) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which leads to the toast
        // branch.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            listener.onRadioClick(position, item, filteredItems);
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Case-insensitive substring match on the station name; an empty query keeps every station.
     */
    public class RadioFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence query) {
            // Both sides are lower-cased, so the query "FM" matches a station named "Radio fm
            // 101".
            String queryString = query.toString().toLowerCase();
            List<RadioModelItem> matches = new ArrayList<>();
            // With no items, matches stays empty and an empty list is published instead of an
            // exception.
            if (items != null) {
                for (RadioModelItem item : items) {
                    // The same "" appending as in binding applies here, so a missing name is
                    // matched as the text "null".
                    if ((item.getName() + "").toLowerCase().contains(queryString)) {
                        matches.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            // Each run returns a new list, and items itself is never changed by filtering.
            results.values = matches;
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence query, FilterResults results) {
            // This runs on the main thread after performFiltering. Replacing the list and calling
            // notifyDataSetChanged redraws every row, because the old and new lists are not
            // compared.
            filteredItems = (List<RadioModelItem>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the image, title and card views of stb_item, so binding does not search the layout
     * again.
     */
    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final CardView card;

        public RadioViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            card = itemView.findViewById(R.id.card);
        }
    }
}
