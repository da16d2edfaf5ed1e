package com.cz.APlusPlayerTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;
import com.cz.APlusPlayerTV.Activity.FilmsActivity;
import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;
import com.cz.APlusPlayerTV.Activity.SettingsActivity;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.groups.CategoryGroup;
import app.model.Category;
import app.models.Film;
import app.ui.FilmsListToggleListener;
import models.SeriesItem;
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
        // A general playlist keeps FilmsActivity and SettingsActivity off the network.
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
    public void seriesFavouriteSurvivesRecreationAndIsRemovedBySeriesId() {
        SeriesItem series = new SeriesItem();
        series.seriesId = 7;
        series.name = "Dark";
        series.season = "1";
        series.episodeUrls = "[\"http://127.0.0.1/dark1.mp4\"]";
        Intent intent = new Intent(context, SeriesDetailsActivity.class).putExtra("data", series)
                .putExtra("playerListType", true);
        Robolectric.buildActivity(SeriesDetailsActivity.class, intent).setup().get().binding.lyFavourite.performClick();

        SeriesDetailsActivity reopened = Robolectric.buildActivity(SeriesDetailsActivity.class, intent).setup().get();
        assertTrue(reopened.isFavourite);
        assertEquals("Dark", reopened.playlistItems.get(0).name);
        reopened.binding.lyFavourite.performClick();
        assertFalse(Robolectric.buildActivity(SeriesDetailsActivity.class, intent).setup().get().isFavourite);
    }

    @Test
    public void categoriesHiddenInSettingsAreLeftOutByFilmsScreen() {
        for (String name : new String[] {"Drama", "Comedy"}) {
            CategoryGroup group = new CategoryGroup();
            group.category = new Category(name);
            group.category.categoryId = name;
            Film film = film();
            film.name = name + " film";
            group.films.add(film);
            AppData.categoryGroups.add(group);
        }
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.cvHideVodCategory.performClick();
        FilmsListToggleListener toggle = (FilmsListToggleListener) settings.seriesBinding.listener;
        toggle.onFilmChecked(0, AppData.filmCategories.get(0), true);
        toggle.onFilmChecked(1, AppData.filmCategories.get(1), true);

        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        assertEquals(Arrays.asList("All", "Drama"), films.excludedFilms);
        assertEquals(View.GONE, films.binding.txtAll.getVisibility());
        assertEquals(1, AppData.categories.size());
        assertEquals("Comedy", AppData.categories.get(0).name);
        assertEquals("Comedy film", films.filmsAdapter.films.get(0).name);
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
