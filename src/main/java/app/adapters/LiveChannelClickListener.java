package app.adapters;

import android.util.Log;
import android.view.View;

import app.ui.LiveTvRequestListener;
import c3.m0_2;
import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;
import com.cz.GalaxytvTV.R;
import models.LiveChannel;
import utils.AppData;
import utils.PrefUtils;

/**
 * Plays the clicked channel in the list activity, then refreshes its name, info, logo, favorite
 * button and program text.
 */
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
        LiveChannelAdapter.ChannelClickListener listener = adapter.listener;
        int position = this.position;

        // position indexes the current, possibly filtered, items list, so it matches the clicked
        // row only if rows were rebound after the last filter change.
        LiveChannel channel = adapter.items.get(position);
        // The adapter's listener must be a LiveChannelClickHandler, or this cast throws
        // ClassCastException.
        LiveTvListActivity.LiveChannelClickHandler handler = (LiveTvListActivity.LiveChannelClickHandler) listener;
        LiveTvListActivity activity = handler.this$0;

        // without a direct source, the stream URL is built from the saved login
        if (!channel.sourceUrl.equalsIgnoreCase(null) && !channel.sourceUrl.equalsIgnoreCase(""))
        {
            activity.streamUrl = channel.sourceUrl;
        }
        else
        {
            // For example, streamId 42 gives base + "/live//" + username + "/" + password +
            // "/42.ts".
            activity.streamUrl = PrefUtils.getString(activity.context, "base") + "/live//"
                    + PrefUtils.getString(activity.context, "username") + "/"
                    + PrefUtils.getString(activity.context, "password") + "/" + channel.streamId + ".ts";
        }

        Log.d("TAG", "playLive: " + channel.streamId);
        activity.player.h(false);
        activity.player.stop();
        activity.binding.playerView.d();
        activity.player.r(m0_2.c(activity.streamUrl));
        activity.player.h(true);
        activity.player.b();
        activity.binding.playerView.setPlayer(activity.player);
        activity.binding.playerView.d();

        activity.binding.txtChannelName.setText("" + channel.name);
        activity.binding.txtChannelTitle.setText("" + channel.name);
        activity.binding.txtInfo.setText("" + channel.info);
        activity.binding.txtDescription.setText("" + channel.description);
        // An empty logoUrl shows the loading drawable without starting a load.
        if (channel.logoUrl.isEmpty())
        {
            activity.binding.imgChannelLogo.setImageResource(R.drawable.loading);
        }
        else
        {
            ((j1.i_2) ((j1.i_2) j1.c_2.d(activity.context).n("" + channel.logoUrl)
                    .j(R.drawable.loading)).f(R.drawable.loading)).x(activity.binding.imgChannelLogo);
        }

        activity.selectedChannelPos = position;
        // Favorites are read again for the saved playListId on every click.
        activity.favoriteChannels = activity.database.favoriteDao().getFavorites(PrefUtils.getInt(activity.context, "playListId"));
        // Reset to unselected first so the previous channel's favorite state does not carry over.
        // The loop then marks it on the first matching streamId.
        activity.binding.btnFavorite.setBackgroundResource(R.drawable.focus_button_yellow);
        activity.binding.btnFavorite.setPressed(false);
        activity.binding.btnFavorite.setSelected(false);
        for (LiveChannel favorite : activity.favoriteChannels)
        {
            if (channel.streamId == favorite.streamId)
            {
                activity.binding.btnFavorite.setBackgroundResource(R.drawable.focus_button_yellow_selected);
                activity.binding.btnFavorite.setPressed(true);
                activity.binding.btnFavorite.setSelected(true);
                break;
            }
        }

        // Cleared before any request, so the last channel's program text never shows for this one.
        // Local lists send no request and stay blank.
        activity.binding.txtProgram.setText("");
        if (!activity.isLocalList)
        {
            String streamId = "" + channel.streamId;
            // Any exception while building or queueing the request is only logged. Playback
            // started above continues, and focus still moves to the player.
            try
            {
                // POST request for the selected stream id
                String url = PrefUtils.getString(activity.context, "url") + AppData.apiPath + AppData.streamParam + streamId;
                h1.n_2 request = new i1.k_2(1, url, new LiveTvRequestListener(activity, 0), new LiveTvRequestListener(activity, 1));
                h1.o_2 queue = i1.m_2.a(activity.context);
                request.p = new h1.f_2(5000, 1, 1.0F);
                queue.a(request);
            }
            catch (Exception e)
            {
                Log.e("crash", "----" + e);
            }
        }
        activity.binding.playerLayout.requestFocus();
    }
}
