/*
 * Holds the favorite TV and radio lists for FavoritesFragment as LiveData. Each load method
 * queries its database with getAll and replaces the whole list, and observers receive the new
 * value.
 */
package app.favorites;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;

import db.FavoriteRadioDatabase;
import database.FavoriteTvDatabase;

import model.FavoriteTv;

import java.util.List;

public class FavoritesViewModel extends ViewModel {

    public final MutableLiveData<List<FavoriteTv>> tvFavoritesLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<RoomRadioModelItem>> radioFavoritesLiveData = new MutableLiveData<>();

    public void loadTvFavorites(Context context) {


        List<FavoriteTv> tvFavorites = FavoriteTvDatabase.getInstance(context).getAppDatabase().getTVDao().getAll();
        Log.d("room_size", "PostLiveFAVTVRoomData: " + tvFavorites.size());

        // setValue must be called on the main thread, so the query above runs there too; active
        // observers get the new list before this returns.
        tvFavoritesLiveData.setValue(tvFavorites);

    }

    public void loadRadioFavorites(Context context) {

        List<RoomRadioModelItem> radioFavorites = FavoriteRadioDatabase.getInstance(context).getDatabase().getRadioDao().getAll();

        radioFavoritesLiveData.setValue(radioFavorites);
    }

    public LiveData<List<FavoriteTv>> getTvFavorites() {
        return tvFavoritesLiveData;
    }

    public LiveData<List<RoomRadioModelItem>> getRadioFavorites() {
        return radioFavoritesLiveData;
    }
}
