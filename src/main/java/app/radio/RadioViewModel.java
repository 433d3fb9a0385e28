/*
 * Fetches the radio list over Retrofit and publishes it through the radios LiveData for the
 * fragment to observe. fetchRadios only enqueues the call, and both callbacks publish with
 * postValue, so results can arrive off the main thread.
 */
package app.radio;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dordezo.prasarbharati.model.radio.RadioModelItem;

import api.ApiClient;
import api.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RadioViewModel extends ViewModel {
    public MutableLiveData<List<RadioModelItem>> radios = new MutableLiveData<>();

    public MutableLiveData<List<RadioModelItem>> getRadios() {
        return radios;
    }

    public void fetchRadios(String baseUrl) {
        ApiClient.getClient(baseUrl).create(ApiService.class).getRadioList().enqueue(new Callback<List<RadioModelItem>>() {
            @Override
            public void onResponse(Call<List<RadioModelItem>> apiCall, Response<List<RadioModelItem>> apiResponse) {
                // body() is null when the response code is not successful, so the fragment sees
                // null here as well as on failure.
                radios.postValue(apiResponse.body());
            }

            @Override
            public void onFailure(Call<List<RadioModelItem>> apiCall, Throwable t) {
                // Posting null tells the fragment the fetch failed.
                radios.postValue(null);
            }
        });
    }
}
