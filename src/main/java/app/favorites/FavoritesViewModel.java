package app.favorites;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;

import db.FavoriteRadioDatabase;
import database.FavoriteTvDatabase;

import model.FavoriteTv;

import java.util.List;

/**
 * Both lists are queried from their databases on the calling thread. The result is pushed into the
 * matching live data, replacing what observers last saw.
 */
public class FavoritesViewModel extends ViewModel {

    public final t_2<List<FavoriteTv>> tvFavoritesLiveData = new t_2<>();
    public final t_2<List<RoomRadioModelItem>> radioFavoritesLiveData = new t_2<>();

    public void loadTvFavorites(Context context) {


        List<FavoriteTv> LiveTvFavoritePostList = FavoriteTvDatabase.getInstance(context).getAppDatabase().getTVDao().getAll();
        // Only the size is logged. The list is passed on as returned.
        Log.d("room_size", "PostLiveFAVTVRoomData: " + LiveTvFavoritePostList.size());

        tvFavoritesLiveData.k(LiveTvFavoritePostList);

    }

    public void loadRadioFavorites(Context context) {

        List<RoomRadioModelItem> LiveRadioFavoritePostList = FavoriteRadioDatabase.getInstance(context).getDatabase().getRadioDao().getAll();

        radioFavoritesLiveData.k(LiveRadioFavoritePostList);
    }

    public LiveData<List<FavoriteTv>> getTvFavorites() {
        return tvFavoritesLiveData;
    }

    public LiveData<List<RoomRadioModelItem>> getRadioFavorites() {
        return radioFavoritesLiveData;
    }
}
