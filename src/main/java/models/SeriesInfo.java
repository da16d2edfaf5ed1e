/*
 * Gson binds only the reply's info object, reusing SeriesItem's field mappings for it.
 */
package models;

import com.google.gson.annotations.SerializedName;

/**
 * The panel's get_series_info reply: the series info (its episodes are read from the reply's JSON).
 */
public class SeriesInfo {

    @SerializedName("info")
    public SeriesItem info;
}
