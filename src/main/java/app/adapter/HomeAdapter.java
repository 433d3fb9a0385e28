/*
 * Turns a list of HomeModelItem rows into a vertical home feed in which each row is either a
 * horizontal list or an ad slot. getItemViewType maps each row's type string to one of five
 * integer view types, and a TV device narrows that to content or radio. onCreateViewHolder
 * inflates a layout and holder for the view type, and onBindViewHolder works out the type again
 * and calls that holder's bind method. The holders are inner classes that read the shared context
 * and items fields through getAdapterPosition, so updateItems changes what every holder sees.
 * updateItems does not notify the RecyclerView itself.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdsHelper;

import app.util.TvDeviceDetector;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.Home.ContentItem;
import com.dordezo.prasarbharati.model.Home.HomeModelItem;
import com.dordezo.prasarbharati.ui.activity.frag_livetv_grid_activity;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

/**
 * Home screen rows, each mapped by its type string to one of five view types. On TV devices only
 * content and radio rows are produced.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by updateItems. Holders use it to build layout managers, child adapters and
     * intents, and to start activities.
     */
    public Context context;
    public List<HomeModelItem> items;
    /**
     * Built once from the constructor's context and kept even when updateItems replaces context.
     */
    public final LayoutInflater inflater;

    /**
     * View type ids. getItemViewType, onCreateViewHolder and onBindViewHolder all compare against
     * these values, so the five must stay distinct.
     */
    public int typeContent = 0;
    public int typeAd = 1;
    public int typeRoundAd = 2;
    public int typeRadio = 3;
    public int typeNativeAd = 4;

    public HomeAdapter(Context context, List<HomeModelItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        Log.d("ListABCD", "Home getItemCount: ");
        // A null list counts as empty rather than failing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // On TV only "radio" gets the radio row, and every ad type falls through to a content
        // row. getType must not be null, since switching on a null String throws.
        if (TvDeviceDetector.isTelevision(context)) {
            // Handle TV behavior
            switch (items.get(position).getType()) {
                case "radio":
                    return typeRadio;
                case "tv":
                default:
                    return typeContent;
            }
        } else {
            // Handle non-TV behavior
            switch (items.get(position).getType()) {
                case "horizontal_ad":
                    return typeAd;
                case "circle_ad":
                    return typeRoundAd;
                case "radio":
                    return typeRadio;
                case "native":
                    return typeNativeAd;
                case "tv":
                default:
                    return typeContent;
            }
        }
    }

    /**
     * A null list is ignored and leaves both fields unchanged. The Activity parameter shadows the
     * field, so the context is replaced only together with a non-null list.
     */
    public void updateItems(Activity context, List<HomeModelItem> items) {
        if (items != null) {
            this.context = context;
            this.items = items;
        }
    }


    /**
     * Radio rows reuse home_recycler_item; only the holder class differs. Unknown view types fall
     * back to a content row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both ad types get their own layouts. Content, radio and unknown types all inflate
        // home_recycler_item.
        if (viewType == typeAd) {
            View adsItemView = inflater.inflate(R.layout.home_ad_item, parent, false);
            return new AdViewHolder(adsItemView);
        } else if (viewType == typeContent) {
            View contentItemView = inflater.inflate(R.layout.home_recycler_item, parent, false);
            return new ContentRowViewHolder(contentItemView);
        } else if (viewType == typeRoundAd) {
            View contentItemView = inflater.inflate(R.layout.round_ad_item, parent, false);

            return new RoundAdViewHolder(contentItemView);
        } else if (viewType == typeRadio) {
            View contentItemView = inflater.inflate(R.layout.home_recycler_item, parent, false);

            return new RadioRowViewHolder(contentItemView);
        } else if (viewType == typeNativeAd) {
            View view = inflater.inflate(R.layout.native_layout, parent, false);
            return new NativeAdViewHolder(view);
        } else {
            View contentItemView = inflater.inflate(R.layout.home_recycler_item, parent, false);

            return new ContentRowViewHolder(contentItemView);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The view type is worked out again from the item for each comparison, and each branch
        // casts holder to the class that onCreateViewHolder built for that type. Both methods must
        // therefore map every type to the same holder class.
        if (getItemViewType(position) == typeAd) {
            ((AdViewHolder)holder).bind();

        } else if (getItemViewType(position) == typeRoundAd) {
            ((RoundAdViewHolder)holder).bind();

        } else if (getItemViewType(position) == typeContent) {
            ((ContentRowViewHolder)holder).bindRow();

        } else if (getItemViewType(position) == typeRadio) {
            ((RadioRowViewHolder)holder).bindRow();

        } else if (getItemViewType(position) == typeNativeAd) {
            ((NativeAdViewHolder)holder).bind();
        } else {
            ((NativeAdViewHolder)holder).bind();
        }

    }


    /**
     * Binds exactly as ContentRowViewHolder does, passing the row's type string on to
     * HomeHorizontalAdapter. Only the view type that selects it differs.
     */
    public class RadioRowViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final TextView titleView;
        public final Button seeAllButton;
        public MaterialTextView seeAllView;

        public RadioRowViewHolder(View itemView) {
            super(itemView);

            // Each holder gets its own horizontal layout manager, because a LayoutManager can be
            // attached to only one RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            this.seeAllView = itemView.findViewById(R.id.see);
            this.seeAllButton = itemView.findViewById(R.id.button);
            this.titleView = itemView.findViewById(R.id.hotstar_title);
            this.recyclerView = itemView.findViewById(R.id.bottom_recyclerview);
            this.recyclerView.setLayoutManager(linearLayoutManager);
        }

        @SuppressLint("SetTextI18n")
        public void bindRow() {
            // Reads the row from the shared items list at the holder's current adapter position,
            // so bindRow is only valid while the holder is bound, as when called from
            // onBindViewHolder.
            HomeModelItem homeModelItem = items.get(getAdapterPosition());
            List<ContentItem> entries = homeModelItem.getContent();
            // String concatenation turns a null name into the text "null" instead of throwing.
            this.titleView.setText("" + homeModelItem.getName());
            // A new HomeHorizontalAdapter is built on every bind from the row's content list and
            // type string.
            HomeHorizontalAdapter adapter = new HomeHorizontalAdapter(context, entries, homeModelItem.getType());
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.setHasFixedSize(true);

            // getSee_all must not be null. Only the exact string enable shows both see-all
            // controls; any other value hides them with GONE. Both branches are needed because a
            // recycled holder keeps the previous row's visibility.
            if (items.get(getAdapterPosition()).getSee_all().equals("enable")) {
                seeAllButton.setVisibility(View.VISIBLE);
                seeAllView.setVisibility(View.VISIBLE);
            } else {
                seeAllButton.setVisibility(View.GONE);
                seeAllView.setVisibility(View.GONE);
            }

            // Listeners are set again on each bind. Both controls start frag_livetv_grid_activity
            // with no extras, whichever row was tapped.
            this.seeAllButton.setOnClickListener(this::openLiveTvFromButton);
            this.seeAllView.setOnClickListener(this::openLiveTvFromSeeAll);

        }

        private void openLiveTvFromButton(View view) {
            Intent intent = new Intent(context, frag_livetv_grid_activity.class);
            context.startActivity(intent);
        }

        private void openLiveTvFromSeeAll(View view) {
            Intent intent = new Intent(context, frag_livetv_grid_activity.class);
            context.startActivity(intent);
        }
    }
    /**
     * Row used for tv, for unknown types and, on TV devices, for every ad type. It shows a title,
     * optional see-all controls and a horizontal list of the row's content.
     */
    public class ContentRowViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final TextView titleView;
        public final Button seeAllButton;
        public MaterialTextView seeAllView;

        public ContentRowViewHolder(View itemView) {
            super(itemView);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            this.seeAllView = itemView.findViewById(R.id.see);
            this.seeAllButton = itemView.findViewById(R.id.button);
            this.titleView = itemView.findViewById(R.id.hotstar_title);
            this.recyclerView = itemView.findViewById(R.id.bottom_recyclerview);
            this.recyclerView.setLayoutManager(linearLayoutManager);
        }

        @SuppressLint("SetTextI18n")
        public void bindRow() {
            HomeModelItem homeModelItem = items.get(getAdapterPosition());
            List<ContentItem> entries = homeModelItem.getContent();
            this.titleView.setText("" + homeModelItem.getName());
            HomeHorizontalAdapter adapter = new HomeHorizontalAdapter(context, entries, homeModelItem.getType());
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.setHasFixedSize(true);

            // Same rule as the radio row: only enable shows the controls, and both branches reset
            // visibility for recycled holders.
            if (items.get(getAdapterPosition()).getSee_all().equals("enable")) {
                seeAllButton.setVisibility(View.VISIBLE);
                seeAllView.setVisibility(View.VISIBLE);
            } else {
                seeAllButton.setVisibility(View.GONE);
                seeAllView.setVisibility(View.GONE);
            }

            this.seeAllButton.setOnClickListener(this::openLiveTvFromButton);
            this.seeAllView.setOnClickListener(this::openLiveTvFromSeeAll);

        }

        private void openLiveTvFromButton(View view) {
            Intent intent = new Intent(context, frag_livetv_grid_activity.class);
            context.startActivity(intent);
        }

        private void openLiveTvFromSeeAll(View view) {
            Intent intent = new Intent(context, frag_livetv_grid_activity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Row for horizontal_ad: just a horizontal list from home_ad_item, with no title or see-all
     * controls. Its entries still come from the row's content list.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;

        public AdViewHolder(View itemView) {
            super(itemView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            this.recyclerView = itemView.findViewById(R.id.ad_recyclerview);
            this.recyclerView.setLayoutManager(linearLayoutManager);
        }

        public void bind() {
            HomeModelItem homeModelItem = items.get(getAdapterPosition());
            List<ContentItem> entries = homeModelItem.getContent();
            HomeHorizontalAdapter adapter = new HomeHorizontalAdapter(context, entries, homeModelItem.getType());
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.setHasFixedSize(true);
        }
    }

    /**
     * Same binding as AdViewHolder, but for circle_ad rows and the list in round_ad_item.
     */
    public class RoundAdViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;

        public RoundAdViewHolder(View itemView) {
            super(itemView);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            this.recyclerView = itemView.findViewById(R.id.round_ad_recyclerview);
            this.recyclerView.setLayoutManager(linearLayoutManager);
        }

        public void bind() {
            HomeModelItem homeModelItem = items.get(getAdapterPosition());
            List<ContentItem> entries = homeModelItem.getContent();
            HomeHorizontalAdapter adapter = new HomeHorizontalAdapter(context, entries, homeModelItem.getType());
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.setHasFixedSize(true);

        }
    }

    /**
     * Native ad row. Its binding never reads the item at its position.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;

        public NativeAdViewHolder(View view) {
            super(view);

            adContainer = view.findViewById(R.id.fr_ads);
        }

        @SuppressLint("SetTextI18n")
        public void bind() {
            // A fresh AdsHelper is made and loadNativeAdInFrame is called on every bind, including
            // rebinds of a recycled holder.
            AdsHelper adsHelper = new AdsHelper(context);
            adsHelper.loadNativeAdInFrame(adContainer, 500);
        }
    }

}
