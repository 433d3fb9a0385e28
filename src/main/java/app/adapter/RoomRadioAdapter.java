/*
 * Shows saved radio stations as cards, each with an icon and a name. A tap goes ahead only when
 * the device reports an active, connected network. It then passes the position, the station and
 * the whole list to the click callback; otherwise it shows a short toast. A long press goes to a
 * separate listener and consumes the event.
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
import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;
import com.squareup.picasso.Picasso;

import listener.RadioItemClickListener;

import java.util.List;

public class RoomRadioAdapter extends RecyclerView.Adapter<RoomRadioAdapter.RadioViewHolder> {

    public List<RoomRadioModelItem> items;

    public final Context context;
    public OnRadioLongClickListener listener;

    public final RadioItemClickListener callback;

    public View itemView;

    public RoomRadioAdapter(List<RoomRadioModelItem> data, Context context, RadioItemClickListener callback, OnRadioLongClickListener listener) {
        this.items = data;
        this.context = context;
        this.listener = listener;
        this.callback = callback;
        notifyDataSetChanged();
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RadioViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Binding and both click handlers use the position passed in here, captured at bind time.
        RoomRadioModelItem item = items.get(position);
        // The icon gets the same null-to-"null" string conversion as the title below and is scaled
        // to 200 by 200 pixels.
        Picasso.get()
                .load(item.getIcon() + "")
                .resize(200, 200)
                .into(holder.image);
        String title = item.getName() + "";
        Log.d("abcdee", "Title: " + title);
        holder.title.setText(title);
        holder.card.setOnClickListener(view -> onItemClick(position, item, view));
        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onItemLongClick(position, item);
                // Returning true marks the long press as handled, so Android does not also deliver
                // a normal click for it.
                return true;
            }
        });
    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the stb_item card layout, whose ids match the ones the holder looks up.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stb_item, parent, false);

        return new RadioViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        Log.d("GridLiveTV", "RoomRadio--getItemCount: " + items.size());
        return items == null ? 0 : items.size();
    }

    private void onItemClick(final int position, RoomRadioModelItem item, View view) {

        // getActiveNetworkInfo returns null when no network is active. The check treats that as
        // offline, along with a network that exists but is not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // Passes the adapter's current list object along with the tapped station and its
            // position.
            callback.onRoomRadioClick(position, item, items);

        } else {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public interface OnRadioLongClickListener {
        void onItemLongClick(int position, RoomRadioModelItem roomRadioModelItem);
    }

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
