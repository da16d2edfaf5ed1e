package app.ui;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.UserAccount;

import java.util.Objects;

import api.LoginResponse;

/**
 * Handles the login call for UserAccount. b() receives the response object, and a() is given the
 * Throwable.
 */
public class AccountLoginCallback implements b8.d_2<LoginResponse> {
    public final UserAccount account;
    public AccountLoginCallback(UserAccount userAccount) {
        this.account = userAccount;
    }

    @Override
    public void b(b8.b_2<LoginResponse> call, b8.z_2<LoginResponse> response) {
        LoginResponse loginResponse = response.b;
        if (response.a()) {
            TextView keyView = this.account.binding.deviceKeyText;
            Objects.requireNonNull(loginResponse);
            // A successful response always ends in a NullPointerException here.
            Objects.requireNonNull(null);
            throw null;
        }
        // Reached only when response.a() is false.
        Toast.makeText(this.account, "Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(b8.b_2<LoginResponse> call, Throwable th) {
        // The call is cancelled before the toast, and the throwable's message is logged.
        call.cancel();
        Toast.makeText(this.account, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + th.getMessage());
    }
}
