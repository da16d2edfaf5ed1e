/*
 * Keeps a TextInputLayout icon's tint and interactivity in step with its state. The tint helpers
 * resolve a ColorStateList against the layout's drawable state followed by the icon's own, built
 * by mergeIconState, and bake the colour into a mutated wrapper of the icon drawable.
 * applyIconTint sets tint and mode, and refreshIconDrawableState re-resolves only a stateful list.
 * setIconClickable derives the focus, press, long-click and accessibility flags from which
 * listeners are present.
 */
package app.ui.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/**
 * Tint and clickable state of a TextInputLayout icon; the tint follows the merged drawable state
 * of the layout and the icon.
 */
public final class IconHelper {

    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView,
                                     ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // Wrapping and mutating gives this icon its own drawable state, so the tint doesn't
            // spread to other users of the same drawable.
            icon = DrawableCompat.wrap(icon).mutate();
            if (iconTintList != null && iconTintList.isStateful()) {
                // A stateful list is reduced to one colour for the merged state, because the icon
                // alone may not carry the layout's states such as focus; when nothing matches, the
                // default colour is used.
                int color = iconTintList.getColorForState(mergeIconState(textInputLayout, iconView), iconTintList.getDefaultColor());
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
            } else {
                // A stateless list is set as is, and a null list clears the tint.
                DrawableCompat.setTintList(icon, iconTintList);
            }
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    public static void refreshIconDrawableState(TextInputLayout textInputLayout, CheckableImageButton iconView,
                                                ColorStateList colorStateList) {
        Drawable icon = iconView.getDrawable();
        if (icon == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int color = colorStateList.getColorForState(mergeIconState(textInputLayout, iconView), colorStateList.getDefaultColor());
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
        iconView.setImageDrawable(icon);
    }

    public static void setIconClickable(CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        boolean iconClickable = ViewCompat.hasOnClickListeners(iconView);
        boolean iconLongClickable = onLongClickListener != null;
        // The icon is focusable if either listener exists, and the click-only flags follow the
        // click listener; for the long-click listener, only whether it is null matters here.
        boolean iconFocusable = iconClickable || iconLongClickable;
        iconView.setFocusable(iconFocusable);
        iconView.setClickable(iconClickable);
        iconView.setPressable(iconClickable);
        iconView.setLongClickable(iconLongClickable);
        ViewCompat.setImportantForAccessibility(iconView, iconFocusable
                ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private static int[] mergeIconState(TextInputLayout textInputLayout, CheckableImageButton iconView) {
        int[] textInputStates = textInputLayout.getDrawableState();
        int[] iconStates = iconView.getDrawableState();
        // Layout states come first, then the icon's; for example, two layout states and one icon
        // state give an array of three.
        int[] states = Arrays.copyOf(textInputStates, textInputStates.length + iconStates.length);
        System.arraycopy(iconStates, 0, states, textInputStates.length, iconStates.length);
        return states;
    }
}
