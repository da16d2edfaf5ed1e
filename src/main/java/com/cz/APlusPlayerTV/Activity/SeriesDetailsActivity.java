/*
 * Shows one series: its poster, its favourite state, a season spinner and the episode list for the
 * chosen season. The boolean intent extra "playerListType" picks one of two paths. When it is
 * true, the item's own JSON list of episode URLs is turned into a single season locally. When it
 * is false, the series info endpoint is POSTed to and SeriesDetailsResponseHandler receives the
 * result (code 0 on success, 1 on error). loadEpisodeKeys expects episodesJson and seriesInfo to
 * be filled already; it turns the keys of the "episodes" object into season names and hands that
 * object to setupSeasonSpinner, whose selection listener swaps in a new EpisodeAdapter per season.
 */
package com.cz.APlusPlayerTV.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapters.EpisodeAdapter;
import app.databinding.SeriesDetailsBinding;
import app.model.Episode;
import models.SeriesInfo;
import models.SeriesItem;
import responses.UserLoginResponse;
import app.ui.FinishSeriesListener;
import app.ui.SeriesDetailsResponseHandler;
import app.ui.SeriesDetailsTypeToken;
import app.ui.SeriesFavoriteToggleListener;
import utils.AppData;
import utils.PrefUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.GalaxytvTV.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailsActivity extends AppCompatActivity {
    public static final int initialPosition = 0;
    public SeriesDetailsBinding binding;
    public RoomDB roomDb;
    /**
     * Season keys shown in the spinner; the spinner's ArrayAdapter wraps this same list, and
     * loadEpisodeKeys only appends to it, never clears it.
     */
    public ArrayList<String> seasonNames;
    /**
     * Raw series-info JSON read by loadEpisodeKeys; it must hold an "episodes" object that maps
     * each season key to an array of episode objects.
     */
    public String episodesJson = "";
    /**
     * Episodes of the season on screen; selecting a season replaces the whole list, so a new
     * adapter is built each time instead of notifying the old one.
     */
    public ArrayList<Episode> episodes;
    public EpisodeAdapter episodeAdapter;
    public Dialog loadingDialog;
    public SeriesItem seriesItem;
    public List<SeriesItem> playlistItems;
    /**
     * Set in onCreate when the series id matches one stored for the current playlist.
     */
    public boolean isFavourite = false;
    public String coverUrl = "";
    public SeriesInfo seriesInfo ;
    /**
     * Written by hideSystemUi, which onResume calls; until then it is 0, so onWindowFocusChanged
     * skips its immersive flags.
     */
    public int sdkVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView, or the
        // platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Inflated with no parent and bound by hand; any id missing from the layout makes
        // findRequiredView throw before the content is set.
        View view = getLayoutInflater().inflate(R.layout.activity_series_details, null, false);
        ImageView imgBack = findRequiredView(view, R.id.imgBack);
        ImageView imgBg = findRequiredView(view, R.id.imgBg);
        ImageView imgSeries = findRequiredView(view, R.id.imgSeries);
        LinearLayout layDesc = findRequiredView(view, R.id.lay_desc);
        LinearLayout lyContent = findRequiredView(view, R.id.lyContent);
        LinearLayout lyFavourite = findRequiredView(view, R.id.lyFavourite);
        RatingBar ratingBar = findRequiredView(view, R.id.ratingBar);
        RecyclerView rvEpisode = findRequiredView(view, R.id.rvEpisode);
        Spinner spSessions = findRequiredView(view, R.id.spSessions);
        TextView txtFavourite = findRequiredView(view, R.id.txtFavourite);
        TextView txtPlot = findRequiredView(view, R.id.txtPlot);
        TextView txtRating = findRequiredView(view, R.id.txtRating);
        TextView txtSeriesName = findRequiredView(view, R.id.txtSeriesName);
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout root = (FrameLayout) view;
        binding = new SeriesDetailsBinding(root, imgBack, imgBg, imgSeries, layDesc, lyContent,
                lyFavourite, ratingBar, rvEpisode, spSessions, txtFavourite, txtPlot, txtRating,
                txtSeriesName);
        setContentView(root);
        roomDb = RoomDB.getInstance(this);
        seasonNames = new ArrayList<>();
        episodes = new ArrayList<>();
        // The dialog is non-cancelable and shown at once; onCreate dismisses it only on the local
        // playlist path, not after the network request.
        loadingDialog = new Dialog(SeriesDetailsActivity.this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        ImageView ivLoading = loadingDialog.findViewById(R.id.imgLoading);
        Glide.with(SeriesDetailsActivity.this).load(R.drawable.loading_dialog).into(ivLoading);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Both placeholders are replaced or filled later; seriesItem is overwritten by the "data"
        // extra, and if that extra is absent the next assignment throws NullPointerException.
        seriesItem = new SeriesItem();
        seriesInfo = new SeriesInfo();

        seriesItem = getIntent().getParcelableExtra("data");
        seriesItem.playlistId = PrefUtils.getInt(getApplicationContext(),"playListId");
        // Series stored in Room for the current playlist; used here only to decide the favourite
        // state.
        playlistItems = roomDb.getDao().getSeriesByPlayListId(PrefUtils.getInt(getApplicationContext(),"playListId"));
        boolean playerListType = getIntent().getBooleanExtra("playerListType",false);


        // Playlist mode has one season. Passing null JSON makes the spinner's listener return
        // early, and the episodes are built further down instead.
        if (playerListType) {
            seasonNames.add(seriesItem.season);
            setupSeasonSpinner(seasonNames,null);
        }

        binding.lyFavourite.setBackgroundResource(R.drawable.focus_button_yellow1);
        binding.lyFavourite.setPressed(false);
        binding.lyFavourite.setSelected(false);
        // No break, so the whole list is scanned; duplicate matches just set the same selected
        // state again.
        for (SeriesItem item : playlistItems) {
            if (item.seriesId == seriesItem.seriesId) {
                binding.lyFavourite.setBackgroundResource(R.drawable.focus_button_yellow1_selected);
                binding.lyFavourite.setPressed(true);
                binding.lyFavourite.setSelected(true);
                isFavourite = true;
            }
        }

        // The toggle listener gets this activity, so it can read and change isFavourite and the
        // binding.
        binding.lyFavourite.setOnClickListener(new SeriesFavoriteToggleListener(this));

        binding.rvEpisode.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL,false));

        binding.imgBack.setOnClickListener(new FinishSeriesListener(this));

        // The thumbnail request loads coverUrl, as held at this moment, with the disk cache off;
        // it is shared by both requests below.
        BaseRequestOptions coverOptions = Glide.with(this).load(coverUrl);
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
        RequestBuilder thumbnailRequest = (RequestBuilder) coverOptions.diskCacheStrategy(cacheStrategy);

        // Fallback order for the background: the series image first, then coverUrl if that fails,
        // and the app_banner drawable if both fail.
        RequestBuilder seriesRequest = Glide.with(binding.imgBg.getContext()).load(seriesItem.imageUrl);
        seriesRequest.thumbnail(thumbnailRequest);
        RequestBuilder errorRequest = Glide.with(binding.imgBg.getContext()).load(coverUrl);
        errorRequest.thumbnail(thumbnailRequest);
        seriesRequest.error((RequestBuilder) errorRequest.diskCacheStrategy(cacheStrategy).error(R.drawable.app_banner));
        seriesRequest.into(binding.imgBg);

        // String concatenation turns a null name into the text "null" instead of throwing.
        binding.txtSeriesName.setText("" + seriesItem.name);

        if (playerListType) {
            binding.layDesc.setVisibility(View.GONE);

            // episodeUrls is a JSON array of URL strings. Each entry i becomes an Episode with id
            // "<seriesId>_<i>", the 0-based number i and a 1-based title. For example, seriesId 42
            // with three URLs gives ids 42_0, 42_1 and 42_2 titled Episode 1 to Episode 3.
            if(!TextUtils.isEmpty(seriesItem.episodeUrls)){
                Gson gson = new Gson();

                List<String> episodesList = gson.fromJson(seriesItem.episodeUrls, List.class);
                episodes.clear();
                for(int i=0; i<episodesList.size(); i++){
                    String directSource=episodesList.get(i);
                    episodes.add(new Episode(seriesItem.seriesId+"_"+i,i,"Episode "+(i+1),0,directSource));
                }

                // With no episodes, the RecyclerView keeps its layout visibility and gets no
                // adapter.
                if(episodes.size()!=0)
                {
                    binding.rvEpisode.setVisibility(View.VISIBLE);
                    episodeAdapter = new EpisodeAdapter(getApplicationContext(), episodes);
                    binding.rvEpisode.setAdapter(episodeAdapter);
                }

            }

            if(loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }

        }else {
            binding.layDesc.setVisibility(View.VISIBLE);
            // Built as the stored base "url" plus the series-info endpoint, the id query key and
            // this series' id.
            String url = "" + PrefUtils.getString(getApplicationContext(), "url") + AppData.seriesInfoEndpoint + AppData.seriesIdQuery + seriesItem.seriesId;
            Log.e("data",""+url);

            // One handler class serves both callbacks; the second argument picks its role (0 for
            // success, 1 for error).
            Response.Listener<String> successListener = new SeriesDetailsResponseHandler(this, 0);
            Response.ErrorListener errorListener = new SeriesDetailsResponseHandler(this, 1);

            Request<String> stringRequest =  new StringRequest(Request.Method.POST, url, successListener, errorListener);

            RequestQueue requestQueue = AppData.requestQueue(getApplicationContext());
            // 5000 ms initial timeout, one retry and a multiplier of 1.0. Volley adds timeout
            // times multiplier, so the retry waits 10000 ms, giving at most two attempts.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1,  1.0f));
            requestQueue.add(stringRequest);

        }



        String loginJson = PrefUtils.getString(this, AppData.LOGIN_RESPONSE_KEY);
        Gson gson = new Gson();
        // SeriesDetailsTypeToken supplies the generic type Gson needs to build a UserLoginResponse
        // from the saved login JSON.
        UserLoginResponse loginResponse = gson.fromJson(loginJson, new SeriesDetailsTypeToken(this).getType());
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
        // Bars are hidden before super.onResume, and this call also records sdkVersion for
        // onWindowFocusChanged.
        hideSystemUi();
        super.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive flags whenever the window regains focus, such as after the
        // loading dialog or the spinner popup closes. IMMERSIVE_STICKY exists only from KitKat on.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    public final void hideSystemUi() {
        this.sdkVersion = Build.VERSION.SDK_INT;
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        // Whenever FULLSCREEN drops out of the visibility flags, for example after a swipe shows
        // the bars, the full flag set is applied again. Each call replaces the earlier listener on
        // the decor view.
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        });

    }


    public void loadEpisodeKeys() {
        try {
            // Season names come from the keys of "episodes", in the iterator's order. A parse
            // failure is logged, and any keys added before it stay in seasonNames.
            JSONObject jsonObject = new JSONObject(episodesJson.toString());
            JSONObject episodeObject = jsonObject.getJSONObject("episodes");
            for (Iterator<String> it = episodeObject.keys(); it.hasNext(); ) {
                String key = it.next();
                Log.i("TAG", "\nkey:" + key);
                seasonNames.add(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("errorKeys",""+e);
        }

        // Throws if seriesInfo is null; seriesInfo.info must also be non-null for the three lines
        // below.
        Objects.requireNonNull(seriesInfo);
        binding.txtPlot.setText("" + seriesInfo.info.plot);
        binding.txtRating.setText("" + seriesInfo.info.rating);
        binding.ratingBar.setRating((float) seriesInfo.info.rating5based);
        try {
            // The JSON is parsed a second time to pass the "episodes" object on; if that fails,
            // the error is logged and the spinner is not set up.
            setupSeasonSpinner(seasonNames, new JSONObject(episodesJson).getJSONObject("episodes"));
        } catch (JSONException e) {
            Log.e("errorKeys", "" + e);
        }
    }


    /**
     * episodesNames is both the adapter's data and the key used to look up each selected season. A
     * null finalEpisodesJson makes selection load nothing.
     */
    public final void setupSeasonSpinner(ArrayList<String> episodesNames, JSONObject finalEpisodesJson) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item,episodesNames) {

            @SuppressLint("SetTextI18n")
            @NonNull
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Uses getView for dropdown rows too; both inflate simple_spinner_dropdown_item.
                // The superclass resets the text to the raw key on every bind, so the "Season "
                // prefix is never doubled on recycled rows; key "2" shows as "Season 2".
                View v = super.getView(position, convertView, parent);
                TextView textView = v.findViewById(android.R.id.text1);

                textView.setText("Season " + textView.getText().toString());
                textView.setTextColor(Color.WHITE);
                return v;
            }
            @SuppressLint("SetTextI18n")
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView textView = v.findViewById(android.R.id.text1);
                textView.setText("Season " + textView.getText().toString());
                textView.setTextColor(Color.WHITE);
                return v;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spSessions.setAdapter(adapter);
        // Gives the spinner focus so D-pad navigation starts on it.
        binding.spSessions.requestFocus();

        // Spinner reports its initial selection (position 0) after the adapter is set, so the
        // first season's episodes load without user input.
        binding.spSessions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The spinner popup can bring the bars back, so they are hidden again on each
                    // selection.
                    hideSystemUi();
                    JSONArray episodeArray = null;
                    if(finalEpisodesJson!=null){
                        // Throws JSONException if the key is missing or its value is not an array;
                        // the outer catch logs it and leaves the current list on screen.
                        episodeArray = finalEpisodesJson.getJSONArray(episodesNames.get(position));
                        Log.e("position",episodesNames.get(position));
                    }

                    if (episodeArray==null) {
                        return;
                    }
                    try {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Episode>>() {}.getType();
                        // Gson fills each Episode from the JSON object's matching field names, and
                        // the result replaces the episodes field.
                        episodes = gson.fromJson(episodeArray.toString(), listType);
                        Log.e("episodesSize",""+episodes.size());
                        Log.e("episodeArray",""+episodeArray.length());
                        // An empty season keeps whatever adapter was set before, so the previous
                        // season's rows stay visible.
                        if(episodes.size()!=0)
                        {
                            binding.rvEpisode.setVisibility(View.VISIBLE);
                            episodeAdapter = new EpisodeAdapter(getApplicationContext(), episodes);
                            binding.rvEpisode.setAdapter(episodeAdapter);
                        }
                    } catch (Exception e) {
                        // A malformed season array clears the list instead of showing stale rows.
                        binding.rvEpisode.setAdapter(null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


}
