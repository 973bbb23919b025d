// Stand-in for the app's own HTTP servers (config, activation, report, time, news, the speed test's download) and the
// services it asks (IP location, daily forecast, hot words), which can't be had here:
// one small HTTP server on this machine's loopback address that answers the app's Retrofit paths with the JSON
// shapes its models read, computed from the request and from the data files in stubs/server/data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class LocalServer {

    private static HttpServer server;

    private LocalServer() {
    }

    /** The one setting the app's base URLs come from: this machine's server stand-in (started on first use). */
    public static synchronized String baseUrl() {
        start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Starts the server on a free port of the loopback address; a second call does nothing. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", LocalServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        int code = 200;
        String body;
        if (path.endsWith("/appCfg/v31")) {
            // The remote config: the data file, as the config models read it.
            body = data("appCfg.json");
        } else if (path.endsWith("/atActive/V1")) {
            // The activation record (switches, and the online seconds after which they act): the data file's,
            // for a request that carries the device's fields.
            if (query != null && query.contains("value=")) {
                body = data("atActive.json");
            } else {
                code = 400;
                body = "{\"code\": 400}";
            }
        } else if (path.endsWith("/app/r_report")) {
            // The first-launch report: accepted when it carries a value.
            body = "{\"code\": " + (query != null && query.contains("value=") ? 0 : 1) + "}";
        } else if (path.endsWith("/v3/ip")) {
            // The IP location of the caller's address in the data file's table (this machine's loopback address is
            // one of its places; an address it lacks gets no place), for a request that carries a key.
            if (query != null && query.contains("key=")) {
                JsonObject place = JsonParser.parseString(data("ipLocation.json")).getAsJsonObject()
                        .getAsJsonObject(exchange.getRemoteAddress().getAddress().getHostAddress());
                body = place != null ? place.toString() : "{\"status\": \"1\", \"info\": \"OK\", "
                        + "\"province\": \"\", \"city\": \"\", \"adcode\": \"\", \"rectangle\": \"\"}";
            } else {
                body = "{\"status\": \"0\", \"info\": \"INVALID_USER_KEY\"}";
            }
        } else if (path.matches(".*/weather/[-0-9.]+,[-0-9.]+/daily\\.json")) {
            // The daily forecast of the data file's place nearest to the requested one, located there, served now.
            String[] asked = path.replaceAll(".*/weather/([-0-9.]+),([-0-9.]+)/daily\\.json", "$1,$2").split(",");
            double longitude = Double.parseDouble(asked[0]);
            double latitude = Double.parseDouble(asked[1]);
            JsonObject answer = JsonParser.parseString(data("dailyForecast.json")).getAsJsonObject();
            JsonObject nearest = null;
            double nearestDistance = Double.MAX_VALUE;
            for (JsonElement element : answer.remove("places").getAsJsonArray()) {
                JsonObject place = element.getAsJsonObject();
                double east = (place.get("longitude").getAsDouble() - longitude) * Math.cos(Math.toRadians(latitude));
                double north = place.get("latitude").getAsDouble() - latitude;
                if (east * east + north * north < nearestDistance) {
                    nearestDistance = east * east + north * north;
                    nearest = place;
                }
            }
            answer.addProperty("server_time", System.currentTimeMillis() / 1000);
            JsonArray location = new JsonArray();
            location.add(latitude);
            location.add(longitude);
            answer.add("location", location);
            answer.add("result", nearest.get("result"));
            body = answer.toString();
        } else if (path.endsWith("/mobile_v2/buzz/hotspot")) {
            // The hot words: the data file's list.
            body = data("hotspot.json");
        } else if (path.endsWith("/news/cate")) {
            // The news categories (tabs): the data file's, for a request that carries the app key.
            body = query != null && query.contains("appkey=") ? data("newsCate.json") : "{\"code\": 1}";
        } else if (path.endsWith("/news/list") || path.endsWith("/news/single")) {
            // A news page: the data file's items of the asked category (c=...), or of every category for the
            // single list, in the list answer's wrapping.
            JsonObject all = JsonParser.parseString(data("news.json")).getAsJsonObject();
            JsonArray items = new JsonArray();
            String category = param(query, "c");
            for (String key : all.keySet()) {
                if (path.endsWith("/news/single") || key.equals(category)) items.addAll(all.getAsJsonArray(key));
            }
            JsonObject wrap = new JsonObject();
            wrap.add("data", items);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.add("data", wrap);
            body = answer.toString();
        } else if (path.endsWith("/speedtest")) {
            // The speed test's download: a 4 MB file.
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            send(exchange, 200, new byte[4 << 20]);
            return;
        } else if (path.equals("/")) {
            // The time: only the Date header counts.
            body = "{}";
        } else {
            code = 404;
            body = "{\"code\": 404}";
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, code, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the answer with the time in its Date header (the body left out for a HEAD request). */
    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().set("Date", format.format(new Date()));
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static String param(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return null;
    }

    private static String data(String name) throws IOException {
        Path file = Paths.get(System.getProperty("user.dir"), "stubs", "server", "data", name);
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }
}
