/*
 * Gson uses the no-argument constructor and sets both fields from JSON; the name constructor
 * leaves categoryId null until the caller sets it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A VOD or series category of the panel (get_vod_categories / get_series_categories), or of a
 * general playlist.
 */
public class Category {

    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("category_name")
    public String name;

    public Category() {
    }

    public Category(String name) {
        this.name = name;
    }
}
