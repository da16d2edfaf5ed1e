/*
 * Receives the reply to a device request. On success, it fills the UserAccount screen from the
 * DeviceResponse and the global playlist info, then stores the device id, key and website in
 * preferences. AccountRefreshClickListener and WebsiteOpenClickListener read those stored values
 * later, so before one successful reply they work from whatever the preferences already held.
 * Failures only show a toast.
 */
package app.ui;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.UserAccount;

import java.util.Objects;

import api.DeviceResponse;
import databinding.UserAccountBinding;
import model.PlaylistInfo;
import utils.AppData;
import utils.PrefUtils;

/**
 * Handles the login call for UserAccount.
 */
public class AccountLoginCallback implements retrofit2.Callback<DeviceResponse> {
    public final UserAccount account;
    public AccountLoginCallback(UserAccount userAccount) {
        this.account = userAccount;
    }

    @Override
    public void onResponse(retrofit2.Call<DeviceResponse> call, retrofit2.Response<DeviceResponse> response) {
        DeviceResponse loginResponse = response.body();
        // The body is read before this check, and isSuccessful only looks at the HTTP status. A
        // 2xx reply whose body is null therefore reaches requireNonNull below and throws.
        if (response.isSuccessful()) {
            TextView keyView = this.account.binding.deviceKeyText;
            Objects.requireNonNull(loginResponse);
            // Shows the device's key, status and expiry, and keeps the device id, key and website
            // for refresh and the website button. The logged-in part shows the stored user id; a
            // device without playlists keeps the instructions.
            keyView.setText(loginResponse.deviceKey);
            UserAccountBinding binding = this.account.binding;
            binding.appStatusText.setText(loginResponse.appStatus);
            binding.expiryText.setText(loginResponse.expiryDate);
            PlaylistInfo playlistInfo = AppData.playlistInfo;
            if (playlistInfo != null && playlistInfo.userInfo != null && !TextUtils.isEmpty(playlistInfo.userInfo.expDate)) {
                // expDate is taken as seconds and multiplied by 1000 to get milliseconds, so
                // "1700000000" becomes 1700000000000. A non-numeric value throws
                // NumberFormatException.
                binding.playlistExpiryText.setText(DateFormat.format("yyyy-MM-dd", Long.parseLong(playlistInfo.userInfo.expDate) * 1000L));
            }
            PrefUtils.prefs(this.account).edit().putString(AppData.KEY_DEVICE_ID, this.account.androidId)
                    .putString(AppData.KEY_DEVICE_KEY, loginResponse.deviceKey)
                    .putString(AppData.KEY_WEBSITE, loginResponse.website).apply();
            String userId = PrefUtils.getString(this.account, AppData.userIdKey);
            binding.userIdText.setText(userId);
            binding.passwordText.setText(PrefUtils.getString(this.account, AppData.passwordKey));
            // Both visibilities depend on the same isEmpty test, so exactly one of
            // instructionScroll and loggedOutLayout is set visible.
            binding.instructionScroll.setVisibility(TextUtils.isEmpty(userId) ? View.GONE : View.VISIBLE);
            binding.loggedOutLayout.setVisibility(TextUtils.isEmpty(userId) ? View.VISIBLE : View.GONE);
            // A null playlist list and an empty one both count as having no playlists.
            boolean noPlaylists = loginResponse.playlists == null || loginResponse.playlists.isEmpty();
            binding.instructionsLayout.setVisibility(noPlaylists ? View.VISIBLE : View.GONE);
            binding.copyMacButton.setVisibility(View.VISIBLE);
            binding.logoutButton.setVisibility(View.VISIBLE);
            return;
        }
        Toast.makeText(this.account, "Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(retrofit2.Call<DeviceResponse> call, Throwable th) {
        // Prefixing "" keeps the log call from receiving null; a throwable with no message logs
        // the text "null".
        call.cancel();
        Toast.makeText(this.account, "No response from server", Toast.LENGTH_SHORT).show();
        Log.e("error", "" + th.getMessage());
    }
}
