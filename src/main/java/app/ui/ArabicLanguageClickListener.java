package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.MainActivity;
import com.cz.APlusPlayerTV.Activity.SettingsActivity;
import com.google.android.material.card.MaterialCardView;

import app.utils.LanguageHelper;

public class ArabicLanguageClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Dialog dialog;
    public final MaterialCardView englishCard;
    public final MaterialCardView arabicCard;
    public final MaterialCardView optionCard3;
    public final MaterialCardView optionCard4;
    public final MaterialCardView optionCard5;
    public final MaterialCardView optionCard6;

    /**
     * Argument order matters. The first card is the English marker and the second the Arabic one;
     * the other four are hidden on every click.
     */
    public ArabicLanguageClickListener(SettingsActivity settingsActivity,
                                       MaterialCardView materialCardView,
                                       MaterialCardView materialCardView2,
                                       MaterialCardView materialCardView3,
                                       MaterialCardView materialCardView4,
                                       MaterialCardView materialCardView5,
                                       MaterialCardView materialCardView6,
                                       Dialog dialog) {
        this.activity = settingsActivity;
        this.englishCard = materialCardView;
        this.arabicCard = materialCardView2;
        this.optionCard3 = materialCardView3;
        this.optionCard4 = materialCardView4;
        this.optionCard5 = materialCardView5;
        this.optionCard6 = materialCardView6;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // After a click, exactly one of the six cards is visible: the Arabic one.
        this.englishCard.setVisibility(View.GONE);
        this.arabicCard.setVisibility(View.VISIBLE);
        this.optionCard3.setVisibility(View.GONE);
        this.optionCard4.setVisibility(View.GONE);
        this.optionCard5.setVisibility(View.GONE);
        this.optionCard6.setVisibility(View.GONE);
        // When this check passes, the language is saved and MainActivity is started, returning
        // before the dialog is dismissed. The dialog is dismissed only when the check fails.
        if (!LanguageHelper.getLanguage(this.activity).equals("ar")) {
            LanguageHelper.setLanguage(this.activity, "ar");
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            return;
        }
        this.dialog.dismiss();
    }
}
