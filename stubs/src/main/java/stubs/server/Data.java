// Stand-in for the app's backend: the in-memory store behind BackendServer. It is loaded from the
// seed file stubs/server/seed.json and changed by the mutations and sign-ins it receives.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

final class Data {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** The seed with every "{base}" replaced by the server's address. */
    final Map<String, Object> root;
    final String base;
    /** Access, refresh and session tokens handed out, each mapped to the user's email. */
    final Map<String, String> tokens = new HashMap<>();
    /** Uploaded files by the path they are served under (below /media/). */
    final Map<String, Upload> uploads = new HashMap<>();
    /** Messages the backend "sent" (confirmation codes, reset tokens, shares), newest last. */
    final List<Map<String, Object>> outbox = new ArrayList<>();
    /** Registration transactions by id: their codes and verified contacts. */
    final Map<String, Map<String, Object>> transactions = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    record Upload(String name, String contentType, byte[] bytes) { }

    Data(String base) {
        this.base = base;
        String seed = resource("seed.json").replace("{base}", base);
        root = GSON.fromJson(seed, new TypeToken<Map<String, Object>>() { }.getType());
    }

    static String resource(String name) {
        try (InputStream in = Data.class.getResourceAsStream("/stubs/server/" + name)) {
            if (in == null) throw new IllegalStateException("missing resource stubs/server/" + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- plain helpers over the nested maps and lists

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> owner, String key) {
        Object v = owner.get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            owner.put(key, v);
        }
        return (List<Object>) v;
    }

    static List<Map<String, Object>> maps(Object o) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (o instanceof List<?> l) for (Object e : l) if (e instanceof Map) out.add(map(e));
        return out;
    }

    static Map<String, Object> find(Object list, String key, Object value) {
        if (value == null) return null;
        for (Map<String, Object> m : maps(list)) if (same(m.get(key), value)) return m;
        return null;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) return x.doubleValue() == y.doubleValue();
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    static boolean truthy(Object o) {
        return Boolean.TRUE.equals(o);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    // ---- catalogue, stores and users

    Map<String, Object> product(Object stylecolor) {
        return find(root.get("products"), "stylecolor", stylecolor);
    }

    List<Map<String, Object>> products(Object stylecolors) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (stylecolors instanceof List<?> l) for (Object s : l) {
            Map<String, Object> p = product(s);
            if (p != null) out.add(p);
        }
        return out;
    }

    Map<String, Object> store(Object code) {
        return find(root.get("stores"), "jdacode", code);
    }

    Map<String, Object> salesAssociate(Object saCode) {
        for (Map<String, Object> s : maps(root.get("stores"))) {
            Map<String, Object> sa = find(s.get("saleAssociates"), "saCode", saCode);
            if (sa != null) return sa;
        }
        return null;
    }

    Map<String, Object> userByEmail(Object email) {
        for (Map<String, Object> u : maps(root.get("users"))) {
            if (email != null && String.valueOf(email).equalsIgnoreCase(str(u.get("email")))) return u;
        }
        return null;
    }

    /** The user a bearer token was issued to; with no known token, the seed's first user. */
    Map<String, Object> userForToken(String token) {
        Map<String, Object> u = token == null ? null : userByEmail(tokens.get(token));
        return u != null ? u : maps(root.get("users")).get(0);
    }

    /** Checks a user's credentials; on success issues and records a fresh set of tokens. */
    Map<String, Object> signIn(String username, String password) {
        Map<String, Object> u = userByEmail(username);
        if (u == null || password == null || !password.equals(u.get("password"))
                || !"ACTIVE".equals(u.getOrDefault("status", "ACTIVE"))) return null;
        return issueTokens(str(u.get("email")));
    }

    Map<String, Object> issueTokens(String email) {
        Map<String, Object> t = obj(
                "sessionToken", "sess-" + UUID.randomUUID(),
                "accessToken", "acc-" + UUID.randomUUID(),
                "idToken", "id-" + UUID.randomUUID(),
                "refreshToken", "ref-" + UUID.randomUUID(),
                "tokenType", "Bearer",
                "expiresIn", 3600,
                "scope", "openid offline_access");
        for (String k : List.of("sessionToken", "accessToken", "idToken", "refreshToken")) {
            tokens.put(str(t.get(k)), email);
        }
        Map<String, Object> u = userByEmail(email);
        t.put("userId", u == null ? null : u.get("id"));
        return t;
    }

    // ---- uploads and outbox

    /** Keeps an uploaded file and returns the URL it is served under. */
    String saveUpload(Object upload) {
        if (!(upload instanceof Upload up)) return null;
        String name = up.name() == null || up.name().isBlank() ? "upload.bin" : up.name().replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + newId("f") + "-" + name;
        uploads.put(path, up);
        return base + "/media/" + path;
    }

    void send(String channel, String to, String subject, Object... extra) {
        Map<String, Object> m = obj("channel", channel, "to", to, "subject", subject, "date", now());
        for (int i = 0; i < extra.length; i += 2) m.put((String) extra[i], extra[i + 1]);
        outbox.add(m);
    }

    // ---- translation bundles for the localization SDK

    /**
     * Builds the bundle answering a translation download: for each requested language and group
     * the strings whose seed version is newer than the version the client holds. Missing keys the
     * client reports are recorded under their language, as a translation service collects them.
     */
    Map<String, Object> translationBundle(String source, Map<String, Object> request) {
        Map<String, Object> tr = map(root.get("translations"));
        Map<String, Object> langs = map(tr.get("languages"));
        if (request.get("missingEntries") instanceof Map<?, ?> missing) {
            for (Map.Entry<?, ?> e : missing.entrySet()) {
                Map<String, Object> lang = map(langs.computeIfAbsent(String.valueOf(e.getKey()), k -> new LinkedHashMap<>()));
                Map<String, Object> pending = map(lang.computeIfAbsent("missing", k -> new LinkedHashMap<>()));
                if (e.getValue() instanceof Map<?, ?> keys) keys.forEach((k, v) -> pending.put(String.valueOf(k), v));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        Object requested = request.get("requestedData");
        if (requested instanceof Map<?, ?> req) {
            for (Map.Entry<?, ?> e : req.entrySet()) {
                Object lang = langs.get(String.valueOf(e.getKey()));
                if (!(lang instanceof Map) || !(e.getValue() instanceof Map<?, ?> groups)) continue;
                Map<String, Object> langOut = new LinkedHashMap<>();
                for (Map.Entry<?, ?> g : groups.entrySet()) {
                    Object group = map(lang).get(String.valueOf(g.getKey()));
                    if (!(group instanceof Map)) continue;
                    long have = g.getValue() instanceof Number n ? n.longValue() : 0;
                    long version = ((Number) map(group).getOrDefault("version", 0L)).longValue();
                    if (version > have) langOut.put(String.valueOf(g.getKey()), group);
                }
                out.put(String.valueOf(e.getKey()), langOut);
            }
        }
        return obj("__v", tr.get("version"), "_id", source, "baseLanguage", tr.get("baseLanguage"),
                "languages", out);
    }
}
