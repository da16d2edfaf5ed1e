/*
 * Opens a dialog sized to 80% of the screen that lists AppData.channels for SettingsActivity. Each
 * click builds the dialog from dialog_categories and copies the activity's background bitmap into
 * it. It then creates a HideChannelAdapter over AppData.channels and the activity's liveList,
 * stores it in settingsActivity.liveHideAdapter and gives it a LiveListToggleListener before
 * showing the dialog.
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

import app.adapters.HideChannelAdapter;
import utils.AppData;

/**
 * Click listener for category management dialog in SettingsActivity.
 */
public class CategoryDialogClickListener implements View.OnClickListener {
    
    public final SettingsActivity settingsActivity;

    public CategoryDialogClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View v) {
        // Example: a 1920 px wide display gives (int)(1920 * 0.8) = 1536; the cast drops any
        // fraction, so 1081 px gives 864.
        int dialogWidth = (int)(
            settingsActivity.getResources().getDisplayMetrics().widthPixels * 0.8);
        int dialogHeight = (int)(
            settingsActivity.getResources().getDisplayMetrics().heightPixels * 0.8);
        Dialog categoryDialog = new Dialog(settingsActivity);
        categoryDialog.setContentView(R.layout.dialog_categories);
        // The lookup runs after setContentView, because before that the dialog has no views to
        // find.
        RecyclerView channelRV = categoryDialog
            .findViewById(R.id.rvHideCategory);
        ImageView backImage = categoryDialog.findViewById(R.id.imgBg);
        // The copy only works when imgBackground holds a BitmapDrawable. Any other drawable, or
        // none, throws, and the dialog keeps the image from its own layout.
        try {
            backImage.setImageBitmap(
                ((BitmapDrawable) settingsActivity.binding.imgBackground.getDrawable())
                    .getBitmap());
        } catch (Exception ignored) {
        }
        // Each click builds a new adapter and replaces the previous one in liveHideAdapter.
        settingsActivity.liveHideAdapter = new HideChannelAdapter(
            settingsActivity,
            AppData.channels,
            settingsActivity.liveList);
        channelRV.setAdapter(settingsActivity.liveHideAdapter);
        channelRV.setLayoutManager(new LinearLayoutManager(settingsActivity, LinearLayoutManager.VERTICAL, false));
        // The listener is attached to the adapter the RecyclerView already uses, so it is in place
        // before show() is called.
        settingsActivity.liveHideAdapter.listener = new LiveListToggleListener(settingsActivity);

        // The transparent window background lets only the layout's own drawing show around the
        // content.
        categoryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setLayout is applied after setContentView and before show(), so the dialog opens at the
        // computed 80% size.
        categoryDialog.getWindow().setLayout(dialogWidth, dialogHeight);
        categoryDialog.show();
        // Logs the size of seriesHideList at error level under the tag "array".
        Log.e("array", "" + settingsActivity.seriesHideList.size());
    }
}
