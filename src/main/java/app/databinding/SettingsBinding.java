/*
 * Holds final references to the settings screen's views, supplied in one constructor call; getRoot
 * returns the FrameLayout at the top. No lookup or null check happens here, so each field is
 * exactly the view passed in its slot.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_settings (SettingsActivity). The imgBg view is held as imgBackground.
 */
public final class SettingsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout cvHideLiveCategory;
    public final LinearLayout cvHideSeriesCategory;
    public final LinearLayout cvHideVodCategory;
    public final ImageView imgBack;
    public final ImageView imgBackground;
    public final ImageView imgHideLive;
    public final ImageView imgHideVOD;
    public final ImageView imgLang;
    public final ImageView imgLogo;
    public final ImageView imgSeriesCat;
    public final ImageView imgUserAcc;
    public final LinearLayout lyLanguage;
    public final LinearLayout lyUserAccount;
    public final TextView tvHideLive;
    public final TextView tvHideVOD;
    public final TextView tvLang;
    public final TextView tvSeriesCat;
    public final TextView tvUserAcc;

    /**
     * Slot order matters: three LinearLayouts, eight ImageViews, two LinearLayouts, then five
     * TextViews; swapping two of one type, e.g. imgHideLive and imgHideVOD, compiles but wires
     * each field to the other view.
     */
    public SettingsBinding(FrameLayout rootView, LinearLayout cvHideLiveCategory,
                           LinearLayout cvHideSeriesCategory, LinearLayout cvHideVodCategory,
                           ImageView imgBack, ImageView imgBg, ImageView imgHideLive,
                           ImageView imgHideVOD, ImageView imgLang, ImageView imgLogo,
                           ImageView imgSeriesCat, ImageView imgUserAcc, LinearLayout lyLanguage,
                           LinearLayout lyUserAccount, TextView tvHideLive, TextView tvHideVOD,
                           TextView tvLang, TextView tvSeriesCat, TextView tvUserAcc) {
        this.rootView = rootView;
        this.cvHideLiveCategory = cvHideLiveCategory;
        this.cvHideSeriesCategory = cvHideSeriesCategory;
        this.cvHideVodCategory = cvHideVodCategory;
        this.imgBack = imgBack;
        // The only field named differently from its parameter, so code must read
        // binding.imgBackground; there is no binding.imgBg.
        this.imgBackground = imgBg;
        this.imgHideLive = imgHideLive;
        this.imgHideVOD = imgHideVOD;
        this.imgLang = imgLang;
        this.imgLogo = imgLogo;
        this.imgSeriesCat = imgSeriesCat;
        this.imgUserAcc = imgUserAcc;
        this.lyLanguage = lyLanguage;
        this.lyUserAccount = lyUserAccount;
        this.tvHideLive = tvHideLive;
        this.tvHideVOD = tvHideVOD;
        this.tvLang = tvLang;
        this.tvSeriesCat = tvSeriesCat;
        this.tvUserAcc = tvUserAcc;
    }

    @Override
    public FrameLayout getRoot() {
        // The root is the view to give setContentView.
        return rootView;
    }
}
