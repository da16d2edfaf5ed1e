/*
 * Each method only builds a Retrofit Call, which sends nothing until the caller executes or
 * enqueues it; bodies and replies are mapped by the Retrofit instance's converter, the Gson one
 * from AccountApiFactory.
 */
package api;

import request.DeviceAuthRequest;
import request.LoginRequest;
import response.AccountInfoResponse;
import responses.UserLoginResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The account server's calls (Retrofit interface), relative to the stored base URL.
 */
public interface AccountApi {

    @POST("login")
    Call<UserLoginResponse> login(@Body LoginRequest request);

    @POST("logout")
    Call<AccountInfoResponse> logout(@Body DeviceAuthRequest request);

    @GET("device")
    Call<DeviceResponse> checkDevice(@Query("device_id") String deviceId, @Query("platform") String platform, @Query("app_id") String appId);

    @POST("account")
    Call<AccountInfoResponse> getAccountInfo(@Body LoginRequest request);

    /**
     * Returns the same DeviceResponse as checkDevice, but names the app with the app_name key
     * instead of app_id.
     */
    @GET("playlists")
    Call<DeviceResponse> getServerList(@Query("device_id") String deviceId, @Query("platform") String platform, @Query("app_name") String appName);
}
