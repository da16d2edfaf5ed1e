/*
 * Screen that shows this device's Android ID and lists the servers returned for it. onCreate
 * inflates the layout by hand and throws at once if a required view is missing. It then builds the
 * binding, creates the account API client from the stored base URL, and hands the activity to
 * listener, watcher, adapter and callback classes, which can use its public fields such as
 * binding, deviceId and playlistAdapter. onResume requests the server list each time the screen
 * comes to the front while a network is available.
 */
package com.cz.APlusPlayerTV.Activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cz.GalaxytvTV.R;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.adapters.FilterAdapter;

import api.DeviceResponse;
import api.AccountApi;
import api.AccountApiFactory;

import databinding.ActivityChangeServerBinding;

import app.ui.ChangeServerBackClickListener;
import app.ui.ChangeServerCallback;
import app.ui.ChangeServerTypeToken;
import app.ui.CopyDeviceIdListener;
import app.ui.OpenWebsiteListener;
import app.ui.ServerSearchWatcher;

import network.NetworkUtils;

import responses.UserLoginResponse;

import utils.AppData;
import utils.PrefUtils;

public class ChangeServerActivity   extends AppCompatActivity {

    public Context context;
    public ActivityChangeServerBinding binding;
    public Dialog loadingDialog;
    public static final int NO_VALUE = 0;

    public AccountApi apiService;
    public DeviceResponse deviceResponse;
    public FilterAdapter playlistAdapter;

    public String serverUrl = "";
    public String deviceId;
    public ArrayList<Object> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        View root = getLayoutInflater().inflate(R.layout.activity_change_server, null, false);
        CardView cvOpenPlayList = ViewBindings.findChildViewById(root, R.id.cvOpenPlayList);
        EditText edtSearch = ViewBindings.findChildViewById(root, R.id.edtSearch);
        ImageView imgBack = ViewBindings.findChildViewById(root, R.id.imgBack);
        ImageView imgBg = ViewBindings.findChildViewById(root, R.id.imgBg);
        LinearLayout lyInstructions = ViewBindings.findChildViewById(root, R.id.lyInstructions);
        RecyclerView rvPlayList = ViewBindings.findChildViewById(root, R.id.rvPlayList);
        ScrollView svInstruction = ViewBindings.findChildViewById(root, R.id.svInstruction);
        TextView txtDeviceKey = ViewBindings.findChildViewById(root, R.id.txtDeviceKey);
        TextView txtMacAddress = ViewBindings.findChildViewById(root, R.id.txtMacAddress);

        // the first required view that is missing from the layout
        int missingId = 0;
        // Checks run in the order shown, so if edtSearch and imgBg are both missing, only
        // edtSearch is reported.
        if (cvOpenPlayList == null) {
            missingId = R.id.cvOpenPlayList;
        } else if (edtSearch == null) {
            missingId = R.id.edtSearch;
        } else if (imgBack == null) {
            missingId = R.id.imgBack;
        } else if (imgBg == null) {
            missingId = R.id.imgBg;
        } else if (lyInstructions == null) {
            missingId = R.id.lyInstructions;
        } else if (rvPlayList == null) {
            missingId = R.id.rvPlayList;
        } else if (svInstruction == null) {
            missingId = R.id.svInstruction;
        } else if (txtDeviceKey == null) {
            missingId = R.id.txtDeviceKey;
        } else if (txtMacAddress == null) {
            missingId = R.id.txtMacAddress;
        }
        // Generated resource IDs are never 0, so a value of 0 means every view was found.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }

        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        binding = new ActivityChangeServerBinding((FrameLayout) root, cvOpenPlayList, edtSearch, imgBack, imgBg,
                lyInstructions, rvPlayList, svInstruction, txtDeviceKey, txtMacAddress);
        context = this;
        setContentView(binding.getRoot());
        // Sticky immersive mode hides the navigation bar; a swipe shows it only briefly before it
        // hides again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        items = new ArrayList<>();
        // The client is built once per onCreate from the base URL saved in preferences, so a URL
        // stored later is used only after the activity is created again.
        apiService = AccountApiFactory.getClient(PrefUtils.getString(ChangeServerActivity.this, AppData.BASE_URL_KEY)).create(AccountApi.class);
        // The Android ID is both displayed and sent as the device identifier in the server-list
        // request.
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("macAddress", "" + deviceId);
        binding.txtMacAddress.setText(deviceId);
        // Each listener receives the activity, so it can use the activity's context and public
        // fields.
        binding.imgBack.setOnClickListener(new ChangeServerBackClickListener(this));
        binding.txtMacAddress.setOnClickListener(new CopyDeviceIdListener(this));
        binding.cvOpenPlayList.setOnClickListener(new OpenWebsiteListener(this));
        binding.edtSearch.addTextChangedListener(new ServerSearchWatcher(this));

        String jsonString = PrefUtils.getString(context, AppData.LOGIN_RESPONSE_KEY);
        Gson gson = new Gson();
        UserLoginResponse savedResponse = gson.fromJson(jsonString, new ChangeServerTypeToken(this).getType());

        // The adapter is attached before any data arrives; the server-list callback receives the
        // activity and can reach the adapter through playlistAdapter.
        playlistAdapter = new FilterAdapter(this);
        binding.rvPlayList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPlayList.setAdapter(playlistAdapter);

    }


    @Override
    public void onResume() {
        super.onResume();
        // When offline, only a toast appears and no request is made; the list is fetched on the
        // next resume that has a network.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(ChangeServerActivity.this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
        } else {
            // The device key field is filled only on this online path, unlike txtMacAddress, which
            // onCreate always sets.
            binding.txtDeviceKey.setText(deviceId);
            // enqueue runs the call asynchronously, and because it runs on every resume, each
            // return to the screen sends a new request.
            apiService.getServerList(deviceId, "android", "GalaxyAndroidPhone").enqueue(new ChangeServerCallback(this));
        }
    }


}
