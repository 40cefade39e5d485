/*
 * Creates one shared Retrofit instance on the first call to getApiClient and returns that same
 * instance on every later call. It pairs a lenient Gson converter with an OkHttp client whose
 * connect, read and write timeouts are each one minute.
 */
package com.oblabex.enbek.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    // The system property "api.url" points the app at another server, such as a stand-in on this machine.
    private static final String BASE_URL = System.getProperty("api.url", "https://www.enbek.kz/ru/api/");
    private static Retrofit retrofit = null;

    public static Retrofit getApiClient() {
        if (retrofit == null) {
            // Lenient parsing accepts slightly malformed JSON that strict Gson would reject,
            // rather than failing the call.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each of the three timeouts applies separately, so a slow response can take longer than
        // one minute in total.
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);

        return builder.build();
    }
}
