/*
 * Binds each playlist to a single text row whose click goes to a PlaylistClickListener holding the
 * activity and that playlist. The adapter keeps two lists: playlists is the full set and shown is
 * what getItemCount and binding read. setPlaylists points both at the same list. The filter is
 * given this adapter when it is built.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;
import com.cz.GalaxytvTV.R;

import java.util.ArrayList;
import java.util.List;

import api.DeviceResponse;

/**
 * The device's playlists in ChangeServerActivity; filter narrows the shown rows by name.
 */
public class FilterAdapter extends RecyclerView.Adapter {
    public Filter filter;
    public final ChangeServerActivity activity;
    public List<DeviceResponse.Playlist> playlists = new ArrayList<>();
    /**
     * Starts as the same object as playlists, so rows show every playlist until shown is
     * reassigned.
     */
    public List<DeviceResponse.Playlist> shown = playlists;

    public FilterAdapter(ChangeServerActivity activity) {
        this.activity = activity;
        this.filter = new PlaylistNameFilter(this);
    }

    public void setPlaylists(List<DeviceResponse.Playlist> playlists) {
        // A null argument becomes an empty list, so getItemCount returns 0 and does not throw.
        this.playlists = playlists == null ? new ArrayList<>() : playlists;
        // Resetting shown to the full list drops any narrower view that was shown before.
        this.shown = this.playlists;
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is needed to wrap the inflated
        // row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceResponse.Playlist playlist = shown.get(position);
        ((TextView) holder.itemView).setText(playlist.name);
        holder.itemView.setOnClickListener(new PlaylistClickListener(activity, playlist));
    }
}
