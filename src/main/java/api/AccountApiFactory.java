/*
 * Each call normalises the URL and builds a fresh Retrofit with a Gson converter; nothing is
 * cached between calls.
 */
package api;

import android.text.TextUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the account server's Retrofit client for a base URL; an empty one means the default server.
 */
public class AccountApiFactory {
    public static final String DEFAULT_BASE_URL = "https://api.player.example/v2/";

    public static Retrofit getClient(String baseUrl) {
        // TextUtils.isEmpty is also true for null, so null falls back to the default server as
        // well.
        if (TextUtils.isEmpty(baseUrl)) baseUrl = DEFAULT_BASE_URL;
        if (!baseUrl.endsWith("/")) baseUrl = baseUrl + "/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
