/*
 * Stands in for the app's backend, which can't be had here: the data, loaded from a JSON file at
 * start and kept in memory (nothing is written back), with the look-ups the handlers share.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Api.i;
import static backend.Api.s;

final class Store {
    final JsonObject root;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    Store(String json, String origin) {
        root = JsonParser.parseString(json.replace("${origin}", origin)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) rows.add(x.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    /** The live rows of a table (created empty if the file has none). */
    List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return all(table).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : all(table)) if (s(o, key).equals(value)) return o;
        return null;
    }

    JsonObject byId(String table, String id) {
        return find(table, "id", id == null ? null : id.trim());
    }

    /** Adds the row with the next free numeric id and returns that id. */
    long insert(String table, JsonObject row) {
        long max = 0;
        for (JsonObject o : all(table)) max = Math.max(max, i(o, "id", 0));
        long id = max + 1;
        row.addProperty("id", id);
        all(table).add(row);
        return id;
    }

    JsonObject section(String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ---- areas ----

    JsonObject area(String code) {
        return find("areas", "areaId", code);
    }

    String areaName(String code) {
        return s(area(code), "areaName");
    }

    /** The area of the given type (2 city, 3 county, 4 town) that holds this one, or null. */
    JsonObject ancestor(String code, int type) {
        JsonObject a = area(code);
        for (int guard = 0; a != null && guard < 8; guard++) {
            if (i(a, "areaType", 0) == type) return a;
            a = area(s(a, "parentId"));
        }
        return null;
    }

    /** True if the area is the given one or lies within it. */
    boolean within(String code, String container) {
        JsonObject a = area(code);
        for (int guard = 0; a != null && guard < 8; guard++) {
            if (s(a, "areaId").equals(container)) return true;
            a = area(s(a, "parentId"));
        }
        return false;
    }

    /** Puts countyName, townName and villageName of the village into the object. */
    JsonObject place(JsonObject out, String villageCode) {
        out.addProperty("countyName", s(ancestor(villageCode, 3), "areaName"));
        out.addProperty("townName", s(ancestor(villageCode, 4), "areaName"));
        out.addProperty("villageName", areaName(villageCode));
        return out;
    }

    // ---- lawyers ----

    JsonObject lawyer(String id) {
        return byId("lawyers", id);
    }

    JsonObject lawyerByPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : find("lawyers", "cellphoneNumber", phone.trim());
    }

    /**
     * The lawyer the request is made for: the first of the named parameters, else the
     * telPhoneNumber header the app sends on most calls. Null if unknown.
     */
    JsonObject caller(Req r, String... params) {
        String id = r.any(params);
        if (id != null) return lawyer(id);
        return lawyerByPhone(r.header("telPhoneNumber"));
    }

    /** Village codes of the lawyer's hire records in force (status 1). */
    List<String> servedVillages(String lawyerId) {
        List<String> out = new ArrayList<>();
        for (JsonObject h : all("hireRecords")) {
            if (!s(h, "lawyerId").equals(lawyerId) || i(h, "status", 0) != 1) continue;
            for (String v : s(h, "servingTheCommunity").split(","))
                if (!v.isEmpty() && !out.contains(v)) out.add(v);
        }
        return out;
    }
}
