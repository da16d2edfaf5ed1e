/*
 * Retrofit callback for the device request made from the main screen. On success, the body is
 * saved in AppData.deviceResponse, and its playlists go to MainActivity.storeCurrentPlaylist
 * before MainActivity.loadPlaylist runs. On a failed call or a non-success status, loadPlaylist
 * runs only when hasInternetAccess is true, and the loading dialog is dismissed. The success path
 * does not dismiss the dialog here.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import java.util.Objects;

import api.DeviceResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppData;

public class MainCallback implements Callback<DeviceResponse> {
    public final MainActivity activity;

    public MainCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<DeviceResponse> call, Throwable th) {
        call.cancel();
        Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + th.getMessage());
        if (activity.hasInternetAccess) {
            MainActivity.loadPlaylist(activity);
        }
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {
        Log.e("responese", "" + response);
        DeviceResponse deviceResponse = response.body();
        if (response.isSuccessful()) {
            // A success status with an empty body throws NullPointerException here, before AppData
            // is written.
            Objects.requireNonNull(deviceResponse);
            // The reply is kept for other screens; its current playlist is stored and loaded.
            AppData.deviceResponse = deviceResponse;
            MainActivity.storeCurrentPlaylist(activity, deviceResponse.playlists);
            MainActivity.loadPlaylist(activity);
        } else {
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
            if (activity.hasInternetAccess) {
                MainActivity.loadPlaylist(activity);
            }
        }
    }
}
