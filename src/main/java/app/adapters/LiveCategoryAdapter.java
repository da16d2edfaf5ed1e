/*
 * Shows live categories as text rows inflated from item_category with the icon hidden. A click on
 * a row's container goes to a LiveCategoryClickListener. That listener reads the category back
 * from items by the position captured at bind time and reaches the activity through listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.GalaxytvTV.R;

import java.util.ArrayList;

import models.LiveCategory;

public class LiveCategoryAdapter extends RecyclerView.Adapter
{

    /**
     * The caller's list is stored as is, not copied, so later changes to it show up after a
     * rebind.
     */
    public ArrayList<LiveCategory> items;
    /**
     * Never assigned here, and LiveCategoryClickListener casts it to a concrete handler, so it
     * must be set before any row is clicked.
     */
    public CategoryListener listener;

    public LiveCategoryAdapter(Context context, ArrayList<LiveCategory> items, ArrayList<String> dbitems)
    {
        // context and dbitems are accepted but not kept.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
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
        return new LiveCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        LiveCategoryViewHolder viewHolder = (LiveCategoryViewHolder) holder;
        LiveCategory channel = items.get(position);
         viewHolder.titleView.setText(channel.name);
        // The position is fixed when the row is bound, so a click reads whatever items holds at
        // that index.
        viewHolder.container.setOnClickListener(new LiveCategoryClickListener(this, position));
    }


    public static class LiveCategoryViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView imageView;
        public LinearLayout container;
        public TextView titleView;

        public LiveCategoryViewHolder(View itemView)
        {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtCategory);
            imageView = itemView.findViewById(R.id.imgLive);
            container = itemView.findViewById(R.id.lyCategory);
            // item_category is shared with LiveChannelAdapter, which makes the same image visible,
            // so category rows hide it.
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Declares no methods; click listeners cast the stored value to a concrete handler type.
     */
    public interface CategoryListener
    {
    }
}
