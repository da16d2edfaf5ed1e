/*
 * Starts VideoPlayActivity for one episode, passing its extension with a leading dot (for example
 * "mp4" becomes ".mp4"), its id, the fixed type "series" and its direct source as a string.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;

import app.model.Episode;

public class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final Episode episode;

    public EpisodeClickListener(EpisodeAdapter adapter, Episode episode) {
        this.adapter = adapter;
        this.episode = episode;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
        intent.putExtra("extension", "." + episode.extension);
        intent.putExtra("streamId", episode.id);
        intent.putExtra("videoType", "series");
        intent.putExtra("direct_source", episode.directSource + "");

        // The new-task flag lets startActivity run from the adapter's context even when that
        // context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
