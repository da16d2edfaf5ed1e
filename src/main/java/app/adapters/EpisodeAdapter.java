/*
 * Shows a list of episodes as tappable title rows in a RecyclerView. Each bind sets the row title
 * from the episode and attaches an EpisodeClickListener that holds this adapter and that episode,
 * so a tap opens the player for the episode that was bound to the row.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.GalaxytvTV.R;

import app.model.Episode;
import network.NetworkUtils;

import java.util.ArrayList;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {

    public Context context;
    public ArrayList<Episode> episodes;
    /**
     * One formatter is built with the adapter and reused for every row's title.
     */
    public NetworkUtils titleFormatter = new NetworkUtils(Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM);

    public EpisodeAdapter(Context context, ArrayList<Episode> list) {
        this.context = context;
        this.episodes = list;
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.item_episode, parent, false);
        return new EpisodeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeHolder holder, int position) {
        Episode episode = episodes.get(position);

        // Appending "" turns the formatted title into a String; a null result would show as the
        // text "null".
        holder.name.setText(titleFormatter.format(episode.title) + "");
        holder.layout.setOnClickListener(new EpisodeClickListener(this, episode));
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /**
     * Each position returns its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the index itself, so it follows the position and not the episode.
        return position;
    }

    public static class EpisodeHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public LinearLayout layout;

        public EpisodeHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtName);
            layout = itemView.findViewById(R.id.lyEpisode);

        }
    }
}
