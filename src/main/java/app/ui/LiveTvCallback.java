/*
 * Volley callback for LiveTvListActivity's short EPG request: a successful reply is parsed with
 * Gson into ShortEpgResponse and written, one programme a line, into the activity's program text
 * view. Each path that shows a toast, and a parsed non-null reply, dismisses the activity's
 * loading dialog; request errors always toast and dismiss, whatever the kind.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

import app.models.ShortEpgResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class LiveTvCallback implements Response.Listener, Response.ErrorListener {
    /**
     * Chosen by the caller; the error handler branches on it, though all three branches run the
     * same steps.
     */
    public final int kind;
    public final LiveTvListActivity activity;

    @Override
    public void onResponse(Object response) {
        final LiveTvListActivity activity = this.activity;
        final String responseText = (String) response;
        Objects.requireNonNull(activity);
        try {
            // An empty body or a parse failure ends with the toast and a dismissed dialog.
            if (!TextUtils.isEmpty(responseText)) {
                // Formats in the device's default time zone and locale, as a 24-hour clock.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                ShortEpgResponse epg = new Gson().fromJson(responseText, ShortEpgResponse.class);
                if (epg != null) {
                    // One line a programme: its times and its title (base64 in the panel's reply).
                    StringBuilder program = new StringBuilder();
                    for (ShortEpgResponse.EpgListing listing : epg.epgListings) {
                        // Timestamps are taken as seconds and turned into milliseconds: a start of
                        // 3600 becomes 3600000 ms, shown as 01:00 in a UTC zone. A title that is
                        // not valid base64 makes decode throw, which jumps to the catch and drops
                        // the whole listing.
                        program.append(format.format(new Date(listing.startTimestamp * 1000))).append(" - ")
                                .append(format.format(new Date(listing.stopTimestamp * 1000))).append("  ")
                                .append(new String(Base64.decode(listing.title, Base64.DEFAULT), StandardCharsets.UTF_8)).append("\n");
                    }
                    // Trimming removes the final newline so the text ends on the last programme.
                    activity.binding.txtProgram.setText(program.toString().trim());
                    activity.loadingDialog.dismiss();
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 1: {

                final LiveTvListActivity activity = this.activity;
                Objects.requireNonNull(activity);
                Log.e("volleyError", "" + error.getMessage());
                // Uses the activity's own context field here, where the success path uses the
                // application context.
                Toast.makeText(activity.context, "No response from server", Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dismiss();

                return;
            }
            case 2: {

                final LiveTvListActivity activity = this.activity;
                Objects.requireNonNull(activity);
                Log.e("volleyError", "" + error.getMessage());
                Toast.makeText(activity.context, "No response from server", Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dismiss();

                return;
            }
            default: {

                final LiveTvListActivity activity = this.activity;
                Objects.requireNonNull(activity);
                Log.e("volleyError", "" + error.getMessage());
                Toast.makeText(activity.context, "No response from server", Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dismiss();
            }
        }
    }

    public LiveTvCallback(LiveTvListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
