/*
 * Declares listing, lookup by name, insertion and deletion by name for recent live TV items.
 */
package app.database;

import app.livetv.RecentLiveTvItem;

import java.util.List;

public interface RecentLiveTvDao {
    List<RecentLiveTvItem> getAll();

    RecentLiveTvItem getByName(String name);

    void insert(RecentLiveTvItem liveTvItem);

    void delete(String name);
}
