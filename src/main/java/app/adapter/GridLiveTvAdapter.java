/*
 * Shows live TV channels as a grid of cards, each with an icon and a name, and narrows them with a
 * text search. The adapter keeps a full list and a filtered list. Binding and counting read only
 * the filtered list, and the nested filter rebuilds it from the full list and swaps it in. Each
 * card scales up when it gains focus and back down when it loses focus. A click hands the row's
 * position and item to the listener supplied by the caller.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.GridTVModel.GridLiveTVModelItem;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.models.general.AdErrors;
import com.squareup.picasso.Picasso;

import listeners.GridItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GridLiveTvAdapter extends RecyclerView.Adapter<GridLiveTvAdapter.GridLiveTvViewHolder> {

    /**
     * Full, unfiltered list; the filter always searches this one.
     */
    public List<GridLiveTVModelItem> items;
    /**
     * The list the grid actually shows. It starts as the same list object as items and is replaced
     * by each filter result.
     */
    public List<GridLiveTVModelItem> filteredItems;
    public final GridFilter gridFilter = new GridFilter();
    public final Context context;
    public Activity activity;
    public GridItemClickListener listener;
    public String searchQuery = "";

    public View itemView;

    /**
     * Both lists begin as the passed list, so before any search the grid shows every item in its
     * given order.
     */
    public GridLiveTvAdapter(List<GridLiveTVModelItem> data, Context context, Activity activity, GridItemClickListener listener) {
        this.items = data;
        this.filteredItems = data;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, which onCreateViewHolder inflates
        // directly; every row uses the same layout.
        return R.layout.stb_item;
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(GridLiveTvViewHolder holder, int position) {
        // Positions index into filteredItems, not items, so after a search position 0 is the first
        // match.
        holder.bind(position, filteredItems.get(position));
    }

    @Override
    public GridLiveTvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        return new GridLiveTvViewHolder(itemView);
    }

    public Filter getFilter() {
        return gridFilter;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return filteredItems == null ? 0 : filteredItems.size();
    }


    public class GridFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence query) {
            // The match is a case-insensitive substring test: the query "DD" becomes "dd" and
            // matches a name such as "DD News" through "dd news". An empty query is contained in
            // every name, so it brings back the full list.
            String queryString = query.toString().toLowerCase();
            final FilterResults results = new FilterResults();


            final int count = items.size();
            // Sized to the full count, which is the most matches there can be.
            final ArrayList<GridLiveTVModelItem> matches = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                if (items.get(i).getName().toLowerCase().contains(queryString)) {
                    matches.add(items.get(i));
                }

            }
            results.values = matches;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list wholesale and redraws every row, since no finer change
            // notifications are computed.
            filteredItems = (ArrayList<GridLiveTVModelItem>) results.values;
            notifyDataSetChanged();
        }
    }


    public class GridLiveTvViewHolder extends RecyclerView.ViewHolder implements AdLoadCallback {
        public final ImageView image;

        public final TextView title;

        public final CardView card;


        public String tag = "";

        public View itemView;

        public GridLiveTvViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            card = itemView.findViewById(R.id.card);


        }

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onReadyForRefresh() {

        }

        @Override
        public void onAdLoadFailed(AdErrors adCode) {

        }

        @Override
        public void onUiiOpened() {

        }

        @Override
        public void onUiiClosed() {

        }

        public void bind(final int position, GridLiveTVModelItem item) {

            // The icon reference is first resolved to a full URL; appending "" turns a null result
            // into the text "null" instead of a null path.
            String url = CommonUtils.resolveTvImageUrl(item.getIcon()) + "";
            // Shows the placeholder until loading finishes and scales the image to 200 by 200
            // pixels.
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.ic_heart)
                    .resize(200, 200)
                    .into(image);
            String titleText = item.getName() + "";
            title.setText(titleText);
            card.setOnFocusChangeListener((v, hasFocus) -> applyFocusAnimation(v, hasFocus));
            // The position captured here is the row's index in the filtered list at bind time.
            card.setOnClickListener(view -> onItemClicked(position, item, view));
        }

        private void onItemClicked(final int position, GridLiveTVModelItem item, View view) {
            listener.onGridItemClick(position, item);
        }

        /**
         * Loads a fresh animation on every focus change: scale up when focus is gained, scale down
         * when it is lost.
         */
        private void applyFocusAnimation(View view, boolean hasFocus) {
            Animation animation = null;
            if (hasFocus) {
                // The view has focus
                animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
            } else {
                // The view no longer has focus
                animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
            }
            card.startAnimation(animation);
            // Fill-after keeps the card at the animation's end size instead of snapping back, so a
            // focused card stays enlarged until focus leaves it.
            animation.setFillAfter(true);
        }
    }
}
