/*
 * Declares listing, lookup by name, insertion and deletion by name for recent radio items stored
 * as RoomRecentRadioModelItem.
 */
package app.database;

import com.dordezo.prasarbharati.database.model.recentModel.RoomRecentRadioModelItem;

import java.util.List;

public interface RecentRadioDao {
    List<RoomRecentRadioModelItem> getAll();

    RoomRecentRadioModelItem getByName(String name);

    void insert(RoomRecentRadioModelItem radioItem);

    void delete(String name);
}
