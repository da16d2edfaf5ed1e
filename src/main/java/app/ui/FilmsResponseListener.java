package app.ui;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.android.volley.Response;
import com.google.gson.Gson;

import utils.AppData;

/**
 * Fills the films grid from the films list response.
 */
public final class FilmsResponseListener implements Response.Listener {

    public final Object owner;

    public final Object categoryId;

    public final boolean replace;

    @Override
    public void onResponse(Object response) {
        FilmsActivity activity = (FilmsActivity) owner;
        String category = (String) categoryId;
        String responseText = (String) response;
        Objects.requireNonNull(activity);
        try {
            if (!TextUtils.isEmpty(responseText)) {
                String json = responseText;
                Log.d("TAG", "getFilms: " + category);
                // A truncated array gets its closing bracket back, so "[{...},{...}" becomes
                // "[{...},{...}]". Other damage still fails parsing.
                if (!json.endsWith("]")) {
                    json = json + "]";
                }
                AppData.films = (ArrayList) new Gson().fromJson(json, new FilmsListTypeToken(activity).getType());
                Log.e("moviesSize", "" + AppData.films.size());
                activity.setupFilms(AppData.films, replace);
            } else {
                Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            }
            // The loading dialog is dismissed on success, on an empty response, and in the catch
            // block on any exception.
            activity.loadingDialog.dismiss();
        } catch (Exception e2) {
            Log.d("TAG", "getFilms: " + e2.getMessage());
            Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        }
    }

    /*
    @Override
    public List b(int i, e4.l0_2 group, int[] iArr) {
        com.google.android.exoplayer2.trackselection.b_2 owner1 = (com.google.android.exoplayer2.trackselection.b_2) owner;
        com.google.android.exoplayer2.trackselection.b_2.d_2 categoryId1 = (com.google.android.exoplayer2.trackselection.b_2.d_2) categoryId;
        boolean replace1 = replace;
        g6.n0_2<Integer> intType = com.google.android.exoplayer2.trackselection.b_2.j;
        Objects.requireNonNull(owner1);
        y4.c_2 helper = new y4.c_2(owner1);
        g6.a_2<Object> emptyList = g6.w_2.g;
        g6.h_2.b(4, "initialCapacity");
        // Starts with room for 4 entries and grows when full, so a group of 6 tracks triggers one
        // growth.
        Object[] tracks = new Object[4];
        int i2 = 0;
        int numTracks = 0;
        while (i2 < group.f) {
            // iArr needs an entry for every track index below group.f.
            com.google.android.exoplayer2.trackselection.b_2.b_3 trackInfo = new com.google.android.exoplayer2.trackselection.b_2.b_3(i,
                    group, i2, categoryId1, iArr[i2], replace1, helper);
            int nextCount = numTracks + 1;
            if (tracks.length < nextCount) {
                tracks = Arrays.copyOf(tracks, g6.u_2.b_2.a(tracks.length, nextCount));
            }
            tracks[numTracks] = trackInfo;
            i2++;
            numTracks = nextCount;
        }
        // Only the first numTracks slots are filled.
        return g6.w_2.j(tracks, numTracks);
    }
    */

    public FilmsResponseListener(FilmsActivity activity, String category, boolean replaceFlag) {
        this.owner = activity;
        this.categoryId = category;
        this.replace = replaceFlag;
    }

    /*
    public FilmsResponseListener(com.google.android.exoplayer2.trackselection.b_2 owner, com.google.android.exoplayer2.trackselection.b_2.d_2 categoryId, boolean replace) {
        this.owner = owner;
        this.categoryId = categoryId;
        this.replace = replace;
    }
    */
}
