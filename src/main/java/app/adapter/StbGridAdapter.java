/*
 * Shows RecentLiveTvItem entries as stb_item cards and follows the same flow as RoomGridAdapter.
 * Binding loads the icon and name, and a long press confirms deletion through StbDeleteListener. A
 * short press stores a URL in streamUrl based on the entry's source and starts PlayerActivity. The
 * request details come from this item type's own getters, and the launch carries no "coming_from"
 * extra.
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
import app.livetv.RecentLiveTvItem;

import java.util.List;

public class StbGridAdapter extends RecyclerView.Adapter<StbGridAdapter.StbViewHolder> {
    /**
     * Holds only the card inflated last, because each onCreateViewHolder call replaces it.
     */
    public View inflatedView;
    public final Context context;
    public List<RecentLiveTvItem> items;
    /**
     * Must be non-null once a deletion is confirmed, because it is called without a check.
     */
    public StbDeleteListener listener;
    /**
     * Every click shares this field, and only branches that compute a URL overwrite it. A
     * "zee_server" click sets the item's own link.
     */
    public String streamUrl = "";

    public interface StbDeleteListener {
        /**
         * Gets the position captured at bind time plus the item that was shown there.
         */
        void onDeleteRequested(int position, RecentLiveTvItem item);
    }

    /**
     * Stores the caller's list reference as given. The adapter itself never adds or removes
     * entries.
     */
    public StbGridAdapter(List<RecentLiveTvItem> items, Context context, StbDeleteListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(StbViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final RecentLiveTvItem item = items.get(position);
        // A null resolved URL becomes "null" through the concatenation. The heart placeholder
        // shows while the 200 by 200 image loads.
        String imageUrl = "" + CommonUtils.resolveTvImageUrl(item.getIcon());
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
     * Unlike the RoomGridAdapter dialog, this one has a title. Returning true consumes the long
     * press, so no click, and so no playback, follows it.
     */
    private boolean showDeleteDialog(RecentLiveTvItem item, int position, View view) {
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCancelable(true)
                .setTitle("Attention !!")
                .setMessage("Will you confirm to Delete " + item.getName())
                .setPositiveButton("Yes", (dialog, which) -> onDeleteConfirmed(position, item, dialog, which))
                .setNegativeButton("No", (dialog, which) -> dismissDialog(dialog, which))
                .show();
        return true;
    }

    /**
     * The listener is notified first and the dialog is dismissed afterwards.
     */
    private void onDeleteConfirmed(int position, RecentLiveTvItem item, DialogInterface dialog, int which) {
        listener.onDeleteRequested(position, item);
        dialog.dismiss();
    }

    /**
     * Its parameters match the dialog click listener's signature so it can back the No button.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Same mapping of source to URL as RoomGridAdapter, ending in a player launch or a toast.
     */
    private void openPlayer(RecentLiveTvItem item, int position, View view) {
        // Resolve the playable URL according to the item's source.
        String source = item.getSource();
        // source must be non-null, or the switch throws NullPointerException.
        switch (source) {

            case "youtube":
            case "ytc":
                Log.d("GridLiveTV", "initializePlayer: its on youtube");
                streamUrl = CommonUtils.getLiveStreamUrl(item.getLink());
                break;

            case "youtube_normal":
                Log.d("GridLiveTV", "initializePlayer: its on youtube_normal");
                streamUrl = CommonUtils.getVideoStreamUrl(item.getLink());
                break;

            // Returns before any intent is built, so the click neither launches nor shows the
            // toast.
            case "ddz":
            case "zee":
                Log.d("GridLiveTV", "initializePlayer: its on zee");
                return;

            case "zee_server":
                Log.d("GridLiveTV", "initializePlayer: its on zee");
                streamUrl = item.getLink();
                break;

            case "lcs":
                streamUrl = CommonUtils.getSignedStreamUrl(item.getLink());
                break;

            default:
                streamUrl = item.getLink();
                break;
        }
        Intent intent = new Intent(context, PlayerActivity.class);
        // A null or empty URL, such as an empty link in the default branch, leads to the toast.
        if (streamUrl != null && !streamUrl.isEmpty() && !streamUrl.equals("")) {
            intent.setData(Uri.parse(streamUrl));
            intent.setAction("com.sonyten.tensports.player.action.VIEW");
            // The JSON is built only when the launch goes ahead, from the element at the bind-time
            // position.
            intent.putExtra("data_model", new Gson().toJson(items.get(position)));
            intent.putExtra("position", position);
            intent.putExtra("name", item.getName());
            // The raw stored icon is sent, not the resolved URL the thumbnail used.
            intent.putExtra("icon", item.getIcon());
            intent.putExtra("link", item.getLink());
            // This item type names its getters in full, unlike FavoriteTv, but the same extra keys
            // are filled.
            intent.putExtra("user_agent", item.getUserAgent());
            intent.putExtra("referer", item.getReferer());
            intent.putExtra("origin", item.getOrigin());
            intent.putExtra("cookie", item.getCook());
            intent.putExtra("source", item.getSource());
            intent.putExtra("lang", item.getLanguage());
            intent.putExtra("visibility", item.getVisibility());
            intent.putExtra("Channel_id", item.getChannelId());
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "SomeThing Went Wrong... Try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public StbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card inflates stb_item, whatever viewType is.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stb_item, parent, false);
        return new StbViewHolder(inflatedView);
    }


    @Override
    public int getItemCount() {
        Log.d("GridLiveTV", "RecentRoom---getItemCount: " + items.size());
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the stb_item views once per holder, and each bind reuses them.
     */
    public static class StbViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView titleView;
        public final CardView cardView;

        public StbViewHolder(View inflatedView) {
            super(inflatedView);
            thumbnail = inflatedView.findViewById(R.id.image);
            titleView = inflatedView.findViewById(R.id.title);
            cardView = inflatedView.findViewById(R.id.card);
        }

    }

}
