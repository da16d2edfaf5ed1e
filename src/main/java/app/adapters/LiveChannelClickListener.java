/*
 * Plays the clicked channel in LiveTvListActivity's player and fills its info panel. It then sets
 * the favorite button from the saved favorites of the current playlist. For lists that are not
 * local it sends a short EPG request whose replies go to LiveTvCallback. The activity is reached
 * through the adapter's listener, and focus ends on the player layout.
 */
package app.adapters;

import android.util.Log;
import android.view.View;

import app.ui.LiveTvCallback;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;
import com.cz.GalaxytvTV.R;
import models.LiveChannel;
import utils.AppData;
import utils.PrefUtils;

public class LiveChannelClickListener implements View.OnClickListener
{
    public final LiveChannelAdapter adapter;
    public final int position;

    public LiveChannelClickListener(LiveChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        LiveChannel channel = adapter.items.get(position);
        // Throws ClassCastException unless adapter.listener is a
        // LiveTvListActivity.LiveChannelClickHandler.
        LiveTvListActivity.LiveChannelClickHandler handler = (LiveTvListActivity.LiveChannelClickHandler) adapter.listener;
        LiveTvListActivity activity = handler.activity;

        // without a direct source, the stream URL is built from the saved login
        if (channel.sourceUrl != null && !channel.sourceUrl.equalsIgnoreCase(""))
        {
            activity.streamUrl = channel.sourceUrl;
        }
        else
        {
            // With base B, username U, password P and streamId 42, the URL becomes B +
            // "/live//U/P/42.ts".
            activity.streamUrl = PrefUtils.getString(activity.context, "base") + "/live//"
                    + PrefUtils.getString(activity.context, "username") + "/"
                    + PrefUtils.getString(activity.context, "password") + "/" + channel.streamId + ".ts";
        }

        Log.d("TAG", "playLive: " + channel.streamId);
        // The current stream is halted before the new media item is set. setPlayWhenReady(true)
        // before prepare then starts playback as soon as the player is ready.
        activity.player.setPlayWhenReady(false);
        activity.player.stop();
        activity.binding.playerView.hideController();
        activity.player.setMediaItem(MediaItem.fromUri(activity.streamUrl));
        activity.player.setPlayWhenReady(true);
        activity.player.prepare();
        activity.binding.playerView.setPlayer(activity.player);
        activity.binding.playerView.hideController();

        // String concatenation turns a null name, info or description into the text "null".
        activity.binding.txtChannelName.setText("" + channel.name);
        activity.binding.txtChannelTitle.setText("" + channel.name);
        activity.binding.txtInfo.setText("" + channel.info);
        activity.binding.txtDescription.setText("" + channel.description);
        // A null or empty logoUrl shows the loading drawable without starting a load.
        if (channel.logoUrl == null || channel.logoUrl.isEmpty())
        {
            activity.binding.imgChannelLogo.setImageResource(R.drawable.loading);
        }
        else
        {
            Glide.with(activity.context).load("" + channel.logoUrl)
                    .placeholder(R.drawable.loading).error(R.drawable.loading).into(activity.binding.imgChannelLogo);
        }

        activity.selectedChannelPos = position;
        activity.playingChannel = channel;
        // Favorites are read again from the database on each click, for the playlist id saved
        // under "playListId".
        activity.favoriteChannels = activity.database.getDao().getChannelsByPlayListId(PrefUtils.getInt(activity.context, "playListId"));
        // The button is reset to unselected first, so a previous channel's favorite state does not
        // carry over.
        activity.binding.btnFavorite.setBackgroundResource(R.drawable.focus_button_yellow);
        activity.binding.btnFavorite.setPressed(false);
        activity.binding.btnFavorite.setSelected(false);
        for (LiveChannel favorite : activity.favoriteChannels)
        {
            // The first favorite with the same streamId marks the button selected, and the loop
            // stops.
            if (channel.streamId == favorite.streamId)
            {
                activity.binding.btnFavorite.setBackgroundResource(R.drawable.focus_button_yellow_selected);
                activity.binding.btnFavorite.setPressed(true);
                activity.binding.btnFavorite.setSelected(true);
                break;
            }
        }

        // The program text is cleared at once; for local lists nothing here fills it again.
        activity.binding.txtProgram.setText("");
        if (!activity.isLocalList)
        {
            String streamId = "" + channel.streamId;
            try
            {
                // The URL is the saved "url" followed by shortEpgAction, streamParam and the
                // stream id.
                String url = PrefUtils.getString(activity.context, "url") + AppData.shortEpgAction + AppData.streamParam + streamId;
                // The first LiveTvCallback is the response listener and the second is the error
                // listener.
                Request<String> request = new StringRequest(Request.Method.POST, url, new LiveTvCallback(activity, 0), new LiveTvCallback(activity, 1));
                RequestQueue queue = AppData.requestQueue(activity.context);
                // A 5000 ms timeout with one retry and a multiplier of 1.0 gives two tries, the
                // second with a 10000 ms timeout.
                request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
                queue.add(request);
            }
            catch (Exception e)
            {
                // A failure while building or queuing the request is only logged; playback has
                // already started.
                Log.e("crash", "----" + e);
            }
        }
        activity.binding.playerLayout.requestFocus();
    }
}
