/*
 * Builds the home screen and loads the device's current playlist. onCreate wires the navigation
 * buttons, registers two result launchers that reload on RESULT_OK and shows a non-cancellable
 * loading dialog; when online, it asks the account API about this device, and MainCallback handles
 * the reply. storeCurrentPlaylist and storePlaylist write the chosen playlist into preferences,
 * and loadPlaylist reads those keys back to fetch the panel info or download the M3U file.
 * loadPlaylist must run after a playlist is stored, because an empty "url" ends it at once.
 */
package com.cz.APlusPlayerTV.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.cz.GalaxytvTV.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import api.DeviceResponse;
import api.AccountApi;
import api.AccountApiFactory;

import app.ui.CacheFileCallback;
import app.ui.ChangeServerClickListener;
import app.ui.DismissMainDialogListener;
import app.ui.ExitMainListener;
import app.ui.FilmsNavClickListener;
import app.ui.LiveTvNavClickListener;
import app.ui.MainCallback;
import app.ui.MainDialogDismissListener;
import app.ui.MainDownloadStartListener;
import app.ui.MainTypeToken;
import app.ui.MainDownloadProgressListener;
import app.ui.MainSettingsClickListener;
import app.ui.PlaylistInfoResponseHandler;
import app.ui.SeriesNavClickListener;

import downloader.FileDownloader;

import network.NetworkUtils;

import responses.UserLoginResponse;

import utils.AppData;
import utils.PrefUtils;

/**
 * Home screen: live TV, films, series, settings and the playlist choice. On start the device's
 * current playlist is asked from the account server and loaded.
 */
public class MainActivity extends AppCompatActivity {

    public Dialog loadingDialog;
    /**
     * This is read once in onCreate, so later connectivity changes are not seen.
     */
    public boolean hasInternetAccess;
    public String playlistInfoJson;
    public AccountApi apiService;
    /**
     * The device id that is sent to checkDevice.
     */
    public String androidId;
    public ActivityResultLauncher<Intent> clearDataLauncher;
    public ActivityResultLauncher<Intent> settingsLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnLiveTv).setOnClickListener(new LiveTvNavClickListener(this));
        findViewById(R.id.btnMovies).setOnClickListener(new FilmsNavClickListener(this));
        findViewById(R.id.btnSeries).setOnClickListener(new SeriesNavClickListener(this));
        findViewById(R.id.btnSettings).setOnClickListener(new MainSettingsClickListener(this));
        findViewById(R.id.btnChangePlaylist).setOnClickListener(new ChangeServerClickListener(this));

        // Settings and the playlist choice answer RESULT_OK when the stored playlist is to be
        // loaded again.
        ActivityResultCallback<ActivityResult> reload = new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Any other result code, such as a cancel, leaves the loaded data as it is; both
                // launchers share this callback.
                if (result.getResultCode() == RESULT_OK) {
                    loadPlaylist(MainActivity.this);
                }
            }
        };
        // Activity-result launchers must be registered before the activity is started, which is
        // why this happens in onCreate.
        clearDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), reload);
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), reload);

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        ImageView ivLoading = loadingDialog.findViewById(R.id.imgLoading);
        Glide.with(this).load(R.drawable.loading_dialog).into(ivLoading);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancellable, so it stays until code dismisses it, as the offline
        // branch below does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        String json = PrefUtils.getString(this, AppData.LOGIN_RESPONSE_KEY);
        UserLoginResponse savedResponse = new Gson().fromJson(json, new MainTypeToken(this).getType());

        hasInternetAccess = NetworkUtils.isConnected(this);
        // ANDROID_ID identifies this device to the account server.
        androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        apiService = AccountApiFactory.getClient(PrefUtils.getString(this, AppData.BASE_URL_KEY)).create(AccountApi.class);
        if (hasInternetAccess) {
            // The call is asynchronous: MainCallback receives the reply, and the loading dialog
            // stays up meanwhile.
            apiService.checkDevice(androidId, "android", "YOUR_APP_ID").enqueue(new MainCallback(this));
        } else {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The exit dialog takes half the screen width and 40% of its height; for example,
        // 1920x1080 gives 960x432 pixels, with the casts dropping fractions.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.50);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.40);
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.dialog_exit);
        TextView no = dialog.findViewById(R.id.btnCancel);
        TextView yes = dialog.findViewById(R.id.btnOk);
        // Focus starts on the confirm button, so pressing OK on a remote exits at once.
        yes.requestFocus();
        yes.setOnClickListener(new ExitMainListener(MainActivity.this, dialog));
        no.setOnClickListener(new DismissMainDialogListener(MainActivity.this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(width, height);
        dialog.show();
    }

    /**
     * Keeps the stored playlist when the device still has it, else stores the device's first one.
     * A device without playlists leaves the stored one.
     */
    public static void storeCurrentPlaylist(Context context, List<DeviceResponse.Playlist> playlists) {
        if (playlists == null || playlists.isEmpty()) {
            return;
        }
        // The first playlist is the fallback when no id matches, and later matches overwrite
        // earlier ones. With ids [3, 7] and a stored id of 7 the result is 7; with a stored id of
        // 5 it is 3.
        DeviceResponse.Playlist current = playlists.get(0);
        for (DeviceResponse.Playlist playlist : playlists) {
            if (playlist.id == PrefUtils.getInt(context, "playListId")) {
                current = playlist;
            }
        }
        storePlaylist(context, current);
    }

    /**
     * Stores a playlist under the keys the screens read: "url" is the panel's player_api.php with
     * the credentials for xc playlists, the M3U file's URL for general ones.
     */
    public static void storePlaylist(Context context, DeviceResponse.Playlist playlist) {
        // Only the exact string "xc" counts as an xc panel; any other type, null included, is
        // stored as "general".
        boolean xc = "xc".equals(playlist.type);
        // One editor and one apply write all keys together. For xc, a base url B, user U and
        // password P give B/player_api.php?username=U&password=P.
        PrefUtils.prefs(context).edit()
                .putString("url", xc ? playlist.url + "/player_api.php?username=" + playlist.username
                        + "&password=" + playlist.password : playlist.url)
                .putString("base", playlist.url)
                .putString("username", playlist.username)
                .putString("password", playlist.password)
                .putInt("playListId", playlist.id)
                .putString("playerListType", xc ? "xc" : "general")
                .apply();
    }

    /**
     * Loads the stored playlist: the panel info for xc playlists, the M3U file (downloaded into
     * the cache dir, then parsed into AppData's groups) for general ones. Each closes the loading
     * dialog when done; with no stored playlist it closes at once.
     */
    public static void loadPlaylist(MainActivity activity) {
        String url = PrefUtils.getString(activity, "url");
        // With no stored playlist there is nothing to load, so the dialog that onCreate opened is
        // closed.
        if (url.isEmpty()) {
            activity.loadingDialog.dismiss();
            return;
        }
        // The dialog is shown again because a reload from settings or the playlist choice starts
        // after the first dialog has closed.
        activity.loadingDialog.show();
        // The films screen reuses these lists while they hold data: they belong to the old playlist.
        AppData.films = new ArrayList<>();
        AppData.categories = new ArrayList<>();
        // Only the exact "general" type downloads a file; any other value goes to the panel
        // request.
        if (PrefUtils.getString(activity, "playerListType").equals("general")) {
            String fileName = "playlist.m3u";
            // The file is saved as playlist.m3u in the cache directory, and the start, cancel and
            // progress listeners drive the dialog, with cancel going to MainDialogDismissListener.
            // CacheFileCallback gets the file name and the playlist id.
            FileDownloader.download(url, activity.getCacheDir().getPath(), fileName)
                    .setOnStartListener(new MainDownloadStartListener(activity))
                    .setOnCancelListener(new MainDialogDismissListener(activity))
                    .setOnProgressListener(new MainDownloadProgressListener(activity))
                    .start(new CacheFileCallback(activity, fileName, PrefUtils.getInt(activity, "playListId")));
        } else {
            // This POSTs to the stored url itself; PlaylistInfoResponseHandler serves as both the
            // listener (0) and the error listener (1).
            StringRequest request = new StringRequest(Request.Method.POST, url,
                    new PlaylistInfoResponseHandler(activity, 0), new PlaylistInfoResponseHandler(activity, 1));
            // The first timeout is 5000 ms with one retry; with a multiplier of 1.0, Volley lets
            // the retry wait 10000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            AppData.requestQueue(activity).add(request);
        }
    }
}
