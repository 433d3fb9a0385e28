/*
 * Declares lookup by topic, batch delete, update and insert operations for RoomNotificationsModel
 * objects, with no results returned from the writes.
 */
package app.database;

import com.dordezo.prasarbharati.database.model.RoomNotificationsModel;

import java.util.List;

public interface NotificationDao {

    List<RoomNotificationsModel> getByTopic(String topicname);

    void deleteAll(List<RoomNotificationsModel> roomNotificationsModelList);

    void update(RoomNotificationsModel notificationsModel);

    void insert(RoomNotificationsModel notificationsModel);

}
