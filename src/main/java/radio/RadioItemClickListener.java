/*
 * Holds the callback for taps on recently played stations.
 */
package radio;

import com.dordezo.prasarbharati.database.model.recentModel.RoomRecentRadioModelItem;

import java.util.List;

/**
 * Taps on a recently played station (RecentRadioAdapter).
 */
public interface RadioItemClickListener {
    interface RadioItemCallback {
        /**
         * Carries the tapped index, that station and the whole shown list.
         */
        void onItemClick(int position, RoomRecentRadioModelItem item, List<RoomRecentRadioModelItem> items);
    }
}
