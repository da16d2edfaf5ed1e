package com.cz.APlusPlayerTV;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.models.Film;
import utils.PrefUtils;

/** The Film extra, parcelled as between processes, arrives whole in the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void filmExtraArrivesWholeAfterParcelling() {
        Context context = RuntimeEnvironment.getApplication();
        RoomDB.instance = null;
        // A general playlist keeps the detail screen off the network.
        PrefUtils.putString(context, "playerListType", "general");
        PrefUtils.putInt(context, "playListId", 1);
        Film sent = new Film();
        sent.streamId = 42;
        sent.name = "Heat";
        sent.image = "http://127.0.0.1/heat.png";
        sent.directSource = "http://127.0.0.1/heat.mp4";
        sent.containerExtension = "mp4";
        sent.categoryId = "Drama";
        sent.rating5based = 4.5;
        Parcel parcel = Parcel.obtain();
        new Intent(context, FilmDetailActivity.class).putExtra("data", sent).putExtra("playerListType", true)
                .writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        FilmDetailActivity activity = Robolectric.buildActivity(FilmDetailActivity.class, received).setup().get();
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
