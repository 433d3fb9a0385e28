/*
 * Two callbacks, one for each source of stations, each with the tapped index and the full list.
 */
package listener;

import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;
import com.dordezo.prasarbharati.model.radio.RadioModelItem;

import java.util.List;

/**
 * Taps on a radio station card: a station from the backend list, or one saved in the
 * favourite-radio database. Each call carries the tapped index and the list shown.
 */
public interface RadioItemClickListener {
    void onRadioClick(int position, RadioModelItem item, List<RadioModelItem> items);

    /**
     * Same shape as onRadioClick, for rows read from the database.
     */
    void onRoomRadioClick(int position, RoomRadioModelItem item, List<RoomRadioModelItem> items);
}
