/*
 * Settings screen for a TV layout, with rows for hiding live, VOD and series categories, the user
 * account and the language. Each row gets a listener object that receives this activity. The
 * stored language is applied in attachBaseContext before any resources load, and the lists of
 * hidden names are read from PreferenceHelper in onCreate. Category lists come from one of two
 * places, depending on the stored playlist type. For "general" they are rebuilt from the static
 * AppData groups; otherwise three POSTs go out and SettingsResponseListener handles them by mode
 * code. A child activity that returns RESULT_OK through intentLauncher closes this screen with
 * RESULT_OK too.
 */
package com.cz.APlusPlayerTV.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import app.adapters.HideCategoryAdapter;
import app.adapters.HideChannelAdapter;
import app.adapters.HideSeriesCategoryAdapter;
import app.databinding.SettingsBinding;
import app.groups.CategoryGroup;
import app.groups.ChannelGroup;
import app.groups.SeriesGroup;
import app.model.Category;
import models.LiveCategory;
import responses.UserLoginResponse;
import app.ui.CategoryDialogClickListener;
import app.ui.HideCategoryClickListener;
import app.ui.SettingsAccountClickListener;
import app.ui.SettingsFinishClickListener;
import app.ui.SettingsTypeToken;
import app.ui.SettingsResponseListener;
import app.ui.ShowCategoryClickListener;
import app.ui.ShowLanguageDialogListener;
import utils.AppData;
import app.utils.LanguageHelper;
import utils.PrefUtils;
import app.utils.PreferenceHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cz.GalaxytvTV.R;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity {
    public PreferenceHelper preferenceHelper;
    public HideChannelAdapter liveHideAdapter;
    public HideSeriesCategoryAdapter seriesHideAdapter;
    public HideCategoryAdapter filmsHideAdapter;
    public SettingsBinding binding;
    /**
     * Hidden-name lists, read once in onCreate under the keys "liveList", "filmsList" and
     * "seriesHideList".
     */
    public ArrayList<String> liveList;
    public ArrayList<String> filmsList;
    public ArrayList<String> seriesHideList;
    public static final int initialPosition = 0;
    public String seriesCategoriesJson = "";

    /**
     * Registered as a field initializer, so it exists before onCreate; registerForActivityResult
     * must be called before the activity is started.
     */
    public ActivityResultLauncher<Intent> intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Any other result, including RESULT_CANCELED, leaves settings open.
            if (result.getResultCode() == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    });

    @Override
    public void attachBaseContext(Context newBase) {
        // Reads the language from the default SharedPreferences, defaulting to "en". It is applied
        // before super.attachBaseContext so every resource loads in that locale.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = sharedPreferences.getString("Locale.Helper.Selected.Language", "en");
        Context context = LanguageHelper.setLocale(newBase, lang);
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        LinearLayout cvHideLiveCategory = findRequiredView(view, R.id.cvHideLiveCategory);
        LinearLayout cvHideSeriesCategory = findRequiredView(view, R.id.cvHideSeriesCategory);
        LinearLayout cvHideVodCategory = findRequiredView(view, R.id.cvHideVodCategory);
        ImageView imgBack = findRequiredView(view, R.id.imgBack);
        ImageView imgBg = findRequiredView(view, R.id.imgBg);
        ImageView imgHideLive = findRequiredView(view, R.id.imgHideLive);
        ImageView imgHideVOD = findRequiredView(view, R.id.imgHideVOD);
        ImageView imgLang = findRequiredView(view, R.id.imgLang);
        ImageView imgLogo = findRequiredView(view, R.id.img_logo);
        ImageView imgSeriesCat = findRequiredView(view, R.id.imgSeriesCat);
        ImageView imgUserAcc = findRequiredView(view, R.id.imgUserAcc);
        LinearLayout lyLanguage = findRequiredView(view, R.id.lyLanguage);
        LinearLayout lyUserAccount = findRequiredView(view, R.id.lyUserAccount);
        TextView tvHideLive = findRequiredView(view, R.id.tvHideLive);
        TextView tvHideVOD = findRequiredView(view, R.id.tvHideVOD);
        TextView tvLang = findRequiredView(view, R.id.tvLang);
        TextView tvSeriesCat = findRequiredView(view, R.id.tvSeriesCat);
        TextView tvUserAcc = findRequiredView(view, R.id.tvUserAcc);
        // The layout's root must be a FrameLayout, or this cast throws.
        FrameLayout root = (FrameLayout) view;
        binding = new SettingsBinding(root, cvHideLiveCategory, cvHideSeriesCategory,
                cvHideVodCategory, imgBack, imgBg, imgHideLive, imgHideVOD, imgLang, imgLogo,
                imgSeriesCat, imgUserAcc, lyLanguage, lyUserAccount, tvHideLive, tvHideVOD,
                tvLang, tvSeriesCat, tvUserAcc);
        setContentView(root);

        // Puts initial D-pad focus on the first row.
        binding.cvHideLiveCategory.requestFocus();

        preferenceHelper = new PreferenceHelper(this);

        seriesHideList = preferenceHelper.getList("seriesHideList");
        liveList = preferenceHelper.getList("liveList");
        filmsList = preferenceHelper.getList("filmsList");

        binding.imgBack.setOnClickListener(new SettingsFinishClickListener(this));

        binding.cvHideLiveCategory.setOnClickListener(new CategoryDialogClickListener(this));

        binding.cvHideVodCategory.setOnClickListener(new HideCategoryClickListener(this));

        binding.cvHideSeriesCategory.setOnClickListener(new ShowCategoryClickListener(this));

        binding.lyUserAccount.setOnClickListener(new SettingsAccountClickListener(this));

        binding.lyLanguage.setOnClickListener( new ShowLanguageDialogListener(this));

        // Reads from a separate preferences file; a missing value defaults to "xc", which takes
        // the network branch.
        SharedPreferences sharedPreferences = getSharedPreferences("my_app_shared_prefs", Context.MODE_PRIVATE);
        String type = sharedPreferences.getString("playerListType", "xc");
        if(type.equals("general")){

            // Replaces the static AppData lists on each visit, with "All" at index 0 and then one
            // entry per group in group order. Two channel groups, for example, give a channels
            // list of size 3.
            AppData.channels = new ArrayList<>();
            AppData.channels.add(new LiveCategory("All"));

            for (ChannelGroup channelGroup : AppData.channelGroups) {
                AppData.channels.add(channelGroup.channel);
            }

            AppData.filmCategories = new ArrayList<>();
            AppData.filmCategories.add(new Category("All"));

            for (CategoryGroup categoryGroup : AppData.categoryGroups) {
                AppData.filmCategories.add(categoryGroup.category);
            }

            AppData.seriesCategories = new ArrayList<>();
            AppData.seriesCategories.add(new Category("All"));

            for (SeriesGroup seriesGroup : AppData.seriesGroups) {
                AppData.seriesCategories.add(seriesGroup.category);
            }
        }else {

            // Three independent POSTs: live (listener codes 4/5), VOD (2/3) and series (0/1). They
            // share the app's queue, and responses can arrive in any order.
            String url = "" + PrefUtils.getString(this, "url") + AppData.liveCategoriesAction;
            Response.Listener<String> successListener = new SettingsResponseListener(this, 4);
            Response.ErrorListener errorListener = new SettingsResponseListener(this, 5);

            Request<String> stringRequest = new StringRequest(Request.Method.POST, url, successListener, errorListener);
            RequestQueue requestQueue = AppData.requestQueue(this);
            // 5000 ms timeout and one retry that waits 10000 ms, because Volley adds timeout times
            // the 1.0 multiplier. The other two requests below use the same policy.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1,  1.0f));

            requestQueue.add(stringRequest);

            // Reuses the url variable for the VOD request; the base "url" preference is read again
            // each time.
            url = PrefUtils.getString(this, "url") + AppData.vodCategoriesAction;
            Log.e("data",""+ PrefUtils.getString(this, "url") + AppData.vodCategoriesAction);

            Response.Listener<String> filmSuccessListener = new SettingsResponseListener(this, 2);
            Response.ErrorListener filmErrorListener = new SettingsResponseListener(this, 3);

            Request<String> stringFilmRequest = new StringRequest(Request.Method.POST, url, filmSuccessListener, filmErrorListener);
            RequestQueue requestFilmQueue = AppData.requestQueue(this);
            stringFilmRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1,  1.0f));
            requestFilmQueue.add(stringFilmRequest);

            url = PrefUtils.getString(this, "url") + AppData.seriesCategoriesAction;
            Response.Listener<String> seriesSuccessListener = new SettingsResponseListener(this, 0);
            Response.ErrorListener seriesErrorListener = new SettingsResponseListener(this, 1);

            Request<String> stringSeriesRequest = new StringRequest(Request.Method.POST, url, seriesSuccessListener, seriesErrorListener);
            RequestQueue requestSeriesQueue = AppData.requestQueue(this);
            stringSeriesRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1,  1.0f));
            requestSeriesQueue.add(stringSeriesRequest);

        }


        String json = PrefUtils.getString(this, AppData.LOGIN_RESPONSE_KEY);
        Gson gson = new Gson();
        // SettingsTypeToken supplies the generic type Gson needs to build a UserLoginResponse from
        // the saved login JSON.
        UserLoginResponse savedResponse = gson.fromJson(json, new SettingsTypeToken(this).getType());
    }

    // Looks up a view of the inflated layout and fails the way generated view binding code does.
    private static <T extends View> T findRequiredView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied after super.onResume and only hides the navigation bar; the status bar stays
        // hidden because of the FLAG_FULLSCREEN window flag set in onCreate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

}
