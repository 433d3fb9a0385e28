/*
 * Declares the backend's GET endpoints as a Retrofit interface, which a Retrofit instance from
 * ApiClient.getClient implements. Each method returns a Call that the caller runs with execute or
 * enqueue.
 */
package api;

import com.dordezo.prasarbharati.model.GridTVModel.GridLiveTVModelItem;
import com.dordezo.prasarbharati.model.Home.HomeModelItem;
import com.dordezo.prasarbharati.model.Slider.SliderModelItem;
import com.dordezo.prasarbharati.model.news.News;
import com.dordezo.prasarbharati.model.radio.RadioModelItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backend's lists, relative to the base URL the client is built with. Each answers a JSON
 * array, except the news feed, which answers the News wrapper for one language index.
 */
public interface ApiService {

    @GET("sliders")
    Call<List<SliderModelItem>> getSliders();

    @GET("home")
    Call<List<HomeModelItem>> getHomeItems();

    @GET("livetv")
    Call<List<GridLiveTVModelItem>> getGridLiveTv();

    @GET("radio")
    Call<List<RadioModelItem>> getRadioList();

    /**
     * The argument is sent as the query parameter lang, so getNews("2") requests news?lang=2
     * against the base URL.
     */
    @GET("news")
    Call<News> getNews(@Query("lang") String language);
}
