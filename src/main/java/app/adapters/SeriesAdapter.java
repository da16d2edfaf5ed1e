/*
 * Shows series as tiles with a name and an image, and opens a series' details when its tile is
 * clicked. The filter narrows items by a case-insensitive name match against a snapshot taken at
 * construction, refilling items in place. Image choice depends on imageUrl and fallbackUrl.
 * playerListType is not used here except to be passed on to the details screen by
 * SeriesClickListener.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.cz.GalaxytvTV.R;

import models.SeriesItem;

import java.util.ArrayList;

public class SeriesAdapter extends RecyclerView.Adapter
{

    public ArrayList<SeriesItem> items;
    /**
     * Copied once in the constructor, so every filter searches the full starting set, not an
     * earlier result.
     */
    public ArrayList<SeriesItem> allItems;
    public Context context;
    public boolean playerListType = false;
    public String fallbackUrl = "";

    public SeriesAdapter(ArrayList<SeriesItem> items, Context context,String fallbackUrl, boolean playerListType)
    {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.playerListType = playerListType;
        this.fallbackUrl = fallbackUrl;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<SeriesItem> filteredList = new ArrayList<>();

            // An empty or null query restores every series from the snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allItems);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (SeriesItem item : allItems) {
                    // Every item needs a non-null name, since it is lowercased here without a
                    // check; binding calls toString on it too.
                    if (item.name.toLowerCase().contains(filterPattern)) {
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
            // The caller's list is cleared and refilled in place, so the caller sees the filtered
            // contents.
            items.clear();
            items.addAll((ArrayList<SeriesItem>) results.values);
            notifyDataSetChanged();
        }
    };
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are only reused for the same position.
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series, parent, false);
        return new SeriesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        SeriesViewHolder viewHolder = (SeriesViewHolder) holder;
        SeriesItem item = items.get(position);
        Log.d("TAG1", "onBindViewHolder: "+item.name.toString());
        viewHolder.titleView.setText(item.name.toString());
        // With no image URL, the tile loads only the fallback: app_banner if fallbackUrl is empty,
        // otherwise fallbackUrl with the loading placeholder and app_banner on error.
        if(item.imageUrl == null || item.imageUrl.equalsIgnoreCase("")){
            RequestBuilder<Drawable> imageRequest;
            if (TextUtils.isEmpty(fallbackUrl))
            {
                imageRequest = Glide.with(viewHolder.imageView.getContext()).load(R.drawable.app_banner);
            }
            else
            {

                imageRequest = Glide.with(viewHolder.imageView.getContext()).load(fallbackUrl)
                        .placeholder(R.drawable.loading).error(R.drawable.app_banner);
            }

            imageRequest.into(viewHolder.imageView);
        }else{

            // fallback is chosen the same way, from fallbackUrl or app_banner, and is attached to
            // the image request as its error request.
            RequestBuilder<Drawable> fallback;
            if (TextUtils.isEmpty(fallbackUrl))
            {
                fallback = Glide.with(context).load(R.drawable.app_banner);
            }
            else
            {
                fallback = Glide.with(context).load(fallbackUrl).error(R.drawable.app_banner);
            }

            // If imageUrl fails and fallbackUrl is set but also fails, the chain ends on
            // app_banner; with an empty fallbackUrl, app_banner follows straight after the
            // imageUrl failure.
            RequestBuilder<Drawable> imageRequest = Glide.with(viewHolder.imageView.getContext()).load(item.imageUrl).placeholder(R.drawable.loading);
            imageRequest.error(fallback);
            imageRequest.into(viewHolder.imageView);
        }

        // The listener holds the bound item itself, not a position, so a later filter cannot
        // change which series a tap opens.
        viewHolder.itemView.setOnClickListener(new SeriesClickListener(this, item));
    }

    public static class SeriesViewHolder extends RecyclerView.ViewHolder
    {

        public TextView titleView;
        public ImageView imageView;

        public SeriesViewHolder(View itemView)
        {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.lyItem);
            titleView = itemView.findViewById(R.id.txtName);
            imageView = itemView.findViewById(R.id.imgItemImage);
        }
    }
}
