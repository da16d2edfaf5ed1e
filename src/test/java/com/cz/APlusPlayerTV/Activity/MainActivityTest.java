/*
 * Drives the home screen under Robolectric against two local HTTP servers: an account server that
 * hands out playlists, and a panel server those playlists point at. setUp starts both servers,
 * stores the account server's address as the base URL and empties the static AppData catalogue, so
 * every test begins with nothing loaded. tearDown stops both servers. startHome sets the device ID
 * and waits for the loading dialog to close. The tests then click through the home buttons, the
 * playlist picker, the exit dialog and the server screen, checking stored preferences, toasts,
 * started activities and the groups parsed into AppData.
 */
package com.cz.APlusPlayerTV.Activity;

import static com.cz.APlusPlayerTV.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.GalaxytvTV.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.groups.SeriesGroup;
import models.SeriesItem;
import stubs.AccountServer;
import stubs.PanelServer;
import utils.AppData;
import utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    PanelServer panel;
    AccountServer accounts;
    Context context;

    @Before
    public void setUp() {
        // Both servers start on port 0, and every URL is built from port(), so no fixed port is
        // assumed. The account server is given the panel's base, which is why the playlist URL
        // stored in the second test points at the panel.
        panel = PanelServer.start(0);
        accounts = AccountServer.start(0, "http://127.0.0.1:" + panel.port());
        context = RuntimeEnvironment.getApplication();
        // The app reaches the account server through this key, with the "/v2/" path appended.
        PrefUtils.putString(context, AppData.BASE_URL_KEY, "http://127.0.0.1:" + accounts.port() + "/v2/");
        // AppData fields are static and outlive a test, so they are reset here. Otherwise groups
        // parsed by one test would satisfy another test's waits and counts.
        AppData.playlistInfo = null;
        AppData.categoryGroups = new ArrayList<>();
        AppData.channelGroups = new ArrayList<>();
        AppData.seriesGroups = new ArrayList<>();
    }

    @After
    public void tearDown() {
        // Stopping both servers frees their ports for the next test's setUp.
        panel.stop();
        accounts.stop();
    }

    /**
     * The outcome of each test depends on the device ID, so it is written before setup() creates
     * the activity. The helper returns only once the loading dialog has closed.
     */
    MainActivity startHome(String deviceId) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !home.loadingDialog.isShowing());
        return home;
    }

    @Test
    public void unknownDeviceWithNothingStoredAsksForAPlaylist() {
        MainActivity home = startHome("unknown-device");
        // All four buttons need a selected playlist. The toast is reset on every pass so the
        // assertion sees only this click's toast, and no activity may be started.
        for (int id : new int[]{R.id.btnLiveTv, R.id.btnMovies, R.id.btnSeries, R.id.btnChangePlaylist}) {
            ShadowToast.reset();
            home.findViewById(id).performClick();
            assertEquals("Please Select a play list", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void xcDeviceStoresItsPlaylistLoadsPanelInfoAndOpensMovies() {
        MainActivity home = startHome("a1b2c3d4e5f60718");
        // The panel info can arrive after the dialog has closed, so this second wait is needed
        // before the stored values are read.
        waitFor(() -> AppData.playlistInfo != null);
        String base = "http://127.0.0.1:" + panel.port();
        assertEquals(base + "/player_api.php?username=demo&password=demo123", PrefUtils.getString(context, "url"));
        assertEquals(base, PrefUtils.getString(context, "base"));
        assertEquals("xc", PrefUtils.getString(context, "playerListType"));
        assertEquals(1, PrefUtils.getInt(context, "playListId"));
        assertTrue(AppData.playlistLoaded);
        assertNotNull(AppData.deviceResponse);
        assertFalse(home.loadingDialog.isShowing());

        // With a playlist of type "xc" stored, Movies opens FilmsActivity directly.
        home.findViewById(R.id.btnMovies).performClick();
        assertEquals(FilmsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePlaylistListsFiltersAndPicksTheM3uWhichHomeParsesIntoGroups() {
        MainActivity home = startHome("a1b2c3d4e5f60718");
        home.findViewById(R.id.btnChangePlaylist).performClick();
        // The same request intent is used to build ChangeServerActivity and later to hand its
        // result back to home, which pairs the request with its reply.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        ChangeServerActivity change = Robolectric.buildActivity(ChangeServerActivity.class, request).setup().get();
        RecyclerView list = change.findViewById(R.id.rvPlayList);
        // The account server lists two playlists for this device, and the search text "m3u"
        // narrows them to one.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        ((EditText) change.findViewById(R.id.edtSearch)).setText("m3u");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Robolectric does not lay out a RecyclerView by itself, so measure and layout are needed
        // before getChildAt(0) returns a row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // Picking the M3U entry stores the type "general" before the activity finishes with
        // RESULT_OK.
        assertEquals("general", PrefUtils.getString(context, "playerListType"));

        // Delivering RESULT_OK to home starts the M3U load and parse. The wait ends once series
        // groups exist and the dialog has closed.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, null);
        waitFor(() -> AppData.seriesGroups.size() > 0 && !home.loadingDialog.isShowing());
        // catalogue.json: 3 VOD, 3 live and 2 series categories; the M3U holds 5 films, 5 channels
        // and 3 seasons (Harbour Lights 1 and 2, Office Hours 1).
        assertEquals(3, AppData.categoryGroups.size());
        assertEquals(3, AppData.channelGroups.size());
        assertEquals(2, AppData.seriesGroups.size());
        // Films and channels are summed over the three groups, because the assertions check totals
        // rather than how they are spread.
        int films = 0, channels = 0;
        for (int i = 0; i < 3; i++) {
            films += AppData.categoryGroups.get(i).films.size();
            channels += AppData.channelGroups.get(i).channels.size();
        }
        assertEquals(5, films);
        assertEquals(5, channels);
        SeriesGroup drama = AppData.seriesGroups.get(0);
        assertEquals("Drama Series", drama.category.name);
        assertEquals(2, drama.items.size());
        // Items keep season order, so index 1 is season 2 of the first drama series.
        SeriesItem season2 = drama.items.get(1);
        assertEquals("Harbour Lights", season2.name);
        assertEquals("2", season2.season);
        // episodeUrls holds JSON array text whose first entry is the panel URL of the season's
        // first episode.
        assertTrue(season2.episodeUrls.startsWith("[\"http://127.0.0.1:" + panel.port() + "/series/demo/demo123/3021.mp4\""));
        assertEquals(3, season2.seriesEpisodeCount);
    }

    @Test
    public void restartKeepsTheStoredPlaylistWhileTheDeviceHasIt() {
        // A stored playListId of 2, which the device still has, keeps the general playlist across
        // a restart. startHome's wait already covers the parse.
        PrefUtils.putInt(context, "playListId", 2);
        startHome("a1b2c3d4e5f60718");
        assertEquals("general", PrefUtils.getString(context, "playerListType"));
        assertEquals(3, AppData.categoryGroups.size());
    }

    @Test
    public void unreachablePanelClosesTheDialogWithAToast() {
        // Stopping the panel before start makes the info request fail, so the dialog closes with a
        // toast and playlistInfo stays null.
        panel.stop();
        startHome("a1b2c3d4e5f60718");
        assertEquals("No response from server", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppData.playlistInfo);
    }

    @Test
    public void exitDialogYesFinishesNoCloses() {
        MainActivity home = startHome("unknown-device");
        // Cancel must close the dialog and leave the activity running. A second back press opens a
        // fresh dialog, which getLatestDialog reads again.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsOpensSettingsActivity() {
        MainActivity home = startHome("unknown-device");
        home.findViewById(R.id.btnSettings).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void changeServerOfflineOrWithoutABrowserShowsToasts() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ChangeServerActivity show its offline toast as soon as it
        // starts.
        shadowOf(manager).setActiveNetworkInfo(null);
        ChangeServerActivity change = Robolectric.buildActivity(ChangeServerActivity.class).setup().get();
        assertEquals("No Internet Available Please Check Internet Connection ", ShadowToast.getTextOfLatestToast());

        // checkActivities(true) makes starting an intent that no activity resolves fail, as on a
        // device without a browser, so the open-playlist card falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        change.findViewById(R.id.cvOpenPlayList).performClick();
        assertEquals("Open https://portal.example in a browser", ShadowToast.getTextOfLatestToast());
    }
}
