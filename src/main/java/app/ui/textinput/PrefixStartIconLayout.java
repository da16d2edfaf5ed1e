/*
 * Horizontal strip placed at the start of a TextInputLayout, holding a checkable start icon
 * followed by a prefix text view, both styled from the passed attributes. The strip is hidden when
 * neither child is shown, and every visibility update asks the TextInputLayout to lay out again.
 * The prefix's start padding depends on the icon: it is zero while the icon is visible, and
 * otherwise copies the EditText's start padding. onMeasure recomputes the padding on every pass.
 * storedPrefix and hintHidden together decide whether the prefix is shown.
 */
package app.ui.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.cz.GalaxytvTV.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;

/**
 * 前缀文本
 *
 */
@SuppressLint("ViewConstructor")
public class PrefixStartIconLayout extends LinearLayout {
    public final CheckableImageButton startIconView;
    public final TextView prefixTextView;
    public final TextInputLayout textInputLayout;


    public PrefixStartIconLayout(TextInputLayout textInputLayout, TintTypedArray typedArray) {
        super(textInputLayout.getContext());

        this.textInputLayout = textInputLayout;
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        // These are layout params for a FrameLayout parent: the strip wraps its width, fills the
        // parent's height and sits at the start edge.
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));


        // The icon is inflated with attachToRoot false so that it is added explicitly at the end
        // of the constructor, before the prefix, which fixes their left-to-right order.
        startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        prefixTextView = new AppCompatTextView(getContext(), null);
        // At a font scale of 1.3 or more, the icon's end margin is set to 0.
        if (MaterialResources.isFontScaleAtLeast1_3(getContext())) {
            MarginLayoutParams lp = (MarginLayoutParams) startIconView.getLayoutParams();
            lp.setMarginEnd(0);
        }
        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);

        // Tint list and mode are read into fields before any drawable is set, because
        // setStartIconDrawable applies whatever tint those fields hold at that moment.
        if (typedArray.hasValue(62)) {
            startIconTintList = MaterialResources.getColorStateList(getContext(), typedArray, 62);
        }
        if (typedArray.hasValue(63)) {
            startIconTintMode = ViewUtils.parseTintMode(typedArray.getInt(63, -1), null);
        }
        // Content description and checkability are read only when the drawable attribute is
        // present; checkability defaults to true.
        if (typedArray.hasValue(61)) {
            setStartIconDrawable(typedArray.getDrawable(61));
            if (typedArray.hasValue(60)) {
                setStartIconContentDescription(typedArray.getText(60));
            }
            startIconView.setCheckable(typedArray.getBoolean(59, true));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A polite live region lets accessibility services announce prefix changes without
        // interrupting speech that is already in progress.
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        TextViewCompat.setTextAppearance(prefixTextView, typedArray.getResourceId(55, 0));
        if (typedArray.hasValue(56)) {
            prefixTextView.setTextColor(typedArray.getColorStateList(56));
        }
        // Null or empty text from the attributes leaves storedPrefix null, so the prefix stays
        // hidden.
        setPrefixText(typedArray.getText(54));

        addView(startIconView);
        addView(prefixTextView);
    }

    public CharSequence storedPrefix;
    public boolean hintHidden;


    public View.OnLongClickListener startIconLongClickListener;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;


    public void setStartIconContentDescription(CharSequence startIconContentDescription) {
        // This compares references, so only the very same object skips the setter; an equal text
        // held in a different CharSequence is still set.
        if (startIconView.getContentDescription() != startIconContentDescription) {
            startIconView.setContentDescription(startIconContentDescription);
        }
    }

    /**
     * A non-null drawable receives the stored tint, makes the icon visible and refreshes its
     * drawable state against the TextInputLayout. Null hides the icon and clears its listeners and
     * its content description.
     */
    public void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            IconHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);
            setStartIconContentDescription(null);
        }
    }

    public void setStartIconOnClickListener(OnClickListener onClickListener) {
        startIconView.setOnClickListener(null);
        IconHelper.setIconClickable(startIconView, startIconLongClickListener);
    }

    public void setStartIconOnLongClickListener(OnLongClickListener onLongClickListener) {
        startIconLongClickListener = null;

        startIconView.setOnLongClickListener(null);
        IconHelper.setIconClickable(startIconView, null);
    }

    public void setStartIconVisible(boolean visible) {
        // The method acts only on a real change, so repeated calls with the same value do not
        // re-pad or request another layout.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public void updatePrefixPadding() {
        EditText editText = textInputLayout.getEditText();
        // Without an EditText there is nothing to copy padding from; onMeasure calls this method
        // again on later passes.
        if (editText == null) {
            return;
        }
        // Example: with the icon gone and an EditText start padding of 48 px, the prefix gets 48
        // px of start padding. With the icon visible, it gets 0.
        int paddingStart = (startIconView.getVisibility() == VISIBLE) ? 0 : ViewCompat.getPaddingStart(editText);

        // Top and bottom take the EditText's compound padding so the prefix is padded vertically
        // like the input text; the end gap comes from a fixed dimension resource.
        ViewCompat.setPaddingRelative(prefixTextView, paddingStart, editText.getCompoundPaddingTop(
        ), getContext().getResources().getDimensionPixelSize(
                R.dimen.material_input_text_to_prefix_suffix_padding), editText.getCompoundPaddingBottom());
    }

    public void setPrefixText(CharSequence prefixText) {
        // Empty and null are both stored as null, which is the value updateVisibility tests; the
        // view itself still receives the raw text.
        storedPrefix = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        updateVisibility();
    }

    public final void updateVisibility() {
        // Example: storedPrefix "$" with hintHidden false and the icon gone gives prefixVisible
        // true and isHidden false, so both the strip and the prefix show. If storedPrefix is also
        // null, the whole strip becomes GONE.
        boolean prefixVisible = storedPrefix != null && !hintHidden;

        boolean iconVisible = startIconView.getVisibility() == VISIBLE;
        final boolean isHidden = !iconVisible && !prefixVisible;
        setVisibility(isHidden ? GONE : VISIBLE);
        //设置前缀
        prefixTextView.setVisibility(prefixVisible ? VISIBLE : GONE);
        // updateDummyDrawables is not public; TextInputLayout runs it when it measures again.
        textInputLayout.requestLayout();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is refreshed after each measure pass, so it follows changes to the EditText's
        // padding and picks up an EditText that is attached after construction.
        updatePrefixPadding();
    }
}
