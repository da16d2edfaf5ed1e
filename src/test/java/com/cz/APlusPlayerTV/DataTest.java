package com.cz.APlusPlayerTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;
import com.cz.APlusPlayerTV.Activity.FilmsActivity;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.models.Film;
import utils.AppData;
import utils.PrefUtils;

/** Shared data across screens: favourites in Room, hidden-category lists, the Film extra. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        RoomDB.instance = null;
        AppData.categoryGroups = new ArrayList<>();
        AppData.categories = new ArrayList<>();
        AppData.films = new ArrayList<>();
        // A general playlist keeps FilmsActivity off the network.
        PrefUtils.putString(context, "playerListType", "general");
        PrefUtils.putInt(context, "playListId", 1);
    }

    private static Film film() {
        Film film = new Film();
        film.streamId = 42;
        film.name = "Heat";
        film.image = "http://127.0.0.1/heat.png";
        film.directSource = "http://127.0.0.1/heat.mp4";
        film.containerExtension = "mp4";
        film.categoryId = "Drama";
        film.rating5based = 4.5;
        return film;
    }

    private FilmDetailActivity detail(Intent intent) {
        return Robolectric.buildActivity(FilmDetailActivity.class, intent).setup().get();
    }

    private Intent detailIntent(Film film) {
        return new Intent(context, FilmDetailActivity.class).putExtra("data", film).putExtra("playerListType", true);
    }

    @Test
    public void filmFavouriteIsReadBackByOtherScreensOfTheSamePlaylistOnly() {
        detail(detailIntent(film())).binding.txtFavourite.performClick();

        FilmDetailActivity reopened = detail(detailIntent(film()));
        assertTrue(reopened.isFavourite);
        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        films.binding.lyFavourite.performClick();
        assertEquals(1, films.filmsAdapter.getItemCount());
        assertEquals("Heat", films.filmsAdapter.films.get(0).name);

        PrefUtils.putInt(context, "playListId", 2);
        films.binding.lyFavourite.performClick();
        assertEquals(0, films.filmsAdapter.getItemCount());

        PrefUtils.putInt(context, "playListId", 1);
        reopened.binding.txtFavourite.performClick();
        films.binding.lyFavourite.performClick();
        assertEquals(0, films.filmsAdapter.getItemCount());
    }

    @Test
    public void filmExtraArrivesWholeAfterParcelling() {
        Parcel parcel = Parcel.obtain();
        detailIntent(film()).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        FilmDetailActivity activity = detail(received);
        Film film = activity.film;
        assertEquals(42, film.streamId);
        assertEquals("http://127.0.0.1/heat.png", film.image);
        assertEquals("http://127.0.0.1/heat.mp4", film.directSource);
        assertEquals("mp4", film.containerExtension);
        assertEquals("Drama", film.categoryId);
        assertEquals(4.5, film.rating5based, 0);
        assertEquals(1, film.playListId);
        assertEquals("Heat", activity.binding.txtName.getText().toString());
    }
}
