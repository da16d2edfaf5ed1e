/*
 * Checks the settings screen: the three hide-category dialogs, the language picker and the user
 * account entry. setUp points the stored URL at a local panel and empties the static channel and
 * category lists, and startXcSettings waits for all three to be refilled. clickHideRow opens a
 * dialog, lays out its list, clicks one view in a row and dismisses the dialog. The tests then
 * read the stored hide lists, or open the films or series screen to confirm that hidden categories
 * are gone.
 */
package com.cz.APlusPlayerTV.Activity;

import static com.cz.APlusPlayerTV.TestSupport.row;
import static com.cz.APlusPlayerTV.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.GalaxytvTV.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.groups.CategoryGroup;
import app.model.Category;
import app.models.Film;
import app.utils.LanguageHelper;
import app.utils.PreferenceHelper;
import stubs.PanelServer;
import utils.AppData;
import utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    PanelServer panel;
    Context context;

    @Before
    public void setUp() {
        panel = PanelServer.start(0);
        context = RuntimeEnvironment.getApplication();
        PrefUtils.putString(context, "url", "http://127.0.0.1:" + panel.port() + "/player_api.php?username=demo&password=demo123");
        // These static lists are emptied so that the wait in startXcSettings passes only once this
        // test's fetch has refilled all three.
        AppData.channels = new ArrayList<>();
        AppData.filmCategories = new ArrayList<>();
        AppData.seriesCategories = new ArrayList<>();
    }

    @After
    public void tearDown() {
        panel.stop();
    }

    SettingsActivity startXcSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitFor(() -> AppData.channels.size() > 0 && AppData.filmCategories.size() > 0 && AppData.seriesCategories.size() > 0);
        return settings;
    }

    // Opens a hide dialog and clicks the view `clicked` (the row, or its check box) at position;
    // returns the row's name.
    static String clickHideRow(SettingsActivity settings, int dialogButton, int position, int clicked) {
        settings.findViewById(dialogButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rvHideCategory);
        // Layout is forced so that findViewHolderForAdapterPosition can find the row. Without it,
        // no holder is bound for the position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        row.itemView.findViewById(clicked).performClick();
        // Dismissing lets the next call's getLatestDialog pick up a freshly opened dialog. The
        // row's name is read afterwards from the view still held.
        dialog.dismiss();
        return ((TextView) row.itemView.findViewById(R.id.txtCategory)).getText().toString();
    }

    @Test
    public void tickingInEachHideDialogStoresTheCategoryAndUntickingRemovesIt() {
        SettingsActivity settings = startXcSettings();
        int[] buttons = {R.id.cvHideVodCategory, R.id.cvHideLiveCategory, R.id.cvHideSeriesCategory};
        // keys[i] is the preference list behind buttons[i], and first[i] is the name in that
        // dialog's row 0.
        String[] keys = {"filmsList", "liveList", "seriesHideList"};
        String[] first = {"Action", "News", "Drama Series"};
        for (int i = 0; i < 3; i++) {
            // Clicking the row stores its name. Clicking the check box of the same row in a
            // reopened dialog removes it again.
            assertEquals(first[i], clickHideRow(settings, buttons[i], 0, R.id.lyCategory));
            assertEquals(Arrays.asList(first[i]), new PreferenceHelper(context).getList(keys[i]));
            clickHideRow(settings, buttons[i], 0, R.id.cbHide);
            assertFalse(new PreferenceHelper(context).getList(keys[i]).contains(first[i]));
        }
    }

    @Test
    public void aHiddenVodCategoryLeavesTheMoviesScreenOfAGeneralPlaylist() {
        PrefUtils.putString(context, "playerListType", "general");
        // Two groups are built by hand, each with categoryId equal to its name and holding one
        // film.
        AppData.categoryGroups = new ArrayList<>();
        for (String name : new String[]{"Action", "Comedy"}) {
            CategoryGroup group = new CategoryGroup();
            group.category = new Category(name);
            group.category.categoryId = name;
            Film film = new Film();
            film.name = name + " film";
            film.categoryId = name;
            group.films.add(film);
            AppData.categoryGroups.add(group);
        }
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Row 0 is "All".
        assertEquals("Action", clickHideRow(settings, R.id.cvHideVodCategory, 1, R.id.lyCategory));

        // The films screen drops the hidden Action, so its only category is Comedy, and picking it
        // lists just Comedy's film.
        FilmsActivity films = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        assertEquals(1, films.categoryAdapter.categories.size());
        assertEquals("Comedy", films.categoryAdapter.categories.get(0).name);
        row(films.binding.rvFilmsCategory, 0).performClick();
        assertEquals(Arrays.asList("Comedy film"), FilmsActivityTest.grid(films));
    }

    @Test
    public void aHiddenSeriesCategoryLeavesTheSeriesScreen() {
        SettingsActivity settings = startXcSettings();
        assertEquals("Drama Series", clickHideRow(settings, R.id.cvHideSeriesCategory, 0, R.id.lyCategory));

        // For an xc playlist the series screen reads its categories from the panel and still
        // leaves out the hidden one, so only "Comedy Series" remains.
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        waitFor(() -> series.categoryAdapter != null);
        assertEquals(1, series.categoryAdapter.categories.size());
        assertEquals("Comedy Series", series.categoryAdapter.categories.get(0).name);
    }

    @Test
    public void choosingFrenchStoresItRestartsHomeAndLocalisesSettings() {
        SettingsActivity settings = startXcSettings();
        settings.findViewById(R.id.lyLanguage).performClick();
        // Choosing French stores "fr" and starts MainActivity again.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtFrench).performClick();
        assertEquals("fr", LanguageHelper.getLanguage(context));
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // A newly built SettingsActivity picks up the stored language, so its configuration locale
        // and its label text are French.
        SettingsActivity french = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("fr", french.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Langue", ((TextView) french.findViewById(R.id.tvLang)).getText().toString());

        // Picking French again, as read back from the preferences file, only closes the dialog.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().remove(LanguageHelper.SELECTED_LANGUAGE).commit();
        // new String gives a value equal to "fr" but not the same object as the literal, so the
        // already-chosen check must compare text. Picking French then only closes the dialog and
        // starts nothing.
        preferences.edit().putString(LanguageHelper.SELECTED_LANGUAGE, new String("fr")).commit();
        french.findViewById(R.id.lyLanguage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtFrench).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(french).getNextStartedActivity());
    }

    @Test
    public void accountOpensUserAccountAndItsOkResultClosesSettings() {
        SettingsActivity settings = startXcSettings();
        settings.findViewById(R.id.lyUserAccount).performClick();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(UserAccount.class.getName(), request.getComponent().getClassName());
        // A RESULT_OK from UserAccount makes settings finish and pass RESULT_OK on to its own
        // caller.
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }
}
