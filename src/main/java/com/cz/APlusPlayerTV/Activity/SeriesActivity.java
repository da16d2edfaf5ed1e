/*
 * Shows a full-screen screen with a vertical list of series categories and a five-column grid of
 * series. onCreate hides the system bars, reads the hidden-category names from preferences and
 * shows a loading dialog that cannot be cancelled. It then takes one of two routes. When the
 * stored playlist type is "general", it builds the category list from the in-memory groups and
 * clicks "All". Otherwise it POSTs a category request whose success and error both go to
 * SeriesCategoryResponseListener. The public fields and helper methods are shared with the app.ui
 * listeners, which all receive this activity.
 */
package com.cz.APlusPlayerTV.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.GalaxytvTV.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.adapters.SeriesAdapter;
import app.adapters.SeriesCategoryAdapter;
import app.groups.SeriesGroup;
import app.ui.BackClickListener;
import app.ui.ResponseHandler;
import app.ui.SeriesCategoryClickListener;
import app.ui.SeriesCategoryResponseListener;
import app.ui.SeriesHideUiListener;
import app.ui.SeriesTypeToken;
import app.ui.SeriesRefreshClickListener;
import app.utils.PreferenceHelper;
import databinding.ActivitySeriesBinding;
import models.SeriesItem;
import responses.UserLoginResponse;
import utils.AppData;
import utils.PrefUtils;

/**
 * Series categories and a 5-column grid of series, on the pattern of FilmsActivity.
 */
public class SeriesActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    public ActivitySeriesBinding binding;
    public SeriesAdapter seriesAdapter;
    public SeriesCategoryAdapter categoryAdapter;
    /**
     * Starts empty; it is not filled anywhere in this class, and each grid adapter gets its own
     * list through setupSeriesGrid.
     */
    public ArrayList<SeriesItem> seriesList = new ArrayList<>();
    public Dialog loadingDialog;
    /**
     * Set to true only in the "general" branch of onCreate, and passed to every SeriesAdapter
     * built by setupSeriesGrid.
     */
    public boolean isGeneralPlaylist = false;
    public boolean isFiltered = false;
    /**
     * Category names read from the "seriesHideList" preference; in "general" mode any group whose
     * category name is listed here is left out of the category list.
     */
    public ArrayList<String> hiddenCategories;
    public RoomDB database;

    /**
     * The category adapter's listener; SeriesCategoryClickListener reads the activity from it.
     */
    public static class CategoryListener implements SeriesCategoryAdapter.SeriesCategoryListener {
        /**
         * The only state the listener holds, so whatever handles category events can reach the
         * activity's fields and methods through it.
         */
        public final SeriesActivity activity;

        public CategoryListener(SeriesActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of the binding inflate below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivitySeriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Visibility changes go to SeriesHideUiListener together with this activity and the same
        // decor view that the flags were set on.
        decorView.setOnSystemUiVisibilityChangeListener(new SeriesHideUiListener(this, decorView));

        database = RoomDB.getInstance(this);
        hiddenCategories = new PreferenceHelper(this).getList("seriesHideList");
        // Created here, before the showLoadingDialog call below, because that method and
        // onBackPressed both use this field.
        loadingDialog = new Dialog(this);

        binding.imgBack.setOnClickListener(new BackClickListener(this));
        binding.txtAll.setOnClickListener(new SeriesCategoryClickListener(this));
        binding.lyFavourite.setOnClickListener(new SeriesRefreshClickListener(this));
        // Gives "All" the initial focus so the first key press starts from the category column.
        binding.txtAll.requestFocus();

        showLoadingDialog();
        // Only the exact value "general" takes the local route; any other stored value, including
        // a missing one, sends a network request.
        if ("general".equals(PrefUtils.getString(this, "playerListType"))) {
            isGeneralPlaylist = true;
            // A fresh list replaces the shared one, so running onCreate again does not add
            // duplicates. Example: groups A, B, C with hidden list ["B"] give categories [A, C].
            AppData.seriesCategories = new ArrayList<>();
            // With no groups loaded, the category list stays empty rather than failing.
            if (AppData.seriesGroups != null) {
                for (SeriesGroup group : AppData.seriesGroups) {
                    if (!hiddenCategories.contains(group.category.name)) {
                        AppData.seriesCategories.add(group.category);
                    }
                }
            }
            // This must run after the list above is filled, because the adapter is given that list
            // object.
            setupCategoryList();
            // Simulates a tap on "All", which goes through the SeriesCategoryClickListener set
            // above.
            binding.txtAll.performClick();
        } else {
            // The stored base URL and the action are joined with no separator, so the stored URL
            // must already end where the action begins.
            String url = PrefUtils.getString(this, "url") + AppData.seriesCategoriesAction;
            // One object serves as both the success and the error callback; the 0 tells it that
            // this is the category request, while loadSeries uses 1.
            SeriesCategoryResponseListener listener = new SeriesCategoryResponseListener(this, 0);
            StringRequest request = new StringRequest(Request.Method.POST, url, listener, listener);
            // A 5000 ms timeout, one retry and a backoff multiplier of 1.0 allow at most two
            // attempts of 5 seconds each.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
            AppData.requestQueue(this).add(request);
        }

        UserLoginResponse loginResponse = new Gson().fromJson(PrefUtils.getString(this, AppData.LOGIN_RESPONSE_KEY),
                new SeriesTypeToken(this).getType());
    }

    /**
     * Builds a new adapter over the current AppData.seriesCategories each time, and attaches a
     * CategoryListener that holds this activity.
     */
    public void setupCategoryList() {
        categoryAdapter = new SeriesCategoryAdapter(this, AppData.seriesCategories);
        categoryAdapter.listener = new CategoryListener(this);
        binding.rvSeriesCategory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSeriesCategory.setAdapter(categoryAdapter);
    }

    /**
     * Replaces any previous grid adapter with one over the given list; focus moves to the grid
     * only when requestFocus is true.
     */
    public void setupSeriesGrid(ArrayList<SeriesItem> list, boolean requestFocus) {
        seriesAdapter = new SeriesAdapter(list, this, "", isGeneralPlaylist);
        binding.rvSeries.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvSeries.setAdapter(seriesAdapter);
        if (requestFocus) {
            binding.rvSeries.requestFocus();
        }
    }

    /**
     * Requests the series of one category; "0" asks for all of them.
     */
    public void loadSeries(String categoryId, boolean reload) {
        // Example: categoryId "12" gives stored url + seriesAction + categoryIdParam + "12"; the
        // id is added as is, with no encoding.
        String url = PrefUtils.getString(this, "url") + AppData.seriesAction + AppData.categoryIdParam + categoryId;
        // Success goes to ResponseHandler with the reload flag, while errors go to
        // SeriesCategoryResponseListener with code 1.
        StringRequest request = new StringRequest(Request.Method.POST, url, new ResponseHandler(this, reload),
                new SeriesCategoryResponseListener(this, 1));
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        AppData.requestQueue(this).add(request);
    }

    public void showLoadingDialog() {
        // The layout is set again on every call, so the image view is looked up fresh each time
        // before Glide loads the animated drawable into it.
        loadingDialog.setContentView(R.layout.dialog_loading);
        ImageView imageView = loadingDialog.findViewById(R.id.imgLoading);
        Glide.with(this).load(R.drawable.loading_dialog).into(imageView);
        // The transparent window background leaves only the loading image visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes a showing loading dialog and only finishes the activity when no dialog
        // is up.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        } else {
            finish();
        }
    }
}
