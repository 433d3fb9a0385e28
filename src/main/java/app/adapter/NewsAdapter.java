/*
 * Builds a mixed news feed from one list, where the layout of each row depends only on its index:
 * full-width cards, compact cards with the publisher's name, and native ad slots. getItemViewType
 * picks the type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * dispatches to that holder's bind method. Article holders read their item back from the adapter's
 * list using their current adapter position, show the headline and image, and open the article's
 * short link when tapped. Ad holders load a native ad into a frame on every bind.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.news.DataItem;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ads.AdsHelper;
import app.util.DateFormatter;

import java.util.List;

/**
 * News feed with row layouts chosen purely by position. Ad rows take a slot in the same list, so
 * the list it is given holds no article at an ad's index (NewsFragment leaves those empty).
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<DataItem> items;

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_TYPE_FULL = 1;
    private static final int VIEW_TYPE_SECOND = 2;

    private static final int VIEW_TYPE_DUCK = 3;

    private static final int VIEW_TYPE_AD = 4;

    public Activity activity;

    public NewsAdapter(Activity activity, Context context, List<DataItem> items) {

        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The first four rows are fixed: index 0 is full, and indexes 1 to 3 are compact.
        if (position == 0) {
            return VIEW_TYPE_FULL;
        } else if (position == 1) {
            return VIEW_TYPE_SECOND;
        } else if (position == 2) {
            return VIEW_TYPE_SECOND;
        } else if (position == 3) {
            return VIEW_TYPE_SECOND;
        } else if ((position + 1) % 5 == 0) { // every fifth position shows an ad
            return VIEW_TYPE_AD;
        } else {
            if ((position + 2) % 5 == 0) {
                return VIEW_TYPE_SECOND;
            } else if ((position + 3) % 5 == 0) {
                return VIEW_TYPE_SECOND;
            } else {
                return VIEW_TYPE_FULL;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Ad slots count as rows, so the list size sets how many ads appear as well as how many
        // articles; a list of 10 gives ads at indexes 4 and 9.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FULL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_full_news_item, parent, false);
            return new FullNewsViewHolder(view);
        } else if (viewType == VIEW_TYPE_SECOND) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_second_news_item, parent, false);
            return new SecondNewsViewHolder(view);
        } else if (viewType == VIEW_TYPE_DUCK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.duck_item_news, parent, false);
            return new DuckNewsViewHolder(view);
        } else if (viewType == VIEW_TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_layout, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_full_news_item, parent, false);
            return new DuckNewsViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the type the holder was created for, which is the type getItemViewType gave
        // for its position.
        if (holder.getItemViewType() == VIEW_TYPE_FULL) {
            ((FullNewsViewHolder) holder).bind();
        } else if (holder.getItemViewType() == VIEW_TYPE_SECOND) {
            ((SecondNewsViewHolder) holder).bind();
        } else if (holder.getItemViewType() == VIEW_TYPE_DUCK) {
            ((DuckNewsViewHolder) holder).bind();
        } else if (holder.getItemViewType() == VIEW_TYPE_AD) {
            ((AdViewHolder) holder).bindAd(); // Bind the ad view
        }
    }

    public class FullNewsViewHolder extends RecyclerView.ViewHolder {

        public FullNewsViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_item);

            image = itemView.findViewById(R.id.news_image);
            title = itemView.findViewById(R.id.news_title);


            time = itemView.findViewById(R.id.time);

        }

        public MaterialCardView cardView;
        public TextView title;
        public MaterialTextView time;
        public ImageView image;

        public void bind() {
            // Looks the article up by the holder's current adapter position instead of taking the
            // position as a parameter.
            int position = getAdapterPosition();
            DataItem dataitem = items.get(position);


            title.setText(dataitem.getHeadline());


            String link = items.get(position).getTinyLink();
            // Glide loads the original image URL with no resize and no placeholder.
            Glide.with(context).load(items.get(position).getOriginalImageUrl()).into(image);

            // The link is read once at bind time, so a click opens whatever link this row held
            // when it was last bound.
            cardView.setOnClickListener(view -> openLink(link, view));


            // The time label comes from the article's epoch value passed through DateFormatter.
            String timeText = DateFormatter.format(items.get(position).getEpoch());

            Log.d("NewsHAdapter", "Orvin: " + timeText);
            time.setText(timeText);
        }

        private void openLink(String url, View v) {

            // Only the URL and the adapter's context are passed on; CommonUtils decides whether
            // the link gets opened.
            CommonUtils.openLinkIfValid(url, context);
        }
    }

    public class SecondNewsViewHolder extends RecyclerView.ViewHolder {

        public SecondNewsViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_item);

            image = itemView.findViewById(R.id.news_image);
            title = itemView.findViewById(R.id.news_title);
            owner = itemView.findViewById(R.id.news_owner);


            time = itemView.findViewById(R.id.time);

        }

        public MaterialCardView cardView;
        public TextView title, owner;
        public MaterialTextView time;
        public ImageView image;


        @SuppressLint("SetTextI18n")
        public void bind() {
            int position = getAdapterPosition();
            DataItem dataitem = items.get(position);


            title.setText(dataitem.getHeadline());
            String link = items.get(position).getTinyLink();
            Glide.with(context).load(items.get(position).getOriginalImageUrl()).into(image);
            // The publisher name is shown with a leading dash, so a publisher "X" reads "-X".
            owner.setText("-" + items.get(position).getPublicationName());


            String timeText = DateFormatter.format(items.get(position).getEpoch());
            time.setText(timeText);

            cardView.setOnClickListener(view -> openLink(link, view));
        }

        private void openLink(String url, View v) {

            CommonUtils.openLinkIfValid(url, context);
        }

    }

    public class DuckNewsViewHolder extends RecyclerView.ViewHolder {

        public DuckNewsViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_news);

            image = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.desc);
            time = itemView.findViewById(R.id.time);

        }

        public MaterialCardView cardView;
        public TextView title, description;
        public ImageView image;
        public MaterialTextView time;

        public void bind() {

            int position = getAdapterPosition();
            DataItem dataitem = items.get(position);


            title.setText(dataitem.getHeadline());

            String link = items.get(position).getTinyLink();
            Glide.with(context).load(items.get(position).getOriginalImageUrl()).into(image);
            // In this layout the description line holds the publisher name rather than article
            // text, and no time label is filled.
            description.setText(items.get(position).getPublicationName());


            cardView.setOnClickListener(view -> openLink(link, view));
        }

        private void openLink(String url, View v) {

            CommonUtils.openLinkIfValid(url, context);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout adFrame;


        public AdViewHolder(View itemView) {
            super(itemView);


            adFrame = itemView.findViewById(R.id.fr_ads);


        }


        /**
         * Ad rows never read from the items list, so whatever entry sits at an ad index is not
         * shown.
         */
        public void bindAd() {

            // A new helper is made on every bind, so each time an ad row is rebound (for example
            // after scrolling back to it) a fresh native ad is requested into the same frame.
            AdsHelper adsHelper = new AdsHelper(context);
            adsHelper.loadNativeAdInFrame(adFrame , 550);




        }


    }
}
