/*
 * Fetches the home slider list with Retrofit and publishes it as LiveData for the home screen.
 * fetchSliders builds an ApiService for the given base URL, enqueues getSliders, and the callback
 * posts the result to sliderLiveData, which observers read through getSliderLiveData.
 */
package app.livetv;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dordezo.prasarbharati.model.Slider.SliderModelItem;

import api.ApiClient;
import api.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SliderViewModel extends ViewModel {

    public MutableLiveData<List<SliderModelItem>> sliderLiveData = new MutableLiveData<>();

    public SliderViewModel() {
    }
    public void fetchSliders(String baseUrl) {
        ApiService apiService = ApiClient.getClient(baseUrl).create(ApiService.class);
        apiService.getSliders().enqueue(new Callback<List<SliderModelItem>>() {
            @Override
            public void onResponse(Call<List<SliderModelItem>> call, Response<List<SliderModelItem>> response) {
                // Retrofit gives an error response a null body, so observers get null both here
                // and on failure.
                sliderLiveData.postValue(response.body());
                Log.d("HomeData", "onResponse:asdareee "+response.raw().toString());
            }

            @Override
            public void onFailure(Call<List<SliderModelItem>> call, Throwable error) {
                sliderLiveData.postValue(null);
            }
        });
    }

    public MutableLiveData<List<SliderModelItem>> getSliderLiveData() {
        return sliderLiveData;
    }
}
