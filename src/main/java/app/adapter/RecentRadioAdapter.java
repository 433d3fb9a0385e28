/*
 * Shows recently played radio stations as cards with a Picasso-loaded icon and a title. A tap goes
 * through handleItemClick, which passes the position, the item and the whole list to the
 * RadioItemCallback only when a network is active and connected, and otherwise shows a toast. A
 * long press goes straight to RadioLongClickListener. The list is held by reference and read at
 * bind and click time.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.database.model.recentModel.RoomRecentRadioModelItem;
import com.squareup.picasso.Picasso;

import radio.RadioItemClickListener;

import java.util.List;

public class RecentRadioAdapter extends RecyclerView.Adapter<RecentRadioAdapter.RecentRadioViewHolder> {

    public List<RoomRecentRadioModelItem> items;
    public final Context context;
    public RadioLongClickListener listener;


    public final RadioItemClickListener.RadioItemCallback callback;
    /**
     * Last row view inflated by onCreateViewHolder; each inflation overwrites it.
     */
    public View itemView;

    public RecentRadioAdapter(List<RoomRecentRadioModelItem> items, Context context, RadioItemClickListener.RadioItemCallback callback, RadioLongClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.callback = callback;
        // Runs during construction, before any RecyclerView can have registered as an observer, so
        // nothing is notified.
        notifyDataSetChanged();
    }

    private void handleItemClick(int position, RoomRecentRadioModelItem item,View cardView) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the check below treats
        // that as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {
            callback.onItemClick(position, item, items);
        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public RecentRadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stb_item, parent, false);
        return new RecentRadioViewHolder(itemView);
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RecentRadioViewHolder holder, @SuppressLint("RecyclerView") int position) {

        RoomRecentRadioModelItem item = items.get(position);

        String icon = item.getIcon();
        if (icon.contains("http://")) {
            icon = icon.replace("http://", "https://");
        }

        // Picasso resizes the image to 200 by 200 pixels before setting it on the ImageView.
        Picasso.get().load("" + icon)
                .resize(200, 200)
                .into(holder.imageView);
        String title = "" + item.getName();
        Log.d("abcdee", "Title: " + title);
        holder.titleView.setText(title);

        // Set onClick listener for the cardView
        holder.cardView.setOnClickListener(view -> handleItemClick(position, item,view));

        // Both listeners capture the position and item from this bind. listener must not be null.
        // Returning true marks the long press as handled, so no ordinary click follows it.
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long click
                listener.onRadioLongClick(position, item);
                return true;
            }
        });
    }

    public static class RecentRadioViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView imageView;
        public final CardView cardView;

        public RecentRadioViewHolder(View itemView) {
            super(itemView);
            // If stb_item has no view with an id,
            // findViewById gives null for that field.
            imageView = itemView.findViewById(com.dordezo.prasarbharati.R.id.image);
            titleView = itemView.findViewById(R.id.title);
            cardView = itemView.findViewById(R.id.card);
        }
    }

    public interface RadioLongClickListener {
        void onRadioLongClick(int position, RoomRecentRadioModelItem item);
    }
}
