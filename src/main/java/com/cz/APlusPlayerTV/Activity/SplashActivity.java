/*
 * Runs the start screen of the app: it builds a view binding by hand, goes fullscreen, and in
 * setupListeners wires all buttons, then either warns about a missing network or logs in with the
 * credentials saved in preferences. requestLogin builds a Retrofit client for AccountApi from the
 * saved base URL and sends the login asynchronously. Its callback either saves the credentials and
 * the response JSON and switches to the logged-in layout, or reports the failure. A manual login
 * from the form and the automatic one share requestLogin and differ only by the inputFields flag,
 * which picks a toast or a retry alert. The okay buttons open MainActivity and close this screen.
 */
package com.cz.APlusPlayerTV.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cz.GalaxytvTV.R;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

import api.ApiRequest;
import api.AccountApi;

import databinding.SplashBinding;

import app.ui.DismissSplashDialogListener;
import app.ui.ExitSplashListener;
import app.ui.SplashCallback;
import app.ui.SplashHideUiListener;
import app.ui.SplashTypeToken;

import responses.UserLoginResponse;

import network.NetworkUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import request.DeviceAuthRequest;
import request.DeviceInfo;
import request.LoginRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import utils.AppData;
import utils.PrefUtils;

public class SplashActivity extends AppCompatActivity {

    /**
     * Platform API level, read in onCreate and checked in onWindowFocusChanged before the
     * immersive flags are reapplied.
     */
    public int sdkVersion;
    /**
     * Client for the account endpoints; assigned only inside requestLogin, and the logout listener
     * uses whichever client that call built last.
     */
    public AccountApi apiService;
    /**
     * Device identifier from Settings.Secure, set in setupListeners before any login request puts
     * it into DeviceInfo.
     */
    public String androidId;
    public ApiRequest pendingRequest = null;
    public static final int DEFAULT_CODE = 0;
    /**
     * Built by hand in onCreate from views looked up with requireView; all listeners and callbacks
     * reach the UI through it.
     */
    public SplashBinding binding;

    @Override
    public void onBackPressed() {
        // While the login form is open, Back acts like the form's back button and returns to the
        // welcome layout instead of asking to exit.
        if(binding.loginFormLayout.getVisibility() == View.VISIBLE) {
            binding.backButton.performClick();
        }else {
            // The exit dialog takes half the screen width and 40 percent of its height; for
            // example 1920x1080 gives 960x432 pixels, and the int casts drop any fraction.
            int width=(int)(getResources().getDisplayMetrics().widthPixels*0.50);
            int height=(int)(getResources().getDisplayMetrics().heightPixels*0.40);
            Dialog dialog=new Dialog(SplashActivity.this);
            dialog.setContentView(R.layout.dialog_exit);
            TextView no=dialog.findViewById(R.id.btnCancel);
            TextView yes=dialog.findViewById(R.id.btnOk);
            // Focus starts on the confirm button, so pressing select right away chooses exit.
            yes.requestFocus();
            yes.setOnClickListener(new ExitSplashListener(SplashActivity.this, dialog));
            no.setOnClickListener(new DismissSplashDialogListener(SplashActivity.this, dialog));
            // A transparent window background lets only the dialog layout's own drawing show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(width,height);
            dialog.show();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content is set, so it precedes setContentView
        // below; Android throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout is inflated without a parent, and each view is fetched with requireView, so a
        // missing id fails right away with the resource name.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        ImageView back = requireView(view, R.id.back);
        TextView btnLogin = requireView(view, R.id.btn_login);
        TextView btnLogout = requireView(view, R.id.btn_logout);
        TextView btnOkay = requireView(view, R.id.btn_okay);
        TextView btnOkay1 = requireView(view, R.id.btn_okay1);
        EditText editTextPassword = requireView(view, R.id.editText_password);
        EditText editTextUserId = requireView(view, R.id.editText_user_id);
        ImageView imgBg = requireView(view, R.id.imgBg);
        ImageView imgSplashIcon = requireView(view, R.id.img_splash_icon);
        ConstraintLayout layLoggedInUi = requireView(view, R.id.lay_logged_in_ui);
        ConstraintLayout layLogin = requireView(view, R.id.lay_login);
        ConstraintLayout layNoDataUi = requireView(view, R.id.lay_no_data_ui);
        LinearLayout linearLayout = requireView(view, R.id.linearLayout);
        TextView login = requireView(view, R.id.login);
        MaterialCardView materialCardView2 = requireView(view, R.id.materialCardView2);
        MaterialCardView materialCardView3 = requireView(view, R.id.materialCardView3);
        TextView textView2 = requireView(view, R.id.textView2);
        TextView textView3 = requireView(view, R.id.textView3);
        TextView tvDeviceKey = requireView(view, R.id.tv_device_key);
        TextView tvExpireText = requireView(view, R.id.tv_expire_text);
        TextView tvExpireText1 = requireView(view, R.id.tv_expire_text1);
        TextView tvMacAddress = requireView(view, R.id.tv_mac_address);
        TextView tvPassword = requireView(view, R.id.tv_password);
        TextView tvUserId = requireView(view, R.id.tv_user_id);
        TextView tvWebsite2 = requireView(view, R.id.tv_website2);
        TextView tvWebsite3 = requireView(view, R.id.tv_website3);
        // The layout root must be a FrameLayout; this cast throws ClassCastException otherwise.
        FrameLayout root = (FrameLayout) view;
        binding = new SplashBinding(root, back, btnLogin, btnLogout, btnOkay,
                btnOkay1, editTextPassword, editTextUserId, imgBg, imgSplashIcon,
                layLoggedInUi, layLogin, layNoDataUi, linearLayout,
                login, materialCardView2, materialCardView3, textView2, textView3,
                tvDeviceKey, tvExpireText, tvExpireText1, tvMacAddress, tvPassword,
                tvUserId, tvWebsite2, tvWebsite3);
        setContentView(root);
        sdkVersion = android.os.Build.VERSION.SDK_INT;
        // Hides the status and navigation bars; IMMERSIVE_STICKY lets a swipe show them only
        // briefly without leaving immersive mode.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SplashHideUiListener(SplashActivity.this,decorView));
        String json = PrefUtils.getString(SplashActivity.this, AppData.LOGIN_RESPONSE_KEY);
        // read the saved response from the preferences
        UserLoginResponse savedResponse = new Gson().fromJson(json, new SplashTypeToken(SplashActivity.this).getType());
        // Everything after layout setup, including the first login attempt, starts here.
        setupListeners();
    }

    // Looks up a view of the inflated layout and fails if it is missing.
    private static <T extends View> T requireView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Shows a non-cancelable two-button alert: Continue reruns setupListeners, which rebinds every
     * listener and repeats the network check and automatic login, so it works as a retry; Close
     * App finishes the activity.
     */
    public final void showAlert(String title, String message) {


        new AlertDialog.Builder(SplashActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        setupListeners();
                    }
                })
                .setNegativeButton("Close App", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                }).show();
    }



    /**
     * Sends one login with the given credentials. inputFields is true when called from the form
     * and false for the automatic login with stored values; it only decides how a failure is
     * shown.
     */
    public void requestLogin(String userId, String password, boolean inputFields) {
        // A fresh OkHttp client and Retrofit instance are built on every call; the BASIC level
        // logs request and response lines but not bodies.
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.interceptors().add(interceptor);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept slightly malformed JSON from the server instead of
        // failing the conversion.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        Retrofit retrofit =new Retrofit.Builder()
                .baseUrl(PrefUtils.getString(SplashActivity.this, AppData.BASE_URL_KEY, "https://api.player.example/v2/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
        // Stored in the field so the logout button can reuse this client.
        apiService = retrofit.create(AccountApi.class);
        DeviceInfo deviceInfo =
                new DeviceInfo("", androidId, "android");
        apiService
                .login(new LoginRequest("YOUR_APP_ID", "YOUR_APP_ID", "YOUR_APP_ID_001", deviceInfo, userId, password))
                .enqueue(new Callback<UserLoginResponse>() {
                    @Override
                    public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                        Log.e("responese", response + " " + androidId);

                        UserLoginResponse loginResponse = response.body();
                        // isSuccessful means an HTTP code from 200 to 299; any other code, for
                        // example 401, goes to the else branch.
                        if (response.isSuccessful()) {
                            // A successful response without a body makes requireNonNull throw
                            // before anything is saved.
                            Objects.requireNonNull(loginResponse);
                            Log.e("responese", "" + response.body());
                            // The entered credentials and the response, serialized with the same
                            // lenient Gson, are saved so the next start can log in automatically
                            // and the account screen can read LOGIN_RESPONSE_KEY.
                            PrefUtils.putString(SplashActivity.this, AppData.userIdKey, userId);
                            PrefUtils.putString(SplashActivity.this, AppData.passwordKey, password);
                            PrefUtils.putString(SplashActivity.this, AppData.LOGIN_RESPONSE_KEY, gson.toJson(loginResponse));
                            binding.tvUserId.setText(loginResponse.userId);
                            binding.tvPassword.setText(password);
                            binding.tvExpireText.setText(loginResponse.expiryDate);
                            // Both the welcome and the form layouts are hidden before the
                            // logged-in one is shown, so the result is the same whether the login
                            // came from the form or from stored values.
                            binding.welcomeLayout.setVisibility(View.GONE);
                            binding.loginFormLayout.setVisibility(View.GONE);
                            binding.loggedInLayout.setVisibility(View.VISIBLE);
                            // Focus moves to the button that continues to MainActivity.
                            binding.okayButton1.requestFocus();

                        } else {
                            // Manual attempts keep the form open and show a toast; the automatic
                            // attempt shows the alert whose Continue retries through
                            // setupListeners.
                            if (inputFields) {
                                Toast.makeText(SplashActivity.this, "Wrong UserId or Password entered, please try again !", Toast.LENGTH_SHORT).show();
                            } else {
                                showAlert("Welcome", "Please continue");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserLoginResponse> call, Throwable error) {
                        // onFailure covers network errors and responses that cannot be converted,
                        // not HTTP error codes; the same inputFields choice decides between toast
                        // and alert.
                        call.cancel();
                        Log.e("error","" +error.getMessage());
                        if (inputFields) {
                            Toast.makeText(SplashActivity.this, "Please try again !", Toast.LENGTH_SHORT).show();
                        } else {
                            showAlert("Welcome", "Please continue!");
                        }
                    }
                });
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the onCreate flags when the window regains focus, since the system can clear
        // them while a dialog or the bars are shown.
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

    /**
     * Each call replaces every click listener with a new one, so reruns from showAlert still leave
     * one listener per button; it ends by starting a login attempt.
     */
    public void setupListeners() {

        // Read before the login below so that DeviceInfo carries it; it is also shown on screen.
        androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        binding.tvMacAddress.setText(androidId);
        // okayButton and okayButton1 both open MainActivity and finish this activity, so Back does
        // not return to the splash screen.
        binding.okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches from the welcome layout to the login form and puts focus on the user id
                // field.
                binding.welcomeLayout.setVisibility(View.GONE);
                binding.loginFormLayout.setVisibility(View.VISIBLE);
                binding.userIdInput.requestFocus();
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.welcomeLayout.setVisibility(View.VISIBLE);
                binding.loginFormLayout.setVisibility(View.GONE);
            }
        });
        binding.submitLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is checked before the password, so with both fields empty only the
                // user id message appears.
                String userId = binding.userIdInput.getText().toString();
                String password = binding.passwordInput.getText().toString();
                if (TextUtils.isEmpty(userId)) {
                    Toast.makeText(SplashActivity.this, "Please Enter User ID First !", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(SplashActivity.this, "Please Enter Password First !", Toast.LENGTH_SHORT).show();
                } else {
                    requestLogin(userId, password, true);
                }
            }
        });


        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View clickedView) {
                // Logout reuses the credentials saved by the last successful login and the client
                // built by the last requestLogin; SplashCallback receives the response.
                String userId = PrefUtils.getString(SplashActivity.this, AppData.userIdKey);
                String password = PrefUtils.getString(SplashActivity.this, AppData.passwordKey);

                apiService.logout(new DeviceAuthRequest(userId, password, "android"))
                        .enqueue( new SplashCallback(SplashActivity.this));
                // The button is disabled for 500 ms after each press to ignore repeated clicks;
                // the delayed runnable re-enables it on the view's own message queue.
                clickedView.setEnabled(false);
                clickedView.postDelayed(new Runnable() {
                    public void run() {
                        clickedView.setEnabled(true);
                    }
                }, 500);
            }
        });

        binding.okayButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Without a connection no login is tried; the alert's Continue reruns this whole method to
        // check again.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(SplashActivity.this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
            showAlert("No Internet", "No Internet Connectivity Found!");
        } else {
            // With a connection, the automatic login uses the stored credentials, so a failure
            // shows the alert instead of a toast.
            String storedUserId = PrefUtils.getString(SplashActivity.this, AppData.userIdKey);
            String storedPassword = PrefUtils.getString(SplashActivity.this, AppData.passwordKey);
            requestLogin(storedUserId, storedPassword, false);
        }


    }



}
