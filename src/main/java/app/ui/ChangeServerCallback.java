/*
 * Retrofit callback for the device request made from the server-change screen. A failed call is
 * cancelled, reported in a toast and logged. A successful reply fills the playlist adapter, shows
 * or hides the instructions panel, and then runs ServerChangeRunnable. Any other status shows a
 * failure toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;

import java.util.Objects;

import android.view.View;

import api.DeviceResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeServerCallback implements Callback<DeviceResponse> {
    public final ChangeServerActivity activity;

    public ChangeServerCallback(ChangeServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<DeviceResponse> call, Throwable th) {
        call.cancel();
        Toast.makeText(activity.context, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + th.getMessage());
    }

    @Override
    public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {
        Log.e("responese", "" + response);
        // The body is stored on the activity before the success check, so unsuccessful responses
        // overwrite deviceResponse too.
        activity.deviceResponse = response.body();
        if (response.isSuccessful()) {
            DeviceResponse deviceResponse = activity.deviceResponse;
            // A success status with an empty body throws NullPointerException here, before the
            // adapter is touched.
            Objects.requireNonNull(deviceResponse);
            // The device's playlists become the list's rows; the instructions show when it has none.
            activity.playlistAdapter.setPlaylists(deviceResponse.playlists);
            activity.binding.lyInstructions.setVisibility(activity.playlistAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            // run() is called directly rather than on a new thread, so it executes after the
            // adapter and the panel visibility are already updated.
            new ServerChangeRunnable(activity).run();
        } else {
            Toast.makeText(activity.context, "Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
