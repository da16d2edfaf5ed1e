package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.UserAccount;

import java.util.Objects;

import response.AccountInfoResponse;

/**
 * Handles the account-info reply requested by AccountRefreshClickListener.
 */
public class AccountRetryCallback implements b8.d_2<AccountInfoResponse> {
    public final UserAccount account;

    public AccountRetryCallback(UserAccount userAccount) {
        this.account = userAccount;
    }

    @Override
    public void b(b8.b_2<AccountInfoResponse> call, b8.z_2<AccountInfoResponse> response) {
        AccountInfoResponse accountInfoResponse = response.b;
        if (response.a()) {
            Objects.requireNonNull(accountInfoResponse);
            Toast.makeText(this.account, "null", Toast.LENGTH_SHORT).show();
            throw null;
        }
        // Reached only when response.a() is false, and the user is asked to retry.
        Toast.makeText(this.account, "Please Retry Again !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(b8.b_2<AccountInfoResponse> call, Throwable th) {
        // Cancels the call, shows a toast and logs the throwable's message.
        call.cancel();
        Toast.makeText(this.account, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + th.getMessage());
    }
}
