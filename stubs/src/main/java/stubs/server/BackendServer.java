// Stand-in for the app's backend servers, answering on localhost: the GraphQL API, the
// maintenance check, the ip-stack position lookup, the localization SDK's translation download,
// the sign-in used by the Okta stand-in, the media (pictures) the served data points at, and a
// geocoding service in Mapbox's shape finding the seed's stores, their cities and countries.
// Everything is served from the seed file stubs/server/seed.json and what the app sends.
package stubs.server;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;
import javax.imageio.ImageIO;

/**
 * Serves every route from one HttpServer on the loopback address, and each context passes its
 * exchange through handle, which turns a RuntimeException into a 500 JSON body and closes the
 * exchange in every case. Most handlers read or change the one shared Data object inside
 * synchronized (data), and requests run on a cached pool of daemon threads. The constructor starts
 * the server, so start returns a server that is already listening.
 */
public final class BackendServer {
    private final HttpServer http;
    private final Data data;
    private final GraphqlApi api;

    private BackendServer(HttpServer http) {
        this.http = http;
        this.data = new Data("http://127.0.0.1:" + http.getAddress().getPort());
        this.api = new GraphqlApi(data);
        http.createContext("/graphql", ex -> handle(ex, this::graphql));
        http.createContext("/maintenance", ex -> handle(ex, this::maintenance));
        http.createContext("/app-versions", ex -> handle(ex, this::appVersions));
        http.createContext("/check", ex -> handle(ex, this::ipStack));
        http.createContext("/v4/mobile-apps/sdk/", ex -> handle(ex, this::translations));
        http.createContext("/v3/mobile-apps/sdk/", ex -> handle(ex, this::sdkUpload));
        http.createContext("/signin", ex -> handle(ex, this::signIn));
        http.createContext("/api/v1/authn", ex -> handle(ex, this::authn));
        http.createContext("/token", ex -> handle(ex, this::token));
        http.createContext("/media/", ex -> handle(ex, this::media));
        http.createContext("/live/", ex -> handle(ex, this::liveState));
        http.createContext("/geocoding/v5/", ex -> handle(ex, this::geocoding));
        http.createContext("/outbox", ex -> handle(ex, e -> {
            synchronized (data) {
                json(e, 200, data.outbox);
            }
        }));
        http.createContext("/", ex -> handle(ex, e -> json(e, 404, Data.obj("message", "Not found: " + e.getRequestURI().getPath()))));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return data.base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server on the port given as first argument or as -Dstubs.server.port (default 8787). */
    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubs.server.port", "8787"));
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- plumbing

    private interface Handler {
        void handle(HttpExchange ex) throws IOException;
    }

    private void handle(HttpExchange ex, Handler h) throws IOException {
        // what it receives, for the start (-Dstubs.server.log=true), with the app's country header
        if (Boolean.getBoolean("stubs.server.log")) System.out.println("   (stand-in: " + ex.getRequestMethod() + " "
                + ex.getRequestURI().getPath() + " client-country-iso-code=" + ex.getRequestHeaders().getFirst("client-country-iso-code") + ")");
        try {
            h.handle(ex);
        } catch (RuntimeException e) {
            json(ex, 500, Data.obj("message", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Data.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> jsonBody(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> m = s.isBlank() ? null : Data.GSON.fromJson(s, new TypeToken<Map<String, Object>>() { }.getType());
        return m == null ? new HashMap<>() : m;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return out;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) out.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
    }

    // ---- GraphQL: JSON POST, GET with query parameters, and multipart uploads

    @SuppressWarnings("unchecked")
    private void graphql(HttpExchange ex) throws IOException {
        Map<String, Object> request;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ex.getRequestMethod().equals("GET")) {
            Map<String, String> q = query(ex);
            request = new HashMap<>(q);
            if (q.get("variables") != null) request.put("variables", Data.GSON.fromJson(q.get("variables"), Map.class));
        } else if (type.startsWith("multipart/form-data")) {
            request = multipartRequest(ex, type);
        } else {
            request = jsonBody(ex);
        }
        if (!(request.get("query") instanceof String query)) {
            json(ex, 400, Data.obj("errors", List.of(Data.obj("message", "No query document in the request"))));
            return;
        }
        Map<String, Object> variables = request.get("variables") instanceof Map ? (Map<String, Object>) request.get("variables") : null;
        json(ex, 200, api.execute(query, (String) request.get("operationName"), variables, bearer(ex)));
    }

    /** The GraphQL multipart request: an "operations" part, a "map" part, and one part per file. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> multipartRequest(HttpExchange ex, String contentType) throws IOException {
        String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, Data.Upload> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            String fileName = headers.contains("filename=\"") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            String partType = headers.toLowerCase().contains("content-type:")
                    ? headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : null;
            parts.put(name, new Data.Upload(fileName, partType, content));
            pos = next;
        }
        Map<String, Object> request = Data.GSON.fromJson(new String(parts.get("operations").bytes(), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        Map<String, List<String>> fileMap = parts.containsKey("map") ? Data.GSON.fromJson(
                new String(parts.get("map").bytes(), StandardCharsets.UTF_8), new TypeToken<Map<String, List<String>>>() { }.getType()) : Map.of();
        fileMap.forEach((key, paths) -> {
            for (String path : paths) place(request, path.split("\\."), parts.get(key));
        });
        return request;
    }

    @SuppressWarnings("unchecked")
    private static void place(Object target, String[] path, Object value) {
        for (int i = 0; i < path.length; i++) {
            boolean last = i == path.length - 1;
            if (target instanceof Map<?, ?> m) {
                if (last) ((Map<String, Object>) m).put(path[i], value);
                else target = m.get(path[i]);
            } else if (target instanceof List<?> l) {
                int index = Integer.parseInt(path[i]);
                if (last) ((List<Object>) l).set(index, value);
                else target = l.get(index);
            }
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- maintenance check: GET answers {maintenance, scheduled}; POST/PUT replaces it

    private void maintenance(HttpExchange ex) throws IOException {
        synchronized (data) {
            if (!ex.getRequestMethod().equals("GET")) data.root.put("maintenance", jsonBody(ex));
            json(ex, 200, data.root.get("maintenance"));
        }
    }

    /** The published app versions the update check compares with; a POST publishes new ones. */
    private void appVersions(HttpExchange ex) throws IOException {
        synchronized (data) {
            if (!ex.getRequestMethod().equals("GET")) data.root.put("appVersions", Data.GSON.fromJson(
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), List.class));
            json(ex, 200, data.root.get("appVersions"));
        }
    }

    // ---- ip-stack position lookup: /check?access_key=KEY answers the caller's location

    private void ipStack(HttpExchange ex) throws IOException {
        Map<String, Object> conf = Data.map(data.root.get("ipstack"));
        if (!String.valueOf(conf.get("accessKey")).equals(query(ex).get("access_key"))) {
            json(ex, 200, Data.obj("success", false, "error", Data.obj("code", 101, "type", "invalid_access_key",
                    "info", "You have not supplied a valid API Access Key.")));
            return;
        }
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        // Unlike ipstack, which locates any address, only a caller whose IP is listed in the
        // seed's locations gets its own entry. Any other caller gets the first listed location,
        // with its own IP put in.
        Map<String, Object> location = Data.find(conf.get("locations"), "ip", ip);
        if (location == null) location = Data.maps(conf.get("locations")).get(0);
        Map<String, Object> answer = new LinkedHashMap<>(location);
        answer.put("ip", ip);
        json(ex, 200, answer);
    }

    // ---- localization SDK: translation download and the draft-mode uploads

    private void translations(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().substring("/v4/mobile-apps/sdk/".length()).split("/");
        Map<String, Object> request = ex.getRequestMethod().equals("GET") && query(ex).get("params") != null
                ? Data.GSON.fromJson(query(ex).get("params"), new TypeToken<Map<String, Object>>() { }.getType())
                : jsonBody(ex);
        byte[] body;
        synchronized (data) {
            body = Data.GSON.toJson(data.translationBundle(path[0], request)).getBytes(StandardCharsets.UTF_8);
        }
        String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                gz.write(body);
            }
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
            body = zipped.toByteArray();
        }
        send(ex, 200, "application/json; charset=utf-8", body);
    }

    /** Screen tags and screenshots the SDK uploads in draft mode are kept with the translations. */
    private void sdkUpload(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        synchronized (data) {
            Data.list(Data.map(data.root.get("translations")), "uploads").add(Data.obj("path", ex.getRequestURI().getPath(),
                    "contentType", ex.getRequestHeaders().getFirst("Content-Type"), "bytes", body.length, "date", Data.now()));
        }
        json(ex, 200, Data.obj("message", "OK"));
    }

    // ---- sign-in for the Okta stand-in

    /** POST {username, password}: the tokens for a known user with the right password, 401 otherwise. */
    private void signIn(HttpExchange ex) throws IOException {
        Map<String, Object> in = jsonBody(ex);
        Map<String, Object> tokens;
        synchronized (data) {
            tokens = data.signIn(Data.str(in.get("username")), Data.str(in.get("password")));
        }
        if (tokens == null) json(ex, 401, Data.obj("error", "invalid_credentials", "message", "Authentication failed"));
        else json(ex, 200, tokens);
    }

    /** The same check in the shape of the Okta Authentication API (POST /api/v1/authn). */
    private void authn(HttpExchange ex) throws IOException {
        Map<String, Object> in = jsonBody(ex);
        synchronized (data) {
            Map<String, Object> tokens = data.signIn(Data.str(in.get("username")), Data.str(in.get("password")));
            if (tokens == null) {
                oktaJson(ex, 401, Data.obj("errorCode", "E0000004", "errorSummary", "Authentication failed",
                        "errorLink", "E0000004", "errorId", data.newId("err"), "errorCauses", List.of()));
                return;
            }
            Map<String, Object> u = data.userByEmail(in.get("username"));
            // Unlike Okta's authn, which can also answer with states such as MFA_REQUIRED or
            // PASSWORD_EXPIRED, this always answers SUCCESS once the password matches.
            oktaJson(ex, 200, Data.obj("status", "SUCCESS", "sessionToken", tokens.get("sessionToken"),
                    "expiresAt", Data.format(new java.util.Date(System.currentTimeMillis() + 300_000)),
                    "_embedded", Data.obj("user", Data.obj("id", u.get("id"), "profile", Data.obj("login", u.get("email"),
                            "firstName", u.get("firstName"), "lastName", u.get("lastName"), "locale", u.get("appLanguage"))))));
        }
    }

    /** Okta's API answers with a bare "application/json": the Authn SDK reads no body under any other type. */
    private static void oktaJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json", Data.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Exchanges a session token or a refresh token (JSON or form body) for fresh tokens. */
    private void token(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> in = new HashMap<>();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) in.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        } else {
            in = jsonBody(ex);
        }
        // Unlike an OAuth 2.0 token endpoint, grant_type and client credentials are never read. A
        // known token under any of these three keys is accepted, whatever grant the request names.
        String presented = Data.str(in.getOrDefault("sessionToken", in.getOrDefault("refreshToken", in.get("refresh_token"))));
        synchronized (data) {
            String email = presented == null ? null : data.tokens.get(presented);
            if (email == null) {
                json(ex, 400, Data.obj("error", "invalid_grant", "error_description", "The token is not valid."));
                return;
            }
            data.tokens.remove(presented);
            json(ex, 200, data.issueTokens(email));
        }
    }

    // ---- live streaming: the state document a live's state URL (getLivestreamingStateURL) names

    private void liveState(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/live/".length());
        Map<String, Object> state;
        synchronized (data) {
            state = Data.find(Data.list(data.root, "liveStates"), "id", id);
        }
        if (state == null) json(ex, 404, Data.obj("message", "No live " + id));
        else json(ex, 200, state);
    }

    // ---- geocoding in the shape of Mapbox's (GET /geocoding/v5/{mode}/{query}.json): a city,
    // country (name or ISO code) or store name of the seed's stores, case aside, is a place at
    // the middle of its stores

    private void geocoding(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // Unlike Mapbox, which needs an access_token and also matches prefixes and near spellings,
        // the token is never checked here. Only a whole city, country, ISO code or store name
        // gives a feature.
        String text = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.json$", "").trim();
        Map<String, List<Map<String, Object>>> places = new LinkedHashMap<>();
        synchronized (data) {
            for (Map<String, Object> s : Data.maps(data.root.get("stores"))) {
                String type = text.equalsIgnoreCase(Data.str(s.get("city"))) ? "place"
                        : text.equalsIgnoreCase(Data.str(s.get("country"))) || text.equalsIgnoreCase(Data.str(s.get("countryISO"))) ? "country"
                        : text.equalsIgnoreCase(Data.str(s.get("name"))) ? "poi" : null;
                if (type == null) continue;
                String name = Data.str(s.get(type.equals("place") ? "city" : type.equals("country") ? "country" : "name"));
                places.computeIfAbsent(type + "." + name, k -> new ArrayList<>()).add(s);
            }
        }
        List<Object> features = new ArrayList<>();
        places.forEach((id, stores) -> {
            String type = id.substring(0, id.indexOf('.')), name = id.substring(id.indexOf('.') + 1);
            String country = Data.str(stores.get(0).get("country")), iso = Data.str(stores.get(0).get("countryISO")).toLowerCase();
            List<Double> center = List.of(
                    stores.stream().mapToDouble(s -> ((Number) s.get("longitude")).doubleValue()).average().orElse(0),
                    stores.stream().mapToDouble(s -> ((Number) s.get("latitude")).doubleValue()).average().orElse(0));
            boolean isCountry = type.equals("country");
            // Relevance is fixed at 1 for every feature, whereas Mapbox scores each match between
            // 0 and 1.
            features.add(Data.obj("id", id, "type", "Feature", "place_type", List.of(type), "relevance", 1,
                    "properties", isCountry ? Data.obj("short_code", iso) : Data.obj(),
                    "text", name, "place_name", isCountry ? name : name + ", " + country,
                    "center", center, "geometry", Data.obj("type", "Point", "coordinates", center),
                    "context", isCountry ? List.of() : List.of(Data.obj("id", "country." + iso, "text", country, "short_code", iso))));
        });
        // With no limit parameter every match is returned, whereas Mapbox returns five by default
        // and at most ten.
        String limit = query(ex).get("limit");
        json(ex, 200, Data.obj("type", "FeatureCollection", "query", List.of(text.toLowerCase()),
                "features", limit == null ? features : features.subList(0, Math.min(features.size(), Integer.parseInt(limit))),
                "attribution", "backend stand-in"));
    }

    // ---- media: uploaded files, and a picture drawn for any other image path

    private void media(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/media/".length());
        Data.Upload up;
        synchronized (data) {
            up = data.uploads.get(path);
        }
        if (up != null) {
            send(ex, 200, up.contentType() == null ? "application/octet-stream" : up.contentType(), up.bytes());
            return;
        }
        if (!path.matches("(?i).*\\.(jpe?g|png|webp|gif)")) {
            json(ex, 404, Data.obj("message", "No media " + path));
            return;
        }
        Map<String, String> q = query(ex);
        int w = clamp(q.get("w"), 400), h = clamp(q.get("h"), w * 4 / 3);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = new Color(path.hashCode() & 0xFFFFFF);
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.darker());
        g.fillRect(0, h * 2 / 3, w, h / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static int clamp(String value, int fallback) {
        try {
            return Math.max(1, Math.min(2000, value == null ? fallback : Integer.parseInt(value)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
