/*
 * Declares listing, lookup by name, insert and delete-by-name operations for FavoriteTv objects.
 */
package app.database;

import java.util.List;

import model.FavoriteTv;

public interface LiveTvDao {

    List<FavoriteTv> getAll();


    FavoriteTv findByName(String name);

    void insert(FavoriteTv favoriteTv);

    void delete(String name);

}
