/*
 * Stores the chosen language code and builds a context whose resources use it. setLanguage saves
 * the code, then calls setLocale; getLanguage reads the saved code, or "en" when none is saved.
 */
package app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The chosen language, kept in the default preferences under the key SettingsActivity reads.
 */
public class LanguageHelper {

    public static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, "en");
    }

    public static Context setLanguage(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        // The new locale shows only in the returned context; the context passed in keeps its
        // configuration.
        return setLocale(context, language);
    }

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // This also changes the process-wide default locale used for formatting.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
