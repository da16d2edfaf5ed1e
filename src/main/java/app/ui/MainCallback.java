package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import java.util.Objects;

import api.LoginResponse;
import b8.b_2;
import b8.d_2;
import b8.z_2;

/**
 * Handles the main login request. Both failure paths fall back to loading the playlist.
 */
public class MainCallback implements d_2<LoginResponse> {
    public final MainActivity activity;

    public MainCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<LoginResponse> call, Throwable th) {
        call.cancel();
        Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + th.getMessage());
        // The playlist is loaded only when internet access was detected. The loading dialog closes
        // after that call.
        if (activity.hasInternetAccess) {
            MainActivity.loadPlaylist(activity);
        }
        activity.loadingDialog.dismiss();
    }

    @Override
    public void b(b_2<LoginResponse> call, z_2<LoginResponse> response) {
        Log.e("responese", "" + response);
        LoginResponse userLoginResponse = response.b;
        if (response.a()) {
            Objects.requireNonNull(userLoginResponse);
            throw null;
        } else {
            // On an unsuccessful response the dialog closes before the fallback, not after as in
            // the failure path.
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, "Failed", 0).show();
            if (activity.hasInternetAccess) {
                MainActivity.loadPlaylist(activity);
            }
        }
    }
}
