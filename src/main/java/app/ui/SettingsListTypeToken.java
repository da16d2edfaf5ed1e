package app.ui;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.List;

import models.Category;
import p6.a_2;

/**
 * Records List<Category> as its superclass type argument. The activity argument is unused.
 */
public class SettingsListTypeToken extends a_2<List<Category>> {
    public SettingsListTypeToken(SettingsActivity activity) {
    }
}
