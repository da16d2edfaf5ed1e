/*
 * Runs the live TV screen as a small state machine over one RecyclerView. onCreate builds the
 * category list, from AppData's parsed M3U groups for general playlists or from a panel request
 * for xc ones, and skips names hidden in the "liveList" preference. showCategories and
 * showLiveList swap the adapter and set showingCategories, and onBackPressed walks back through
 * these states. The embedded ExoPlayer lives from onCreate to onDestroy, and playingChannel drives
 * favourites and the full-screen hand-off.
 */
package com.cz.APlusPlayerTV.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.GalaxytvTV.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.adapters.LiveCategoryAdapter;
import app.adapters.LiveChannelAdapter;
import app.groups.ChannelGroup;
import app.ui.DismissDialogListener;
import app.ui.LiveTvCallback;
import app.ui.LiveTvCategoriesTypeToken;
import app.ui.LiveTvTypeToken;
import app.ui.ResponseHandler;
import app.ui.SearchFilterListener;
import app.utils.PreferenceHelper;
import databinding.ActivityLiveTvListBinding;
import models.LiveCategory;
import models.LiveChannel;
import responses.UserLoginResponse;
import utils.AppData;
import utils.PrefUtils;

/**
 * Live TV: categories, then the channels of one category in the same list; a channel plays in the
 * embedded player with its short EPG, and the player opens LiveTvActivity full screen.
 */
public class LiveTvListActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;

    public Context context;
    public ActivityLiveTvListBinding binding;
    public Dialog loadingDialog;
    public boolean isLocalList = false;
    /**
     * True while the list shows categories; it decides whether back returns to the categories or
     * closes the screen.
     */
    public boolean showingCategories = true;
    /**
     * While true, back clears the channel search filter instead of leaving the channel list;
     * showLiveList and onBackPressed reset it to false.
     */
    public boolean reloadPending = false;
    public String streamUrl = "";
    public ExoPlayer player;
    public int selectedChannelPos = -1;
    /** The channel that plays in the embedded player; LiveChannelClickListener sets it. */
    public LiveChannel playingChannel;
    public List<LiveChannel> favoriteChannels = new ArrayList<>();
    public RoomDB database;
    public ArrayList<LiveCategory> categories = new ArrayList<>();
    public ArrayList<String> liveList;
    public LiveCategoryAdapter categoryAdapter;
    public LiveChannelAdapter channelAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityLiveTvListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;
        database = RoomDB.getInstance(this);
        loadingDialog = new Dialog(this);
        // One player serves the whole lifetime of the screen and is released in onDestroy.
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        binding.rvLive.setLayoutManager(new LinearLayoutManager(this));
        // Hidden live categories are kept by category name (LiveListToggleListener).
        liveList = new PreferenceHelper(this).getList("liveList");

        binding.btnSearch.setOnClickListener(v -> showSearchDialog());
        binding.btnFavorite.setOnClickListener(v -> toggleFavorite());
        binding.playerLayout.setOnClickListener(v -> openFullScreen());

        String type = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE).getString("playerListType", "xc");
        // A missing type defaults to "xc", so the panel request runs.
        if (type.equals("general")) {
            isLocalList = true;
            // General playlists were parsed beforehand into AppData.channelGroups; each group's
            // channel field is a LiveCategory and is listed unless its name is hidden.
            for (ChannelGroup group : AppData.channelGroups) {
                if (!liveList.contains(group.channel.name)) {
                    categories.add(group.channel);
                }
            }
            showCategories();
        } else {
            // The dialog is not cancellable; the success path below dismisses it first.
            showLoading();
            StringRequest request = new StringRequest(Request.Method.POST, PrefUtils.getString(this, "url") + AppData.liveCategoriesAction,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            loadingDialog.dismiss();
                            // The type token carries List<LiveCategory> to Gson; a body that is
                            // not a JSON array of categories makes fromJson throw.
                            List<LiveCategory> list = new Gson().fromJson(response, new LiveTvCategoriesTypeToken(LiveTvListActivity.this).getType());
                            for (LiveCategory channel : list) {
                                if (!liveList.contains(channel.name)) {
                                    categories.add(channel);
                                }
                            }
                            showCategories();
                        }
                    }, new LiveTvCallback(this, 2));
            // The policy is a 5000 ms timeout, one retry and a multiplier of 1.0; Volley grows the
            // timeout by itself times the multiplier, so the retry waits 10000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
            AppData.requestQueue(this).add(request);
        }
        String loginJson = PrefUtils.getString(this, AppData.LOGIN_RESPONSE_KEY);
        UserLoginResponse loginResponse = new Gson().fromJson(loginJson, new LiveTvTypeToken(this).getType());
    }

    public void showCategories() {
        // A fresh adapter is built each time, over the category list that onCreate filled once;
        // the hidden-name list goes along with it.
        categoryAdapter = new LiveCategoryAdapter(this, categories, liveList);
        categoryAdapter.listener = new LiveCategoryClickHandler(this);
        binding.rvLive.setAdapter(categoryAdapter);
        showingCategories = true;
        // The search filters channels only, so it shows with a channel list.
        binding.btnSearch.setVisibility(View.GONE);
    }

    /**
     * Asks the panel for the channels of one category; ResponseHandler shows them.
     */
    public void loadCategoryChannels(String categoryId, boolean reload) {
        // The category id is appended to the stored panel URL after the streams action and its
        // parameter name.
        String url = PrefUtils.getString(this, "url") + AppData.liveStreamsAction + AppData.categoryIdParam + categoryId;
        // reload is passed through to ResponseHandler; showLiveList moves focus to the list only
        // when it is true.
        StringRequest request = new StringRequest(Request.Method.POST, url, new ResponseHandler(this, reload), new LiveTvCallback(this, 3));
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        AppData.requestQueue(this).add(request);
    }

    public void showLiveList(ArrayList<LiveChannel> channels, boolean reload) {
        channelAdapter = new LiveChannelAdapter(this, channels, "");
        channelAdapter.listener = new LiveChannelClickHandler(this);
        binding.rvLive.setAdapter(channelAdapter);
        binding.loadingView.setVisibility(View.GONE);
        showingCategories = false;
        // A new channel list starts with no search active.
        reloadPending = false;
        binding.btnSearch.setVisibility(View.VISIBLE);
        if (reload) {
            binding.rvLive.requestFocus();
        }
    }

    /**
     * A general playlist's group: a copy is shown, as the adapter's filter rewrites the list it gets.
     */
    public void showLocalChannels(ArrayList<LiveChannel> channels, boolean reload) {
        showLiveList(new ArrayList<>(channels), reload);
    }

    public void showSearchDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_live_search);
        EditText searchText = dialog.findViewById(R.id.edtLiveSearch);
        dialog.findViewById(R.id.btnLiveSearch).setOnClickListener(new SearchFilterListener(this, dialog, searchText));
        dialog.findViewById(R.id.btnLiveCancel).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Adds the playing channel to table_live for the current playlist, or removes it.
     */
    public void toggleFavorite() {
        if (playingChannel == null) {
            return;
        }
        int playListId = PrefUtils.getInt(this, "playListId");
        // The button's selected state stands for "already saved": an unselected button adds the
        // channel, a selected one removes it.
        boolean add = !binding.btnFavorite.isSelected();
        if (add) {
            // Stamping the current playlist id before the insert ties the saved row to that
            // playlist.
            playingChannel.playListId = playListId;
            database.getDao().addChannel(playingChannel);
        } else {
            // Removal matches on streamId only.
            database.getDao().removeChannel(playingChannel.streamId);
        }
        // Background and selected state flip together, so the next press does the opposite.
        binding.btnFavorite.setBackgroundResource(add ? R.drawable.focus_button_yellow_selected : R.drawable.focus_button_yellow);
        binding.btnFavorite.setSelected(add);
    }

    public void openFullScreen() {
        if (playingChannel == null) {
            return;
        }
        // Pausing keeps the embedded player silent while LiveTvActivity plays the same channel,
        // which is passed as the "data" extra.
        player.setPlayWhenReady(false);
        startActivity(new Intent(this, LiveTvActivity.class).putExtra("data", playingChannel));
    }

    @Override
    public void onResume() {
        // Plays again after full screen paused the player.
        player.play();
        super.onResume();
    }

    public void showLoading() {
        // The transparent window background leaves only the animated loading image, and because
        // the dialog is not cancellable, back cannot close it.
        loadingDialog.setContentView(R.layout.dialog_loading);
        ImageView imageView = loadingDialog.findViewById(R.id.imgLoading);
        Glide.with(this).load(R.drawable.loading_dialog).into(imageView);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first clears a search, then leaves the channels for the categories, then closes.
        if (reloadPending) {
            channelAdapter.filter.filter("");
            reloadPending = false;
        } else if (!showingCategories) {
            showCategories();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The player is released here and never reused, since onCreate built it once.
        player.release();
        super.onDestroy();
    }

    /**
     * showCategories sets one of these on each category adapter; it holds the activity it acts on.
     */
    public static class LiveCategoryClickHandler implements LiveCategoryAdapter.CategoryListener {
        public final LiveTvListActivity activity;

        public LiveCategoryClickHandler(LiveTvListActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * showLiveList sets one of these on each channel adapter; it holds the activity.
     */
    public static class LiveChannelClickHandler implements LiveChannelAdapter.ChannelClickListener {
        public final LiveTvListActivity activity;

        public LiveChannelClickHandler(LiveTvListActivity activity) {
            this.activity = activity;
        }
    }
}
