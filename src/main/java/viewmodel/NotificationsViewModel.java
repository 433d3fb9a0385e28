/*
 * Publishes the stored notifications for the current news-language topic as LiveData. Observers
 * see nothing until init runs. Each init runs the DAO query synchronously and replaces the whole
 * value, and LiveData's setValue must be called on the main thread, so the database read runs
 * there too.
 */
package viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dordezo.prasarbharati.database.model.RoomNotificationsModel;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;

import database.DatabaseClient;

import java.util.List;

/**
 * The notifications stored under the chosen news language (the topic the messaging service stores
 * them under). Each init reads the table again on the calling thread and hands the list on.
 */
public class NotificationsViewModel extends ViewModel {

    /**
     * Held privately as mutable, while getNotifications returns it typed as read-only LiveData, so
     * only init can change the value.
     */
    private final MutableLiveData<List<RoomNotificationsModel>> notifications = new MutableLiveData<>();

    public void init(Context context) {
        // The second argument is what read returns when no news language has been saved.
        String topic = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.news_language, "2");
        // Every observer receives the full list again on each init, even if the rows have not
        // changed.
        notifications.setValue(DatabaseClient.getInstance(context).getAppDatabase().getNotificationsDao().getByTopic(topic));
    }

    public LiveData<List<RoomNotificationsModel>> getNotifications() {
        return notifications;
    }
}
