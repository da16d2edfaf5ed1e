package com.cz.APlusPlayerTV.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.GalaxytvTV.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.FilmAdapter;
import app.adapters.FilmCategoryAdapter;
import app.ui.FilmsAllCategoriesClickListener;
import app.ui.FilmsCategoryResponseListener;
import app.ui.FilmsErrorListener;
import app.ui.FilmsFinishClickListener;
import app.ui.FilmsPlaylistClickListener;
import app.ui.FilmsTypeToken;
import app.ui.FilmsUiVisibilityListener;
import app.ui.SearchTextWatcher;

import app.ui.FilmsResponseListener;

import app.model.Category;
import app.models.Film;

import app.groups.CategoryGroup;

import databinding.ActivityFilmsBinding;

import responses.UserLoginResponse;

import utils.AppData;
import utils.PrefUtils;

/**
 * Activity responsible for displaying and managing a list of films.
 * It displays categories, fetches films based on categories,
 * and lets the user search the films.
 */
public class FilmsActivity extends AppCompatActivity {

    /**
     * Zero; FilmsErrorListener and FilmsResponseListener read it into locals they do not use.
     */
    public static final int DEFAULT_VALUE = 0;

    public ActivityFilmsBinding binding;
    public FilmAdapter filmsAdapter;
    public FilmCategoryAdapter categoryAdapter;
    public ArrayList<Film> films;
    public int sdkVersion;
    /**
     * Set once a category is picked; the All button reloads only then.
     */
    public boolean initialized = false;
    public Dialog loadingDialog; // Loading dialog
    /**
     * The image every FilmAdapter created by setupFilms shows for a film without one; empty here.
     */
    public String defaultImageUrl = "";
    public boolean isGeneralList = false;
    /**
     * Holds the category ids to hide, plus the literal "All", which hides txtAll.
     */
    public ArrayList<String> hiddenCategories;
    public RoomDB roomDb;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Make the activity full-screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Inflate the layout and bind its views, failing on the first missing one
        View view = getLayoutInflater().inflate(R.layout.activity_films, null, false);
        int missingId = R.id.edtSearch;
        EditText edtSearch = ViewBindings.findChildViewById(view, R.id.edtSearch);
        if (edtSearch != null) {
            missingId = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(view, R.id.imgBack);
            if (imgBack != null) {
                missingId = R.id.imgBg;
                ImageView imgBg = ViewBindings.findChildViewById(view, R.id.imgBg);
                if (imgBg != null) {
                    missingId = R.id.lyCategory;
                    LinearLayout lyCategory = ViewBindings.findChildViewById(view, R.id.lyCategory);
                    if (lyCategory != null) {
                        missingId = R.id.lyFavourite;
                        LinearLayout lyFavourite = ViewBindings.findChildViewById(view, R.id.lyFavourite);
                        if (lyFavourite != null) {
                            missingId = R.id.rvFilms;
                            RecyclerView rvFilms = ViewBindings.findChildViewById(view, R.id.rvFilms);
                            if (rvFilms != null) {
                                missingId = R.id.rvFilmsCategory;
                                RecyclerView rvFilmsCategory = ViewBindings.findChildViewById(view, R.id.rvFilmsCategory);
                                if (rvFilmsCategory != null) {
                                    missingId = R.id.txtAll;
                                    TextView txtAll = ViewBindings.findChildViewById(view, R.id.txtAll);
                                    if (txtAll != null) {
                                        missingId = R.id.txtCategory;
                                        TextView txtCategory = ViewBindings.findChildViewById(view, R.id.txtCategory);
                                        if (txtCategory != null) {
                                            binding = new ActivityFilmsBinding((FrameLayout) view, edtSearch,
                                                    imgBack, imgBg, lyCategory, lyFavourite, rvFilms, rvFilmsCategory,
                                                    txtAll, txtCategory);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // binding stays null only when a lookup above returned null. missingId still holds the id
        // of that first failed lookup, so the message names the view that is absent.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.getRoot());

        // Cached so onWindowFocusChanged can compare the API level without reading Build again.
        sdkVersion = Build.VERSION.SDK_INT;

        // Hide the system bars and keep them hidden when the UI visibility changes
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN);

        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new FilmsUiVisibilityListener(this, decorView));

        // Starts focus on "All" so a D-pad has a visible target; setupFilms(..., false) leaves
        // that focus in place.
        binding.txtAll.requestFocus();
        roomDb = RoomDB.getInstance(this);

        films = new ArrayList<>();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(FilmsActivity.this);
        String filmList = preferences.getString("filmsList", "");
        // An empty stored value splits into an empty array, leaving nothing excluded. The
        // ArrayList copy makes the fixed-size Arrays.asList result mutable.
        hiddenCategories = new ArrayList<>(Arrays.asList(TextUtils.split(filmList, "‚‗‚")));

        loadingDialog = new Dialog(this);

        SharedPreferences sharedPreferences = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE);
        String loadedPlayerListType = sharedPreferences.getString("playerListType", "xc");
        // Only the exact value "general" selects the grouped list; a missing key falls back to
        // "xc". If that mode has no groups, no list is built and no request is sent.
        if (!TextUtils.isEmpty(loadedPlayerListType) && loadedPlayerListType.equals("general")) {
            isGeneralList = true;
            if (AppData.categoryGroups != null && AppData.categoryGroups.size() != 0) {
                showLoading();
                // Both lists are replaced rather than appended to, so rebuilding does not
                // duplicate entries from an earlier run.
                AppData.categories = new ArrayList<>();
                AppData.films = new ArrayList<>();
                for (CategoryGroup group : AppData.categoryGroups) {
                    // Skip groups whose category is in the excluded list
                    if (hiddenCategories != null && hiddenCategories.size() != 0 && group != null) {
                        Category category = group.category;
                        if (category != null && !TextUtils.isEmpty(category.categoryId)
                                && hiddenCategories.contains(group.category.categoryId)) {
                            continue;
                        }
                    }
                    // Each category and its films are added together, so an excluded category's
                    // films never reach AppData.films.
                    AppData.categories.add(group.category);
                    AppData.films.addAll(group.films);
                }

                if (hiddenCategories.contains("All")) {
                    binding.txtAll.setVisibility(View.GONE);
                }

                // Set up categories and films RecyclerViews
                setupCategories();
                setupFilms(AppData.films, false);
                // Dismiss loading dialog
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } else if (AppData.categories.size() != 0 && AppData.categories != null && AppData.films.size() != 0
                && AppData.films != null) {
            // Data already held in AppData from an earlier load is reused without a network
            // request.
            showVodCategories();
            setupFilms(AppData.films, false);
        } else {
            showLoading();
            String url = PrefUtils.getString(this, "url") + AppData.filmsPath;
            // Unlike the grouped branch, the dialog is not dismissed here; it stays up until the
            // request's listeners run.
            StringRequest filmsRequest = new StringRequest(Request.Method.POST,
                    url,
                    new FilmsResponseListener(this, url, false),
                    new FilmsErrorListener(this, 1)
            );
            // Get the request queue
            RequestQueue queue = AppData.requestQueue(this);

            // Set the retry policy on the request
            filmsRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000, // Timeout: 5 seconds
                    1, // Max retries
                    1.0F // Backoff multiplier
            ));
            // Start the request by adding it to the queue
            queue.add(filmsRequest);
            // The VOD categories fill the category list
            String categoriesUrl = PrefUtils.getString(this, "url") + AppData.vodCategoriesAction;
            StringRequest categoriesRequest = new StringRequest(Request.Method.POST, categoriesUrl,
                    new FilmsCategoryResponseListener(this), new FilmsErrorListener(this, 0));
            categoriesRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
            queue.add(categoriesRequest);
        }

        binding.lyFavourite.setOnClickListener(new FilmsPlaylistClickListener(this));

        binding.imgBack.setOnClickListener(new FilmsFinishClickListener(this));

        // Set up search functionality
        binding.txtAll.setOnClickListener(new FilmsAllCategoriesClickListener(this));
        binding.edtSearch.addTextChangedListener(new SearchTextWatcher(this));
        String loginJson = PrefUtils.getString(this, AppData.LOGIN_RESPONSE_KEY);
        UserLoginResponse loginResponse = new Gson().fromJson(loginJson, new FilmsTypeToken(this).getType());
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // When the window gains focus, hide the system UI again.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            // Regaining focus, for example after a dialog closes, re-applies the hidden-bars flags
            // that may have been cleared.
            if (hasFocus) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Sets up the films RecyclerView with a GridLayoutManager.
     */
    public void setupFilms(ArrayList<Film> films, boolean requestFocus) {
        filmsAdapter = new FilmAdapter(this, films, defaultImageUrl, isGeneralList);
        // Five columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        binding.rvFilms.setLayoutManager(layoutManager);
        binding.rvFilms.setAdapter(filmsAdapter);
        // Focus moves to the grid only on request; the initial load passes false.
        if (!requestFocus) return;
        binding.rvFilms.requestFocus();
    }

    /**
     * Sets up the categories RecyclerView with a LinearLayoutManager.
     */
    public void setupCategories() {
        // The adapter reads AppData.categories as it is now, so this must run after that list is
        // filled.
        categoryAdapter = new FilmCategoryAdapter(this, AppData.categories);
        binding.rvFilmsCategory.setAdapter(categoryAdapter);
        binding.rvFilmsCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Set a listener for item clicks in the categories list
        categoryAdapter.listener = new CategoryListener(this, new FilmCategoryAdapter.FilmCategoryListener() {
            @Override
            public void onCategoryClick(Category category) {
                // Fetch films based on the selected category
                String categoryId = category.categoryId;
                // Always passes true, whatever the activity's own isGeneralList is; the parameter
                // in fetchFilms shadows that field.
                fetchFilms(categoryId, true);
            }
        });
    }

    /**
     * Lists the panel's VOD categories that are not hidden now; Settings keeps hidden ones by name.
     */
    public void showVodCategories() {
        AppData.categories = new ArrayList<>();
        for (Category category : AppData.vodCategories) {
            if (!hiddenCategories.contains(category.name)) {
                AppData.categories.add(category);
            }
        }
        setupCategories();
    }

    /**
     * Fetches films from the server based on the selected category ID.
     */
    public void fetchFilms(String categoryId, boolean isGeneralList) {
        // The category id is appended as-is to the end of the url.
        String url = PrefUtils.getString(FilmsActivity.this, "url") + AppData.categoryFilmsPath
                + AppData.categoryIdParam + categoryId;
        StringRequest filmsRequest = new StringRequest(Request.Method.POST,
                url,
                new FilmsResponseListener(this, url, isGeneralList),
                new FilmsErrorListener(this, 0)
        );
        // Get the request queue
        RequestQueue queue = AppData.requestQueue(this);
        // Set the retry policy on the request
        filmsRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000, // Timeout: 5 seconds
                1, // Max retries
                1.0F // Backoff multiplier
        ));
        // Start the request by adding it to the queue
        queue.add(filmsRequest);
    }

    /**
     * Shows a loading dialog while data is being fetched.
     */
    public void showLoading() {
        // Create and show the loading dialog
        loadingDialog.setContentView(R.layout.dialog_loading);
        // Find the ImageView in the dialog layout
        ImageView imageView = loadingDialog.findViewById(R.id.imgLoading);

        // Load the animated loading image into the ImageView
        Glide.with(this)
                .load(R.drawable.loading_dialog)
                .into(imageView);

        // A transparent window background leaves only the loading animation visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close the dialog itself.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes a showing loading dialog; the activity finishes only when none is
        // showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        } else {
            finish();
        }
    }

    /**
     * The category list's listener object; FilmCategoryClickListener reads the activity from it.
     * It hands onCategoryClick to the listener it wraps.
     */
    public static class CategoryListener implements FilmCategoryAdapter.FilmCategoryListener {
        public final FilmsActivity activity;
        public final FilmCategoryAdapter.FilmCategoryListener listener;

        public CategoryListener(FilmsActivity activity, FilmCategoryAdapter.FilmCategoryListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void onCategoryClick(Category category) {
            listener.onCategoryClick(category);
        }
    }
}
