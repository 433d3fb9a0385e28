/*
 * Declares queries and writes for stored FavouriteItem records, addressed by link, by numeric id,
 * or as a whole item.
 */
package database.dao;

import com.dordezo.prasarbharati.networkstream.database.Model.FavouriteItem;

import java.util.List;

public interface FavouriteDao {
    List<FavouriteItem> getAll();

    FavouriteItem findByLink(String link);

    void insert(FavouriteItem favouriteItem);

    int deleteByIds(int... ids);

    void delete(String link);
}
