/*
 * items starts empty; PlaylistParseTask appends one SeriesItem per season, in file order.
 */
package app.groups;

import java.util.ArrayList;

import app.model.Category;
import models.SeriesItem;

/**
 * A series category of a general playlist with its series.
 */
public class SeriesGroup {

    public Category category;
    public ArrayList<SeriesItem> items = new ArrayList<>();
}
