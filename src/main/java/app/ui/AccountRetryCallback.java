/*
 * Handles the account-info reply started by AccountRefreshClickListener. A successful reply shows
 * the server's message and rewrites the key, status, expiry and user id fields. An unsuccessful
 * status or a network failure only shows a toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.UserAccount;

import java.util.Objects;

import response.AccountInfoResponse;

public class AccountRetryCallback implements retrofit2.Callback<AccountInfoResponse> {
    public final UserAccount account;

    public AccountRetryCallback(UserAccount userAccount) {
        this.account = userAccount;
    }

    @Override
    public void onResponse(retrofit2.Call<AccountInfoResponse> call, retrofit2.Response<AccountInfoResponse> response) {
        AccountInfoResponse accountInfoResponse = response.body();
        if (response.isSuccessful()) {
            // A 2xx reply with a null body throws here instead of reaching the retry toast.
            Objects.requireNonNull(accountInfoResponse);
            Toast.makeText(this.account, accountInfoResponse.message, Toast.LENGTH_SHORT).show();
            // The account info is shown again.
            this.account.binding.deviceKeyText.setText(accountInfoResponse.deviceKey);
            this.account.binding.appStatusText.setText(accountInfoResponse.appStatus);
            this.account.binding.expiryText.setText(accountInfoResponse.expiryDate);
            // Unlike AccountLoginCallback, this path changes no preferences and no layout
            // visibility.
            this.account.binding.userIdText.setText(accountInfoResponse.userId);
            return;
        }
        Toast.makeText(this.account, "Please Retry Again !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(retrofit2.Call<AccountInfoResponse> call, Throwable th) {
        // Failure covers network and conversion errors; nothing on screen changes.
        call.cancel();
        Toast.makeText(this.account, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + th.getMessage());
    }
}
