/*
 * Re-requests account info using the device id and key that AccountLoginCallback saved, and passes
 * the reply to AccountRetryCallback.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.UserAccount;

import request.LoginRequest;
import response.AccountInfoResponse;
import utils.AppData;
import utils.PrefUtils;

public class AccountRefreshClickListener implements View.OnClickListener {
    public final UserAccount account;

    public AccountRefreshClickListener(UserAccount userAccount) {
        this.account = userAccount;
    }

    @Override
    public void onClick(final View view) {
        LoginRequest loginRequest = new LoginRequest(PrefUtils.getString(this.account, AppData.KEY_DEVICE_ID), PrefUtils.getString(this.account, AppData.KEY_DEVICE_KEY), "android");
        retrofit2.Call<AccountInfoResponse> call = this.account.apiService.getAccountInfo(loginRequest);
        call.enqueue(new AccountRetryCallback(this.account));
        // The view stays disabled for 500 ms so quick repeated clicks don't queue several
        // requests. It is re-enabled after that delay whether or not the reply has arrived.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }
}
