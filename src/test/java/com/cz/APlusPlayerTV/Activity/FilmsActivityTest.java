/*
 * Runs FilmsActivity against the stub panel and checks the category list without hidden names, the
 * film grid, narrowing by category, All, search and favourites. AppData's lists are static, so
 * setUp resets the ones this screen fills. start waits until both adapters exist and the loading
 * dialog is gone.
 */
package com.cz.APlusPlayerTV.Activity;

import static com.cz.APlusPlayerTV.TestSupport.row;
import static com.cz.APlusPlayerTV.TestSupport.storePlaylist;
import static com.cz.APlusPlayerTV.TestSupport.texts;
import static com.cz.APlusPlayerTV.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;


import com.android.volley.NetworkDispatcher;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.GalaxytvTV.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Category;
import app.models.Film;
import app.utils.PreferenceHelper;
import stubs.PanelServer;
import utils.AppData;
import utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class FilmsActivityTest {
    PanelServer panel;
    Context context;

    @Before
    public void setUp() {
        panel = PanelServer.start(0);
        context = RuntimeEnvironment.getApplication();
        RoomDB.instance = null;
        // Static lists outlive a test; without these resets a later test would reuse the films an
        // earlier one loaded.
        AppData.categories = new ArrayList<>();
        AppData.films = new ArrayList<>();
        AppData.categoryGroups = new ArrayList<>();
        // Playlist id 7 is the one favourites are later filtered by.
        storePlaylist(7, "xc", "http://127.0.0.1:" + panel.port());
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    static FilmsActivity start() {
        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        // Both adapters existing and the dialog closed together mean the categories and the full
        // film list have arrived.
        waitFor(() -> films.categoryAdapter != null && films.filmsAdapter != null && !films.loadingDialog.isShowing());
        return films;
    }

    static List<String> grid(FilmsActivity films) {
        return texts(films.binding.rvFilms, R.id.txtName);
    }

    static final ArrayList<String> ALL = new ArrayList<>(Arrays.asList(
            "Star Voyage", "Iron Harbor", "Laugh Lines", "The Long Weekend", "Deep Blue Planet"));

    @Test
    public void theVodCategoriesButTheHiddenOneAreListedAndTheGridShowsAllFilms() {
        // Names under filmsList are left out of the category list, yet their films still appear
        // among the five in the grid.
        new PreferenceHelper(context).putList("filmsList", new ArrayList<>(Arrays.asList("Documentary")));
        FilmsActivity films = start();
        assertEquals(Arrays.asList("Action", "Comedy"), texts(films.binding.rvFilmsCategory, R.id.txtCategory));
        assertEquals(ALL, grid(films));
        // The next visit reuses the loaded lists and follows what is hidden now.
        new PreferenceHelper(context).putList("filmsList", new ArrayList<>(Arrays.asList("Action")));
        // start runs again without resetting AppData, so the second screen gets the lists the
        // first one loaded and only applies the new hidden name: Action goes and Documentary
        // returns.
        FilmsActivity again = start();
        assertEquals(Arrays.asList("Comedy", "Documentary"), texts(again.binding.rvFilmsCategory, R.id.txtCategory));
    }

    @Test
    public void aCategoryClickNarrowsTheGrid() {
        FilmsActivity films = start();
        // Row 1 is Comedy, the second of Action, Comedy and Documentary, and it holds two of the
        // five films.
        row(films.binding.rvFilmsCategory, 1).performClick();
        waitFor(() -> films.filmsAdapter.getItemCount() == 2);
        assertEquals(Arrays.asList("Laugh Lines", "The Long Weekend"), grid(films));
        // Requests share one queue, so a further click starts no more dispatcher threads.
        long dispatchers = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
        row(films.binding.rvFilmsCategory, 2).performClick();
        waitFor(() -> films.filmsAdapter.getItemCount() == 1);
        assertEquals(dispatchers, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());
    }

    @Test
    public void allRestoresEveryFilm() {
        FilmsActivity films = start();
        row(films.binding.rvFilmsCategory, 2).performClick();
        waitFor(() -> films.filmsAdapter.getItemCount() == 1);
        films.binding.txtAll.performClick();
        waitFor(() -> films.filmsAdapter.getItemCount() == 5);
        assertEquals(ALL, grid(films));
        // All also puts the category label back to its prompt.
        assertEquals("Select a Category", films.binding.txtCategory.getText().toString());

        // A general playlist without films: All closes its loading dialog.
        PrefUtils.putString(context, "playerListType", "general");
        // The flag is stored through PrefUtils, so FilmsActivity reads it from the same preference
        // file; AppData.categoryGroups is empty, so there are no films to load.
        FilmsActivity empty = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        empty.binding.txtAll.performClick();
        assertFalse(empty.loadingDialog.isShowing());
    }

    @Test
    public void searchLeavesTheMatchingFilms() {
        FilmsActivity films = start();
        // A film with no name is added to check that search skips it instead of failing, while the
        // lower-case "star" still matches Star Voyage.
        films.filmsAdapter.allFilms.add(new Film());
        films.binding.edtSearch.setText("star");
        waitFor(() -> films.filmsAdapter.getItemCount() == 1);
        assertEquals(Arrays.asList("Star Voyage"), grid(films));
    }

    @Test
    public void favouritesShowOnlyFavouriteFilms() {
        Film favourite = new Film();
        favourite.name = "Iron Harbor";
        favourite.streamId = 202;
        // Only the film saved under playlist 7, the stored playlist, shows; the one under 8 is
        // left out.
        favourite.playListId = 7;
        RoomDB.getInstance(context).getDao().addMovie(favourite);
        Film otherPlaylists = new Film();
        otherPlaylists.name = "Laugh Lines";
        otherPlaylists.streamId = 203;
        otherPlaylists.playListId = 8;
        RoomDB.getInstance(context).getDao().addMovie(otherPlaylists);
        FilmsActivity films = start();
        films.binding.lyFavourite.performClick();
        assertEquals(Arrays.asList("Iron Harbor"), grid(films));
    }
}
