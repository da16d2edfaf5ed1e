/*
 * Opens an 80%-of-screen dialog that lists the series categories from AppData through a
 * HideSeriesCategoryAdapter seeded with the activity's series hide list. The adapter is kept on
 * the settings activity and wired to a SeriesHideToggleListener, so selections made in the dialog
 * reach the activity; it mirrors the film dialog but uses series data throughout.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;
import com.cz.GalaxytvTV.R;

import app.adapters.HideSeriesCategoryAdapter;
import utils.AppData;

public class ShowCategoryClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public ShowCategoryClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final SettingsActivity activity = this.activity;
        // Size comes from the current display and is truncated: 720 pixels wide gives 576.
        final int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        final int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.8);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_categories);
        RecyclerView rv = dialog.findViewById(R.id.rvHideCategory);
        ImageView imgBg = dialog.findViewById(R.id.imgBg);
        try {
            // Any failure reading the activity background as a bitmap is ignored, leaving the
            // dialog's own background image.
            imgBg.setImageBitmap(((BitmapDrawable) activity.binding.imgBackground.getDrawable()).getBitmap());
        } catch (Exception ignored) {
        }
        // A new adapter is made on each click, replacing the one left in the activity field by the
        // previous dialog.
        activity.seriesHideAdapter = new HideSeriesCategoryAdapter(activity, AppData.seriesCategories, activity.seriesHideList);
        rv.setAdapter(activity.seriesHideAdapter);
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        activity.seriesHideAdapter.selectListener = new SeriesHideToggleListener(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(width, height);
        dialog.show();
        Log.e("array", "" + activity.seriesHideList.size());
    }
}
