/*
 * Declares listing, lookup by name, insert and delete-by-name operations for RoomRadioModelItem
 * objects, the same shape as LiveTvDao.
 */
package app.database;

import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;

import java.util.List;

    public interface RadioDao {

        List<RoomRadioModelItem> getAll();


        RoomRadioModelItem findByName(String name);

        void insert(RoomRadioModelItem radioItem);

        void delete(String name);

    }
