/*
 * Retrofit callback for an account request from the splash screen that clears the stored login on
 * success. It shows the server's message and removes the saved user id, password and login
 * response from the PrefUtils preferences. It then switches from the logged-in layout to the
 * welcome layout, with focus on the login button. A non-success status shows a retry toast, and a
 * failed call shows a toast and logs the message.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.SplashActivity;

import java.util.Objects;

import response.AccountInfoResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppData;
import utils.PrefUtils;

public class SplashCallback implements Callback<AccountInfoResponse> {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AccountInfoResponse> call, Throwable th) {
        call.cancel();
        Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + th.getMessage());
    }

    @Override
    public void onResponse(Call<AccountInfoResponse> call, Response<AccountInfoResponse> response) {
        AccountInfoResponse userAccountInfoResponse = response.body();
        if (response.isSuccessful()) {
            // A success status with an empty body throws NullPointerException here, before any
            // preference is removed.
            Objects.requireNonNull(userAccountInfoResponse);
            Toast.makeText(activity, userAccountInfoResponse.message, Toast.LENGTH_SHORT).show();
            // apply() writes the removals asynchronously, so the layout switch below does not wait
            // for storage.
            PrefUtils.prefs(activity).edit().remove(AppData.userIdKey).remove(AppData.passwordKey)
                    .remove(AppData.LOGIN_RESPONSE_KEY).apply();
            activity.binding.loggedInLayout.setVisibility(View.GONE);
            activity.binding.welcomeLayout.setVisibility(View.VISIBLE);
            activity.binding.loginButton.requestFocus();
        } else {
            Toast.makeText(activity, "Please Retry Again !", Toast.LENGTH_SHORT).show();
        }
    }
}
