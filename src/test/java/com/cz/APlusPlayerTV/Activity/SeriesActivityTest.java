/*
 * Exercises the series list and series detail screens against a local panel server. setUp starts
 * the panel, clears the static database instance and series groups, and stores playlist 5 as an
 * "xc" playlist at the panel's base. Helpers open the list, pick a category by waiting for a new
 * adapter, open the first series' detail and read the spinner's seasons. Tests cover category
 * filtering, favourites, season and episode lists and playback. They also cover the "general"
 * path, where the panel's M3U is parsed by PlaylistParseTask into AppData before the list opens.
 */
package com.cz.APlusPlayerTV.Activity;

import static com.cz.APlusPlayerTV.TestSupport.row;
import static com.cz.APlusPlayerTV.TestSupport.storePlaylist;
import static com.cz.APlusPlayerTV.TestSupport.texts;
import static com.cz.APlusPlayerTV.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.GalaxytvTV.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import app.adapters.SeriesAdapter;
import app.ui.PlaylistParseTask;
import app.utils.PreferenceHelper;
import stubs.PanelServer;
import utils.AppData;
import utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {
    PanelServer panel;
    Context context;
    String base;

    @Before
    public void setUp() {
        panel = PanelServer.start(0);
        context = RuntimeEnvironment.getApplication();
        base = "http://127.0.0.1:" + panel.port();
        // Static state outlives a test, so the database instance and groups are cleared, and the
        // next use does not carry over the previous test's state.
        RoomDB.instance = null;
        AppData.seriesGroups = new ArrayList<>();
        storePlaylist(5, "xc", base);
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    SeriesActivity series() {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        // The adapter is set only after the panel data arrives, so a non-null adapter marks the
        // screen as loaded.
        waitFor(() -> series.seriesAdapter != null);
        return series;
    }

    static List<String> grid(SeriesActivity series) {
        return texts(series.binding.rvSeries, R.id.txtName);
    }

    static void pick(SeriesActivity series, int category) {
        // A category click installs a new adapter, so the wait compares object identity against
        // the adapter held before the click.
        SeriesAdapter before = series.seriesAdapter;
        row(series.binding.rvSeriesCategory, category).performClick();
        waitFor(() -> series.seriesAdapter != before);
    }

    // Opens the detail of the grid's first series the way its click does.
    SeriesDetailsActivity detail(SeriesActivity series) {
        row(series.binding.rvSeries, 0).performClick();
        // The started intent is taken from the application's shadow and replayed into a new
        // SeriesDetailsActivity. Its loading dialog closes once the detail has been fetched.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SeriesDetailsActivity detail = Robolectric.buildActivity(SeriesDetailsActivity.class, intent).setup().get();
        waitFor(() -> !detail.loadingDialog.isShowing());
        return detail;
    }

    // The two-season series, opened from its category.
    SeriesDetailsActivity harbourLights() {
        // Category 0 is "Drama Series", whose first series has two seasons.
        SeriesActivity series = series();
        pick(series, 0);
        return detail(series);
    }

    static List<String> seasons(SeriesDetailsActivity detail) {
        List<String> seasons = new ArrayList<>();
        for (int i = 0; i < detail.binding.spSessions.getCount(); i++) {
            // Each entry's view is built through the adapter, because a spinner renders only its
            // selected item. The texts come out as "Season 1" and "Season 2".
            seasons.add(((TextView) detail.binding.spSessions.getAdapter().getView(i, null, detail.binding.spSessions)).getText().toString());
        }
        return seasons;
    }

    @Test
    public void categoriesAndAllSeriesAreListed() {
        SeriesActivity series = series();
        assertEquals(List.of("Drama Series", "Comedy Series"), texts(series.binding.rvSeriesCategory, R.id.txtCategory));
        assertEquals(List.of("Harbour Lights", "Office Hours"), grid(series));
    }

    @Test
    public void categoryClickNarrowsTheGrid() {
        SeriesActivity series = series();
        // Category 1 holds only the comedy series.
        pick(series, 1);
        assertEquals(List.of("Office Hours"), grid(series));
    }

    @Test
    public void allRestoresTheGrid() {
        SeriesActivity series = series();
        pick(series, 0);
        SeriesAdapter narrowed = series.seriesAdapter;
        // All must install a fresh adapter that lists every series, and must reset the header
        // text.
        series.binding.txtAll.performClick();
        waitFor(() -> series.seriesAdapter != narrowed);
        assertEquals(List.of("Harbour Lights", "Office Hours"), grid(series));
        assertEquals("Select a Category", series.binding.txtCategory.getText().toString());

        // A general playlist whose groups are not loaded: All closes its loading dialog.
        AppData.seriesGroups = null;
        PrefUtils.putString(context, "playerListType", "general");
        SeriesActivity empty = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        empty.binding.txtAll.performClick();
        assertFalse(empty.loadingDialog.isShowing());
    }

    @Test
    public void favouritesShowOnlyFavouriteSeries() {
        SeriesActivity series = series();
        pick(series, 1);
        // Office Hours, the first series in category 1, is marked favourite from its detail.
        // Switching to category 0 before filtering shows that the favourites view is not limited
        // to the picked category.
        detail(series).binding.lyFavourite.performClick();
        pick(series, 0);
        series.binding.lyFavourite.performClick();
        assertEquals(List.of("Office Hours"), grid(series));
    }

    @Test
    public void detailListsBothSeasons() {
        SeriesDetailsActivity detail = harbourLights();
        assertEquals(List.of("Season 1", "Season 2"), seasons(detail));
        assertEquals("Families of a fishing town keep the lighthouse running.", detail.binding.txtPlot.getText().toString());
        assertEquals("8.1", detail.binding.txtRating.getText().toString());
    }

    @Test
    public void seasonTwoListsItsEpisodesAndOneStartsThePlayer() {
        SeriesDetailsActivity detail = harbourLights();
        // Index 1 selects Season 2, whose three episodes load after the selection.
        detail.binding.spSessions.setSelection(1);
        waitFor(() -> detail.binding.rvEpisode.getAdapter().getItemCount() == 3);
        assertEquals(List.of("New Moorings", "Storm Warning", "After the Storm"), texts(detail.binding.rvEpisode, R.id.txtName));
        // Row 2 is the third episode. Its intent is replayed into VideoPlayActivity, and the
        // player's current item must carry that episode's panel URL, including its .mkv extension.
        row(detail.binding.rvEpisode, 2).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals(base + "/series/demo/demo123/3023.mkv",
                player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void favouriteTogglePersistsAcrossRecreate() {
        SeriesDetailsActivity detail = harbourLights();
        detail.binding.lyFavourite.performClick();
        // The detail is rebuilt from the same intent, so the favourite flag has to come back from
        // storage rather than from the first instance.
        ActivityController<SeriesDetailsActivity> again = Robolectric.buildActivity(SeriesDetailsActivity.class, detail.getIntent());
        SeriesDetailsActivity reopened = again.setup().get();
        assertTrue(reopened.isFavourite);
        assertTrue(reopened.binding.lyFavourite.isSelected());
    }

    // The stand-in's M3U, parsed by the app's own task as MainActivity does for general playlists.
    SeriesActivity general() throws Exception {
        // The M3U is copied into the cache directory so the parse task reads a local file.
        File file = new File(context.getCacheDir(), "playlist.m3u");
        try (InputStream in = new URL(base + "/get.php?username=demo&password=demo123&type=m3u_plus").openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The task runs synchronously through run(), with a MainActivity that is built but never
        // set up. Playlist 5 is then stored as general, so SeriesActivity uses the parsed groups
        // instead of asking the panel.
        new PlaylistParseTask(Robolectric.buildActivity(MainActivity.class).get(), file, 5).run();
        storePlaylist(5, "general", base + "/get.php?username=demo&password=demo123&type=m3u_plus");
        return series();
    }

    @Test
    public void generalPlaylistSeriesListsEpisodesFromItsUrls() throws Exception {
        SeriesActivity series = general();
        List<String> names = grid(series);
        assertEquals("Harbour Lights", names.get(0));
        SeriesDetailsActivity detail = detail(series);
        // For a general playlist, the detail lists the first series' two episodes under the names
        // "Episode 1" and "Episode 2".
        assertEquals(List.of("Episode 1", "Episode 2"), texts(detail.binding.rvEpisode, R.id.txtName));
    }

    @Test
    public void generalPlaylistCategoryClickShowsItsGroupAndHiddenOnesAreNotListed() throws Exception {
        // The hide list is stored before the screen opens, so "Drama Series" is left out and
        // position 0 becomes the comedy category.
        new PreferenceHelper(context).putList("seriesHideList", new ArrayList<>(List.of("Drama Series")));
        SeriesActivity series = general();
        assertEquals(List.of("Comedy Series"), texts(series.binding.rvSeriesCategory, R.id.txtCategory));
        pick(series, 0);
        assertEquals(List.of("Office Hours"), grid(series));
    }

    @Test
    public void refusedCredentialsToastAndCloseTheDialog() {
        // The wrong password in the stored URL gets no usable reply. The screen shows the toast
        // and never builds a category adapter.
        PrefUtils.putString(context, "url", base + "/player_api.php?username=demo&password=wrong");
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        waitFor(() -> !series.loadingDialog.isShowing());
        assertEquals("No response from server", ShadowToast.getTextOfLatestToast());
        assertEquals(null, series.categoryAdapter);
    }
}
