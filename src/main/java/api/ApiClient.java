/*
 * Each call builds a fresh Retrofit instance whose Gson converter turns JSON responses into the
 * model types that ApiService declares.
 */
package api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit client with Gson for the base URL it is given (one ending in "/").
 */
public class ApiClient {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
