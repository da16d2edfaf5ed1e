// Stands in for an Xtream-Codes IPTV panel (the "xc" playlists' server, which can't be had here): a
// small working replacement serving stubs/data/catalogue.json through player_api.php (user
// info, categories, streams by category, VOD and series info, short EPG), the stream URLs
// (/live|movie|series/U/P/ID.ext) and the same catalogue as an M3U playlist (get.php).
// Start: java -cp <classes>:<gson jar> stubs.PanelServer <port>   (127.0.0.1 only; 0 = any free port)
package stubs;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PanelServer {
    private static final Pattern STREAM = Pattern.compile("^/(live|movie|series)/+([^/]+)/([^/]+)/(\\d+)\\.(\\w+)$");
    private static final Pattern LOGO = Pattern.compile("^/logo/(\\d+)\\.png$");
    // A 1x1 PNG for the stream icons.
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final JsonObject catalogue;

    private PanelServer(HttpServer server, JsonObject catalogue) {
        this.server = server;
        this.catalogue = catalogue;
    }

    public static PanelServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            PanelServer panel = new PanelServer(http, readData("catalogue.json"));
            http.createContext("/", panel::handle);
            http.start();
            return panel;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        PanelServer panel = start(Integer.parseInt(args[0]));
        System.out.println("Panel stand-in on http://127.0.0.1:" + panel.port()
                + "/player_api.php?username=demo&password=demo123");
    }

    // Reads a data file from the class path (/stubs/...), else from stubs/data in the working folder.
    static JsonObject readData(String name) throws IOException {
        InputStream in = PanelServer.class.getResourceAsStream("/stubs/" + name);
        if (in == null) in = Files.newInputStream(Paths.get("stubs/data", name));
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // Query parameters, and form parameters of a POST body.
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String all = (query == null ? "" : query)
                + (contentType != null && contentType.startsWith("application/x-www-form-urlencoded") ? "&" + body : "");
        for (String pair : all.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange);
            String base = "http://" + host(exchange);
            Matcher stream = STREAM.matcher(path);
            Matcher logo = LOGO.matcher(path);
            if (path.equals("/player_api.php")) {
                JsonObject user = user(params.get("username"), params.get("password"));
                if (user == null) {
                    send(exchange, 401, "text/plain", "Invalid username or password".getBytes(StandardCharsets.UTF_8));
                } else {
                    playerApi(exchange, params, user, base);
                }
            } else if (path.equals("/get.php")) {
                if (user(params.get("username"), params.get("password")) == null) {
                    send(exchange, 401, "text/plain", "Invalid username or password".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "audio/x-mpegurl; charset=utf-8",
                            m3u(base, params.get("username"), params.get("password")).getBytes(StandardCharsets.UTF_8));
                }
            } else if (stream.matches()) {
                streamFile(exchange, stream);
            } else if (logo.matches()) {
                // Every /logo/ id gets the same 1x1 image, including ids that match no stream.
                // This route needs no credentials and is not checked against the catalogue, so
                // each icon, cover and movie_image URL built above always resolves.
                send(exchange, 200, "image/png", PNG);
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort();
    }

    private JsonObject user(String username, String password) {
        for (JsonElement e : catalogue.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("username").getAsString().equals(username) && user.get("password").getAsString().equals(password)) {
                return user;
            }
        }
        return null;
    }

    private void playerApi(HttpExchange exchange, Map<String, String> params, JsonObject user, String base) throws IOException {
        String action = params.getOrDefault("action", "");
        String categoryId = params.get("category_id");
        // The app asks for category 0 (or none) to mean every category.
        if ("0".equals(categoryId) || "".equals(categoryId)) categoryId = null;
        switch (action) {
            case "":
                sendJson(exchange, 200, accountInfo(user));
                return;
            case "get_live_categories":
                sendJson(exchange, 200, catalogue.getAsJsonArray("live_categories"));
                return;
            case "get_vod_categories":
                sendJson(exchange, 200, catalogue.getAsJsonArray("vod_categories"));
                return;
            case "get_series_categories":
                sendJson(exchange, 200, catalogue.getAsJsonArray("series_categories"));
                return;
            case "get_live_streams":
                sendJson(exchange, 200, liveStreams(categoryId, base));
                return;
            case "get_vod_streams":
                sendJson(exchange, 200, vodStreams(categoryId, base));
                return;
            case "get_series":
                sendJson(exchange, 200, series(categoryId, base));
                return;
            case "get_vod_info": {
                JsonObject film = find("vod_streams", "stream_id", params.get("vod_id"));
                if (film == null) sendJson(exchange, 404, new JsonObject());
                else sendJson(exchange, 200, vodInfo(film, base));
                return;
            }
            case "get_series_info": {
                JsonObject item = find("series", "series_id", params.get("series_id"));
                if (item == null) sendJson(exchange, 404, new JsonObject());
                else sendJson(exchange, 200, seriesInfo(item, base));
                return;
            }
            case "get_short_epg": {
                if (find("live_streams", "stream_id", params.get("stream_id")) == null) sendJson(exchange, 404, new JsonObject());
                else sendJson(exchange, 200, shortEpg(params.get("stream_id"), params.get("limit")));
                return;
            }
            default:
                JsonObject error = new JsonObject();
                error.addProperty("error", "Unknown action " + action);
                sendJson(exchange, 400, error);
        }
    }

    // The user's expiry date, the one field of user_info the app reads.
    private static JsonObject accountInfo(JsonObject user) {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("exp_date", user.get("exp_date").getAsString());
        JsonObject reply = new JsonObject();
        reply.add("user_info", userInfo);
        return reply;
    }

    private JsonArray liveStreams(String categoryId, String base) {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("live_streams")) {
            JsonObject c = e.getAsJsonObject();
            if (categoryId != null && !categoryId.equals(c.get("category_id").getAsString())) continue;
            JsonObject s = new JsonObject();
            s.addProperty("num", list.size() + 1);
            s.addProperty("name", c.get("name").getAsString());
            s.addProperty("stream_type", "live");
            s.addProperty("stream_id", c.get("stream_id").getAsInt());
            s.addProperty("stream_icon", base + "/logo/" + c.get("stream_id").getAsInt() + ".png");
            s.addProperty("epg_channel_id", c.get("epg_channel_id").getAsString());
            // Every channel reports the same fixed "added" timestamp, where a panel gives the time
            // each stream was added, so sorting by date added leaves the catalogue order
            // unchanged.
            s.addProperty("added", "1704067200");
            s.addProperty("category_id", c.get("category_id").getAsString());
            s.addProperty("custom_sid", "");
            s.addProperty("tv_archive", c.get("tv_archive").getAsInt());
            s.addProperty("direct_source", "");
            // The archive length is fixed here: 3 days for any channel with tv_archive 1 and 0
            // otherwise. A panel sets this per channel, so the catalogue cannot give a channel any
            // other length.
            s.addProperty("tv_archive_duration", c.get("tv_archive").getAsInt() == 1 ? 3 : 0);
            list.add(s);
        }
        return list;
    }

    private JsonArray vodStreams(String categoryId, String base) {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("vod_streams")) {
            JsonObject f = e.getAsJsonObject();
            if (categoryId != null && !categoryId.equals(f.get("category_id").getAsString())) continue;
            JsonObject s = new JsonObject();
            s.addProperty("num", list.size() + 1);
            s.addProperty("name", f.get("name").getAsString());
            s.addProperty("stream_type", "movie");
            s.addProperty("stream_id", f.get("stream_id").getAsInt());
            s.addProperty("stream_icon", base + "/logo/" + f.get("stream_id").getAsInt() + ".png");
            s.addProperty("rating", f.get("rating").getAsString());
            s.addProperty("rating_5based", Math.round(f.get("rating").getAsDouble() * 5) / 10.0);
            // The same fixed "added" timestamp goes on every film, as it does for channels, rather
            // than the time each film was added.
            s.addProperty("added", "1704067200");
            s.addProperty("category_id", f.get("category_id").getAsString());
            s.addProperty("container_extension", f.get("container_extension").getAsString());
            s.addProperty("custom_sid", "");
            s.addProperty("direct_source", "");
            list.add(s);
        }
        return list;
    }

    private JsonObject seriesFields(JsonObject item, String base) {
        JsonObject s = new JsonObject();
        s.addProperty("name", item.get("name").getAsString());
        s.addProperty("series_id", item.get("series_id").getAsInt());
        s.addProperty("cover", base + "/logo/" + item.get("series_id").getAsInt() + ".png");
        for (String key : new String[]{"plot", "cast", "director", "genre", "releaseDate", "rating", "episode_run_time", "category_id"}) {
            s.addProperty(key, item.get(key).getAsString());
        }
        // last_modified is the same fixed timestamp for every series, so an app that refreshes
        // only on a newer value never sees a series change.
        s.addProperty("last_modified", "1704067200");
        s.addProperty("rating_5based", Math.round(item.get("rating").getAsDouble() * 5) / 10.0);
        s.addProperty("youtube_trailer", "");
        return s;
    }

    private JsonArray series(String categoryId, String base) {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("series")) {
            JsonObject item = e.getAsJsonObject();
            if (categoryId != null && !categoryId.equals(item.get("category_id").getAsString())) continue;
            JsonObject s = new JsonObject();
            s.addProperty("num", list.size() + 1);
            for (Map.Entry<String, JsonElement> field : seriesFields(item, base).entrySet()) s.add(field.getKey(), field.getValue());
            list.add(s);
        }
        return list;
    }

    private JsonObject find(String list, String idKey, String id) {
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject vodInfo(JsonObject film, String base) {
        int seconds = film.get("duration_secs").getAsInt();
        JsonObject info = new JsonObject();
        info.addProperty("movie_image", base + "/logo/" + film.get("stream_id").getAsInt() + ".png");
        for (String key : new String[]{"plot", "cast", "director", "releasedate", "rating", "mpaa"}) {
            info.addProperty(key, film.get(key).getAsString());
        }
        info.addProperty("duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        JsonObject data = new JsonObject();
        data.addProperty("stream_id", film.get("stream_id").getAsInt());
        data.addProperty("name", film.get("name").getAsString());
        data.addProperty("container_extension", film.get("container_extension").getAsString());
        data.addProperty("direct_source", "");
        JsonObject reply = new JsonObject();
        reply.add("info", info);
        reply.add("movie_data", data);
        return reply;
    }

    private JsonObject seriesInfo(JsonObject item, String base) {
        JsonObject episodes = new JsonObject();
        for (Map.Entry<String, JsonElement> season : item.getAsJsonObject("seasons").entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement e : season.getValue().getAsJsonArray()) {
                JsonObject source = e.getAsJsonObject();
                JsonObject episode = new JsonObject();
                episode.addProperty("id", source.get("id").getAsString());
                episode.addProperty("title", source.get("title").getAsString());
                episode.addProperty("container_extension", source.get("container_extension").getAsString());
                episode.addProperty("direct_source", "");
                list.add(episode);
            }
            episodes.add(season.getKey(), list);
        }
        JsonObject reply = new JsonObject();
        reply.add("info", seriesFields(item, base));
        reply.add("episodes", episodes);
        return reply;
    }

    // The channel's programmes laid end to end from the start of the current hour, the title
    // base64-encoded as the protocol has it.
    private JsonObject shortEpg(String streamId, String limit) {
        JsonArray listings = new JsonArray();
        JsonArray programmes = catalogue.getAsJsonObject("epg").getAsJsonArray(streamId);
        int max = limit == null ? 4 : Integer.parseInt(limit);
        long start = System.currentTimeMillis() / 3600000L * 3600000L;
        for (int i = 0; programmes != null && i < programmes.size() && i < max; i++) {
            JsonObject p = programmes.get(i).getAsJsonObject();
            long end = start + p.get("minutes").getAsLong() * 60000L;
            JsonObject listing = new JsonObject();
            listing.addProperty("title", base64(p.get("title").getAsString()));
            listing.addProperty("start_timestamp", String.valueOf(start / 1000));
            listing.addProperty("stop_timestamp", String.valueOf(end / 1000));
            listings.add(listing);
            start = end;
        }
        JsonObject reply = new JsonObject();
        reply.add("epg_listings", listings);
        return reply;
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private String categoryName(String list, String id) {
        JsonObject category = find(list, "category_id", id);
        return category == null ? "" : category.get("category_name").getAsString();
    }

    // The whole catalogue as an extended M3U playlist, as get.php?type=m3u_plus gives it.
    private String m3u(String base, String username, String password) {
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        String credentials = "/" + username + "/" + password + "/";
        for (JsonElement e : catalogue.getAsJsonArray("live_streams")) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("stream_id").getAsInt();
            extinf(m3u, c.get("epg_channel_id").getAsString(), c.get("name").getAsString(), base + "/logo/" + id + ".png",
                    categoryName("live_categories", c.get("category_id").getAsString()), base + "/live" + credentials + id + ".ts");
        }
        for (JsonElement e : catalogue.getAsJsonArray("vod_streams")) {
            JsonObject f = e.getAsJsonObject();
            int id = f.get("stream_id").getAsInt();
            extinf(m3u, "", f.get("name").getAsString(), base + "/logo/" + id + ".png",
                    categoryName("vod_categories", f.get("category_id").getAsString()),
                    base + "/movie" + credentials + id + "." + f.get("container_extension").getAsString());
        }
        for (JsonElement e : catalogue.getAsJsonArray("series")) {
            JsonObject item = e.getAsJsonObject();
            String group = categoryName("series_categories", item.get("category_id").getAsString());
            for (Map.Entry<String, JsonElement> season : item.getAsJsonObject("seasons").entrySet()) {
                for (JsonElement episode : season.getValue().getAsJsonArray()) {
                    JsonObject ep = episode.getAsJsonObject();
                    String name = String.format("%s S%02d E%02d", item.get("name").getAsString(),
                            Integer.parseInt(season.getKey()), ep.get("episode_num").getAsInt());
                    extinf(m3u, "", name, base + "/logo/" + item.get("series_id").getAsInt() + ".png", group,
                            base + "/series" + credentials + ep.get("id").getAsString() + "." + ep.get("container_extension").getAsString());
                }
            }
        }
        return m3u.toString();
    }

    private static void extinf(StringBuilder m3u, String tvgId, String name, String logo, String group, String url) {
        m3u.append("#EXTINF:-1 tvg-id=\"").append(tvgId).append("\" tvg-name=\"").append(name)
                .append("\" tvg-logo=\"").append(logo).append("\" group-title=\"").append(group).append("\",")
                .append(name).append('\n').append(url).append('\n');
    }

    // A stream URL answers a small body (MPEG-TS null packets) when the user and the stream exist.
    private void streamFile(HttpExchange exchange, Matcher stream) throws IOException {
        String kind = stream.group(1);
        boolean known;
        if (user(stream.group(2), stream.group(3)) == null) {
            send(exchange, 401, "text/plain", "Invalid username or password".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (kind.equals("live")) known = find("live_streams", "stream_id", stream.group(4)) != null;
        else if (kind.equals("movie")) known = find("vod_streams", "stream_id", stream.group(4)) != null;
        else known = episodeKnown(stream.group(4));
        if (!known) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The body is the same 16 packets of 188 bytes whatever the stream, kind or extension,
        // where a panel serves the stream's actual media. A URL ending in mp4 or mkv still gets
        // these same bytes, sent under "video/" plus that extension, so a player may refuse them.
        byte[] body = new byte[188 * 16];
        for (int i = 0; i < body.length; i += 188) {
            body[i] = 0x47;
            body[i + 1] = 0x1F;
            body[i + 2] = (byte) 0xFF;
            body[i + 3] = 0x10;
        }
        send(exchange, 200, stream.group(5).equals("ts") ? "video/mp2t" : "video/" + stream.group(5), body);
    }

    private boolean episodeKnown(String id) {
        for (JsonElement e : catalogue.getAsJsonArray("series")) {
            for (Map.Entry<String, JsonElement> season : e.getAsJsonObject().getAsJsonObject("seasons").entrySet()) {
                for (JsonElement episode : season.getValue().getAsJsonArray()) {
                    if (episode.getAsJsonObject().get("id").getAsString().equals(id)) return true;
                }
            }
        }
        return false;
    }
}
