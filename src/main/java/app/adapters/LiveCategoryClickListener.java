package app.adapters;

import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

import java.util.List;

import models.LiveCategory;
import app.groups.ChannelGroup;
import utils.AppData;

/**
 * Opens the channels of the clicked category. A local list reads them from AppData.channelGroups;
 * otherwise they are loaded by categoryId.
 */
public class LiveCategoryClickListener implements View.OnClickListener
{
    public final LiveCategoryAdapter adapter;
    public final int position;

    public LiveCategoryClickListener(LiveCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        LiveCategory channel = adapter.items.get(position);
        // The adapter's listener must be a LiveCategoryClickHandler, or this cast throws.
        LiveTvListActivity.LiveCategoryClickHandler handler = (LiveTvListActivity.LiveCategoryClickHandler) adapter.listener;
        LiveTvListActivity activity = handler.activity;
        if (activity.isLocalList)
        {
            // The group of the clicked category is shown; hidden categories leave the list, so
            // its position can differ from the group's. A null or empty list shows a toast instead.
            List<ChannelGroup> groups = AppData.channelGroups;
            if (groups != null && groups.size() != 0 && AppData.channelGroups.size() > position)
            {
                activity.binding.loadingView.setVisibility(View.VISIBLE);
                activity.showingCategories = false;
                for (ChannelGroup group : groups)
                {
                    if (group.channel == channel)
                    {
                        activity.showLocalChannels(group.channels, true);
                    }
                }
            }
            else
            {
                Toast.makeText(activity.context, "No Data Found !", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            activity.binding.loadingView.setVisibility(View.VISIBLE);
            activity.loadCategoryChannels(channel.categoryId, true);
            activity.showingCategories = false;
        }
    }
}
