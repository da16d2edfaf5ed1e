package com.cz.APlusPlayerTV;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import api.DeviceResponse;

/** Runs the main looper until a condition holds, so that Volley and Retrofit replies arrive. */
public final class TestSupport {
    private TestSupport() {}

    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s of wall-clock time, checked on each pass before the looper is idled
        // again.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets background threads finish their work and post replies
                // before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again instead of dropping the interruption.
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs even when the condition held at once, so tasks posted by then have
        // already run when waitFor returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a playlist of the panel stand-in's user demo / demo123 as the playlist chooser does. */
    public static void storePlaylist(int id, String type, String url) {
        DeviceResponse.Playlist playlist = new DeviceResponse.Playlist();
        playlist.id = id;
        playlist.type = type;
        playlist.url = url;
        playlist.username = "demo";
        playlist.password = "demo123";
        MainActivity.storePlaylist(RuntimeEnvironment.getApplication(), playlist);
    }

    /** The row at a position of a list, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        // Exact measure specs of 1000×4000 px, followed by layout, make the list bind holders for
        // the rows that fit. A position outside that area has no holder, and .itemView would then
        // throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the view `id` in every row of a list. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // The list is measured and laid out again for every row. The view `id` in each row must be
        // a TextView, or the cast fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
