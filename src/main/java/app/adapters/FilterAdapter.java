package app.adapters;

import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Always empty. With getItemCount at 0, RecyclerView never requests a holder, so the null from
 * onCreateViewHolder is never used.
 */
public class FilterAdapter extends RecyclerView.Adapter {
    public Filter filter;
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
