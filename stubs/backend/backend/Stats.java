/*
 * Stands in for the app's backend, which can't be had here: points (integral) and their rules,
 * announcements with their read status, and the service statistics by judicial office and lawyer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Api.fail;
import static backend.Api.i;
import static backend.Api.s;

final class Stats {
    private final Store store;

    Stats(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.add("GET", "/api/my/release/integral/areas", this::integralAreas)     // E53
         .add("GET", "/api/my/release/integral/info", this::integral)           // E54
         .add("GET", "/api/my/release/integral/rules", this::rules)             // E55
         .add("GET", "/api/announcement/page", this::announcements)             // E56
         .add("GET", "/api/announcement/info", this::announcement)              // E57
         .add("GET", "/api/statistics/depts", this::depts)                      // E58
         .add("GET", "/api/statistics/lawyers", this::lawyers)                  // E59
         .add("GET", "/api/statistics/lawyersByDept", this::lawyersByDept)      // E60
         .add("GET", "/api/statistics/visit/page", this::visits);               // E61
    }

    /** A points record's score with its sign: type 1 adds, type 2 takes away. */
    static int signed(JsonObject rec) {
        return i(rec, "type", 1) == 2 ? -i(rec, "score", 0) : i(rec, "score", 0);
    }

    private int points(Predicate<JsonObject> p) {
        int sum = 0;
        for (JsonObject rec : store.where("integralRecords", p)) sum += signed(rec);
        return sum;
    }

    // ---- points ----

    /** Counties where the lawyer serves or has points. */
    private Object integralAreas(Req r) {
        JsonObject lawyer = store.caller(r, "lawyerId");
        if (lawyer == null) return fail("律师不存在");
        String me = s(lawyer, "id");
        List<String> codes = new ArrayList<>();
        codes.add(s(lawyer, "countyCode"));
        for (String v : store.servedVillages(me)) codes.add(s(store.ancestor(v, 3), "areaId"));
        for (JsonObject rec : store.where("integralRecords", x -> s(x, "lawyerId").equals(me))) codes.add(s(rec, "areaId"));
        JsonArray data = new JsonArray();
        codes.stream().filter(c -> !c.isEmpty()).distinct().forEach(c -> {
            JsonObject a = store.area(c);
            if (a != null) data.add(Api.pick(a, "areaId", "areaName", "areaType", "parentId", "status"));
        });
        return Api.ok("查询成功", data);
    }

    /**
     * The lawyer's points in the area: the records between beginTime and endTime (paged, newest
     * first), what they add up to, the year's and all-time totals, and the rank among the lawyers
     * with points in the area that year.
     */
    private Object integral(Req r) {
        JsonObject lawyer = store.caller(r, "lawyerId");
        if (lawyer == null) return fail("律师不存在");
        String me = s(lawyer, "id"), area = r.get("areaId", "");
        String from = Api.bound(r.get("beginTime"), false), to = Api.bound(r.get("endTime"), true);
        String year = (from != null ? from : Api.now()).substring(0, 4);
        Predicate<JsonObject> inArea = x -> area.isEmpty() || s(x, "areaId").equals(area);
        List<JsonObject> recs = store.where("integralRecords", x -> s(x, "lawyerId").equals(me) && inArea.test(x)
                && (from == null || s(x, "createTime").compareTo(from) >= 0) && (to == null || s(x, "createTime").compareTo(to) <= 0));
        recs.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).thenComparing(x -> i(x, "id", 0)).reversed());
        int size = Math.max(1, r.getInt("pageSize", 8)), current = Math.max(1, r.getInt("currentPage", 1));
        JsonArray records = new JsonArray();
        int add = 0;
        for (int k = 0; k < recs.size(); k++) {
            add += signed(recs.get(k));
            if (k >= (current - 1) * size && k < current * size)
                records.add(Api.pick(recs.get(k), "createTime", "describe", "mode", "score", "type"));
        }
        JsonObject page = new JsonObject();
        page.addProperty("current", current);
        page.addProperty("pages", (recs.size() + size - 1) / size);
        page.add("records", records);
        page.addProperty("size", size);
        page.addProperty("total", recs.size());
        JsonObject data = new JsonObject();
        data.addProperty("integralRank", i(lawyer, "integralRank", 0));
        data.add("page", page);
        data.addProperty("add", add);
        data.addProperty("integralByYear", points(x -> s(x, "lawyerId").equals(me) && inArea.test(x) && s(x, "createTime").startsWith(year)));
        data.addProperty("totalIntegral", points(x -> s(x, "lawyerId").equals(me) && inArea.test(x)));
        Integer rank = rank(me, x -> inArea.test(x) && s(x, "createTime").startsWith(year));
        if (rank != null) data.addProperty("rank", rank);
        else data.add("rank", com.google.gson.JsonNull.INSTANCE);
        Integer total = rank(me, x -> s(x, "createTime").startsWith(year));
        data.addProperty("totalRank", total == null ? 0 : total);
        return Api.ok("查询成功", data);
    }

    /** 1-based place of the lawyer among lawyers with points in the records, or null if none. */
    private Integer rank(String me, Predicate<JsonObject> p) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject rec : store.where("integralRecords", p)) sums.merge(s(rec, "lawyerId"), signed(rec), Integer::sum);
        if (!sums.containsKey(me)) return null;
        int mine = sums.get(me);
        return 1 + (int) sums.values().stream().filter(v -> v > mine).count();
    }

    private Object rules(Req r) {
        String area = r.get("areaId", "");
        JsonArray data = new JsonArray();
        for (JsonObject rule : store.where("integralRules", x -> s(x, "areaId").isEmpty() || s(x, "areaId").equals(area))) {
            JsonObject o = new JsonObject();
            o.addProperty("mode", s(rule, "mode"));
            JsonArray ds = new JsonArray();
            for (JsonElement d : Api.arr(rule, "describes")) {
                JsonObject x = Api.pick(d.getAsJsonObject(), "describe", "score", "type");
                x.addProperty("mode", s(rule, "mode"));
                x.addProperty("createTime", "");
                ds.add(x);
            }
            o.add("describes", ds);
            data.add(o);
        }
        return Api.ok("查询成功", data);
    }

    // ---- announcements ----

    private JsonObject announcementOut(JsonObject a, String reader) {
        JsonObject o = Api.pick(a, "id", "publishTitle", "publishContent", "publishTime", "publisher", "createBy", "createTime");
        o.addProperty("readStatus", reader != null && Api.contains(Api.arr(a, "readBy"), reader) ? 1 : 0);
        return o;
    }

    private Object announcements(Req r) {
        JsonObject lawyer = store.caller(r, "lawyerId");
        String reader = lawyer == null ? null : s(lawyer, "id");
        String title = r.get("publishTitle", "").trim();
        List<JsonObject> out = new ArrayList<>();
        store.where("announcements", a -> title.isEmpty() || s(a, "publishTitle").contains(title)).stream()
                .sorted(Comparator.comparing((JsonObject a) -> s(a, "publishTime")).reversed())
                .forEach(a -> out.add(announcementOut(a, reader)));
        return Api.page(out, r);
    }

    /** Reading an announcement marks it read for the caller (lawyerId, else the phone header). */
    private Object announcement(Req r) {
        JsonObject a = store.byId("announcements", r.need("id"));
        if (a == null) return fail("公告不存在");
        JsonObject lawyer = store.caller(r, "lawyerId");
        if (lawyer != null && !Api.contains(Api.arr(a, "readBy"), s(lawyer, "id")))
            Api.arr(a, "readBy").add(i(lawyer, "id", 0));
        return Api.ok("查询成功", announcementOut(a, lawyer == null ? null : s(lawyer, "id")));
    }

    // ---- statistics ----

    /** Approved visits (type 1) of the lawyer; this month's only if thisMonth. */
    private int visitCount(String lawyerId, boolean thisMonth) {
        String month = Api.now().substring(0, 7);
        return store.where("visits", v -> i(v, "type", 1) == 1 && i(v, "checkStatus", 0) == 1 && s(v, "userId").equals(lawyerId)
                && (!thisMonth || s(v, "createTime").startsWith(month))).size();
    }

    private Object depts(Req r) {
        String area = r.any("countyCode", "cityCode", "provinceCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.where("depts", d -> area == null || store.within(s(d, "countyCode"), area))) {
            List<JsonObject> staff = store.where("lawyers", l -> s(l, "deptId").equals(s(d, "id")));
            JsonObject o = Api.pick(d, "id", "deptName");
            o.addProperty("lawyerCount", staff.size());
            o.addProperty("visitCount", staff.stream().mapToInt(l -> visitCount(s(l, "id"), false)).sum());
            o.addProperty("monthVisitCount", staff.stream().mapToInt(l -> visitCount(s(l, "id"), true)).sum());
            out.add(o);
        }
        return Api.page(out, r);
    }

    private JsonObject adviser(JsonObject l) {
        String id = s(l, "id"), year = Api.now().substring(0, 4);
        JsonObject o = new JsonObject();
        o.addProperty("id", i(l, "id", 0));
        o.addProperty("lawyerName", s(l, "name"));
        o.addProperty("deptName", s(store.byId("depts", s(l, "deptId")), "deptName"));
        o.addProperty("headPortrait", s(l, "headPortrait"));
        o.addProperty("visitCount", visitCount(id, false));
        o.addProperty("monthVisitCount", visitCount(id, true));
        o.addProperty("annualPoints", points(x -> s(x, "lawyerId").equals(id) && s(x, "createTime").startsWith(year)));
        return o;
    }

    private Object lawyers(Req r) {
        String area = r.any("countyCode", "cityCode", "provinceCode");
        List<JsonObject> out = new ArrayList<>();
        store.where("lawyers", l -> area == null || store.within(s(l, "countyCode"), area)).forEach(l -> out.add(adviser(l)));
        out.sort(Comparator.comparing((JsonObject o) -> i(o, "annualPoints", 0)).reversed());
        return Api.page(out, r);
    }

    private Object lawyersByDept(Req r) {
        String dept = r.need("deptId");
        if (store.byId("depts", dept) == null) return fail("司法所不存在");
        List<JsonObject> out = new ArrayList<>();
        store.where("lawyers", l -> s(l, "deptId").equals(dept)).forEach(l -> out.add(adviser(l)));
        return Api.page(out, r);
    }

    /** The lawyer's approved visits, or with judicialOfficeId those of the judicial office's lawyers. */
    private Object visits(Req r) {
        String lawyerId = r.need("lawyerId");
        if (store.lawyer(lawyerId) == null) return fail("律师不存在");
        String office = r.get("judicialOfficeId", "");
        Predicate<JsonObject> by = office.isEmpty() ? v -> s(v, "userId").equals(lawyerId)
                : v -> s(store.lawyer(s(v, "userId")), "deptId").equals(office);
        JsonObject viewer = store.lawyerByPhone(r.header("telPhoneNumber"));
        Releases releases = new Releases(store);
        List<JsonObject> out = new ArrayList<>();
        store.where("visits", v -> i(v, "type", 1) == 1 && i(v, "checkStatus", 0) == 1 && by.test(v)).stream()
                .sorted(Comparator.comparing((JsonObject v) -> s(v, "createTime")).reversed())
                .forEach(v -> out.add(releases.out(v, viewer == null ? null : s(viewer, "id"))));
        return Api.page(out, r);
    }
}
