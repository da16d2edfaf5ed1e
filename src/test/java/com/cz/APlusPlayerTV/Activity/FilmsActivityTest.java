package com.cz.APlusPlayerTV.Activity;

import static com.cz.APlusPlayerTV.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import api.LoginResponse;
import app.model.Category;
import app.models.Film;
import app.utils.PreferenceHelper;
import stubs.PanelServer;
import utils.AppData;

@RunWith(RobolectricTestRunner.class)
public class FilmsActivityTest {
    PanelServer panel;
    Context context;

    @Before
    public void setUp() {
        panel = PanelServer.start(0);
        context = RuntimeEnvironment.getApplication();
        RoomDB.instance = null;
        AppData.categories = new ArrayList<>();
        AppData.films = new ArrayList<>();
        AppData.categoryGroups = new ArrayList<>();
        store("xc", "http://127.0.0.1:" + panel.port());
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    void store(String type, String url) {
        LoginResponse.Playlist playlist = new LoginResponse.Playlist();
        playlist.id = 7;
        playlist.type = type;
        playlist.url = url;
        playlist.username = "demo";
        playlist.password = "demo123";
        MainActivity.storePlaylist(context, playlist);
    }

    static FilmsActivity start() {
        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        waitFor(() -> films.categoryAdapter != null && films.filmsAdapter != null && !films.loadingDialog.isShowing());
        return films;
    }

    // The texts (id `text`) shown by the rows of a list.
    static ArrayList<String> shown(RecyclerView list, int text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            texts.add(((TextView) row.findViewById(text)).getText().toString());
        }
        return texts;
    }

    static void click(RecyclerView list, int position) {
        shown(list, R.id.txtCategory);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static ArrayList<String> grid(FilmsActivity films) {
        return shown(films.binding.rvFilms, R.id.txtName);
    }

    static final ArrayList<String> ALL = new ArrayList<>(Arrays.asList(
            "Star Voyage", "Iron Harbor", "Laugh Lines", "The Long Weekend", "Deep Blue Planet"));

    @Test
    public void theVodCategoriesButTheHiddenOneAreListedAndTheGridShowsAllFilms() {
        new PreferenceHelper(context).putList("filmsList", new ArrayList<>(Arrays.asList("Documentary")));
        FilmsActivity films = start();
        assertEquals(Arrays.asList("Action", "Comedy"), shown(films.binding.rvFilmsCategory, R.id.txtCategory));
        assertEquals(ALL, grid(films));
    }

    @Test
    public void aCategoryClickNarrowsTheGrid() {
        FilmsActivity films = start();
        click(films.binding.rvFilmsCategory, 1);
        waitFor(() -> films.filmsAdapter.getItemCount() == 2);
        assertEquals(Arrays.asList("Laugh Lines", "The Long Weekend"), grid(films));
    }

    @Test
    public void allRestoresEveryFilm() {
        FilmsActivity films = start();
        click(films.binding.rvFilmsCategory, 2);
        waitFor(() -> films.filmsAdapter.getItemCount() == 1);
        films.binding.txtAll.performClick();
        waitFor(() -> films.filmsAdapter.getItemCount() == 5);
        assertEquals(ALL, grid(films));
        assertEquals("Select a Category", films.binding.txtCategory.getText().toString());
    }

    @Test
    public void searchLeavesTheMatchingFilms() {
        FilmsActivity films = start();
        films.binding.edtSearch.setText("star");
        waitFor(() -> films.filmsAdapter.getItemCount() == 1);
        assertEquals(Arrays.asList("Star Voyage"), grid(films));
    }

    @Test
    public void favouritesShowOnlyFavouriteFilms() {
        Film favourite = new Film();
        favourite.name = "Iron Harbor";
        favourite.streamId = 202;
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
