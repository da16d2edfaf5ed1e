package app.adapters;

import android.content.Context;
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

import com.cz.GalaxytvTV.R;

import models.SeriesItem;

import java.util.ArrayList;

/**
 * Series grid with a name filter. allItems is a copy taken at construction and is what each filter
 * run searches.
 */
public class SeriesAdapter extends RecyclerView.Adapter
{

    public ArrayList<SeriesItem> items;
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

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allItems);
            } else {
                // Case-insensitive substring match on the trimmed, lowercased pattern. A null or
                // empty constraint restores every item.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (SeriesItem item : allItems) {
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
            // Clears and refills the list passed to the constructor, so the caller's list follows
            // the filter too.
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
        SeriesViewHolder viewHolder = null;
        viewHolder = (SeriesViewHolder) holder;
        SeriesItem item = items.get(position);
        Log.d("TAG1", "onBindViewHolder: "+item.name.toString());
        viewHolder.titleView.setText(item.name.toString());
        // A null or empty imageUrl loads fallbackUrl with the loading and app_banner drawables.
        // When fallbackUrl is empty, the app_banner resource is loaded instead.
        if(item.imageUrl == null || item.imageUrl.equalsIgnoreCase("")){
            j1.i_2 thumbnail;
            if (TextUtils.isEmpty(fallbackUrl))
            {
                thumbnail = j1.c_2.d(viewHolder.imageView.getContext()).m(R.drawable.app_banner);
            }
            else
            {

                thumbnail = (j1.i_2) ((j1.i_2) j1.c_2.d(viewHolder.imageView.getContext()).n(fallbackUrl)
                        .j(R.drawable.loading)).f(R.drawable.app_banner);
            }

            thumbnail.x(viewHolder.imageView);
        }else{

            // fallback is chosen the same way, from fallbackUrl or app_banner, and is attached to
            // the image request as thumbnail.N.
            j1.i_2 fallback;
            if (TextUtils.isEmpty(fallbackUrl))
            {
                fallback =  j1.c_2.d(context).m(R.drawable.app_banner);
            }
            else
            {
                fallback = (j1.i_2) j1.c_2.d(context).n(fallbackUrl).f(R.drawable.app_banner);
            }

            j1.i_2 thumbnail = (j1.i_2) j1.c_2.d(viewHolder.imageView.getContext()).n(item.imageUrl).j(R.drawable.loading);
            thumbnail.N = fallback;
            thumbnail.x(viewHolder.imageView);
        }

        // Captures the item rather than the position, so a click opens the right series even if
        // the filter changed the list before a rebind.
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
