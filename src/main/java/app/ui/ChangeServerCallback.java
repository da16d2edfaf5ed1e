package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;

import java.util.Objects;

import api.LoginResponse;
import b8.b_2;
import b8.d_2;
import b8.z_2;

/**
 * Handles the server-change login request.
 */
public class ChangeServerCallback implements d_2<LoginResponse> {
    public final ChangeServerActivity activity;

    public ChangeServerCallback(ChangeServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<LoginResponse> call, Throwable th) {
        // The call is cancelled before reporting, so nothing further arrives for it.
        call.cancel();
        Toast.makeText(activity.context, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + th.getMessage());
    }

    @Override
    public void b(b_2<LoginResponse> call, z_2<LoginResponse> response) {
        Log.e("responese", "" + response);
        // The body is stored on the activity before the success check, so unsuccessful responses
        // overwrite adapter too.
        activity.adapter = response.b;
        if (response.a()) {
            LoginResponse adapter = activity.adapter;
            Objects.requireNonNull(adapter);
            throw null;
        } else {
            // An unsuccessful response only shows a toast. Nothing is retried.
            Toast.makeText(activity.context, "Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
