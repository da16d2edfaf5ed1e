/*
 * Binds each Category to an item_hide row with its name and a checkbox, preselects boxes from
 * names, and attaches per-position focus, row-click and checked-change listeners. Those listener
 * classes receive this adapter and share its public state: selectListener, selectedPosition and
 * the focus fields at the end. Binding reads selectedPosition to paint the highlighted row, so a
 * change shows only once that row is bound again.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.GalaxytvTV.R;

import app.model.Category;

import java.util.ArrayList;

/**
 * Category list with a hide checkbox per row. A box starts checked when the category's name
 * matches an entry in names, ignoring case.
 */
public class HideSeriesCategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<Category> items;
    public HideCheckListener selectListener;
    /**
     * -1 matches no position, so no row is highlighted until a listener sets this.
     */
    public int selectedPosition=-1;
    /**
     * Must be non-null because binding iterates it; a null entry never matches, since
     * equalsIgnoreCase(null) is false.
     */
    public ArrayList<String> names;

    public HideSeriesCategoryAdapter(Context context, ArrayList<Category> items, ArrayList<String> names)
    {
        this.items = items;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        // items must be non-null; its size is the row count.
        return items.size();
    }

    /**
     * Each position is its own view type, so while the list is unchanged a holder is only reused
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position itself, in step with getItemViewType.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated against parent for its layout params but not attached; RecyclerView adds the
        // view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hide, parent, false);
        // Rows take focus, in touch mode too, so the focus listener set during binding can be
        // called.
        itemView.setFocusable(true);
        itemView.setFocusableInTouchMode(true);
        return new HideViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        HideViewHolder viewHolder = (HideViewHolder) holder;
        viewHolder.itemView.setOnFocusChangeListener(
                new HideFocusListener(this, viewHolder, position));
        Category category = items.get(position);
        viewHolder.titleView.setText(category.name);
        // This only ever sets true. It runs before this bind's checked listener is attached below,
        // so the preselection is not reported through that listener.
        for(String name:names){
            // category.name must be non-null. E.g. names ["Kids"] checks the box of a category
            // named "KIDS".
            if(category.name.equalsIgnoreCase(name)){
                viewHolder.checkBox.setChecked(true);
            }
        }
        viewHolder.container.setOnClickListener(new HideRowClickListener(this, viewHolder, position));
        viewHolder.checkBox.setOnCheckedChangeListener(new HideCheckedListener(this, viewHolder, position));

        // selectedPosition stays -1 until a row is clicked, so at first no row is painted highlighted
        // here.
        if (selectedPosition == position)
        {
            // Highlight: #e8004d background with white title text.
            viewHolder.container.setBackgroundColor(Color.parseColor("#e8004d"));
            viewHolder.titleView.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public static class HideViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Looked up once per holder and reused on every bind.
         */
        public CheckBox checkBox;
        public LinearLayout container;
        public TextView titleView;

        public HideViewHolder(View itemView)
        {
            super(itemView);
            container = itemView.findViewById(R.id.lyCategory);
            titleView = itemView.findViewById(R.id.txtCategory);
            checkBox = itemView.findViewById(R.id.cbHide);
        }
    }

    public interface HideCheckListener
    {
        /**
         * Receives the row position, its category and the box's new state.
         */
        void onSeriesChecked(int position, Category category, boolean isChecked);
    }

    /**
     * Focus state written by HideFocusListener. lastUnfocusedHolder stays null until some row first
     * loses focus. Both positions start at 0.
     */
    public HideViewHolder lastUnfocusedHolder = null;
    public int previousFocusPosition = 0;
    public int currentFocusPosition = 0;
}
