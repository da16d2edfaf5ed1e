/*
 * Reads the file line by line, pairing each #EXTINF line's attributes and name with the next
 * non-empty, non-# line, its URL. Groups live in LinkedHashMaps keyed by group-title, so they keep
 * first-seen order; seasons and episodeUrls share keys like "Show S1". After reading, each season
 * gets its URLs as JSON, the group lists replace AppData's, and dismissal is posted via
 * runOnUiThread.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.groups.CategoryGroup;
import app.groups.ChannelGroup;
import app.groups.SeriesGroup;
import app.model.Category;
import app.models.Film;
import models.LiveCategory;
import models.LiveChannel;
import models.SeriesItem;
import utils.AppData;

/**
 * Parses a downloaded M3U playlist (a general playlist) into AppData's groups, one per
 * group-title: /movie/ URLs are films, /series/ URLs episodes ("Name S01 E02", one series item per
 * season with its episode URLs as a JSON array), any other URL a live channel. Closes the loading
 * dialog when done.
 */
public class PlaylistParseTask implements Runnable {
    /**
     * Matches key="value" pairs such as group-title="News"; a value cannot contain a quote.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");
    /**
     * "Show S01 E02" gives "Show", "01", "02"; "ShowS1E2" also matches, but a lowercase s or e, or
     * text after the episode digits, does not.
     */
    private static final Pattern EPISODE = Pattern.compile("^(.*?)\\s*S(\\d+)\\s*E(\\d+)$");

    public final MainActivity activity;
    public final File file;
    /**
     * Unboxed into Film.playListId, so it must not be null once a /movie/ entry is read.
     */
    public final Integer playlistId;

    public PlaylistParseTask(MainActivity activity, File file, Integer playlistId) {
        this.activity = activity;
        this.file = file;
        this.playlistId = playlistId;
    }

    @Override
    public void run() {
        Map<String, CategoryGroup> films = new LinkedHashMap<>();
        Map<String, ChannelGroup> channels = new LinkedHashMap<>();
        Map<String, SeriesGroup> series = new LinkedHashMap<>();
        Map<String, SeriesItem> seasons = new LinkedHashMap<>();
        Map<String, ArrayList<String>> episodeUrls = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            // Null while no #EXTINF is pending and cleared after each URL, so each #EXTINF claims
            // one URL and a URL with none before it is skipped.
            Map<String, String> info = null;
            String name = "";
            // Counts accepted entries of every kind from 1; a film then a new season get 1 and 2
            // as streamId and seriesId.
            int number = 0;
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.startsWith("#EXTINF")) {
                    info = new LinkedHashMap<>();
                    Matcher attribute = ATTRIBUTE.matcher(line);
                    while (attribute.find()) info.put(attribute.group(1), attribute.group(2));
                    // Takes the text after the first comma past the last quote:
                    // '...group-title="News",Channel One' gives "Channel One"; with no quote the
                    // search starts at 0; with no comma the whole line is kept.
                    name = line.substring(line.indexOf(',', line.lastIndexOf('"')) + 1).trim();
                } else if (info != null && !line.isEmpty() && !line.startsWith("#")) {
                    // Entries without group-title all share one group named "".
                    String group = info.containsKey("group-title") ? info.get("group-title") : "";
                    String logo = info.containsKey("tvg-logo") ? info.get("tvg-logo") : "";
                    number++;
                    Matcher episode = EPISODE.matcher(name);
                    // The URL decides the kind; /movie/ is tested first, so a URL holding both
                    // paths becomes a film.
                    if (line.contains("/movie/")) {
                        CategoryGroup categoryGroup = films.get(group);
                        if (categoryGroup == null) {
                            categoryGroup = new CategoryGroup();
                            categoryGroup.category = category(group);
                            films.put(group, categoryGroup);
                        }
                        Film film = new Film();
                        film.name = name;
                        film.image = logo;
                        film.directSource = line;
                        film.streamId = number;
                        film.categoryId = group;
                        film.playListId = playlistId;
                        categoryGroup.films.add(film);
                    } else if (line.contains("/series/") && episode.matches()) {
                        // parseInt makes "Show S01 E02" and "Show S1 E5" share the key "Show S1";
                        // a season beyond int range throws NumberFormatException, which is not
                        // caught here.
                        String key = episode.group(1) + " S" + Integer.parseInt(episode.group(2));
                        SeriesItem item = seasons.get(key);
                        // A season's first episode creates its item, giving it that episode's logo
                        // and number.
                        if (item == null) {
                            SeriesGroup seriesGroup = series.get(group);
                            if (seriesGroup == null) {
                                seriesGroup = new SeriesGroup();
                                seriesGroup.category = category(group);
                                series.put(group, seriesGroup);
                            }
                            item = new SeriesItem();
                            item.name = episode.group(1);
                            item.seriesName = episode.group(1);
                            item.season = String.valueOf(Integer.parseInt(episode.group(2)));
                            item.imageUrl = logo;
                            item.seriesId = number;
                            item.categoryId = group;
                            item.playlistId = playlistId;
                            seriesGroup.items.add(item);
                            seasons.put(key, item);
                            episodeUrls.put(key, new ArrayList<>());
                        }
                        episodeUrls.get(key).add(line);
                    } else {
                        ChannelGroup channelGroup = channels.get(group);
                        if (channelGroup == null) {
                            channelGroup = new ChannelGroup();
                            channelGroup.channel = new LiveCategory(group);
                            channelGroup.channel.categoryId = group;
                            channels.put(group, channelGroup);
                        }
                        LiveChannel channel = new LiveChannel(name, logo, line, group, number);
                        channel.playListId = playlistId;
                        channelGroup.channels.add(channel);
                    }
                    info = null;
                }
            }
        } catch (IOException e) {
            // After a read error the entries gathered so far are still published and the dialog
            // still closes.
            e.printStackTrace();
        }
        Gson gson = new Gson();
        for (Map.Entry<String, SeriesItem> season : seasons.entrySet()) {
            // E.g. two URLs give ["u1","u2"] and a count of 2.
            season.getValue().episodeUrls = gson.toJson(episodeUrls.get(season.getKey()));
            season.getValue().seriesEpisodeCount = episodeUrls.get(season.getKey()).size();
        }
        AppData.categoryGroups = new ArrayList<>(films.values());
        AppData.channelGroups = new ArrayList<>(channels.values());
        AppData.seriesGroups = new ArrayList<>(series.values());
        // Posted last, so the dialog closes only once AppData holds the new groups.
        activity.runOnUiThread(new MainDialogDismissTask(activity));
    }

    private static Category category(String group) {
        // The id equals the name, so items whose categoryId is the group name match their
        // category.
        Category category = new Category(group);
        category.categoryId = group;
        return category;
    }
}
