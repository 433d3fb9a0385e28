/*
 * Declares listing, inserting and deleting of stored RecentItem records; delete takes a whole
 * item.
 */
package database.dao;

import com.dordezo.prasarbharati.networkstream.database.Model.RecentItem;

import java.util.List;

public interface RecentDao {

    List<RecentItem> getAll();

    void insert(RecentItem recentItem);

    void delete(RecentItem recentItem);

}
