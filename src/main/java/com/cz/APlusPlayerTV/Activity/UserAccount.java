/*
 * Shows the account screen: it builds a view binding by hand, goes fullscreen, creates an
 * AccountApi client from the saved base URL and displays the server URL and the device identifier.
 * Click handling goes to small listener classes that receive this activity. A checkDevice request
 * is sent, and AccountLoginCallback handles its answer later. The saved login response is parsed,
 * and the screen opens with the instructions shown and the scroll view, mac copy and logout
 * buttons hidden. onResume warns when offline, and onWindowFocusChanged restores immersive mode.
 */
package com.cz.APlusPlayerTV.Activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.cz.GalaxytvTV.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Objects;

import api.AccountApi;
import api.AccountApiFactory;

import app.ui.AccountCloseClickListener;
import app.ui.AccountLoginCallback;
import app.ui.AccountRefreshClickListener;
import app.ui.DeviceIdCopyClickListener;
import app.ui.DeviceKeyCopyClickListener;
import app.ui.SystemUiHideListener;
import app.ui.UserAccountTypeToken;
import app.ui.WebsiteOpenClickListener;

import responses.UserLoginResponse;
import utils.AppData;
import utils.PrefUtils;
import network.NetworkUtils;
import databinding.UserAccountBinding;

public class UserAccount extends AppCompatActivity {

    /**
     * Built once in onCreate from AccountApiFactory and used there for the device check.
     */
    public AccountApi apiService;
    /**
     * Device identifier from Settings.Secure, shown on screen and sent with the device check.
     */
    public String androidId;
    public int sdkVersion;
    /**
     * Built in onCreate from views found with requireView.
     */
    public UserAccountBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must precede setContentView, or Android throws when the title feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View view = getLayoutInflater().inflate(R.layout.activity_user_account, null, false);
        TextView btnLogout = requireView(view, R.id.btn_logout);
        TextView cvOpenPlayList = requireView(view, R.id.cvOpenPlayList);
        ImageView imgBack = requireView(view, R.id.imgBack);
        ImageView imgBg = requireView(view, R.id.imgBg);
        ImageView imgCopyKey = requireView(view, R.id.imgCopyKey);
        ImageView imgCopyMac = requireView(view, R.id.imgCopyMac);
        LinearLayout lyInstructions = requireView(view, R.id.lyInstructions);
        ScrollView svInstruction = requireView(view, R.id.svInstruction);
        TextView tvPassword = requireView(view, R.id.tv_password);
        LinearLayout tvUnlogin = requireView(view, R.id.tv_unlogin);
        TextView tvUserId = requireView(view, R.id.tv_user_id);
        TextView tvWebsite = requireView(view, R.id.tv_website);
        TextView txtAppStatus = requireView(view, R.id.txtAppStatus);
        TextView txtDeviceKey = requireView(view, R.id.txtDeviceKey);
        TextView txtExpireDate = requireView(view, R.id.txtExpireDate);
        TextView txtMacAddress = requireView(view, R.id.txtMacAddress);
        TextView txtPlaylistExpiry = requireView(view, R.id.txtPlaylistExpiry);
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout root = (FrameLayout) view;
        binding = new UserAccountBinding(root, btnLogout, cvOpenPlayList, imgBack,
                imgBg, imgCopyKey, imgCopyMac, lyInstructions, svInstruction,
                tvPassword, tvUnlogin, tvUserId, tvWebsite, txtAppStatus,
                txtDeviceKey, txtExpireDate, txtMacAddress, txtPlaylistExpiry);
        setContentView(root);
        sdkVersion = android.os.Build.VERSION.SDK_INT;
        // Hides the status and navigation bars in sticky immersive mode, where a swipe shows them
        // only briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiHideListener(UserAccount.this, decorView));
        // The API client and the server URL shown below read the same saved base URL; only the
        // shown one falls back to a fixed default.
        String baseUrl = PrefUtils.getString(UserAccount.this, AppData.BASE_URL_KEY);
        apiService = AccountApiFactory.getClient(baseUrl)
                .create(AccountApi.class);
        androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("macAddress", "" + androidId);
        SharedPreferences sharedPreferences = getSharedPreferences("my_app_shared_prefs", android.content.Context.MODE_PRIVATE);

        // With no saved value, the text shows the fixed default URL.
        String serverUrl = sharedPreferences.getString(AppData.BASE_URL_KEY, "https://api.player.example/v2/");
        binding.serverUrlText.setText(serverUrl);
        binding.deviceIdText.setText(androidId);
        // requireNonNull throws when deviceResponse is null. The exception is only logged, so the
        // screen still opens without login data.
        try {
            Objects.requireNonNull(AppData.deviceResponse);
        } catch (Exception ex) {

            Log.d("TAG", "init: " + ex.getMessage());
        }
        // The behavior of each button lives in its listener class, which gets this activity as its
        // context.
        binding.backButton.setOnClickListener(new AccountCloseClickListener(UserAccount.this));
        binding.logoutButton.setOnClickListener(new AccountRefreshClickListener(UserAccount.this));
        binding.copyDeviceIdButton.setOnClickListener(new DeviceIdCopyClickListener(UserAccount.this));
        binding.copyDeviceKeyButton.setOnClickListener(new DeviceKeyCopyClickListener(UserAccount.this));
        binding.openPlaylistButton.setOnClickListener(new WebsiteOpenClickListener(UserAccount.this));
        // checkDevice runs asynchronously, so AccountLoginCallback gets its answer only after
        // onCreate has finished, including the visibility setup below.
        apiService.checkDevice(androidId, "android", "YOUR_APP_ID")
                .enqueue(new AccountLoginCallback(UserAccount.this));
        String json = PrefUtils.getString(UserAccount.this, AppData.LOGIN_RESPONSE_KEY);
        Gson gson = new Gson();
        Type type = new UserAccountTypeToken(UserAccount.this).getType();
        // Initial focus goes to the playlist button, so key navigation starts there.
        binding.openPlaylistButton.requestFocus();
        // The saved JSON is the login response that SplashActivity writes after a successful
        // login.
        UserLoginResponse savedResponse = gson.fromJson(json, type);
        // Initial state: the instruction layout is visible, while its scroll view, the mac copy
        // button and the logout button are hidden.
        binding.instructionScroll.setVisibility(View.GONE);
        binding.copyMacButton.setVisibility(View.GONE);
        binding.logoutButton.setVisibility(View.GONE);
        binding.instructionsLayout.setVisibility(View.VISIBLE);
    }

    // Looks up a view of the inflated layout and fails if it is missing.
    private static <T extends View> T requireView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }



    @Override
    public void onResume() {
        // Checked on every resume, including the first one after onCreate; it only warns with a
        // toast and starts no retry.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
        }
        super.onResume();
    }


    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Restores the immersive flags whenever the window regains focus, since the system can
        // clear them.
        if (sdkVersion >= android.os.Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

}
