/*
 * Checks that PrefixStartIconLayout shows itself only while it has a prefix or a start icon. It
 * also checks that the prefix takes the EditText's start padding when no icon sits before it.
 */
package app.ui.textinput;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefixStartIconLayoutTest {

    @Test
    public void iconAndPrefixFollowTheSetters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any Material view is built, since those views check the theme
        // when they are constructed.
        activity.setTheme(com.cz.GalaxytvTV.R.style.AppTheme);
        TextInputLayout textInputLayout = new TextInputLayout(activity);
        EditText editText = new EditText(activity);
        editText.setPaddingRelative(33, 4, 5, 6);
        textInputLayout.addView(editText);
        // Styled attributes obtained with a null attribute set give only the theme's defaults.
        PrefixStartIconLayout layout = new PrefixStartIconLayout(textInputLayout,
                TintTypedArray.obtainStyledAttributes(activity, null, com.google.android.material.R.styleable.TextInputLayout));
        assertEquals(View.GONE, layout.getVisibility());

        layout.setPrefixText("+44");
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(View.VISIBLE, layout.prefixTextView.getVisibility());
        assertEquals(View.GONE, layout.startIconView.getVisibility());
        // The padding is checked after a measure pass; 33 is the EditText's start padding set
        // above.
        layout.measure(0, 0);
        assertEquals(33, layout.prefixTextView.getPaddingStart());

        layout.setStartIconDrawable(new ColorDrawable(0xFF00FF00));
        assertEquals(View.VISIBLE, layout.startIconView.getVisibility());
        // With an icon before it, the prefix drops its own start padding to 0.
        assertEquals(0, layout.prefixTextView.getPaddingStart());

        layout.setPrefixText("");
        layout.setStartIconDrawable(null);
        assertEquals(View.GONE, layout.prefixTextView.getVisibility());
        assertEquals(View.GONE, layout.getVisibility());
    }
}
