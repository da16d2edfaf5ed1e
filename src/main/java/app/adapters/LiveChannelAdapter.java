/*
 * Shows live channels as rows with a name and a logo, and plays a channel when its row is clicked
 * through LiveChannelClickListener. The filter searches a copy of the channels taken at
 * construction. It writes its matches back into items and refreshes the whole list, and items is
 * also the list that binding and click handling read by position. Each logo load may fall back to
 * fallbackLogoUrl and then to app_banner.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.GalaxytvTV.R;

import models.LiveChannel;

import java.util.ArrayList;

public class LiveChannelAdapter extends RecyclerView.Adapter
{

    /**
     * The caller's list itself; the filter clears and refills it, so the caller sees the filtered
     * contents too.
     */
    public ArrayList<LiveChannel> items;
    public ChannelClickListener listener;
    public Context context;
    public ArrayList<LiveChannel> allItems;

    public String fallbackLogoUrl = "";

    public LiveChannelAdapter(Context context, ArrayList<LiveChannel> items,String fallbackLogoUrl)
    {
        this.context = context;
        this.items = items;
        // A snapshot taken once, so every filter searches these channels even after items is cut
        // down by an earlier filter.
        this.allItems = new ArrayList<>(items);
        this.fallbackLogoUrl = fallbackLogoUrl;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<LiveChannel> filteredList = new ArrayList<>();

            // An empty or null query brings back every channel from the snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allItems);
            } else {
                // The query is lowercased and trimmed but names are only lowercased, so " News "
                // matches "Sky News HD" as "news" in "sky news hd".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (LiveChannel item : allItems) {
                    // Channels with a null name never match a non-empty query.
                    if (item.name != null && item.name.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The list is refilled in place, so the same object stays bound to the RecyclerView.
            items.clear();
            items.addAll((ArrayList) results.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared across positions.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new LiveChannelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        LiveChannelViewHolder viewHolder = (LiveChannelViewHolder) holder;
        LiveChannel channel = items.get(position);
        viewHolder.titleView.setText(channel.name);
        RequestBuilder<Drawable> logoRequest;
        // TextUtils.isEmpty covers both null and "", so either one takes this branch with
        // fallbackLogoUrl and app_banner.
        if (TextUtils.isEmpty(channel.logoUrl))
        {
            logoRequest = Glide.with(viewHolder.imageView.getContext()).load(fallbackLogoUrl)
                    .placeholder(R.drawable.app_banner).error(R.drawable.app_banner);
        }
        else
        {
            // While the channel's own logo loads, a thumbnail of fallbackLogoUrl is shown, cached
            // on disk in full.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(fallbackLogoUrl).diskCacheStrategy(DiskCacheStrategy.ALL);

            logoRequest = Glide.with(viewHolder.imageView.getContext()).load(channel.logoUrl);
            logoRequest.thumbnail(thumbnailRequest);

            // Error chain: if the channel logo fails, fallbackLogoUrl is loaded with the same
            // thumbnail, and if that fails too, app_banner is shown.
            RequestBuilder<Drawable> fallbackRequest = Glide.with(viewHolder.imageView.getContext()).load(fallbackLogoUrl);
            fallbackRequest.thumbnail(thumbnailRequest);
            logoRequest.error(fallbackRequest.diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.app_banner));
        }
        logoRequest.into(viewHolder.imageView);

        // The position is fixed at bind time; the click listener reads items at that index when
        // tapped.
        viewHolder.container.setOnClickListener(new LiveChannelClickListener(this, position));
    }

    public static class LiveChannelViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView imageView;
        public LinearLayout container;
        public TextView titleView;

        public LiveChannelViewHolder(View itemView)
        {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtCategory);
            imageView = itemView.findViewById(R.id.imgLive);
            container = itemView.findViewById(R.id.lyCategory);
            // Visible here because the shared item_category layout hides this image for category
            // rows.
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public interface ChannelClickListener
    {
    }
}
