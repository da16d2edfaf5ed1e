/*
 * Lists series categories as clickable rows with a title. Each bind attaches a
 * SeriesCategoryClickListener holding the row's position. That listener casts listener to
 * SeriesActivity.CategoryListener to reach the activity. It then loads the chosen category and
 * records selectedPosition.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.GalaxytvTV.R;

import app.model.Category;

import java.util.ArrayList;

public class SeriesCategoryAdapter extends RecyclerView.Adapter<SeriesCategoryAdapter.SeriesCategoryHolder> {

    public ArrayList<Category> categories;
    /**
     * The declared interface has no methods, so the click listener casts this field to reach its
     * activity; it must be set before any click.
     */
    public SeriesCategoryListener listener;
    /**
     * -1 means no category has been chosen yet; the click listener writes it, but binding does not
     * read it.
     */
    public int selectedPosition = -1;

    public interface SeriesCategoryListener {
    }

    public SeriesCategoryAdapter(Context context, ArrayList<Category> categories) {
        this.categories = categories;
    }

    @NonNull
    @Override
    public SeriesCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.item_category, parent, false);
        return new SeriesCategoryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesCategoryHolder holder, int position) {
        Category category = categories.get(position);

        holder.title.setText(category.name);
        // The position is fixed at bind time, and the click looks the category up again in
        // categories by that index.
        holder.layout.setOnClickListener(new SeriesCategoryClickListener(this, position));


        // Every row gets the same background drawable and white text, whatever the selection.
        holder.layout.setBackgroundResource(R.drawable.request_focus_films);
        holder.title.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class SeriesCategoryHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout layout;

        public SeriesCategoryHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.lyCategory);
            title = itemView.findViewById(R.id.txtCategory);
        }
    }
}
