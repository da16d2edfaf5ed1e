package models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

import app.model.Episode;

/**
 * The panel's get_series_info reply: the series info and its episodes by season number.
 */
public class SeriesInfo {

    @SerializedName("info")
    public SeriesItem info;
    @SerializedName("episodes")
    public Map<String, ArrayList<Episode>> episodes;
}
