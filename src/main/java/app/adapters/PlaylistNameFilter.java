/*
 * Android's Filter calls performFiltering on a worker thread and publishResults on the UI thread;
 * adapter.playlists is only read, adapter.shown is replaced.
 */
package app.adapters;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import api.DeviceResponse;

/**
 * Keeps the playlists whose name contains the typed text (case ignored); empty text keeps all.
 */
public class PlaylistNameFilter extends Filter {
    public final FilterAdapter adapter;

    public PlaylistNameFilter(FilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {
        // text must be non-null; an empty query is contained in every name. Locale.ROOT keeps
        // lowercasing the same in every device language.
        String query = text.toString().toLowerCase(Locale.ROOT);
        List<DeviceResponse.Playlist> matches = new ArrayList<>();
        for (DeviceResponse.Playlist playlist : adapter.playlists) {
            // String.valueOf turns a null name into "null", so this cannot throw, and a query such
            // as "nul" also keeps unnamed playlists.
            if (String.valueOf(playlist.name).toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(playlist);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence text, FilterResults results) {
        // playlists stays untouched, so each new query filters the full list again.
        adapter.shown = (List<DeviceResponse.Playlist>) results.values;
        adapter.notifyDataSetChanged();
    }
}
