package app.ui;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.List;

import models.LiveCategory;

/**
 * Fixes List<LiveCategory> as the type argument; the activity is not stored.
 */
public class LiveCategoryTypeToken extends com.google.gson.reflect.TypeToken<List<LiveCategory>> {
    public LiveCategoryTypeToken(SettingsActivity settingsActivity) {
    }
}
