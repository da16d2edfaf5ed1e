/*
 * Handles the Arabic choice in the settings language dialog by leaving only the Arabic card
 * visible. If Arabic isn't already set, it switches the app language and opens MainActivity;
 * otherwise it just closes the dialog. Its fields and steps match the English listener, differing
 * only in the language code and the card it shows.
 */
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
    public final MaterialCardView turkishCard;
    public final MaterialCardView frenchCard;
    public final MaterialCardView germanCard;
    public final MaterialCardView spanishCard;

    public ArabicLanguageClickListener(SettingsActivity settingsActivity,
                                       MaterialCardView english,
                                       MaterialCardView arabic,
                                       MaterialCardView turkish,
                                       MaterialCardView french,
                                       MaterialCardView german,
                                       MaterialCardView spanish,
                                       Dialog dialog) {
        this.activity = settingsActivity;
        this.englishCard = english;
        this.arabicCard = arabic;
        this.turkishCard = turkish;
        this.frenchCard = french;
        this.germanCard = german;
        this.spanishCard = spanish;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // All six cards are set on each click, so a card shown by an earlier choice is hidden
        // again.
        this.englishCard.setVisibility(View.GONE);
        this.arabicCard.setVisibility(View.VISIBLE);
        this.turkishCard.setVisibility(View.GONE);
        this.frenchCard.setVisibility(View.GONE);
        this.germanCard.setVisibility(View.GONE);
        this.spanishCard.setVisibility(View.GONE);
        // The saved language is compared with "ar" before any change, so choosing the language
        // already in use never restarts MainActivity.
        if (!LanguageHelper.getLanguage(this.activity).equals("ar")) {
            LanguageHelper.setLanguage(this.activity, "ar");
            // The dialog is not dismissed on this path; MainActivity is started on top of the
            // settings screen.
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            return;
        }
        this.dialog.dismiss();
    }
}
