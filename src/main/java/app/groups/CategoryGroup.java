/*
 * films starts empty, so PlaylistParseTask can append to a new group at once, in file order.
 */
package app.groups;

import java.util.ArrayList;

import app.model.Category;
import app.models.Film;

/**
 * A VOD category of a general playlist with its films.
 */
public class CategoryGroup {

    public Category category;
    public ArrayList<Film> films = new ArrayList<>();
}
