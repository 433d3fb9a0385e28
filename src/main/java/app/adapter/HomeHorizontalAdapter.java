/*
 * Feeds one horizontal home-screen row. All rows in the adapter share one layout kind, chosen from
 * contentType and whether the device is a TV, never from the item at a given position.
 * onCreateViewHolder and onBindViewHolder map that kind to the same one of four holder classes, so
 * each cast matches the holder that was built. Ad holders load an icon and open the item's link on
 * click. The live TV and radio holders show the icon and name; on click they turn the item's
 * source and link into a URL in the shared streamUrl field, then start PlayerActivity with that
 * URL and the item's request details as extras.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.Home.ContentItem;
import com.dordezo.prasarbharati.player.PlayerActivity;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import app.util.TvDeviceDetector;

import java.util.List;

public class HomeHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * The constructor stores the caller's list reference. Every holder reads its element from this
     * list by adapter position, both when binding and again on click.
     */
    public List<ContentItem> items;
    /**
     * Read again on every getItemViewType call, so a new value changes the type reported for all
     * rows at once.
     */
    public String contentType;
    /**
     * Shared by both player launchers across all rows. Only branches that compute a URL overwrite
     * it; a "zee_server" click sets the item's own link.
     */
    public String streamUrl = "";
    /**
     * View-type codes. They are distinct, so the if chains in onCreateViewHolder and
     * onBindViewHolder pick one branch per code. Any other value reaches the final else and gets a
     * live TV holder.
     */
    public int liveTvType = 0;
    public int adType = 1;
    public int circleAdType = 2;
    public int radioType = 3;
    public int extraType = 4;

    /**
     * Holder for "horizontal_ad" rows: an image card that opens the item's link. The icon is
     * loaded with Picasso at full size, unlike the 200 by 200 resize in the live TV holders.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public final MaterialCardView cardView;
        public ImageView imageView;

        public AdViewHolder(final View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.cdr1);
            this.imageView = itemView.findViewById(R.id.img1);
        }

        public void bind() {
            // bind is called only from onBindViewHolder, where the adapter position is the one
            // being bound, so this reads the element for that row.
            final ContentItem item = items.get(getAdapterPosition());
            // Concatenating with "" turns a null result into the text "null", so Picasso never
            // receives a null path.
            String logoUrl = "" + CommonUtils.resolveTvImageUrl(item.getIcon());
            Picasso.get()
                    .load(logoUrl)
                    .into(this.imageView);

            // The lambda captures the item read at bind time, so a click opens the link of the
            // item the card last showed.
            this.cardView.setOnClickListener(view -> openLink(item, view));
        }

        private void openLink(ContentItem item, View view) {
            // CommonUtils decides whether the link is valid and how it is opened. The clicked view
            // is not used.
            CommonUtils.openLinkIfValid(item.getLink(), context);
        }
    }

    /**
     * Holder for "circle_ad" rows. It works like AdViewHolder, but Glide loads the icon, tied to
     * the adapter's context.
     */
    public class CircleAdViewHolder extends RecyclerView.ViewHolder {
        public final MaterialCardView cardView;
        public ImageView imageView;

        public CircleAdViewHolder(final View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.cdr1);
            this.imageView = itemView.findViewById(R.id.img1);
        }

        public void bind() {
            final ContentItem item = items.get(getAdapterPosition());
            String logoUrl = "" + CommonUtils.resolveTvImageUrl(item.getIcon());
            com.bumptech.glide.Glide.with(context)
                    .load(logoUrl)
                    .into(imageView);

            cardView.setOnClickListener(view -> openLink(item, view));
        }

        private void openLink(ContentItem item, View view) {
            CommonUtils.openLinkIfValid(item.getLink(), context);
        }
    }

    /**
     * Holder for "radio" rows. It uses the livetv_item layout and the same click flow as
     * DefaultLiveTvViewHolder; only the case order and where data_model is added to the intent
     * differ.
     */
    public class RadioViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView thumbnail;
        public final MaterialCardView cardView;

        public RadioViewHolder(final View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.img1);
            this.titleView = itemView.findViewById(R.id.textView2);
            this.cardView = itemView.findViewById(R.id.cdr1);
        }

        public void bind() {
            final ContentItem item = items.get(getAdapterPosition());
            // The concatenation makes a null name show as the text "null".
            String title = "" + item.getName();
            String imageUrl = "" + CommonUtils.resolveTvImageUrl(item.getIcon());
            Picasso.get()
                    .load(imageUrl)
                    .resize(200, 200)
                    .into(this.thumbnail);

            this.titleView.setText(title);
            // The resolved icon URL is passed on, so the "icon" extra carries the same address the
            // thumbnail loaded.
            cardView.setOnClickListener(view -> launchPlayer(item, imageUrl, view));
        }

        /**
         * Stores a URL in streamUrl based on source, then starts the player only if the result is
         * non-empty; otherwise it shows a toast. Example: a source with no case, such as "hls",
         * falls to default, so the raw link is used unchanged and any non-empty link launches.
         */
        private void launchPlayer(ContentItem item, String imageUrl, View view) {
            // Resolve the playable URL according to the item's source.
            String source = item.getSource();
            // source must be non-null, because a switch on a null String throws
            // NullPointerException before any branch runs.
            switch (source) {
                case "youtube":
                case "ytc":
                    Log.d("HoriListListadapter", "initializePlayer: its on youtube");
                    streamUrl = CommonUtils.getLiveStreamUrl(item.getLink());
                    break;

                case "youtube_normal":
                    Log.d("HoriListListadapter", "initializePlayer: its on youtube_normal");
                    streamUrl = CommonUtils.getVideoStreamUrl(item.getLink());
                    break;

                // These two sources return before the intent is built, so the click starts no
                // player and shows no toast.
                case "ddz":
                case "zee":
                    Log.d("HoriListListadapter", "initializePlayer: its on zee");
                    return;

                case "zee_server":
                    Log.d("HoriListListadapter", "initializePlayer: its on zee");
                    streamUrl = item.getLink();
                    break;

                case "lcs":
                    streamUrl = CommonUtils.getSignedStreamUrl(item.getLink());
                    break;

                default:
                    streamUrl = item.getLink();
                    break;
            }

            // Re-reads the element at the adapter position current at click time and sends the
            // whole item as JSON alongside the separate extras.
            String dataModelJson = new Gson().toJson(items.get(getAdapterPosition()));
            Intent intent = new Intent(context, PlayerActivity.class);
            // A null or empty result leads to the toast. Example: a default-branch item whose link
            // is empty.
            if (streamUrl != null && !streamUrl.isEmpty() && !streamUrl.equals("")) {
                // The resolved URL becomes the intent data under a custom action, while the raw
                // link is sent separately in the "link" extra.
                intent.setData(Uri.parse(streamUrl));
                intent.setAction("com.sonyten.tensports.player.action.VIEW");
                intent.putExtra("data_model", dataModelJson);
                intent.putExtra("position", getAdapterPosition());
                intent.putExtra("name", item.getName());
                intent.putExtra("icon", imageUrl);
                intent.putExtra("link", item.getLink());
                // User agent, referer, origin and cookie are forwarded exactly as the item holds
                // them.
                intent.putExtra("user_agent", item.getUsAg());
                intent.putExtra("referer", item.getRefe());
                intent.putExtra("origin", item.getOrig());
                intent.putExtra("cookie", item.getCook());
                intent.putExtra("source", item.getSource());
                intent.putExtra("lang", item.getLang());
                intent.putExtra("visibility", item.getVisibility());
                intent.putExtra("Channel_id", item.getChannelId());
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "SomeThing Went Wrong... Try again", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Holder for "tv" rows, for any contentType without its own case, and for every type on a TV
     * except "radio". It is also the fallback in both if chains.
     */
    public class DefaultLiveTvViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final MaterialCardView cardView;
        public final TextView titleView;

        public DefaultLiveTvViewHolder(final View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.img1);
            this.titleView = itemView.findViewById(R.id.textView2);
            this.cardView = itemView.findViewById(R.id.cdr1);
        }

        public void bind() {
            final ContentItem item = items.get(getAdapterPosition());
            String title = "" + item.getName();
            // Same null-to-"null" concatenation as the other holders. This string is the one
            // passed on as the "icon" extra.
            String icon = "" + CommonUtils.resolveTvImageUrl(item.getIcon());
            Picasso.get()
                    .load(icon)
                    .resize(200, 200)
                    .into(this.thumbnail);

            this.titleView.setText(title);
            this.cardView.setOnClickListener(view -> launchPlayer(item, icon, view));
        }

        private void launchPlayer(ContentItem item, String icon, View view) {
            // Resolve the playable URL according to the item's source.
            String source = item.getSource();
            // Same source mapping as RadioViewHolder in a different case order. The order does
            // not matter, because every branch ends in break or return.
            switch (source) {
                case "youtube_normal":
                    Log.d("HoriListListadapter", "initializePlayer: its on youtube_normal");
                    streamUrl = CommonUtils.getVideoStreamUrl(item.getLink());
                    break;
                case "youtube":
                case "ytc":
                    Log.d("HoriListListadapter", "initializePlayer: its on youtube");
                    streamUrl = CommonUtils.getLiveStreamUrl(item.getLink());
                    break;
                case "zee_server":
                    Log.d("HoriListListadapter", "initializePlayer: its on zee");
                    streamUrl = item.getLink();
                    break;
                case "lcs":
                    streamUrl = CommonUtils.getSignedStreamUrl(item.getLink());
                    break;
                case "ddz":
                case "zee":
                    Log.d("HoriListListadapter", "initializePlayer: its on zee");
                    return;
                default:
                    streamUrl = item.getLink();
                    break;
            }

            // Logged before the emptiness check, so a value that ends in the toast is still
            // recorded.
            Log.d("HoriListListadapter", "go: " + streamUrl);
            String dataModelJson = new Gson().toJson(items.get(getAdapterPosition()));
            Intent intent = new Intent(context, PlayerActivity.class);
            // Added before the check here, but the intent is only started when the check passes,
            // so the outcome matches RadioViewHolder.
            intent.putExtra("data_model", dataModelJson);
            if (streamUrl != null && !streamUrl.isEmpty() && !streamUrl.equals("")) {
                intent.setData(Uri.parse(streamUrl));
                intent.setAction("com.sonyten.tensports.player.action.VIEW");
                intent.putExtra("position", getAdapterPosition());
                intent.putExtra("name", item.getName());
                intent.putExtra("icon", icon);
                intent.putExtra("link", item.getLink());
                intent.putExtra("user_agent", item.getUsAg());
                intent.putExtra("referer", item.getRefe());
                intent.putExtra("origin", item.getOrig());
                intent.putExtra("cookie", item.getCook());
                intent.putExtra("source", item.getSource());
                intent.putExtra("lang", item.getLang());
                intent.putExtra("visibility", item.getVisibility());
                intent.putExtra("Channel_id", item.getChannelId());
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "SomeThing Went Wrong... Try again", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * The inflater is derived once from the given context and reused for every view this adapter
     * creates.
     */
    public HomeHorizontalAdapter(final Context context, List<ContentItem> items, String contentType) {
        this.items = items;
        this.context = context;
        this.contentType = contentType;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Ignores position, so every row gets the same type. Example: contentType "circle_ad" gives
     * circleAdType (2) on a phone. On a TV it falls to default and gives liveTvType (0), so the ad
     * is drawn in livetv_item by DefaultLiveTvViewHolder.
     */
    @Override
    public int getItemViewType(final int position) {
        // On TV devices only radio rows differ; elsewhere ad rows get their own layouts too.
        if (TvDeviceDetector.isTelevision(context)) {
            // contentType must be non-null, because a switch on a null string throws
            // NullPointerException.
            switch (contentType) {
                case "tv":
                    return liveTvType;
                case "radio":
                    return radioType;
                default:
                    return liveTvType;
            }
        } else {
            switch (contentType) {
                case "horizontal_ad":
                    return adType;
                case "tv":
                    return liveTvType;
                case "radio":
                    return radioType;
                case "circle_ad":
                    return circleAdType;
                default:
                    return liveTvType;
            }
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since size() is called here without a check.
        Log.d("HoriListListadapter", "Home SUb SUb getItemCount: " + items.size());
        return items.size();
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        // getItemViewType is recomputed here. Each cast holds only while contentType and the TV
        // check give the same type as when onCreateViewHolder built the holder.
        if (getItemViewType(position) == adType) {
            ((AdViewHolder) holder).bind();
        } else if (getItemViewType(position) == liveTvType) {
            ((DefaultLiveTvViewHolder) holder).bind();
        } else if (getItemViewType(position) == circleAdType) {
            ((CircleAdViewHolder) holder).bind();
        } else if (getItemViewType(position) == radioType) {
            ((RadioViewHolder) holder).bind();
        } else {
            ((DefaultLiveTvViewHolder) holder).bind();
        }
    }


    /**
     * Four holder classes share three layouts: live TV, radio and any unknown type all inflate
     * livetv_item.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == adType) {
            View view = inflater.inflate(R.layout.ad_item, parent, false);
            return new AdViewHolder(view);
        } else if (viewType == liveTvType) {
            View view = inflater.inflate(R.layout.livetv_item, parent, false);
            return new DefaultLiveTvViewHolder(view);
        } else if (viewType == circleAdType) {
            View view = inflater.inflate(R.layout.ad_item_circle, parent, false);
            return new CircleAdViewHolder(view);
        } else if (viewType == radioType) {
            View view = inflater.inflate(R.layout.livetv_item, parent, false);
            return new RadioViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.livetv_item, parent, false);
            return new DefaultLiveTvViewHolder(view);
        }
    }

}
