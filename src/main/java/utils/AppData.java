/*
 * Keeps process-wide static state shared by the screens. It holds action suffixes added to the
 * stored panel URL, the preference key names PrefUtils reads and writes, catalogue lists that one
 * screen loads and the next reuses, and a single Volley queue. Nothing here ever clears the lists,
 * so they outlive any one activity; tests replace them by hand before each run.
 */
package utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import api.DeviceResponse;
import app.groups.CategoryGroup;
import app.groups.ChannelGroup;
import app.groups.SeriesGroup;
import app.model.Category;
import app.models.Film;
import model.PlaylistInfo;
import models.LiveCategory;
import models.LiveChannel;
import models.SeriesItem;

/**
 * State the screens share, the panel's action paths and the preference keys.
 */
public class AppData {

    // Panel paths, appended to the stored "url" (base/player_api.php?username=U&password=P).
    public static final String filmsPath = "&action=get_vod_streams";
    /**
     * Holds the same text as filmsPath. Followed by categoryIdParam and an id such as 3, it reads
     * &action=get_vod_streams&category_id=3.
     */
    public static final String categoryFilmsPath = "&action=get_vod_streams";
    public static final String categoryIdParam = "&category_id=";
    public static final String API_PATH = "&action=";
    /**
     * This has no leading &action=, so it is joined after API_PATH; for vod id 201 the pair reads
     * &action=get_vod_info&vod_id=201.
     */
    public static final String FILM_INFO_PATH = "get_vod_info&vod_id=";
    public static final String liveCategoriesAction = "&action=get_live_categories";
    public static final String vodCategoriesAction = "&action=get_vod_categories";
    public static final String seriesCategoriesAction = "&action=get_series_categories";
    public static final String liveStreamsAction = "&action=get_live_streams";
    public static final String seriesAction = "&action=get_series";
    public static final String seriesInfoEndpoint = "&action=get_series_info";
    /**
     * Paired with seriesInfoEndpoint, series 9 gives &action=get_series_info&series_id=9.
     */
    public static final String seriesIdQuery = "&series_id=";
    public static final String shortEpgAction = "&action=get_short_epg";
    /**
     * Paired with shortEpgAction, stream 101 gives &action=get_short_epg&stream_id=101.
     */
    public static final String streamParam = "&stream_id=";

    // Preference keys (utils.PrefUtils). The account server's login reply:
    public static final String LOGIN_RESPONSE_KEY = "loginResponse";
    // The account server's base URL.
    public static final String BASE_URL_KEY = "baseUrl";
    public static final String userIdKey = "userId";
    public static final String passwordKey = "userPassword";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_DEVICE_KEY = "deviceKey";
    public static final String KEY_WEBSITE = "website";

    /**
     * The lists start empty rather than null, so a screen can read their size before any load has
     * run.
     */
    public static ArrayList<Film> films = new ArrayList<>();
    public static ArrayList<Category> categories = new ArrayList<>();
    // The panel's VOD categories, hidden ones included; FilmsActivity lists the others.
    public static ArrayList<Category> vodCategories = new ArrayList<>();
    public static ArrayList<Category> filmCategories = new ArrayList<>();
    public static ArrayList<Category> seriesCategories = new ArrayList<>();
    public static ArrayList<LiveCategory> liveCategories = new ArrayList<>();
    public static ArrayList<LiveCategory> channels = new ArrayList<>();
    public static ArrayList<LiveChannel> liveChannels = new ArrayList<>();
    public static ArrayList<SeriesItem> seriesItems = new ArrayList<>();
    // General playlists, parsed into groups.
    public static ArrayList<CategoryGroup> categoryGroups = new ArrayList<>();
    public static ArrayList<ChannelGroup> channelGroups = new ArrayList<>();
    public static ArrayList<SeriesGroup> seriesGroups = new ArrayList<>();
    public static PlaylistInfo playlistInfo;
    public static boolean playlistLoaded = false;
    public static DeviceResponse deviceResponse;
    // One request queue for every screen, so that its dispatcher threads start only once.
    public static RequestQueue requestQueue;

    /**
     * Creates the queue on the first call and returns that same queue on every later call.
     * Building it from the application context keeps it from holding on to the calling activity
     * once that activity ends.
     */
    public static RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
