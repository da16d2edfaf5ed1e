/*
 * Gson fills categoryId and name from category_id and category_name. The single-argument
 * constructor sets only the name and leaves categoryId null.
 */
package models;

import com.google.gson.annotations.SerializedName;

/**
 * A live category of the panel (get_live_categories), or of a general playlist.
 */
public class LiveCategory {

    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("category_name")
    public String name;

    public LiveCategory() {
    }

    public LiveCategory(String name) {
        this.name = name;
    }
}
