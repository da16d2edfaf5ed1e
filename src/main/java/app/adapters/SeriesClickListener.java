/*
 * Opens SeriesDetailsActivity for the clicked series, passing the item under "data" and the
 * adapter's playerListType. FLAG_ACTIVITY_NEW_TASK is added because the start goes through a
 * stored Context that may not be an Activity.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;

import models.SeriesItem;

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
        Intent intent = new Intent(adapter.context, SeriesDetailsActivity.class);
        intent.putExtra("data", item );
        intent.putExtra("playerListType", adapter.playerListType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
