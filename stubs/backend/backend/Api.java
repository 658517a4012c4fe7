/*
 * Stands in for the app's backend, which can't be had here: the answer envelopes the app's beans
 * parse, paging, and small helpers over Gson's JSON tree.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Api() {
    }

    // ---- envelopes: {success, code, message, data} ----

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = envelope(true, "00000", message);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return ok("操作成功", data);
    }

    static JsonObject done(String message) {
        return ok(message, null);
    }

    static JsonObject fail(String message) {
        return envelope(false, "10001", message);
    }

    static JsonObject envelope(boolean success, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /**
     * One page of the list in the paged envelope: data plus currentPage, pageSize, totalCount,
     * totalPages and empty. The page number comes from currentPage (or pageStart), 1-based.
     */
    static JsonObject page(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.getInt("pageSize", 10));
        int current = Math.max(1, r.getInt("currentPage", r.getInt("pageStart", 1)));
        int total = all.size();
        int pages = (total + size - 1) / size;
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) data.add(all.get(i));
        JsonObject o = ok("查询成功", data);
        o.addProperty("currentPage", current);
        o.addProperty("pageSize", size);
        o.addProperty("totalCount", total);
        o.addProperty("totalPages", pages);
        o.addProperty("empty", data.size() == 0);
        return o;
    }

    // ---- JSON tree helpers ----

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key, int def) {
        String v = s(o, key);
        try {
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(key, e);
        }
        return e.getAsJsonArray();
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        return false;
    }

    static void removeValue(JsonArray a, String value) {
        for (int k = a.size() - 1; k >= 0; k--)
            if (!a.get(k).isJsonNull() && a.get(k).getAsString().equals(value)) a.remove(k);
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonArray strings(Collection<String> items) {
        JsonArray a = new JsonArray();
        items.forEach(x -> a.add(new JsonPrimitive(x)));
        return a;
    }

    /** Copies the named members (those present) into a new object. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    // ---- time ----

    static LocalDateTime nowTime() {
        return LocalDateTime.now(ZONE).withNano(0);
    }

    static String now() {
        return TIME.format(nowTime());
    }

    /** Epoch milliseconds as "yyyy-MM-dd HH:mm:ss". */
    static String time(long millis) {
        return TIME.format(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZONE));
    }

    private static final Pattern DIGITS = Pattern.compile("\\d+");

    /**
     * Reads a date in any of the usual forms (2026-12-01, 2026-12, 2026.12.01 08:00, 20261201,
     * ...) as "yyyy-MM-dd HH:mm:ss". Missing parts are taken from the start of the period, or from
     * its end when {@code end} is true (2026-12 as an end is 2026-12-31 23:59:59). Null if there
     * is no year.
     */
    static String bound(String text, boolean end) {
        if (text == null) return null;
        Matcher m = DIGITS.matcher(text);
        int[] f = new int[6];
        int n = 0;
        while (m.find() && n < 6) {
            String g = m.group();
            if (n == 0 && g.length() == 13) { // epoch milliseconds
                return time(Long.parseLong(g));
            }
            if (n == 0 && g.length() >= 6) { // yyyyMM[dd[HHmmss]]
                f[n++] = Integer.parseInt(g.substring(0, 4));
                for (int k = 4; k + 2 <= g.length() && n < 6; k += 2) f[n++] = Integer.parseInt(g.substring(k, k + 2));
            } else {
                f[n++] = Integer.parseInt(g);
            }
        }
        if (n == 0 || f[0] < 1000) return null;
        int year = f[0];
        int month = n > 1 ? Math.max(1, Math.min(12, f[1])) : (end ? 12 : 1);
        int last = java.time.YearMonth.of(year, month).lengthOfMonth();
        int day = n > 2 ? Math.min(f[2], last) : (end ? last : 1);
        int h = n > 3 ? f[3] : (end ? 23 : 0), mi = n > 4 ? f[4] : (end ? 59 : 0), se = n > 5 ? f[5] : (end ? 59 : 0);
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, h, mi, se);
    }
}
