package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.SplashActivity;

import java.util.Objects;

import b8.b_2;
import b8.d_2;
import b8.z_2;
import responses.AccountInfoResponse;

/**
 * Handles the account info request on the splash screen.
 */
public class SplashCallback implements d_2<AccountInfoResponse> {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<AccountInfoResponse> call, Throwable th) {
        // The call is cancelled before the toast, so nothing further arrives for it.
        call.cancel();
        Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + th.getMessage());
    }

    @Override
    public void b(b_2<AccountInfoResponse> call, z_2<AccountInfoResponse> response) {
        AccountInfoResponse userAccountInfoResponse = response.b;
        if (response.a()) {
            Objects.requireNonNull(userAccountInfoResponse);
            Toast.makeText(activity, "null", Toast.LENGTH_SHORT).show();
            throw null;
        } else {
            // Only asks the user to retry. No request is sent again here.
            Toast.makeText(activity, "Please Retry Again !", Toast.LENGTH_SHORT).show();
        }
    }
}
