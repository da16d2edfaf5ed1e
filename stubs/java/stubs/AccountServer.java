// Stands in for the vendor's account server (a sign-in service, api.AccountApi's five calls):
// answers login, logout, device check, account info and the device's playlist list from
// stubs/data/accounts.json, and refuses unknown devices and wrong passwords with an error status.
// The playlists' "{panel}" is replaced by the panel stand-in's base URL.
// Start: java -cp <classes>:<gson jar> stubs.AccountServer <port> [panelBaseUrl]   (127.0.0.1 only;
// 0 = any free port; panelBaseUrl defaults to http://127.0.0.1:8081)
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

public class AccountServer {
    public static final String DEFAULT_PANEL_URL = "http://127.0.0.1:8081";

    private final HttpServer server;
    private final JsonObject data;
    private final String panelUrl;

    private AccountServer(HttpServer server, JsonObject data, String panelUrl) {
        this.server = server;
        this.data = data;
        this.panelUrl = panelUrl;
    }

    public static AccountServer start(int port) {
        return start(port, DEFAULT_PANEL_URL);
    }

    public static AccountServer start(int port, String panelUrl) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            AccountServer accounts = new AccountServer(http, PanelServer.readData("accounts.json"), panelUrl);
            http.createContext("/", accounts::handle);
            http.start();
            return accounts;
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
        AccountServer accounts = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DEFAULT_PANEL_URL);
        System.out.println("Account stand-in on http://127.0.0.1:" + accounts.port() + "/v2/");
    }

    // Calls are told apart by the last path segment, so any base path (e.g. /v2/) works.
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String call = path.substring(path.lastIndexOf('/') + 1);
            boolean post = exchange.getRequestMethod().equals("POST");
            if (post && (call.equals("login") || call.equals("logout") || call.equals("account"))) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                if (call.equals("account")) accountInfo(exchange, request);
                else signIn(exchange, request, call.equals("login"));
            } else if (!post && (call.equals("device") || call.equals("playlists"))) {
                JsonObject device = device(PanelServer.params(exchange).get("device_id"));
                if (device == null) error(exchange, 404, "Device not registered");
                else PanelServer.sendJson(exchange, 200, deviceReply(device));
            } else {
                error(exchange, 404, "Unknown call " + exchange.getRequestMethod() + " " + path);
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "Bad request: " + e);
        }
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        PanelServer.sendJson(exchange, status, reply);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String status(String expiryDate) {
        return LocalDate.parse(expiryDate).isBefore(LocalDate.now()) ? "Expired" : "Active";
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject device(String deviceId) {
        return deviceId == null ? null : find("devices", "device_id", deviceId);
    }

    // login and logout (user id, password): login answers the user id and expiry, logout a message.
    private void signIn(HttpExchange exchange, JsonObject request, boolean login) throws IOException {
        JsonObject account = find("accounts", "user_id", String.valueOf(text(request, "user_id")));
        if (account == null || !account.get("password").getAsString().equals(text(request, "password"))) {
            error(exchange, 401, "Wrong user id or password");
            return;
        }
        JsonObject reply = new JsonObject();
        if (login) {
            reply.addProperty("user_id", account.get("user_id").getAsString());
            reply.addProperty("expiry_date", account.get("expiry_date").getAsString());
        } else {
            reply.addProperty("message", "Logged out");
        }
        PanelServer.sendJson(exchange, 200, reply);
    }

    // account info: device id and device key.
    private void accountInfo(HttpExchange exchange, JsonObject request) throws IOException {
        JsonObject device = device(text(request, "device_id"));
        if (device == null) {
            error(exchange, 404, "Device not registered");
        } else if (!device.get("device_key").getAsString().equals(text(request, "device_key"))) {
            error(exchange, 401, "Wrong device key");
        } else {
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Account found");
            reply.addProperty("user_id", device.get("user_id").getAsString());
            reply.addProperty("device_key", device.get("device_key").getAsString());
            reply.addProperty("app_status", status(device.get("expiry_date").getAsString()));
            reply.addProperty("expiry_date", device.get("expiry_date").getAsString());
            PanelServer.sendJson(exchange, 200, reply);
        }
    }

    // device check and playlist list: the device, its account's website and its playlists.
    private JsonObject deviceReply(JsonObject device) {
        JsonObject account = find("accounts", "user_id", device.get("user_id").getAsString());
        JsonArray playlists = new JsonArray();
        for (JsonElement e : device.getAsJsonArray("playlists")) {
            JsonObject playlist = e.getAsJsonObject().deepCopy();
            playlist.addProperty("url", playlist.get("url").getAsString().replace("{panel}", panelUrl));
            playlists.add(playlist);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("device_key", device.get("device_key").getAsString());
        reply.addProperty("app_status", status(device.get("expiry_date").getAsString()));
        reply.addProperty("expiry_date", device.get("expiry_date").getAsString());
        reply.addProperty("website", account.get("website").getAsString());
        reply.add("playlists", playlists);
        return reply;
    }
}
