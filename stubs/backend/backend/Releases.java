/*
 * Stands in for the app's backend, which can't be had here: areas and responsibilities, the visit
 * (type 1) and case (type 2) feeds, a lawyer's own releases, likes and comments, and publishing,
 * editing and deleting visits and cases.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Api.fail;
import static backend.Api.i;
import static backend.Api.s;

final class Releases {
    private final Store store;

    Releases(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.add("GET", "/api/area/list", this::areas)                                   // E25
         .add("GET", "/api/responsibility/list", this::responsibilities)              // E26
         .add("GET", "/api/visit/page", q -> feed(q, 1))                               // E27
         .add("GET", "/api/case/page", q -> feed(q, 2))                                // E28
         .add("POST", "/api/likes/save", this::like)                                  // E29
         .add("GET", "/api/visit/info", q -> info(q, 1))                               // E30
         .add("GET", "/api/case/info", q -> info(q, 2))                                // E31
         .add("GET", "/api/own/release/info", this::ownInfo)                          // E32
         .add("DELETE", "/api/visit/delete", q -> delete(q, 1))                        // E33
         .add("DELETE", "/api/case/delete", q -> delete(q, 2))                         // E34
         .add("POST", "/api/comment/save", this::comment)                             // E35
         .add("GET", "/api/comment/page", this::comments)                             // E36
         .add("GET", "/api/own/release/page", this::ownPage)                          // E37
         .add("GET", "/api/lawyer/detailLocationList", this::villages)                // E38
         .add("GET", "/api/responsibility/v2/listByVillage", this::byVillage)         // E39
         .add("POST", "/api/visit/save", q -> save(q, 1, false))                       // E40
         .add("POST", "/api/case/save", q -> save(q, 2, false))                        // E41
         .add("PUT", "/api/visit/update", q -> save(q, 1, true))                       // E42
         .add("PUT", "/api/case/update", q -> save(q, 2, true));                       // E43
    }

    // ---- areas and responsibilities ----

    private Object areas(Req r) {
        String parent = r.get("parentId", null), type = r.get("areaType", null), status = r.get("status", null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.all("areas")) {
            if (parent != null && !s(a, "parentId").equals(parent)) continue;
            if (type != null && i(a, "areaType", 0) != r.getInt("areaType", 0)) continue;
            if (status != null && i(a, "status", 0) != r.getInt("status", 0)) continue;
            out.add(Api.pick(a, "areaId", "areaName", "areaType", "parentId", "status"));
        }
        return Api.ok("查询成功", Api.array(out));
    }

    /** Responsibilities of the type set for the area (a county) or for any county within it (a city). */
    private Object responsibilities(Req r) {
        return responsibilitiesOf(r.getInt("type", 1), r.need("areaId"));
    }

    private Object byVillage(Req r) {
        JsonObject county = store.ancestor(r.need("villageCode"), 3);
        if (county == null) return fail("村社不存在");
        return responsibilitiesOf(r.getInt("type", 1), s(county, "areaId"));
    }

    private Object responsibilitiesOf(int type, String area) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.all("responsibilities"))
            if (i(x, "type", 0) == type && store.within(s(x, "areaId"), area))
                out.add(Api.pick(x, "id", "relationLabel"));
        return Api.ok("查询成功", Api.array(out));
    }

    private Object villages(Req r) {
        JsonObject lawyer = store.caller(r, "lawyerId");
        if (lawyer == null) return fail("律师不存在");
        List<JsonObject> out = new ArrayList<>();
        for (String code : store.servedVillages(s(lawyer, "id"))) {
            JsonObject v = new JsonObject();
            v.addProperty("villageCode", code);
            v.addProperty("villageName", store.areaName(code));
            out.add(v);
        }
        return Api.ok("查询成功", Api.array(out));
    }

    // ---- visits and cases ----

    static boolean isPublic(JsonObject v) {
        return i(v, i(v, "type", 1) == 1 ? "publicStatus" : "caseDisplayStatus", 0) == 1;
    }

    /** VisitBean.Data of the item as the viewer (a lawyer id) sees it. */
    JsonObject out(JsonObject v, String viewer) {
        JsonObject o = Api.pick(v, "id", "type", "userId", "summary", "caseTitle", "address", "imageUrl", "createTime",
                "publicStatus", "caseDisplayStatus", "checkStatus", "checkReason", "responsibility", "villageCode");
        JsonObject lawyer = store.lawyer(s(v, "userId"));
        JsonArray likes = Api.arr(v, "likes");
        o.addProperty("userRole", 1);
        o.addProperty("lawyerName", s(lawyer, "name"));
        o.addProperty("headPortrait", s(lawyer, "headPortrait"));
        o.addProperty("responsibilityName", s(store.byId("responsibilities", s(v, "responsibility")), "relationLabel"));
        o.addProperty("villageName", store.areaName(s(v, "villageCode")));
        o.addProperty("likesNumber", likes.size());
        o.addProperty("likeStatus", viewer != null && Api.contains(likes, viewer) ? 1 : 0);
        o.addProperty("commentsNumber", store.where("comments", c -> s(c, "relationId").equals(s(v, "id"))).size());
        return o;
    }

    private String viewer(Req r) {
        JsonObject lawyer = store.caller(r, "userId", "lawyerId");
        return lawyer == null ? null : s(lawyer, "id");
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject v) -> s(v, "createTime")).thenComparing(v -> i(v, "id", 0)).reversed());
        return rows;
    }

    /** The feed: approved public items of the area, plus the viewer's own. */
    private Object feed(Req r, int type) {
        String viewer = viewer(r);
        String area = r.any("countyCode", "cityCode");
        String resp = r.get("responsibility", "");
        List<JsonObject> rows = newestFirst(store.where("visits", v -> i(v, "type", 1) == type
                && (area == null || store.within(s(v, "villageCode"), area))
                && (resp.isEmpty() || s(v, "responsibility").equals(resp))
                && ((i(v, "checkStatus", 0) == 1 && isPublic(v)) || s(v, "userId").equals(viewer))));
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(v -> out.add(out(v, viewer)));
        return Api.page(out, r);
    }

    private Object info(Req r, int type) {
        String viewer = viewer(r);
        JsonObject v = store.byId("visits", r.need("id"));
        if (v == null || i(v, "type", 1) != type) return fail("内容不存在或已删除");
        if (!s(v, "userId").equals(viewer) && !(i(v, "checkStatus", 0) == 1 && isPublic(v))) return fail("内容未公开");
        return Api.ok("查询成功", out(v, viewer));
    }

    private Object ownInfo(Req r) {
        String viewer = viewer(r);
        JsonObject v = store.byId("visits", r.need("id"));
        if (v == null || !s(v, "userId").equals(viewer)) return fail("内容不存在或已删除");
        return Api.ok("查询成功", out(v, viewer));
    }

    private Object ownPage(Req r) {
        String viewer = viewer(r);
        if (viewer == null) return fail("律师不存在");
        int type = r.getInt("type", 0);
        String check = r.get("checkStatus", ""), pub = r.get("publicStatus", ""), display = r.get("caseDisplayStatus", "");
        List<JsonObject> rows = newestFirst(store.where("visits", v -> s(v, "userId").equals(viewer)
                && (type == 0 || i(v, "type", 1) == type)
                && (check.isEmpty() || s(v, "checkStatus").equals(check))
                && (pub.isEmpty() || s(v, "publicStatus").equals(pub))
                // for cases the app sends the picker's position: 1 public, 2 not public (stored as 0)
                && (display.isEmpty() || s(v, "caseDisplayStatus").equals(display.equals("2") ? "0" : display))));
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(v -> out.add(out(v, viewer)));
        return Api.page(out, r);
    }

    private Object like(Req r) {
        String viewer = viewer(r);
        if (viewer == null) return fail("用户不存在");
        JsonObject v = store.byId("visits", r.need("relationId"));
        if (v == null) return fail("内容不存在或已删除");
        JsonArray likes = Api.arr(v, "likes");
        if (Api.contains(likes, viewer)) {
            Api.removeValue(likes, viewer);
            return Api.done("已取消点赞");
        }
        likes.add(Long.parseLong(viewer));
        return Api.done("点赞成功");
    }

    private Object delete(Req r, int type) {
        JsonObject v = store.byId("visits", r.need("id"));
        if (v == null || i(v, "type", 1) != type) return fail("内容不存在或已删除");
        JsonObject caller = store.lawyerByPhone(r.header("telPhoneNumber"));
        if (caller != null && !s(caller, "id").equals(s(v, "userId"))) return fail("只能删除自己发布的内容");
        store.all("visits").remove(v);
        store.all("comments").removeIf(c -> s(c, "relationId").equals(s(v, "id")));
        return Api.done("删除成功");
    }

    // ---- comments ----

    private Object comment(Req r) {
        String viewer = viewer(r);
        if (viewer == null) return fail("用户不存在");
        JsonObject v = store.byId("visits", r.need("relationId"));
        if (v == null) return fail("内容不存在或已删除");
        String text = r.get("comment", "").trim();
        if (text.isEmpty()) return fail("评论内容不能为空");
        if (text.length() > 500) return fail("评论不能超过500字");
        JsonObject c = new JsonObject();
        c.addProperty("relationId", i(v, "id", 0));
        c.addProperty("userId", Long.parseLong(viewer));
        c.addProperty("userRole", r.getInt("userRole", 1));
        c.addProperty("comment", text);
        c.addProperty("createTime", Api.now());
        store.insert("comments", c);
        return Api.done("评论成功");
    }

    private Object comments(Req r) {
        String rel = r.need("relationId");
        JsonObject v = store.byId("visits", rel);
        List<JsonObject> out = new ArrayList<>();
        newestFirst(store.where("comments", c -> s(c, "relationId").equals(rel))).forEach(c -> {
            JsonObject o = Api.pick(c, "id", "relationId", "userId", "userRole", "comment", "createTime");
            JsonObject lawyer = store.lawyer(s(c, "userId"));
            o.addProperty("lawyerName", s(lawyer, "name"));
            o.addProperty("headPortrait", s(lawyer, "headPortrait"));
            o.addProperty("createBy", i(c, "userId", 0));
            o.addProperty("parentId", 0);
            o.addProperty("type", i(v, "type", 1));
            out.add(o);
        });
        return Api.page(out, r);
    }

    // ---- publish and edit (the AddPage form; its keys are inferred from VisitBean.Data) ----

    private Object save(Req r, int type, boolean update) {
        JsonObject lawyer = store.caller(r, "userId", "lawyerId");
        if (lawyer == null) return fail("用户不存在");
        String me = s(lawyer, "id");
        JsonObject v;
        if (update) {
            v = store.byId("visits", r.need("id"));
            if (v == null || i(v, "type", 1) != type) return fail("内容不存在或已删除");
            if (!s(v, "userId").equals(me)) return fail("只能修改自己发布的内容");
        } else {
            v = new JsonObject();
            v.addProperty("type", type);
            v.addProperty("userId", Long.parseLong(me));
            v.add("likes", new JsonArray());
        }
        String village = r.any("villageCode", "areaCode", "village");
        String resp = r.any("responsibility", "responsibilityId");
        String summary = r.any("summary", "content");
        String title = r.any("caseTitle", "title");
        if (village != null) {
            if (!store.servedVillages(me).contains(village)) return fail("只能发布所驻村社的内容");
            v.addProperty("villageCode", village);
        }
        if (resp != null) {
            JsonObject x = store.byId("responsibilities", resp);
            JsonObject county = store.ancestor(village != null ? village : s(v, "villageCode"), 3);
            if (x == null || i(x, "type", 0) != type || county == null || !s(x, "areaId").equals(s(county, "areaId")))
                return fail("履职类型不存在");
            v.addProperty("responsibility", resp);
        }
        if (summary != null) v.addProperty("summary", summary.trim());
        if (title != null) v.addProperty("caseTitle", title.trim());
        String images = images(r);
        if (images != null) v.addProperty("imageUrl", images);
        String address = r.any("address", "location");
        if (address != null) v.addProperty("address", address);
        String pub = type == 1 ? r.any("publicStatus") : r.any("caseDisplayStatus", "publicStatus");
        if (pub != null) v.addProperty(type == 1 ? "publicStatus" : "caseDisplayStatus", "1".equals(pub) || "true".equals(pub) ? 1 : 0);
        if (s(v, "villageCode").isEmpty()) return fail("请选择村社");
        if (s(v, "responsibility").isEmpty()) return fail("请选择履职类型");
        if (s(v, "summary").isEmpty()) return fail("请填写内容");
        if (type == 2 && s(v, "caseTitle").isEmpty()) return fail("请填写案例标题");
        v.addProperty("checkStatus", 0); // published or edited content waits for review again
        v.addProperty("checkReason", "");
        if (!update) {
            for (String k : new String[]{"caseTitle", "imageUrl", "address"}) if (!v.has(k)) v.addProperty(k, "");
            if (!v.has("publicStatus")) v.addProperty("publicStatus", type == 1 ? 1 : 0);
            if (!v.has("caseDisplayStatus")) v.addProperty("caseDisplayStatus", type == 2 ? 1 : 0);
            v.addProperty("createTime", Api.now());
            store.insert("visits", v);
            return Api.ok("发布成功", new com.google.gson.JsonPrimitive(i(v, "id", 0)));
        }
        return Api.done("修改成功");
    }

    /** Image URLs as the ";"-joined imageUrl, from a string or an array; null if not sent. */
    private static String images(Req r) {
        for (String k : new String[]{"imageUrl", "images", "pictures", "imageUrls"}) {
            JsonElement e = r.json.get(k);
            if (e != null && e.isJsonArray()) {
                List<String> urls = new ArrayList<>();
                e.getAsJsonArray().forEach(x -> urls.add(x.getAsString()));
                return String.join(";", urls);
            }
            String v = r.get(k);
            if (v != null) return v;
        }
        return null;
    }
}
