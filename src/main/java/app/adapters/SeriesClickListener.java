package app.adapters;

import android.content.Intent;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;

import models.SeriesItem;

/**
 * Opens SeriesDetailsActivity for the captured item. FLAG_ACTIVITY_NEW_TASK is required when
 * adapter.context is not an Activity, or startActivity throws.
 */
public class SeriesClickListener implements View.OnClickListener
{
    public final SeriesAdapter adapter;
    public final SeriesItem item;

    public SeriesClickListener(SeriesAdapter adapter, SeriesItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {
        Intent i2 = new Intent(adapter.context, SeriesDetailsActivity.class);
        i2.putExtra("data", item );
        i2.putExtra("playerListType", adapter.playerListType);
        i2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(i2);
    }
}
