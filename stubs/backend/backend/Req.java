/*
 * Stands in for the app's backend, which can't be had here: one HTTP request, read whole, with
 * its parameters taken from the query, a JSON body or a form body.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Headers headers;
    final byte[] body;
    final Map<String, String> query;
    final Map<String, String> form = new LinkedHashMap<>();
    JsonObject json = new JsonObject();
    /** Values of the {name} segments of the matched route. */
    final Map<String, String> vars = new LinkedHashMap<>();

    Req(String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method.toUpperCase();
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.query = parseForm(rawQuery);
        // The app sends "Content-Type: application/json" on every call, form bodies included,
        // so the body is read by what it looks like.
        if (path.startsWith("/api/") && body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new BadRequest("请求体不是合法的JSON");
                }
            } else if (text.contains("=")) {
                form.putAll(parseForm(text));
            }
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        return new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders(), body);
    }

    /** The parameter from the query, else the JSON body, else the form body; null if absent. */
    String get(String name) {
        String v = query.get(name);
        if (v != null) return v;
        JsonElement e = json.get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return form.get(name);
    }

    String get(String name, String def) {
        String v = get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The first of the names that is present and not empty. */
    String any(String... names) {
        for (String n : names) {
            String v = get(n);
            if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
        }
        return null;
    }

    int getInt(String name, int def) {
        String v = get(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest("参数" + name + "不是数字");
        }
    }

    long getLong(String name) {
        try {
            return (long) Double.parseDouble(need(name));
        } catch (NumberFormatException e) {
            throw new BadRequest("参数" + name + "不是数字");
        }
    }

    /** A required parameter; missing or empty answers a failure envelope. */
    String need(String name) {
        String v = get(name);
        if (v == null || v.trim().isEmpty() || "null".equals(v)) throw new BadRequest("缺少参数" + name);
        return v.trim();
    }

    String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** A request the server refuses with a failure envelope and this message. */
    static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }
}
