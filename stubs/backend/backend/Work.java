/*
 * Stands in for the app's backend, which can't be had here: e-services, work records, the yearly
 * task checklist and self-evaluation, hire history, and annual summaries with the employment
 * records they cover.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Api.fail;
import static backend.Api.i;
import static backend.Api.s;

final class Work {
    private static final Pattern RANGE = Pattern.compile("(\\d+)-([\\d,]+);?");
    private final Store store;

    Work(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.add("GET", "/api/eService/v2/list", q -> records(q, "eServices", "areaCode"))        // E44
         .add("DELETE", "/api/eService/v2/delete/{id}", q -> delete(q, "eServices"))            // E45
         .add("POST", "/api/eService/v2/save", this::saveService)                             // E46
         .add("GET", "/api/workrecord/v2/", q -> records(q, "workRecords", "villageCode"))      // E47
         .add("DELETE", "/api/workrecord/v2/{id}", q -> delete(q, "workRecords"))               // E48
         .add("POST", "/api/workrecord/v2/", this::saveWorkRecord)                            // E49
         .add("GET", "/api/tasklist/yearAndVillageList", this::years)                         // E50
         .add("GET", "/api/tasklist/v2/checklist", this::checklist)                           // E51
         .add("POST", "/api/tasklist/v2/yearSelfEvaluation", this::evaluate)                  // E52
         .add("GET", "/api/housekeeper/lawyer/hireHistory", this::hireHistory)                // hire history
         .add("GET", "/api/summary/page", this::summaries)                                    // annual summaries
         .add("POST", "/api/summary/save", this::saveSummary)                                 // submit / edit a summary
         .add("GET", "/api/summary/employmentRecords", this::employmentRecords);              // records a summary covers
    }

    private JsonObject lawyer(Req r, String... params) {
        JsonObject l = store.caller(r, params);
        if (l == null) throw new Req.BadRequest("律师不存在");
        return l;
    }

    // ---- e-services and work records (ServiceBean) ----

    private Object records(Req r, String table, String villageKey) {
        String me = s(lawyer(r, "userId", "lawyerId"), "id");
        String task = r.get("taskId", ""), village = r.get("villageCode", "");
        List<JsonObject> out = new ArrayList<>();
        store.where(table, x -> s(x, "userId").equals(me) && (task.isEmpty() || s(x, "taskId").equals(task))
                        && (village.isEmpty() || s(x, villageKey).equals(village)))
                .stream().sorted(Comparator.comparing((JsonObject x) -> s(x, "createTime")).thenComparing(x -> i(x, "id", 0)).reversed())
                .forEach(x -> {
                    JsonObject o = Api.pick(x, "content", "createTime", "pictures", "taskId");
                    o.addProperty("id", s(x, "id"));
                    o.addProperty("villageCode", s(x, villageKey));
                    o.addProperty("villageName", store.areaName(s(x, villageKey)));
                    out.add(o);
                });
        return Api.page(out, r);
    }

    private Object delete(Req r, String table) {
        JsonObject x = store.byId(table, r.vars.get("id"));
        if (x == null) return fail("记录不存在或已删除");
        JsonObject caller = store.lawyerByPhone(r.header("telPhoneNumber"));
        if (caller != null && !s(caller, "id").equals(s(x, "userId"))) return fail("只能删除自己的记录");
        if (table.equals("workRecords") && closed(taskList(s(x, "taskId")))) return fail("该年度已自评，记录不能删除");
        store.all(table).remove(x);
        return Api.done("删除成功");
    }

    private static JsonArray pictures(Req r) {
        JsonArray out = new JsonArray();
        JsonElement e = r.json.get("pictures");
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(p -> out.add(p.getAsString()));
        else if (r.get("pictures") != null)
            for (String p : r.get("pictures").split("[;,]")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    private JsonObject newRecord(Req r, String me, String content) {
        JsonObject x = new JsonObject();
        x.addProperty("userId", Long.parseLong(me));
        x.addProperty("content", content);
        x.add("pictures", pictures(r));
        x.addProperty("createTime", Api.now());
        return x;
    }

    private Object saveService(Req r) {
        String me = s(lawyer(r, "userId", "lawyerId"), "id");
        String content = r.get("content", "").trim();
        if (content.isEmpty()) return fail("请填写服务内容");
        String village = r.any("areaCode", "villageCode");
        if (village == null) return fail("请选择村社");
        if (!store.servedVillages(me).contains(village)) return fail("只能为所驻村社登记服务");
        JsonObject x = newRecord(r, me, content);
        x.addProperty("areaCode", village);
        store.insert("eServices", x);
        return Api.done("发布成功");
    }

    private Object saveWorkRecord(Req r) {
        String me = s(lawyer(r, "userId", "lawyerId"), "id");
        String content = r.get("content", "").trim();
        if (content.isEmpty()) return fail("请填写工作内容");
        String village = r.need("villageCode"), taskId = r.need("taskId");
        JsonObject list = taskList(taskId);
        if (list == null || !s(list, "villageCode").equals(village) || !s(list, "lawyerId").equals(me))
            return fail("该村社没有这项任务");
        if (closed(list)) return fail("该年度已自评，不能再上传记录");
        JsonObject x = newRecord(r, me, content);
        x.addProperty("taskId", taskId);
        x.addProperty("villageCode", village);
        store.insert("workRecords", x);
        return Api.done("上传成功");
    }

    // ---- task checklist ----

    private JsonObject taskList(String taskId) {
        for (JsonObject list : store.all("taskLists"))
            for (JsonElement t : Api.arr(list, "tasks"))
                if (s(t.getAsJsonObject(), "id").equals(taskId)) return list;
        return null;
    }

    private static boolean closed(JsonObject list) {
        return list != null && list.has("isSelfEvaluation") && list.get("isSelfEvaluation").getAsBoolean();
    }

    /** Whether the lawyer's hire record in force covers the village in that year. */
    private boolean employed(String lawyerId, String village, int year) {
        for (JsonObject h : store.all("hireRecords")) {
            if (!s(h, "lawyerId").equals(lawyerId) || i(h, "status", 0) != 1) continue;
            if (!Arrays.asList(s(h, "servingTheCommunity").split(",")).contains(village)) continue;
            int from = Integer.parseInt(s(h, "begintime").substring(0, 4)), to = Integer.parseInt(s(h, "endtime").substring(0, 4));
            if (from <= year && year <= to) return true;
        }
        return false;
    }

    private Object years(Req r) {
        String me = s(lawyer(r, "lawyerId"), "id");
        TreeMap<Integer, JsonArray> byYear = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject list : store.where("taskLists", l -> s(l, "lawyerId").equals(me))) {
            int year = i(list, "year", 0);
            JsonObject v = new JsonObject();
            v.addProperty("villageCode", s(list, "villageCode"));
            v.addProperty("villageName", store.areaName(s(list, "villageCode")));
            v.addProperty("status", employed(me, s(list, "villageCode"), year) ? 1 : 0);
            byYear.computeIfAbsent(year, y -> new JsonArray()).add(v);
        }
        JsonArray data = new JsonArray();
        byYear.forEach((year, villages) -> {
            JsonObject o = new JsonObject();
            o.addProperty("year", year);
            o.add("areaForApiVO", villages);
            data.add(o);
        });
        return Api.ok("查询成功", data);
    }

    private JsonObject findList(Req r, String me) {
        int year = r.getInt("year", 0);
        String village = r.need("villageCode");
        for (JsonObject l : store.all("taskLists"))
            if (s(l, "lawyerId").equals(me) && i(l, "year", 0) == year && s(l, "villageCode").equals(village)) return l;
        return null;
    }

    private Object checklist(Req r) {
        String me = s(lawyer(r, "lawyerId", "userId"), "id");
        JsonObject list = findList(r, me);
        if (list == null) return fail("该年度该村社没有任务清单");
        JsonArray tasks = new JsonArray();
        int total = 0;
        for (JsonElement t : Api.arr(list, "tasks")) {
            JsonObject task = taskOut(list, t.getAsJsonObject(), me);
            tasks.add(task);
            if (!task.get("commentScore").isJsonNull()) total += task.get("commentScore").getAsInt();
        }
        JsonObject data = new JsonObject();
        data.addProperty("isSelfEvaluation", closed(list));
        data.addProperty("totalScore", total);
        data.addProperty("commentLevel", s(list, "commentLevel"));
        data.addProperty("commentSummary", s(list, "commentSummary"));
        data.add("taskApiListVOS", tasks);
        JsonObject o = Api.ok("查询成功", data);
        o.addProperty("empty", false);
        return o;
    }

    /**
     * TaskBean of a task, counted from the work records: taskDate 1 is per month (target each
     * month), 0 per year, 2 any time. status 0 done (or not started), 1 done ahead of the period's
     * end, 2 not done yet.
     */
    private JsonObject taskOut(JsonObject list, JsonObject t, String me) {
        int year = i(list, "year", 0), target = Math.max(1, i(t, "taskNumber", 1)), taskDate = i(t, "taskDate", 0);
        LocalDateTime now = Api.nowTime();
        List<JsonObject> recs = store.where("workRecords", w -> s(w, "taskId").equals(s(t, "id")) && s(w, "userId").equals(me)
                && s(w, "villageCode").equals(s(list, "villageCode")) && s(w, "createTime").startsWith(year + "-"));
        int count = recs.size();
        JsonObject o = Api.pick(t, "id", "workContent", "taskDescription", "taskDate", "type");
        o.addProperty("completeNum", String.valueOf(count));
        o.add("commentScore", t.has("commentScore") ? t.get("commentScore") : JsonNull.INSTANCE);
        o.addProperty("uploaded", count > 0);
        JsonArray months = new JsonArray();
        if (taskDate == 1) {
            int done = 0;
            boolean late = false;
            for (int m = 1; m <= 12; m++) {
                String prefix = String.format("%d-%02d", year, m);
                int c = (int) recs.stream().filter(w -> s(w, "createTime").startsWith(prefix)).count();
                boolean future = year > now.getYear() || (year == now.getYear() && m > now.getMonthValue());
                int status = c >= target || future ? 0 : 2;
                if (c >= target) done++;
                late |= status == 2;
                JsonObject mo = new JsonObject();
                mo.addProperty("month", m);
                mo.addProperty("completeNum", String.valueOf(c));
                mo.addProperty("completeStatus", c >= target ? "已完成" : future ? "未开始" : "未完成");
                mo.addProperty("status", status);
                mo.addProperty("taskDate", 1);
                months.add(mo);
            }
            o.addProperty("rate", done * 100 / 12 + "%");
            o.addProperty("status", late ? 2 : 0);
            o.addProperty("completeStatus", done == 12 ? "已完成" : "未完成");
        } else {
            boolean done = count >= target, ended = year < now.getYear();
            o.addProperty("rate", Math.min(count, target) * 100 / target + "%");
            o.addProperty("status", done ? (ended ? 0 : 1) : 2);
            o.addProperty("completeStatus", done ? "已完成" : "未完成");
        }
        o.add("monthListBOList", months);
        return o;
    }

    private Object evaluate(Req r) {
        String me = s(lawyer(r, "userId", "lawyerId"), "id");
        JsonObject list = findList(r, me);
        if (list == null) return fail("该年度该村社没有任务清单");
        if (closed(list)) return fail("该年度已自评，不能重复提交");
        String level = r.get("commentLevel", "").trim();
        if (level.isEmpty()) return fail("请填写评定等级");
        Map<String, Integer> scores = new LinkedHashMap<>();
        JsonElement ts = r.json.get("taskScores");
        if (ts != null && ts.isJsonArray())
            for (JsonElement e : ts.getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                if (x.has("commentScore") && !x.get("commentScore").isJsonNull())
                    scores.put(s(x, "taskId"), x.get("commentScore").getAsInt());
            }
        for (JsonElement t : Api.arr(list, "tasks")) {
            Integer score = scores.get(s(t.getAsJsonObject(), "id"));
            if (score == null) return fail("请为每项任务打分");
            if (score < 0 || score > 100) return fail("评分应在0到100之间");
        }
        for (JsonElement t : Api.arr(list, "tasks"))
            t.getAsJsonObject().addProperty("commentScore", scores.get(s(t.getAsJsonObject(), "id")));
        list.addProperty("isSelfEvaluation", true);
        list.addProperty("commentLevel", level);
        list.addProperty("commentSummary", r.get("commentSummary", "").trim());
        return Api.done("提交成功");
    }

    // ---- hire records and annual summaries ----

    /** Label of a hire record; a summary's Label has one village (servingTheCommunity) only. */
    private JsonObject label(JsonObject h, String village, boolean chosen) {
        JsonObject o = Api.pick(h, "id", "lawyerId", "begintime", "endtime", "status", "employmentMode", "estimateKh",
                "estimateZt", "remarkKh", "remarkZt");
        String codes = village != null ? village : s(h, "servingTheCommunity");
        List<String> names = new ArrayList<>();
        for (String c : codes.split(",")) if (!c.isEmpty()) names.add(store.areaName(c));
        o.addProperty("dept", "");
        o.addProperty("deptName", s(store.byId("depts", s(h, "deptId")), "deptName"));
        o.addProperty("servingTheCommunity", codes);
        o.addProperty("servingTheCommunityNames", String.join(",", names));
        o.add("certificate", JsonNull.INSTANCE);
        o.addProperty("hasBeenChoosed", chosen ? 1 : 0);
        return o;
    }

    private Object hireHistory(Req r) {
        String me = s(lawyer(r, "lawyerId"), "id");
        TreeMap<Integer, JsonArray> byYear = new TreeMap<>(Comparator.reverseOrder());
        store.where("hireRecords", h -> s(h, "lawyerId").equals(me)).stream()
                .sorted(Comparator.comparing((JsonObject h) -> s(h, "begintime")).reversed())
                .forEach(h -> byYear.computeIfAbsent(Integer.parseInt(s(h, "begintime").substring(0, 4)), y -> new JsonArray())
                        .add(label(h, null, false)));
        JsonArray data = new JsonArray();
        byYear.forEach((year, labels) -> {
            JsonObject o = new JsonObject();
            o.addProperty("value", year);
            o.add("label", labels);
            data.add(o);
        });
        return Api.ok("查询成功", data);
    }

    /** "hireId-village,village;..." as hireId -> villages. */
    private static Map<String, List<String>> ranges(String text) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        Matcher m = RANGE.matcher(text == null ? "" : text);
        while (m.find()) out.computeIfAbsent(m.group(1), k -> new ArrayList<>()).addAll(Arrays.asList(m.group(2).split(",")));
        return out;
    }

    /** "hireId-village" pairs the lawyer's summaries (but the one left out) cover. */
    private Set<String> chosenPairs(String me, String exceptSummary) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject sm : store.where("summaries", x -> s(x, "lawyerId").equals(me) && !s(x, "id").equals(exceptSummary)))
            ranges(s(sm, "employmentRecordIds")).forEach((id, vs) -> vs.forEach(v -> out.add(id + "-" + v)));
        return out;
    }

    private Object employmentRecords(Req r) {
        String me = s(lawyer(r, "lawyerId"), "id");
        Set<String> chosen = chosenPairs(me, r.get("summaryId", r.get("id", "")));
        JsonArray data = new JsonArray();
        store.where("hireRecords", h -> s(h, "lawyerId").equals(me) && i(h, "status", 0) != 3).stream()
                .sorted(Comparator.comparing((JsonObject h) -> s(h, "begintime")).reversed())
                .forEach(h -> {
                    for (String v : s(h, "servingTheCommunity").split(","))
                        if (!v.isEmpty()) data.add(label(h, v, chosen.contains(s(h, "id") + "-" + v)));
                });
        JsonObject o = Api.ok("查询成功", data);
        o.addProperty("msg", "");
        return o;
    }

    private Object summaries(Req r) {
        String me = s(lawyer(r, "lawyerId"), "id");
        List<JsonObject> out = new ArrayList<>();
        store.where("summaries", x -> s(x, "lawyerId").equals(me)).stream()
                .sorted(Comparator.comparing((JsonObject x) -> s(x, "lastModifiedTime")).reversed())
                .forEach(x -> {
                    JsonObject o = Api.pick(x, "id", "lawyerId", "title", "content", "selfAssessment", "selfAssessmentBasis",
                            "employmentRecordIds", "releaseTime", "lastModifiedTime");
                    o.addProperty("erid", String.join(",", ranges(s(x, "employmentRecordIds")).keySet()));
                    out.add(o);
                });
        return Api.page(out, r);
    }

    private Object saveSummary(Req r) {
        String me = s(lawyer(r, "lawyerId", "userId"), "id");
        String id = r.get("id", "");
        JsonObject sm = null;
        if (!id.isEmpty()) {
            sm = store.byId("summaries", id);
            if (sm == null || !s(sm, "lawyerId").equals(me)) return fail("总结不存在");
        }
        String title = r.get("title", "").trim(), content = r.get("content", "").trim();
        String level = r.get("selfAssessment", "").trim(), basis = r.get("selfAssessmentBasis", "").trim();
        String ids = r.get("employmentRecordIds", "").trim();
        if (title.isEmpty()) return fail("请输入标题");
        if (content.isEmpty()) return fail("请输入总结内容");
        if (level.isEmpty() || level.length() > 3) return fail("请选择自评等级");
        if (basis.isEmpty()) return fail("请输入自评依据");
        Map<String, List<String>> pairs = ranges(ids);
        if (pairs.isEmpty()) return fail("请选择聘用信息");
        Set<String> chosen = chosenPairs(me, id);
        for (Map.Entry<String, List<String>> e : pairs.entrySet()) {
            JsonObject h = store.byId("hireRecords", e.getKey());
            if (h == null || !s(h, "lawyerId").equals(me)) return fail("聘用记录不存在: " + e.getKey());
            List<String> villages = Arrays.asList(s(h, "servingTheCommunity").split(","));
            for (String v : e.getValue()) {
                if (!villages.contains(v)) return fail("聘用记录" + e.getKey() + "不含村社" + v);
                if (chosen.contains(e.getKey() + "-" + v)) return fail("所选聘用信息已经总结过");
            }
        }
        String now = Api.now();
        if (sm == null) {
            sm = new JsonObject();
            sm.addProperty("lawyerId", Long.parseLong(me));
            sm.addProperty("releaseTime", now);
            store.insert("summaries", sm);
        }
        sm.addProperty("title", title);
        sm.addProperty("content", content);
        sm.addProperty("selfAssessment", level);
        sm.addProperty("selfAssessmentBasis", basis);
        sm.addProperty("employmentRecordIds", ids);
        sm.addProperty("lastModifiedTime", now);
        return Api.ok(id.isEmpty() ? "提交成功" : "修改成功", new JsonPrimitive(i(sm, "id", 0)));
    }
}
