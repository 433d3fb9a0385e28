/*
 * Lists recently played links in a RecyclerView, one inbox_item row per RecentItem, with a tap to
 * replay and a button to delete. onCreateViewHolder inflates each row and RecentViewHolder caches
 * its views; onBindViewHolder writes the link, formatted time and a random icon colour, then binds
 * listeners to that row's item and position. The row listener maps a stored link to a playable one
 * by removing a source prefix, signing it for cric/ links, and starting PlayerActivity. Confirming
 * a delete removes the entry from ContentDatabase and then from the adapter's list, which is the
 * caller's own list changed in place.
 */
package app.inbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.networkstream.database.Model.RecentItem;
import com.dordezo.prasarbharati.networkstream.player.PlayerActivity;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.google.android.material.card.MaterialCardView;

import app.database.ContentDatabase;
import app.util.DateFormatter;
import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.Random;

public class RecentInboxAdapter extends RecyclerView.Adapter<RecentInboxAdapter.RecentViewHolder> {
    /**
     * The constructor's list itself, not a copy; confirmed deletions remove from it directly.
     */
    public final List<RecentItem> items;
    public final Context context;
    /**
     * Written by every row's tap listener; after a tap it holds the last link with its prefix
     * removed, before any signing.
     */
    public String clickedLink;
    /**
     * Reassigned on every bind, so it reflects only the most recently bound row.
     */
    public RecentItem currentItem;
    /**
     * Left null until a deletion is confirmed, when it is fetched from
     * ContentDatabase.getInstance.
     */
    public ContentDatabase dbHelper;

    public RecentInboxAdapter(List<RecentItem> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Confirmation gate for deletion: only Yes touches the database or the list.
     */
    public final void showRemoveDialog(RecentItem item, List<RecentItem> list, int position) {
        new AlertDialog.Builder(context).setTitle("Are you sure Want to Remove")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dbHelper = ContentDatabase.getInstance(context);
                            // Receives the whole RecentItem; it runs before list.remove, so if it
                            // throws, the list and rows stay unchanged.
                            dbHelper.deleteRecent(item);
                            list.remove(position);
                            notifyItemRemoved(position);
                            // Refreshes every row from the removed slot to the end so later rows
                            // rebind and their delete listeners pick up positions shifted down by
                            // one; removing index 0 from 3 items rebinds the two that remain.
                            notifyItemRangeChanged(position, list.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecentViewHolder holder, @SuppressLint("RecyclerView") int position) {
         currentItem = items.get(position);
        // Listeners use this row's item; currentItem is overwritten by later binds.
        final RecentItem boundItem = currentItem;
        // Each bind draws new red, green and blue values from 0 to 255 at full alpha, so the icon
        // colour changes whenever the row is rebound.
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        try {
            // Both text views show the stored link as-is, prefix included.
            holder.titleView.setText(currentItem.getLink());
            holder.tagLineView.setText(currentItem.getLink());
            String formattedDate = DateFormatter.formatTime(currentItem.getTime());
            // The empty-string concatenation displays a null formatted time as null rather than
            // failing.
            holder.timestampView.setText("" + formattedDate);
            holder.iconView.setBackgroundColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or starting the intent, including from URL signing,
                // is printed here and the player is not opened.
                try {
                    // A null link becomes the text null here, so the prefix checks below never see
                    // null.
                    clickedLink = "" + boundItem.getLink();
                    Log.d("InboxAdapterRecent","ClickData0001: "+clickedLink);
                    Intent intent = new Intent(context, PlayerActivity.class);
                    // Stored links carry a source prefix that is stripped before playback
                    if (clickedLink.startsWith("plr/")) {
                        // The substring drops exactly the matched prefix: lss/, ads/ and plr/ are
                        // 4 characters long, play/, cric/ and free/ are 5, so play/xyz becomes
                        // xyz.
                        clickedLink = "" + clickedLink.substring("plr/".length());
                        Log.d("InboxAdapterRecent","ClickData0: "+clickedLink);
                        intent.setData(Uri.parse(clickedLink));
                        intent.putExtra("link", clickedLink);
                    } else if (clickedLink.startsWith("lss/")) {
                        clickedLink = "" + clickedLink.substring("lss/".length());
                        Log.d("InboxAdapterRecent","ClickData1: "+clickedLink);
                        intent.setData(Uri.parse(clickedLink));
                        intent.putExtra("link", clickedLink);
                    } else if (clickedLink.startsWith("ads/")) {
                        clickedLink = "" + clickedLink.substring("ads/".length());
                        Log.d("InboxAdapterRecent","ClickData2: "+clickedLink);
                        intent.setData(Uri.parse(clickedLink));
                        intent.putExtra("link", clickedLink);
                    } else if (clickedLink.startsWith("play/")) {
                        clickedLink = "" + clickedLink.substring("play/".length());
                        Log.d("InboxAdapterRecent","ClickData3: "+clickedLink);
                        intent.setData(Uri.parse(clickedLink));
                        intent.putExtra("link", clickedLink);
                    } else if (clickedLink.startsWith("cric/")) {
                        clickedLink = "" + clickedLink.substring("cric/".length());
                        Log.d("InboxAdapterRecent","ClickData4: "+clickedLink);
                        // This is the only branch that signs the link; the signed URL goes into
                        // the intent data and extra, while clickedLink keeps the unsigned value
                        // that the later log shows.
                        String signedUrl = CommonUtils.getSignedStreamUrl(clickedLink);
                        intent.setData(Uri.parse(signedUrl));
                        intent.putExtra("link", signedUrl);
                    }else if (clickedLink.startsWith("free/")) {
                        clickedLink = ""+clickedLink.substring("free/".length());
                        Log.d("InboxAdapterRecent","ClickData5: "+clickedLink);
                        intent.setData(Uri.parse(clickedLink));
                        intent.putExtra("link", clickedLink);
                    }else {
                        // Unprefixed links are handed to the player exactly as stored.
                        intent.setData(Uri.parse(clickedLink));
                        intent.putExtra("link", clickedLink);
                        Log.d("InboxAdapterRecent","ClickData6: "+clickedLink);
                    }
                    Log.d("InboxAdapterRecent","ClickData7: "+clickedLink);
                    // The intent names PlayerActivity explicitly, so that class receives it
                    // together with this action, the data URI and the link extra.
                    intent.setAction("com.dordezo.prasarbharati.networkstream.player.action.VIEW");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item captured at bind time and the position from that same bind.
                showRemoveDialog(boundItem, items, position);
            }
        });
    }

    @Override
    public RecentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.inbox_item, parent, false);
        return new RecentViewHolder(view);
    }

    /**
     * Holds the row's child views, found once per inflated layout and reused on every bind.
     */
    public static class RecentViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView,descriptionView,tagLineView,timestampView;
        public ConstraintLayout itemLayout;
        public MaterialCardView cardView;
        public ImageView iconView,deleteButton;
        public RecentViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.delete_item);
            titleView = itemView.findViewById(R.id.title);
            descriptionView = itemView.findViewById(R.id.description);
            tagLineView = itemView.findViewById(R.id.tag_line);
            timestampView = itemView.findViewById(R.id.timestamp);
            iconView = itemView.findViewById(R.id.icon_profile);
            cardView = itemView.findViewById(R.id.item_data);
            itemLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }
}
