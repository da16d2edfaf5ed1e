/*
 * Lists live categories, each with a checkbox, to choose which ones to hide. Names found in
 * checkedNames start ticked. Clicking a row flips its box through HideChannelClickListener. Every
 * box change goes through HideChannelCheckedListener to listener. selectedPosition colors the last
 * clicked row at bind time, while HideChannelFocusListener paints the focused row using the focus
 * fields at the end of the class.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.GalaxytvTV.R;

import models.LiveCategory;

import java.util.ArrayList;

public class HideChannelAdapter extends RecyclerView.Adapter<HideChannelAdapter.HideChannelHolder> {

    public ArrayList<LiveCategory> channels;
    /**
     * Names of the categories already chosen, compared ignoring case with each channel name.
     */
    public ArrayList<String> checkedNames;
    /**
     * The checked listener casts this to LiveListToggleListener, so it must hold one before any
     * box changes.
     */
    public HideChannelListener listener;
    public int selectedPosition = -1;

    public HideChannelAdapter(Context context, ArrayList<LiveCategory> channels, ArrayList<String> checkedNames) {
        this.channels = channels;
        this.checkedNames = checkedNames;
    }

    @NonNull
    @Override
    public HideChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.item_hide, parent, false);
        return new HideChannelHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HideChannelHolder holder, int position) {

        // A new focus listener is attached on every bind, carrying this holder and position.
        holder.itemView.setOnFocusChangeListener(new HideChannelFocusListener(this, holder, position));

        LiveCategory channel = channels.get(position);

        holder.title.setText(channel.name);

        for (String name : checkedNames) {
            // For example, a saved "movies" ticks the row named "Movies". The box is ticked before
            // this bind's change listener is attached below.
            if (channel.name.equalsIgnoreCase(name)) {
                holder.checkBox.setChecked(true);
            }
        }

        holder.layout.setOnClickListener(new HideChannelClickListener(this, holder, position));

        holder.checkBox.setOnCheckedChangeListener(new HideChannelCheckedListener(
                this, holder, position));
        // After a click rebinds all rows, only the clicked row gets the accent color and the
        // others get the translucent white.
        if (selectedPosition == position) {
            holder.layout.setBackgroundColor(Color.parseColor("#e8004d"));
        } else {
            holder.layout.setBackgroundColor(Color.parseColor("#25FFFFFF"));
        }
        holder.title.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class HideChannelHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout layout;
        public CheckBox checkBox;

        public HideChannelHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.lyCategory);
            title = itemView.findViewById(R.id.txtCategory);
            checkBox = itemView.findViewById(R.id.cbHide);
        }
    }

    public interface HideChannelListener {
        void onLiveChecked(int position, LiveCategory channel, boolean isChecked);
    }

    // Focus state kept by HideChannelFocusListener
    public int previousFocusPosition = 0;
    /**
     * Written by HideChannelFocusListener each time a row gains focus, after the old value moves
     * into previousFocusPosition.
     */
    public int currentFocusPosition = 0;
    /**
     * The holder that most recently lost focus; it is repainted to the normal colors when another
     * row gains focus.
     */
    public HideChannelHolder lastUnfocusedHolder = null;
}
