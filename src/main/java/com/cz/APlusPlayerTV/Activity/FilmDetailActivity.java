/*
 * Shows the details of one film passed in the intent and keeps the window in immersive full
 * screen. onCreate builds the binding after checking that every required view exists, marks the
 * favourite button from the Room favourites of the current playlist id, and loads the film image
 * through Glide with a poster fallback. If the intent's playerListType flag is false, it shows a
 * non-cancelable loading dialog and posts a Volley request for the film's info, with
 * FilmDetailResponseHandler instances handling both success and error. If the flag is true, the
 * play button is wired directly. Listener classes receive the activity and use its public fields
 * such as film, isFavourite and database.
 */
package com.cz.APlusPlayerTV.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.GalaxytvTV.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.gson.Gson;


import java.util.ArrayList;
import java.util.List;

import databinding.ActivityFilmDetailBinding;

import app.ui.FilmDetailResponseHandler;
import app.ui.FilmDetailTypeToken;
import app.ui.FinishFilmListener;
import app.ui.ImmersiveModeListener;
import app.ui.MoviePlayClickListener;
import app.ui.FilmFavoriteToggleListener;

import app.models.Film;

import network.NetworkUtils;

import org.json.JSONObject;

import responses.UserLoginResponse;

import utils.AppData;
import utils.PrefUtils;

public class FilmDetailActivity extends AppCompatActivity   {
    public static final int NO_VALUE = 0;
    public Dialog loadingDialog;
    public ActivityFilmDetailBinding binding;
    public String responseText = "";
    public Film film;

    public NetworkUtils textFormatter = new NetworkUtils(Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM);
    public int sdkVersion;

    public RoomDB database;
    public List<Film> favourites ;
    public JSONObject infoJson=new JSONObject(), movieDataJson= new JSONObject(),responseJson=new JSONObject();
    public boolean isFavourite=false;

    public String posterUrl="";
    /**
     * Hides both system bars and adds the layout-stable flags, so content is laid out as if the
     * bars were absent and does not jump when they reappear. Immersive sticky lets a swipe show
     * the bars only briefly.
     */
    private static final int DEFAULT_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        View root = getLayoutInflater().inflate(R.layout.activity_film_detail, null, false);
        ImageView imgBack = ViewBindings.findChildViewById(root, R.id.imgBack);
        ImageView imgBg = ViewBindings.findChildViewById(root, R.id.imgBg);
        ImageView imgMovie = ViewBindings.findChildViewById(root, R.id.imgMovie);
        LinearLayout layPlayListType = ViewBindings.findChildViewById(root, R.id.lay_playListType);
        RatingBar ratingBar = ViewBindings.findChildViewById(root, R.id.ratingBar);
        TextView txtAge = ViewBindings.findChildViewById(root, R.id.txtAge);
        TextView txtCast = ViewBindings.findChildViewById(root, R.id.txtCast);
        TextView txtDirector = ViewBindings.findChildViewById(root, R.id.txtDirector);
        TextView txtDuration = ViewBindings.findChildViewById(root, R.id.txtDuration);
        TextView txtFavourite = ViewBindings.findChildViewById(root, R.id.txtFavourite);
        TextView txtName = ViewBindings.findChildViewById(root, R.id.txtName);
        TextView txtPlay = ViewBindings.findChildViewById(root, R.id.txtPlay);
        TextView txtPlot = ViewBindings.findChildViewById(root, R.id.txtPlot);
        TextView txtRating = ViewBindings.findChildViewById(root, R.id.txtRating);
        TextView txtReleaseDate = ViewBindings.findChildViewById(root, R.id.txtReleaseDate);

        // the first required view that is missing from the layout
        int missingId = 0;
        // Checks run in the order shown, and only the first absent view is named in the exception.
        if (imgBack == null) {
            missingId = R.id.imgBack;
        } else if (imgBg == null) {
            missingId = R.id.imgBg;
        } else if (imgMovie == null) {
            missingId = R.id.imgMovie;
        } else if (layPlayListType == null) {
            missingId = R.id.lay_playListType;
        } else if (ratingBar == null) {
            missingId = R.id.ratingBar;
        } else if (txtAge == null) {
            missingId = R.id.txtAge;
        } else if (txtCast == null) {
            missingId = R.id.txtCast;
        } else if (txtDirector == null) {
            missingId = R.id.txtDirector;
        } else if (txtDuration == null) {
            missingId = R.id.txtDuration;
        } else if (txtFavourite == null) {
            missingId = R.id.txtFavourite;
        } else if (txtName == null) {
            missingId = R.id.txtName;
        } else if (txtPlay == null) {
            missingId = R.id.txtPlay;
        } else if (txtPlot == null) {
            missingId = R.id.txtPlot;
        } else if (txtRating == null) {
            missingId = R.id.txtRating;
        } else if (txtReleaseDate == null) {
            missingId = R.id.txtReleaseDate;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }

        // The inflated root must be a FrameLayout, otherwise this cast throws.
        binding = new ActivityFilmDetailBinding((FrameLayout) root, imgBack, imgBg, imgMovie, layPlayListType,
                ratingBar, txtAge, txtCast, txtDirector, txtDuration, txtFavourite, txtName, txtPlay, txtPlot,
                txtRating, txtReleaseDate);
        setContentView(binding.getRoot());

        //get the API level of the device
        sdkVersion = Build.VERSION.SDK_INT;
        //hide status and navigation bar
        getWindow().getDecorView().setSystemUiVisibility(DEFAULT_FLAGS);
        // The same decor view is passed to the listener so it can act on changes in system bar
        // visibility.
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this, decorView));

        database = RoomDB.getInstance(FilmDetailActivity.this);
        // The dialog is created for every film, but it is given content and shown only in the
        // info-request branch below.
        loadingDialog = new Dialog(this);
        // Initial focus goes to the play button, so a remote's directional keys start from there.
        binding.txtPlay.requestFocus();
        favourites=new ArrayList<>();

        film=new Film();

        // The intent must carry a Film under "data"; without it, film becomes null and the next
        // access throws NullPointerException. The empty Film created above is discarded either
        // way.
        film = (Film) getIntent().getParcelableExtra("data");
        boolean playerListType = getIntent().getBooleanExtra("playerListType",false);

        SharedPreferences sharedPref = getSharedPreferences("my_app_shared_prefs", MODE_PRIVATE);
        // The film's playlist id is overwritten from shared preferences and defaults to 0 when
        // none is stored.
        film.playListId= sharedPref.getInt("playListId", 0);

        // Favourites are limited to the same playlist id, read again from preferences.
        favourites=database.getDao().getFilmsByPlayListId(sharedPref.getInt("playListId", 0));

        // The button starts in the unselected state, so only a match in the loop below selects it.
        binding.txtFavourite.setPressed(false);
        binding.txtFavourite.setSelected(false);
        binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
        // Matching uses streamId alone, and the loop has no break, so a duplicate entry just
        // reapplies the same state. Example: favourites with streamIds 12 and 40 and a film with
        // streamId 40 end up selected with isFavourite true; with 12 and 41, the button stays
        // unselected.
        for (Film favourite : favourites) {
            if (favourite.streamId == film.streamId) {
                binding.txtFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                binding.txtFavourite.setPressed(true);
                binding.txtFavourite.setSelected(true);
                isFavourite=true;
            }
        }

        binding.txtFavourite.setOnClickListener(new FilmFavoriteToggleListener(this));
        binding.imgBack.setOnClickListener(new FinishFilmListener(this));
        // Concatenating with an empty string shows the text "null" when the film has no name.
        binding.txtName.setText("" + film.name);


        // the poster loads as thumbnail of the fallback request, which is shown when the film image fails
        RequestBuilder posterRequest = Glide.with(this).load(posterUrl);
        // DiskCacheStrategy.ALL keeps both the original data and the decoded result in Glide's
        // disk cache.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        RequestBuilder posterThumbnail = (RequestBuilder) posterRequest.diskCacheStrategy(cacheStrategy);
        RequestBuilder movieRequest = Glide.with(binding.imgMovie.getContext()).load(film.image).diskCacheStrategy(cacheStrategy);
        RequestBuilder fallbackRequest = Glide.with(binding.imgMovie.getContext()).load(posterUrl);
        fallbackRequest.thumbnail(posterThumbnail);
        // If the fallback request fails as well, the app_banner drawable is shown.
        movieRequest.error((RequestBuilder) fallbackRequest.error(R.drawable.app_banner));
        // into starts the load and binds it to imgMovie, which cancels any earlier Glide load into
        // that view.
        movieRequest.into(binding.imgMovie);

        // When the flag is set, no info request is made and playback is wired straight to the play
        // button; otherwise the play-list type row is shown and the info is fetched.
        if(playerListType){
            binding.layPlayListType.setVisibility(View.GONE);
            binding.txtPlay.setOnClickListener(new MoviePlayClickListener(this));
        }else{
            binding.layPlayListType.setVisibility(View.VISIBLE);
            loadingDialog.setContentView(R.layout.dialog_loading);
            ImageView imageView = loadingDialog.findViewById(R.id.imgLoading);

            Glide.with(this).load(R.drawable.loading_dialog).into(imageView);
            // A transparent window background leaves only the loading animation visible over the
            // screen.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is non-cancelable, so the back key cannot dismiss it while the request is
            // pending.
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            // The request URL is the stored "url" preference, followed by the API path, the
            // film-info path and the film's streamId; for example, streamId 57 makes the URL end
            // in 57.
            String data = PrefUtils.getString(FilmDetailActivity.this, "url") + AppData.API_PATH + AppData.FILM_INFO_PATH + film.streamId;
            Log.e("data", "" + data);


            // Volley calls the instance made with 0 as the response listener and the instance made
            // with 1 as the error listener.
            FilmDetailResponseHandler responseHandler = new FilmDetailResponseHandler(this,0);
            FilmDetailResponseHandler errorHandler = new FilmDetailResponseHandler(this,1);
            Request request = new StringRequest(Request.Method.POST, data, responseHandler, errorHandler);
            RequestQueue requestQueue = AppData.requestQueue(this);
            // The policy sets a 5000 ms initial timeout, one retry and a backoff multiplier of
            // 1.0. Volley increases the timeout by the timeout times the multiplier, so the retry
            // waits 10000 ms, and an unresponsive server takes about 15 s before the error handler
            // runs.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            requestQueue.add(request);
        }

        String loginJson=PrefUtils.getString(this,AppData.LOGIN_RESPONSE_KEY);
        Gson gson = new Gson();
        UserLoginResponse loginResponse = gson.fromJson(loginJson, new FilmDetailTypeToken(this).getType());


    }


    /**
     * Reapplies the immersive flags whenever the window regains focus, for example after a dialog
     * closes; losing focus changes nothing. KitKat is the API level that introduced sticky
     * immersive mode.
     */
    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            this.getWindow().getDecorView().setSystemUiVisibility(DEFAULT_FLAGS);
        }
    }


}
