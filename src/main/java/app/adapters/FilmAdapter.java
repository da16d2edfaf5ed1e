/*
 * Shows films as rows with an image and a name, and filters them by name. The films list is the
 * one on screen and is the caller's own list. The allFilms list is a copy taken at construction,
 * and filtering always searches it. publishResults clears films, refills it with the filter result
 * and redraws. Each bind loads the poster through Glide with a chain of fallbacks. It also
 * attaches a FilmClickListener, which opens the detail screen and passes playerListType along.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cz.GalaxytvTV.R;

import app.models.Film;

import java.util.ArrayList;

public class FilmAdapter extends RecyclerView.Adapter<FilmAdapter.FilmHolder> {

    public Context context;
    public ArrayList<Film> films;
    public ArrayList<Film> allFilms;
    /**
     * Only passed on to FilmDetailActivity by FilmClickListener; nothing else in this class reads
     * it.
     */
    public boolean playerListType = false;
    /**
     * Image used when a film has no image or its image fails to load; when empty, the app banner
     * drawable is the last resort.
     */
    public String defaultImageUrl = "";



    public FilmAdapter(Context context, ArrayList<Film> list,String defaultImageUrl,boolean playerListType) {
        this.context = context;
        this.films = list;
        // A copy taken at construction, so later changes to the caller's list are not seen by the
        // filter.
        this.allFilms = new ArrayList<>(list);
        this.defaultImageUrl = defaultImageUrl;
        this.playerListType = playerListType;
    }

    @NonNull
    @Override
    public FilmHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.item_series, parent, false);
        return new FilmHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilmHolder holder, int position) {
        Film film = films.get(position);

        // A null name makes trim throw; the exception is logged and the text view keeps whatever
        // it showed before.
        try{
            holder.name.setText(film.name.trim().toString());
            Log.d("TAG1", "onBindViewHolder: "+film.name.trim().toString());
        }catch(Exception e){
            Log.d("TAG1", "onBindViewHolder: "+e.getMessage());
        }
        // With no film image, defaultImageUrl is loaded with the banner on error, or the banner is
        // loaded directly when no default is set.
        if (TextUtils.isEmpty(film.image)) {
            if(!TextUtils.isEmpty(defaultImageUrl)){
                Glide.with(holder.image.getContext())
                        .load(defaultImageUrl)
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.app_banner)
                        .into(holder.image);
            }else{
                Glide.with(holder.image.getContext())
                        .load(R.drawable.app_banner)
                        .into(holder.image);
            }
        } else {
            // Fall back to the default image, then to the app banner
            RequestBuilder<Drawable> fallback;
            if(!TextUtils.isEmpty(defaultImageUrl)){
                fallback = Glide.with(context).load(defaultImageUrl)
                        .error(R.drawable.app_banner);

            }else{
                fallback = Glide.with(context)
                        .load(R.drawable.app_banner);
            }

            // The order tried is film.image, then a request for defaultImageUrl, then fallback.
            Glide.with(holder.image.getContext())
                    .load(film.image)
                    .placeholder(R.drawable.loading)
                    .error(Glide.with(holder.image.getContext()).load(defaultImageUrl)
                            .error(fallback))
                    .into(holder.image);
        }
        // Each bind makes a new listener holding this exact Film, so a tap opens the film shown in
        // the row even after filtering.
        holder.layout.setOnClickListener(new FilmClickListener(this, film));
    }

    @Override
    public int getItemCount() {
        return films.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public static class FilmHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView image;
        public LinearLayout layout;

        public FilmHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.lyItem);
            name = itemView.findViewById(R.id.txtName);
            image = itemView.findViewById(R.id.imgItemImage);
        }
    }

    /**
     * Filtering is started through this field; the outer list is only replaced in publishResults.
     */
    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence text) {
            ArrayList<Film> filterItem = new ArrayList<>();
            if (text == null || text.length() == 0) {
                filterItem.addAll(allFilms);
            } else {
                // The match is a case-insensitive substring test on the trimmed query. For
                // example, " Star " becomes "star" and matches "Lone STAR Road". A film without a
                // name never matches.
                String query = text.toString().toLowerCase().trim();
                for (Film item : allFilms) {
                    if (item.name != null && item.name.toLowerCase().contains(query)) {
                        filterItem.add(item);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filterItem;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // films is the caller's list, so clearing it here also empties that list before it is
            // refilled with the matches.
            films.clear();
            films.addAll((ArrayList<Film>) results.values);
            FilmAdapter.this.notifyDataSetChanged();
        }
    };
}
