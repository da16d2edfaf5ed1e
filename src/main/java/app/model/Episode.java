/*
 * Gson fills all four fields from JSON keys; the five-argument constructor sets only id, title and
 * directSource, so extension stays null for episodes built that way.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * An episode of get_series_info ("episodes" by season number), or of a general playlist where
 * directSource holds the episode URL.
 */
public class Episode {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("container_extension")
    public String extension;
    @SerializedName("direct_source")
    public String directSource;

    public Episode() {
    }

    /**
     * The episode number and season are taken for the callers' sake; nothing reads them.
     */
    public Episode(String id, int episodeNum, String title, int season, String directSource) {
        this.id = id;
        this.title = title;
        this.directSource = directSource;
    }
}
