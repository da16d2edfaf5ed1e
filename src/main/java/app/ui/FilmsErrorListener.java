/*
 * Reports a failed Volley request on the films screen by logging the error, showing a toast and
 * closing the loading dialog.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

import java.util.Objects;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FilmsErrorListener implements Response.ErrorListener {

    public final int kind;

    public final FilmsActivity activity;

    public FilmsErrorListener(FilmsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
      // The kind chosen at construction makes no difference here: case 0 and every other value run
      // the same steps.
      switch (kind) {
          case 0:
              Objects.requireNonNull(activity);
              Log.e("volleyError", "" + error.getMessage());
              Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
              // loadingDialog must be non-null when an error arrives, or this dismiss throws after
              // the toast has been shown.
              activity.loadingDialog.dismiss();
              break;

          default:
              Objects.requireNonNull(activity);
              Log.e("volleyError", "" + error.getMessage());
              Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
              activity.loadingDialog.dismiss();
      }
    }
}
