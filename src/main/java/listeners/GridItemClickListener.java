/*
 * One callback per tap, passing the card's index and the channel item it shows.
 */
package listeners;

import com.dordezo.prasarbharati.model.GridTVModel.GridLiveTVModelItem;

/**
 * A tap on a channel card of the live-TV grid, with its position in the shown list.
 */
public interface GridItemClickListener {
    void onGridItemClick(int position, GridLiveTVModelItem item);
}
