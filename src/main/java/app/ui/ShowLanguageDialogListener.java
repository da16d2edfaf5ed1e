/*
 * Click handler on the settings screen that builds and shows a language picker dialog. The dialog
 * is sized from the screen size and copies the settings background bitmap into its own image. It
 * wires six language rows to per-language listeners, each of which gets all six marker cards and
 * the dialog. The card for the language reported by LanguageHelper is made visible, and English is
 * the default for any other code.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;
import com.cz.GalaxytvTV.R;
import com.google.android.material.card.MaterialCardView;

import app.utils.LanguageHelper;

public class ShowLanguageDialogListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ShowLanguageDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final SettingsActivity activity = this.activity;

        // On a 1920×1080 display this gives 1536 by 918 pixels; the int casts truncate any
        // fraction.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.80);
        int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.85);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_language);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(width, height);

        ImageView image = dialog.findViewById(R.id.imgBg);
        // The copy works only when the activity background is a BitmapDrawable. Any other
        // drawable, or a missing view, makes the cast or call throw, and imgBg is left unchanged.
        try {
            image.setImageBitmap(((BitmapDrawable) activity.binding.imgBackground.getDrawable()).getBitmap());
        } catch (Exception ignored) {
        }

        TextView textViewEnglish = dialog.findViewById(R.id.txtEnglish);
        TextView textViewArabic = dialog.findViewById(R.id.txtArabic);
        TextView textViewTurkish = dialog.findViewById(R.id.txtTurkish);
        TextView textViewFrench = dialog.findViewById(R.id.txtFrench);
        TextView textViewGerman = dialog.findViewById(R.id.txtGerman);
        TextView textViewSpanish = dialog.findViewById(R.id.txtSpanish);

        // The cards pair with the rows as the checks below use them: imgStar1 (held as imgStar)
        // with English, imgStar2 with Arabic, and so on up to imgStar6 with Spanish.
        MaterialCardView imgStar6 = dialog.findViewById(R.id.imgStar6);
        MaterialCardView imgStar5 = dialog.findViewById(R.id.imgStar5);
        MaterialCardView imgStar4 = dialog.findViewById(R.id.imgStar4);
        MaterialCardView imgStar3 = dialog.findViewById(R.id.imgStar3);
        MaterialCardView imgStar2 = dialog.findViewById(R.id.imgStar2);
        MaterialCardView imgStar = dialog.findViewById(R.id.imgStar1);

        textViewEnglish.requestFocus();

        // Every listener receives the same six cards in order one to six, plus the dialog.
        textViewEnglish.setOnClickListener(new EnglishLanguageClickListener(activity, imgStar, imgStar2, imgStar3, imgStar4, imgStar5, imgStar6, dialog));
        textViewArabic.setOnClickListener(new ArabicLanguageClickListener(activity, imgStar, imgStar2, imgStar3, imgStar4, imgStar5, imgStar6, dialog));
        textViewTurkish.setOnClickListener(new TurkishLanguageClickListener(activity, imgStar, imgStar2, imgStar3, imgStar4, imgStar5, imgStar6, dialog));
        textViewFrench.setOnClickListener(new FrenchLanguageClickListener(activity, imgStar, imgStar2, imgStar3, imgStar4, imgStar5, imgStar6, dialog));
        textViewGerman.setOnClickListener(new GermanLanguageClickListener(activity, imgStar, imgStar2, imgStar3, imgStar4, imgStar5, imgStar6, dialog));
        textViewSpanish.setOnClickListener(new SpanishLanguageClickListener(activity, imgStar, imgStar2, imgStar3, imgStar4, imgStar5, imgStar6, dialog));


        Log.e("language", "" + LanguageHelper.getLanguage(activity));
        // Only one card is made visible here; the rest keep the visibility set by the layout. For
        // example, a stored "TR" matches "tr" case-insensitively and shows imgStar3, while an
        // unlisted code such as "it" falls to the last branch and marks English.
        if (LanguageHelper.getLanguage(activity).equalsIgnoreCase("en")) {
            imgStar.setVisibility(View.VISIBLE);
        } else if (LanguageHelper.getLanguage(activity).equalsIgnoreCase("ar")) {
            imgStar2.setVisibility(View.VISIBLE);
        } else if (LanguageHelper.getLanguage(activity).equalsIgnoreCase("tr")) {
            imgStar3.setVisibility(View.VISIBLE);
        } else if (LanguageHelper.getLanguage(activity).equalsIgnoreCase("fr")) {
            imgStar4.setVisibility(View.VISIBLE);
        } else if (LanguageHelper.getLanguage(activity).equalsIgnoreCase("de")) {
            imgStar5.setVisibility(View.VISIBLE);
        } else if (LanguageHelper.getLanguage(activity).equalsIgnoreCase("es")) {
            imgStar6.setVisibility(View.VISIBLE);
        } else {
            imgStar.setVisibility(View.VISIBLE);
        }

        // Focus is requested again once listeners and markers are set, just before show, so the
        // dialog opens with the English row focused.
        textViewEnglish.requestFocus();
        dialog.show();
    }
}
