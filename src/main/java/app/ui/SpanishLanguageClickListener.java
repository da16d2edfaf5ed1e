/*
 * Handles the Spanish choice in the SettingsActivity language dialog. A click makes the Spanish
 * card the only visible card of the six given at construction. It then compares the language that
 * LanguageHelper has stored with "es". If they differ, it stores "es" and starts MainActivity; if
 * Spanish is already set, it only dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.MainActivity;
import com.cz.APlusPlayerTV.Activity.SettingsActivity;
import com.google.android.material.card.MaterialCardView;

import app.utils.LanguageHelper;

/**
 * Spanish language click listener for SettingsActivity language dialog.
 */
public class SpanishLanguageClickListener implements View.OnClickListener {
    
    public final SettingsActivity settingsActivity;
    public final MaterialCardView englishCard;
    public final MaterialCardView arabicCard;
    public final MaterialCardView turkishCard;
    public final MaterialCardView frenchCard;
    public final MaterialCardView germanCard;
    public final MaterialCardView spanishCard;
    public final Dialog languageDialog;

    public SpanishLanguageClickListener(SettingsActivity settingsActivity, 
                                       MaterialCardView englishCard,
                                       MaterialCardView arabicCard,
                                       MaterialCardView turkishCard,
                                       MaterialCardView frenchCard,
                                       MaterialCardView germanCard,
                                       MaterialCardView spanishCard,
                                       Dialog languageDialog) {
        this.settingsActivity = settingsActivity;
        this.englishCard = englishCard;
        this.arabicCard = arabicCard;
        this.turkishCard = turkishCard;
        this.frenchCard = frenchCard;
        this.germanCard = germanCard;
        this.spanishCard = spanishCard;
        this.languageDialog = languageDialog;
    }

    @Override
    public void onClick(View v) {
        // All six cards are set on every click, so the Spanish card ends up as the only visible
        // one, whatever state the dialog was in before.
        englishCard.setVisibility(View.GONE);
        arabicCard.setVisibility(View.GONE);
        turkishCard.setVisibility(View.GONE);
        frenchCard.setVisibility(View.GONE);
        germanCard.setVisibility(View.GONE);
        spanishCard.setVisibility(View.VISIBLE);

        // Example: a stored "en" differs from "es", so "es" is saved and MainActivity starts. A
        // stored "es" takes the else branch.
        if (!LanguageHelper.getLanguage(settingsActivity).equals("es")) {
            // The new language is saved before MainActivity is started, so the new screen reads
            // "es" from LanguageHelper.
            LanguageHelper.setLanguage(settingsActivity, "es");
            // On this path the dialog is not dismissed and SettingsActivity is not finished; a
            // MainActivity is only started on top.
            settingsActivity.startActivity(
                new Intent(settingsActivity, MainActivity.class));
        }
        else {
            // Choosing the language already in use only closes the dialog; no activity is started.
            languageDialog.dismiss();
        }
    }
}
