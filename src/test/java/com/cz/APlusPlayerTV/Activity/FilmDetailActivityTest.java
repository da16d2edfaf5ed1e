/*
 * Runs FilmDetailActivity against a local stub panel. Each test opens the screen for one film and
 * waits until the loading dialog closes. It then checks the VOD info shown, the favourite toggle
 * saved in Room, and the player intent that Play sends for panel and general playlists.
 */
package com.cz.APlusPlayerTV.Activity;

import static com.cz.APlusPlayerTV.TestSupport.storePlaylist;
import static com.cz.APlusPlayerTV.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.models.Film;
import stubs.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class FilmDetailActivityTest {
    PanelServer panel;
    Context context;
    String base;

    @Before
    public void setUp() {
        // The base address is built from whatever port() reports, so no fixed port is assumed.
        panel = PanelServer.start(0);
        context = RuntimeEnvironment.getApplication();
        base = "http://127.0.0.1:" + panel.port();
        // The static RoomDB instance survives between tests, so it is cleared here before any
        // screen opens.
        RoomDB.instance = null;
        // Playlist id 7 is the one the favourite check later queries with getFilmsByPlayListId.
        storePlaylist(7, "xc", base);
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    static ActivityController<FilmDetailActivity> open(Film film, boolean general) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmDetailActivity.class)
                .putExtra("data", film).putExtra("playerListType", general);
        ActivityController<FilmDetailActivity> controller = Robolectric.buildActivity(FilmDetailActivity.class, intent).setup();
        FilmDetailActivity detail = controller.get();
        // Returning only after the dialog closes means the VOD info request has finished, so later
        // checks read filled views.
        waitFor(() -> !detail.loadingDialog.isShowing());
        return controller;
    }

    static Film starVoyage() {
        Film film = new Film();
        film.name = "Star Voyage";
        film.streamId = 201;
        return film;
    }

    @Test
    public void theDetailShowsTheVodInfo() {
        FilmDetailActivity detail = open(starVoyage(), false).get();
        assertEquals("Star Voyage", detail.binding.txtName.getText().toString());
        assertEquals("Ana Reyes, Tom Hollis", detail.binding.txtCast.getText().toString());
        assertEquals("Mira Stone", detail.binding.txtDirector.getText().toString());
        assertEquals("A cargo crew follows a distress call beyond the last star gate.", detail.binding.txtPlot.getText().toString());
        assertEquals("7.4", detail.binding.txtRating.getText().toString());
        // The same 7.4 drives both the text and the bar; the bar is read as a float within 0.01.
        assertEquals(7.4f, detail.binding.ratingBar.getRating(), 0.01f);
        assertEquals("PG-13", detail.binding.txtAge.getText().toString());
    }

    @Test
    public void theFavouriteTogglePersistsAcrossARecreate() {
        ActivityController<FilmDetailActivity> controller = open(starVoyage(), false);
        assertFalse(controller.get().binding.txtFavourite.isSelected());
        controller.get().binding.txtFavourite.performClick();
        // Recreate throws the activity away, so the selected state afterwards can only come from
        // the saved favourite.
        controller.recreate();
        FilmDetailActivity again = controller.get();
        waitFor(() -> !again.loadingDialog.isShowing());
        assertTrue(again.binding.txtFavourite.isSelected());
        again.binding.txtFavourite.performClick();
        // A second click deletes the film again, leaving playlist 7 with no saved films.
        assertEquals(0, RoomDB.getInstance(context).getDao().getFilmsByPlayListId(7).size());
    }

    @Test
    public void playStartsThePlayerOnThePanelsMovieUrl() throws Exception {
        // A rating that is not a number still leaves Play working.
        Field catalogue = PanelServer.class.getDeclaredField("catalogue");
        // Reflection reaches the stub's private catalogue to change the first VOD entry's rating
        // before the screen loads it.
        catalogue.setAccessible(true);
        ((JsonObject) catalogue.get(panel)).getAsJsonArray("vod_streams").get(0).getAsJsonObject().addProperty("rating", "N/A");
        FilmDetailActivity detail = open(starVoyage(), false).get();
        detail.binding.txtPlay.performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // The stream URL is built from the panel base, the saved login and stream id 201, with an
        // .mp4 ending.
        assertEquals(base + "/movie/demo/demo123/201.mp4", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void playOfAGeneralPlaylistFilmUsesItsDirectSource() {
        Film film = starVoyage();
        // For a general playlist the film's directSource is played as is, with no URL built from
        // the login.
        film.directSource = base + "/movie/demo/demo123/201.mp4";
        FilmDetailActivity detail = open(film, true).get();
        detail.binding.txtPlay.performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertEquals(film.directSource, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
