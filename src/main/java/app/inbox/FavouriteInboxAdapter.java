/*
 * Lists recently played links in a RecyclerView, one inbox_item row per FavouriteItem, and lets
 * the user replay or delete each entry. onCreateViewHolder inflates a row and FavouriteViewHolder
 * caches its views; onBindViewHolder fills the text, timestamp and a random icon colour, then
 * attaches listeners that capture the bound item and position. A row tap strips a known source
 * prefix from the stored link and starts PlayerActivity with the result. A delete tap opens a
 * confirmation dialog that removes the entry from ContentDatabase first and then from the list
 * given to the constructor, which is changed in place.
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
import com.dordezo.prasarbharati.networkstream.database.Model.FavouriteItem;
import com.dordezo.prasarbharati.networkstream.player.PlayerActivity;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.google.android.material.card.MaterialCardView;

import app.database.ContentDatabase;
import app.util.DateFormatter;
import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.Random;

public class FavouriteInboxAdapter extends RecyclerView.Adapter<FavouriteInboxAdapter.FavouriteViewHolder> {
    /**
     * Held by reference; removals in showRemoveDialog change the caller's list as well.
     */
    public final List<FavouriteItem> items;
    public final Context context;
    /**
     * Assigned only when a removal is confirmed, so it stays null until the first Yes.
     */
    public ContentDatabase dbHelper;
    /**
     * One field shared by every row and overwritten on each tap; afterwards it holds the link
     * without its prefix, still unsigned even for cric/ links.
     */
    public String clickedLink;
    /**
     * Item of the latest bind, not of any particular row.
     */
    public FavouriteItem currentItem;

    public FavouriteInboxAdapter(List<FavouriteItem> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Nothing is deleted unless Yes is pressed; No only dismisses the dialog.
     */
    public final void showRemoveDialog(FavouriteItem item, List<FavouriteItem> list, int position) {
        new AlertDialog.Builder(context).setTitle("Are you sure Want to Remove")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dbHelper = ContentDatabase.getInstance(context);
                            // The database delete runs first, so if it throws, the catch skips the
                            // list removal and storage and screen keep the same entries.
                            dbHelper.deleteFavourite(item.getId());
                            list.remove(position);
                            notifyItemRemoved(position);
                            // Rebinds rows from the removed slot onward so their delete listeners
                            // capture their new positions; deleting position 2 of 5 leaves 4 rows,
                            // and the rows now at 2 and 3 are rebound.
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
    public void onBindViewHolder(FavouriteViewHolder holder, @SuppressLint("RecyclerView") int position) {
         currentItem = items.get(position);
        // Listeners use this row's item; currentItem is overwritten by later binds.
        final FavouriteItem boundItem = currentItem;
        // A new Random per bind gives the icon a fresh opaque colour (alpha 255) each time the row
        // is rebound, for example after scrolling or a range change.
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        try {
            // Title and tag line both show the raw stored link, prefix included.
            holder.titleView.setText(currentItem.getLink());
            holder.tagLineView.setText(currentItem.getLink());
            String formattedDate = DateFormatter.formatTime(currentItem.getTime());
            // String concatenation shows a null result as the text null instead of throwing.
            holder.timestampView.setText("" + formattedDate);
            holder.iconView.setBackgroundColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns a null link into the text null, so the
                // startsWith checks below never see null.
                clickedLink = ""+boundItem.getLink();
                Log.d("InboxAdapterFav","ClickData0001: "+clickedLink);
                Intent intent = new Intent(context, PlayerActivity.class);
                // Stored links carry a source prefix that is stripped before playback
                if (clickedLink.startsWith("plr/")) {
                    // Each branch cuts exactly its own prefix length: plr/abc has the 4-character
                    // plr/ removed and becomes abc.
                    clickedLink = ""+clickedLink.substring("plr/".length());
                    Log.d("InboxAdapterFav","ClickData0: "+clickedLink);
                    intent.setData(Uri.parse(clickedLink));
                    intent.putExtra("link", clickedLink);
                } else if (clickedLink.startsWith("lss/")) {
                    clickedLink = ""+clickedLink.substring("lss/".length());
                    Log.d("InboxAdapterFav","ClickData1: "+clickedLink);
                    intent.setData(Uri.parse(clickedLink));
                    intent.putExtra("link", clickedLink);
                } else if (clickedLink.startsWith("ads/")) {
                    clickedLink = ""+clickedLink.substring("ads/".length());
                    Log.d("InboxAdapterFav","ClickData2: "+clickedLink);
                    intent.setData(Uri.parse(clickedLink));
                    intent.putExtra("link", clickedLink);
                } else if (clickedLink.startsWith("play/")) {
                    clickedLink = ""+clickedLink.substring("play/".length());
                    Log.d("InboxAdapterFav","ClickData3: "+clickedLink);
                    intent.setData(Uri.parse(clickedLink));
                    intent.putExtra("link", clickedLink);
                } else if (clickedLink.startsWith("cric/")) {
                    clickedLink = ""+clickedLink.substring("cric/".length());
                    Log.d("InboxAdapterFav","ClickData4: "+clickedLink);
                    // Only this branch signs the stripped link; the intent carries the signed URL
                    // while clickedLink keeps the unsigned one, which is what the final log
                    // prints.
                    String signedUrl = CommonUtils.getSignedStreamUrl(clickedLink);
                    intent.setData(Uri.parse(signedUrl));
                    intent.putExtra("link", signedUrl);
                }else if (clickedLink.startsWith("free/")) {
                    clickedLink = ""+clickedLink.substring("free/".length());
                    Log.d("InboxAdapterFav","ClickData5: "+clickedLink);
                    intent.setData(Uri.parse(clickedLink));
                    intent.putExtra("link", clickedLink);
                }else {
                    // A link with no recognised prefix goes to the player unchanged.
                    intent.setData(Uri.parse(clickedLink));
                    intent.putExtra("link", clickedLink);
                    Log.d("InboxAdapterFav","ClickData6: "+clickedLink);
                }
                Log.d("InboxAdapterFav","ClickData7: "+clickedLink);
                // The explicit PlayerActivity component picks the target; the action, data URI and
                // link extra all reach it together.
                intent.setAction("com.dordezo.prasarbharati.networkstream.player.action.VIEW");
                context.startActivity(intent);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the captured item, the shared list and the position this row had when it
                // was last bound.
                showRemoveDialog(boundItem, items, position);
            }
        });
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.inbox_item, parent, false);
        return new FavouriteViewHolder(view);
    }

    /**
     * Looks up the row's child views once per inflated layout, so each bind reuses them without
     * calling findViewById again.
     */
    public static class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView,descriptionView,tagLineView,timestampView;
        public ConstraintLayout itemLayout;
        public MaterialCardView cardView;
        public ImageView iconView,deleteButton;
        public FavouriteViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            descriptionView = itemView.findViewById(R.id.description);
            deleteButton = itemView.findViewById(R.id.delete_item);
            tagLineView = itemView.findViewById(R.id.tag_line);
            timestampView = itemView.findViewById(R.id.timestamp);
            iconView = itemView.findViewById(R.id.icon_profile);
            cardView = itemView.findViewById(R.id.item_data);
            itemLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }
}
