/*
 * Shows FavoriteTv entries as stb_item cards in a grid. Binding loads each entry's icon and name.
 * A long press opens a confirmation dialog, and Yes hands the bind-time position and item to the
 * RoomDeleteListener. A short press stores a URL in the shared streamUrl field based on the
 * entry's source, then starts PlayerActivity with it, tagged as coming from "room". The adapter
 * never edits its own list; any removal is left to the listener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.dordezo.prasarbharati.player.PlayerActivity;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import androidx.appcompat.app.AlertDialog;
import model.FavoriteTv;

import java.util.List;

public class RoomGridAdapter extends RecyclerView.Adapter<RoomGridAdapter.RoomViewHolder> {
    /**
     * Holds only the most recently inflated card, because each onCreateViewHolder call overwrites
     * it.
     */
    public View inflatedView;
    public final Context context;
    public List<FavoriteTv> items;
    /**
     * Must be non-null by the time a deletion is confirmed, because onDeleteConfirmed calls it
     * without a check.
     */
    public RoomDeleteListener listener;
    /**
     * Every click shares this field; a "zee_server" click sets the item's own link.
     */
    public String streamUrl = "";

    /**
     * Receives the position captured when the card was bound, together with the item shown there.
     */
    public interface RoomDeleteListener {
        void onDeleteRequested(int position, FavoriteTv item);
    }

    public RoomGridAdapter(List<FavoriteTv> items, Context context, RoomDeleteListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RoomViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final FavoriteTv item = items.get(position);
        // A null resolved URL becomes the text "null". The heart drawable shows until the image
        // arrives, and the decode is resized to 200 by 200.
        String imageUrl = "" + CommonUtils.resolveTvImageUrl(item.getIcon());
        Log.d("123GridLiveTV", "onBindViewHolder: " + imageUrl);
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.ic_heart)
                .resize(200, 200)
                .into(holder.thumbnail);

        String title = "" + item.getName();
        Log.d("abcdee", "Title: " + title);
        holder.titleView.setText(title);

        // Long press asks to remove the entry, a normal click plays it.
        holder.cardView.setOnLongClickListener(view -> showDeleteDialog(item, position, view));

        holder.cardView.setOnClickListener(view -> openPlayer(item, position, view));
    }

    /**
     * Returning true consumes the long press, so the card's click listener does not also fire and
     * open the player.
     */
    private boolean showDeleteDialog(FavoriteTv item, int position, View view) {
        Log.d("123GridLiveTV", "onBindViewHolder: on clicked");
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCancelable(true)
                .setMessage("Will you confirm to Delete " + item.getName())
                .setPositiveButton("Yes", (dialog, which) -> onDeleteConfirmed(position, item, dialog, which))
                .setNegativeButton("No", (dialog, which) -> dismissDialog(dialog, which))
                .show();
        return true;
    }

    /**
     * The listener runs before the dialog closes, so if it throws, the dismiss call is skipped.
     */
    private void onDeleteConfirmed(int position, FavoriteTv item, DialogInterface dialog, int which) {
        listener.onDeleteRequested(position, item);
        dialog.dismiss();
    }

    /**
     * Static because it touches no adapter state. Its parameters fit the dialog click listener's
     * signature so it can serve the No button.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Uses the same source mapping as the other adapters. This version also sends "coming_from"
     * and passes the raw icon value instead of the resolved URL.
     */
    private void openPlayer(FavoriteTv item, int position, View view) {
        Log.d("123GridLiveTV", "onBindViewHolder: on clicked");
        // Resolve the playable URL according to the item's source.
        String source = item.getSource();
        // source must be non-null, because a switch on a null String throws NullPointerException.
        switch (source) {

            case "youtube":
            case "ytc":
                Log.d("123GridLiveTV", "initializePlayer: its on youtube");
                streamUrl = CommonUtils.getLiveStreamUrl(item.getLink());
                break;

            case "youtube_normal":
                Log.d("123GridLiveTV", "initializePlayer: its on youtube_normal");
                streamUrl = CommonUtils.getVideoStreamUrl(item.getLink());
                break;

            // Returns before the intent is built, so neither the player nor the toast appears.
            case "ddz":
            case "zee":
                Log.d("123GridLiveTV", "initializePlayer: its on zee");
                return;

            case "zee_server":
                Log.d("123GridLiveTV", "initializePlayer: its on zee");
                streamUrl = item.getLink();
                break;

            case "lcs":
                streamUrl = CommonUtils.getSignedStreamUrl(item.getLink());
                break;

            default:
                streamUrl = item.getLink();
                break;
        }
        // Serialized from the list at the bind-time position, read again at click time.
        String dataModelJson = new Gson().toJson(items.get(position));
        Intent intent = new Intent(context, PlayerActivity.class);
        // A null or empty URL, for example from an entry whose link is empty in the default
        // branch, shows the toast instead.
        if (streamUrl != null && !streamUrl.isEmpty() && !streamUrl.equals("")) {
            intent.setData(Uri.parse(streamUrl));
            intent.setAction("com.sonyten.tensports.player.action.VIEW");
            intent.putExtra("data_model", dataModelJson);
            intent.putExtra("position", position);
            intent.putExtra("name", item.getName());
            // Sends the icon exactly as stored, while the thumbnail loaded the resolved URL.
            intent.putExtra("icon", item.getIcon());
            intent.putExtra("link", item.getLink());
            intent.putExtra("user_agent", item.getUsAg());
            intent.putExtra("referer", item.getRefe());
            intent.putExtra("origin", item.getOrig());
            intent.putExtra("cookie", item.getCook());
            intent.putExtra("source", item.getSource());
            intent.putExtra("lang", item.getLang());
            intent.putExtra("Channel_id", item.getChannelId());
            intent.putExtra("visibility", item.getVisibility());
            // Only this grid sends this extra; HomeHorizontalAdapter and StbGridAdapter do not.
            intent.putExtra("coming_from", "room");
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "SomeThing Went Wrong... Try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses stb_item, whatever viewType is.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stb_item, parent, false);
        return new RoomViewHolder(inflatedView);
    }


    @Override
    public int getItemCount() {
        Log.d("123GridLiveTV", "RoomLiveTV---getItemCount: " + (items == null ? 0 : items.size()));
        // A null list counts as empty, so the grid shows nothing.
        return items == null ? 0 : items.size();
    }

    /**
     * Finds the image, title and card views of stb_item once at creation, so each bind reuses
     * them.
     */
    public static class RoomViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView titleView;
        public final CardView cardView;

        public RoomViewHolder(View inflatedView) {
            super(inflatedView);
            thumbnail = inflatedView.findViewById(R.id.image);
            titleView = inflatedView.findViewById(R.id.title);
            cardView = inflatedView.findViewById(R.id.card);
        }

    }

}
