/*
 * Loads home sections and the grid live-TV list with Retrofit and publishes each through its own
 * LiveData. fetchHomeData and fetchHomeContent send the same getHomeItems request to a client
 * built for the passed base URL and post to homeLiveData, while fetchGridLiveTv posts to
 * gridLiveData. A failed call posts null, and an error response posts its null body, so observers
 * must treat null as no data.
 */
package app.livetv;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dordezo.prasarbharati.model.GridTVModel.GridLiveTVModelItem;
import com.dordezo.prasarbharati.model.Home.HomeModelItem;

import api.ApiClient;
import api.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TvDataViewModel extends ViewModel {

    /**
     * Holds only the latest posted list; when two home requests overlap, whichever response
     * arrives last replaces the other.
     */
    public MutableLiveData<List<HomeModelItem>> homeLiveData = new MutableLiveData<>();
    public MutableLiveData<List<GridLiveTVModelItem>> gridLiveData = new MutableLiveData<>();

    public TvDataViewModel() {
    }

    public void fetchHomeData(String baseUrl) {
        Log.d("HomeData", "Api_Request_TV: " +baseUrl);
        ApiService apiService = ApiClient.getClient(baseUrl).create(ApiService.class);
        apiService.getHomeItems().enqueue(new Callback<List<HomeModelItem>>() {
            @Override
            public void onResponse(Call<List<HomeModelItem>> call, Response<List<HomeModelItem>> response) {
                homeLiveData.postValue(response.body());
            }

            @Override
            public void onFailure(Call<List<HomeModelItem>> call, Throwable error) {
                homeLiveData.postValue(null);
            }
        });
    }

    /**
     * Same request and handling as fetchHomeData; HomeFragment reaches the TV endpoint only by
     * passing a different baseUrl here.
     */
    public void fetchHomeContent(String baseUrl) {
        Log.d("HomeData", "Api_Request_TV: " +baseUrl);
        ApiService apiService = ApiClient.getClient(baseUrl).create(ApiService.class);
        apiService.getHomeItems().enqueue(new Callback<List<HomeModelItem>>() {
            @Override
            public void onResponse(Call<List<HomeModelItem>> call, Response<List<HomeModelItem>> response) {
                homeLiveData.postValue(response.body());
            }

            @Override
            public void onFailure(Call<List<HomeModelItem>> call, Throwable error) {
                homeLiveData.postValue(null);
            }
        });
    }

    /**
     * Like the home fetches, each call creates a new ApiService for the given base URL.
     */
    public void fetchGridLiveTv(String baseUrl) {
        ApiService apiService = ApiClient.getClient(baseUrl).create(ApiService.class);
        apiService.getGridLiveTv().enqueue(new Callback<List<GridLiveTVModelItem>>() {
            @Override
            public void onResponse(Call<List<GridLiveTVModelItem>> call, Response<List<GridLiveTVModelItem>> response) {
                gridLiveData.postValue(response.body());
            }

            @Override
            public void onFailure(Call<List<GridLiveTVModelItem>> call, Throwable error) {
                // Only this failure path logs the error message before posting null.
                Log.d("HomeData", "onFailure: "+error.getMessage());
                gridLiveData.postValue(null);
            }
        });
    }

    public MutableLiveData<List<HomeModelItem>> getHomeLiveData() {
        return homeLiveData;
    }

    public MutableLiveData<List<GridLiveTVModelItem>> getGridLiveData() {
        return gridLiveData;
    }
}
