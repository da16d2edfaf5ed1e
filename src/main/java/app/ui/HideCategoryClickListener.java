/*
 * Opens a dialog, sized to 80% of the screen, that lists the film categories from AppData through
 * a HideCategoryAdapter built on the settings activity's films list. The new adapter is stored on
 * the activity and given a FilmsListToggleListener, so changes made in the dialog flow back to the
 * activity while it is open.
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

import app.adapters.HideCategoryAdapter;
import utils.AppData;

public class HideCategoryClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public HideCategoryClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Casting truncates the scaled size: a 1920 by 1080 screen gives a 1536 by 864 dialog.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.8);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_categories);
        RecyclerView rv = dialog.findViewById(R.id.rvHideCategory);
        ImageView imgBg = dialog.findViewById(R.id.imgBg);
        // Reuses the activity background as the dialog backdrop; if that drawable is missing or
        // not a bitmap, the exception is swallowed and the image stays as the layout set it.
        try {
            imgBg.setImageBitmap(((BitmapDrawable) activity.binding.imgBackground.getDrawable()).getBitmap());
        } catch (Exception ignored) {
        }
        activity.filmsHideAdapter = new HideCategoryAdapter(activity, AppData.filmCategories, activity.filmsList);
        rv.setAdapter(activity.filmsHideAdapter);
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        activity.filmsHideAdapter.listener = new FilmsListToggleListener(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(width, height);
        dialog.show();
        Log.e("array", "" + activity.seriesHideList.size());
    }
}
