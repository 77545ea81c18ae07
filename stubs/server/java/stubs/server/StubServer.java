// Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1 that serves
// the endpoints the in-build screens call, computing its answers from a seed data file (seed.json beside
// this folder) and keeping in memory the state that the app's actions change.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final int PAGE_SIZE = 10;

    private final JsonObject data;
    private HttpServer server;
    private int port;

    public StubServer(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts on 127.0.0.1; the first start takes a free port, a later one (after {@link #stop}) the same port. */
    public synchronized StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = server.getAddress().getPort();
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL that the app's host setting points at. */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        if ("/wefeed-mobile-bff/subtitle/file".equals(path)) {
            subtitleFile(exchange, query.get("id"));
            return;
        }
        if (path.startsWith("/media/short/")) {
            shortTvMedia(exchange, path.substring("/media/short/".length()));
            return;
        }
        JsonElement result;
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (data) {
            result = "POST".equals(exchange.getRequestMethod()) && "/wefeed-mobile-bff/shorts/favorite".equals(path)
                    ? favoriteShortTv(JsonParser.parseString(body).getAsJsonObject())
                    : route(exchange.getRequestMethod(), path, query);
        }
        JsonObject reply = new JsonObject();
        if (result == null) {
            reply.addProperty("code", "404");
            reply.addProperty("message", "no endpoint " + path);
        } else {
            reply.addProperty("code", "0");
            reply.addProperty("message", "ok");
            reply.add("data", result);
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(result == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String method, String path, Map<String, String> query) {
        if ("GET".equals(method) && "/wefeed-mobile-bff/member/points/history".equals(path)) {
            return pointsHistory(query.getOrDefault("page", "1"));
        }
        if ("GET".equals(method) && "/wefeed-mobile-bff/app/config".equals(path)) {
            return data.getAsJsonObject("config");
        }
        if ("GET".equals(method) && "/wefeed-mobile-bff/subject-api/play-list".equals(path)) {
            return playList(query.get("category"), Integer.parseInt(query.getOrDefault("page", "1")),
                    Integer.parseInt(query.getOrDefault("perPage", "8")));
        }
        if ("GET".equals(method) && "/wefeed-mobile-bff/subtitle/list".equals(path)) {
            return subtitles(query.get("resourceId"));
        }
        if ("GET".equals(method) && "/wefeed-mobile-bff/subject-api/resource".equals(path)) {
            return resources(query.get("subjectId"), Integer.parseInt(query.getOrDefault("startPosition", "1")),
                    Integer.parseInt(query.getOrDefault("endPosition", "20")));
        }
        if ("GET".equals(method) && "/wefeed-mobile-bff/shorts/get-info".equals(path)) {
            return shortTvInfo(query.get("subjectId"));
        }
        if ("GET".equals(method) && "/wefeed-mobile-bff/shorts/mini-list".equals(path)) {
            return shortTvEpisodes(query.get("subjectId"), Integer.parseInt(query.getOrDefault("startPosition", "1")),
                    Integer.parseInt(query.getOrDefault("endPosition", "1")));
        }
        if ("GET".equals(method) && "/wefeed-mobile-bff/shorts/tab-list".equals(path) && "favorite".equals(query.get("tabType"))) {
            return shortTvFavorites(Integer.parseInt(query.getOrDefault("page", "1")),
                    Integer.parseInt(query.getOrDefault("perPage", "8")));
        }
        return null;
    }

    /** A short-TV series with its episode count and favourite state. */
    private JsonElement shortTvInfo(String subjectId) {
        JsonObject series = data.getAsJsonObject("shortTv").getAsJsonObject(subjectId);
        if (series == null) {
            return null;
        }
        JsonObject fav = new JsonObject();
        fav.addProperty("hasFavorite", series.get("favorite").getAsBoolean());
        fav.addProperty("favoriteNum", series.get("favoriteNum").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("subjectId", subjectId);
        out.addProperty("title", series.get("title").getAsString());
        out.addProperty("totalEpisode", series.get("episodes").getAsInt());
        out.add("shortTVFavInfo", fav);
        return out;
    }

    /** One page of the series kept among the favourites, in the seed's order, with the next page's number. */
    private JsonElement shortTvFavorites(int page, int perPage) {
        JsonArray favorites = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("shortTv").entrySet()) {
            if (entry.getValue().getAsJsonObject().get("favorite").getAsBoolean()) {
                favorites.add(shortTvInfo(entry.getKey()));
            }
        }
        JsonArray items = new JsonArray();
        pageOf(favorites, Math.max(1, page), perPage).forEach(items::add);
        JsonObject pager = new JsonObject();
        pager.addProperty("hasMore", Math.max(1, page) * perPage < favorites.size());
        pager.addProperty("nextPage", String.valueOf(Math.max(1, page) + 1));
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.add("pager", pager);
        return out;
    }

    /** Episodes {@code start} to {@code end} of a short-TV series, each with the address of its media. */
    private JsonElement shortTvEpisodes(String subjectId, int start, int end) {
        JsonObject series = data.getAsJsonObject("shortTv").getAsJsonObject(subjectId);
        if (series == null) {
            return null;
        }
        JsonArray items = new JsonArray();
        for (int ep = Math.max(1, start); ep <= Math.min(end, series.get("episodes").getAsInt()); ep++) {
            JsonObject address = new JsonObject();
            address.addProperty("url", url() + "media/short/" + subjectId + "/" + ep + ".wav");
            address.addProperty("duration", series.get("episodeMs").getAsLong());
            JsonObject video = new JsonObject();
            video.add("videoAddress", address);
            JsonObject item = new JsonObject();
            item.addProperty("subjectId", subjectId);
            item.addProperty("ep", ep);
            item.add("video", video);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return out;
    }

    /** Adds a series to the favourites (action 1) or takes it out (action 0), counting the users who keep it. */
    private JsonElement favoriteShortTv(JsonObject body) {
        JsonObject series = data.getAsJsonObject("shortTv").getAsJsonObject(body.get("subjectId").getAsString());
        if (series == null) {
            return null;
        }
        boolean add = body.get("action").getAsInt() == 1;
        if (add != series.get("favorite").getAsBoolean()) {
            series.addProperty("favorite", add);
            series.addProperty("favoriteNum", series.get("favoriteNum").getAsInt() + (add ? 1 : -1));
        }
        return new com.google.gson.JsonPrimitive("ok");
    }

    /**
     * An episode's media, {@code subjectId/ep.wav}: silent 8 kHz mono mu-law sound as long as the series'
     * episodes. The host has no media decoders, so the player keeps time with its own clock, as a phone
     * plays a track it can't decode.
     */
    private void shortTvMedia(HttpExchange exchange, String name) throws IOException {
        String[] parts = name.replace(".wav", "").split("/");
        long ms;
        synchronized (data) {
            JsonObject series = data.getAsJsonObject("shortTv").getAsJsonObject(parts[0]);
            ms = series == null ? 0 : series.get("episodeMs").getAsLong();
        }
        int samples = (int) (8 * ms);
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 7).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0xFF);
        }
        byte[] bytes = wav.array();
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(ms == 0 ? 404 : 200, ms == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (ms > 0) {
                out.write(bytes);
            }
        }
    }

    /** One page of the member's coin history, newest first, with the balance. */
    private JsonElement pointsHistory(String page) {
        JsonObject member = data.getAsJsonObject("member");
        JsonArray all = member.getAsJsonArray("pointsHistory");
        int number = Math.max(1, Integer.parseInt(page));
        JsonArray list = new JsonArray();
        pageOf(all, number, PAGE_SIZE).forEach(list::add);
        boolean hasMore = number * PAGE_SIZE < all.size();
        JsonObject pager = new JsonObject();
        pager.addProperty("hasMore", hasMore);
        pager.addProperty("nextPage", hasMore ? String.valueOf(number + 1) : null);
        JsonObject out = new JsonObject();
        out.addProperty("coinBalance", member.get("coinBalance").getAsString());
        out.add("list", list);
        out.add("page", pager);
        return out;
    }

    /** A subject's episodes, season by season, from position {@code start} to {@code end} (1-based). */
    private JsonElement resources(String subjectId, int start, int end) {
        JsonObject subject = data.getAsJsonObject("subjects").getAsJsonObject(subjectId);
        if (subject == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        int position = 0;
        for (JsonElement season : subject.getAsJsonArray("seasons")) {
            int se = season.getAsJsonObject().get("se").getAsInt();
            int count = season.getAsJsonObject().get("episodes").getAsInt();
            for (int ep = 1; ep <= count; ep++) {
                position++;
                if (position < start || position > end) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("se", se);
                item.addProperty("ep", ep);
                item.addProperty("name", String.format("EP%02d", ep));
                item.addProperty("resourceId", subjectId + "-" + se + "-" + ep);
                item.addProperty("url", url() + "media/" + subjectId + "/" + se + "/" + ep + ".mp4");
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", position);
        return out;
    }

    /** One page of a category's playlist, its subjects in the seed's order. */
    private JsonElement playList(String category, int page, int perPage) {
        JsonArray ids = data.getAsJsonObject("categories").getAsJsonArray(category);
        if (ids == null) {
            return null;
        }
        JsonObject subjects = data.getAsJsonObject("subjects");
        JsonArray items = new JsonArray();
        for (JsonElement element : pageOf(ids, Math.max(1, page), perPage)) {
            String id = element.getAsString();
            JsonObject subject = subjects.getAsJsonObject(id);
            JsonObject item = new JsonObject();
            item.addProperty("subjectId", id);
            item.addProperty("title", subject.get("title").getAsString());
            item.addProperty("genre", subject.get("genre").getAsString());
            item.addProperty("releaseDate", subject.get("releaseDate").getAsString());
            items.add(item);
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("page", page);
        pager.addProperty("hasMore", Math.max(1, page) * perPage < ids.size());
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.add("pager", pager);
        return out;
    }

    /** The elements of page {@code number} (1-based) when {@code all} is cut into pages of {@code size}. */
    private static List<JsonElement> pageOf(JsonArray all, int number, int size) {
        List<JsonElement> out = new ArrayList<>();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The subtitles of a video resource, each with the address of its file. */
    private JsonElement subtitles(String resourceId) {
        JsonArray list = data.getAsJsonObject("subtitles").getAsJsonArray(resourceId);
        if (list == null) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("resourceId", resourceId);
            item.addProperty("url", url() + "wefeed-mobile-bff/subtitle/file?id=" + item.get("id").getAsString());
            out.add(item);
        }
        return out;
    }

    /** A subtitle file as SRT text, made from its seed entry's lines. */
    private void subtitleFile(HttpExchange exchange, String id) throws IOException {
        StringBuilder srt = new StringBuilder();
        synchronized (data) {
            for (Map.Entry<String, JsonElement> resource : data.getAsJsonObject("subtitles").entrySet()) {
                for (JsonElement e : resource.getValue().getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    if (item.get("id").getAsString().equals(id)) {
                        int n = 0;
                        for (JsonElement line : item.getAsJsonArray("lines")) {
                            n++;
                            srt.append(n).append("\n00:00:0").append(n).append(",000 --> 00:00:0").append(n + 1)
                                    .append(",000\n").append(line.getAsString()).append("\n\n");
                        }
                    }
                }
            }
        }
        byte[] bytes = srt.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
