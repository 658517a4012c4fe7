/*
 * Stands in for the app's backend, which can't be had here: the unprocessed-message list,
 * leave-messages and their chat records, reservations (accept, refuse, not-met reason) and the
 * video-consultation time and notes.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Api.fail;
import static backend.Api.i;
import static backend.Api.s;

final class Messages {
    private static final String[] RESERVATION = {"id", "realname", "cellphoneNumber", "wechatNumber", "serviceCompany",
            "appointmentTime", "appointmentContent", "appointmentAddress", "appointmentStatus", "fileUrl", "meetingState",
            "satisfaction", "tag", "userHeadPortrait", "createTime", "modifyTime", "refuseReason"};
    private static final String[] LEAVE_MESSAGE = {"id", "lawyerId", "realname", "cellphoneNumber", "serviceCompany",
            "messageContent", "messageStatus", "readTag", "tag", "satisfaction", "adoption", "userHeadPortrait",
            "wechatNumber", "lawyerMsg", "userMsg", "createTime", "modifyTime"};
    /** Reservation status changes allowed by the update call: new status -> statuses it may come from. */
    private static final Map<String, List<String>> MOVES = new HashMap<>();

    static {
        MOVES.put("1", Arrays.asList("0"));        // 预约成功 (accepted)
        MOVES.put("2", Arrays.asList("1"));        // 已完成
        MOVES.put("3", Arrays.asList("0", "1"));   // 已拒绝
        MOVES.put("4", Arrays.asList("0", "1"));   // 已撤销
        MOVES.put("5", Arrays.asList("0", "1"));   // 已过时
    }

    private final Store store;

    Messages(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.add("GET", "/api/housekeeper/unprocessedmessage/selectListByLawyerId", this::unprocessed) // E12
         .add("POST", "/api/housekeeper/leavemessage/list", this::leaveMessages)                  // E13
         .add("POST", "/api/housekeeper/leavemessage/recordList", this::records)                  // E14
         .add("POST", "/api/housekeeper/leavemessage/updateMessage", this::mark)                  // E15
         .add("POST", "/api/housekeeper/leavemessage/saveMessageRecord", this::saveRecord)        // E16
         .add("POST", "/api/housekeeper/appointment/list", this::reservations)                    // E17
         .add("GET", "/api/housekeeper/appointment/selectByPrimaryKey", this::reservation)        // E18
         .add("POST", "/api/housekeeper/appointment/update", this::updateReservation)             // E19
         .add("POST", "/api/housekeeper/refuse/save", this::refuse)                               // E20
         .add("POST", "/api/housekeeper/notmeeting/save", this::notMeeting)                       // E21
         .add("POST", "/api/housekeeper/video/updateByRelatedId", this::videoTime)                // E22
         .add("POST", "/api/housekeeper/videonote/save", r2 -> note(r2, false))                   // E23
         .add("POST", "/api/housekeeper/videonote/update", r2 -> note(r2, true));                 // E24
    }

    // ---- unprocessed: pending reservations, unanswered leave-messages, missed calls ----

    private Object unprocessed(Req r) {
        String lawyerId = r.need("lawyerId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : store.where("reservations", x -> s(x, "lawyerId").equals(lawyerId) && s(x, "appointmentStatus").equals("0")))
            out.add(item(x, "appointment", s(x, "appointmentContent"), s(x, "appointmentTime"), s(x, "appointmentStatus"), 0));
        for (JsonObject x : store.where("leaveMessages", x -> s(x, "lawyerId").equals(lawyerId) && i(x, "messageStatus", 1) == 1))
            out.add(item(x, "message", s(x, "messageContent"), "", s(x, "messageStatus"), 0));
        for (JsonObject x : store.where("videoConsultations", x -> s(x, "lawyerId").equals(lawyerId) && i(x, "status", 0) == 0))
            out.add(item(x, "video_consulatation", i(x, "chatType", 0) == 1 ? "未接听的视频咨询" : "未接听的语音咨询", "",
                    s(x, "status"), i(x, "chatType", 0)));
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "submitTime")).reversed());
        return Api.page(out, r);
    }

    /** MessageBean of a reservation, leave-message or call. */
    private JsonObject item(JsonObject x, String type, String content, String appointmentTime, String status, int chatType) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(x, "id", 0));
        o.addProperty("type", type);
        o.addProperty("realName", s(x, "realname"));
        store.place(o, s(x, "villageCode"));
        o.remove("townName");
        o.addProperty("serviceCompany", s(x, "serviceCompany"));
        o.addProperty("submitTime", s(x, "createTime"));
        o.addProperty("content", content);
        o.addProperty("appointmentTime", appointmentTime);
        o.addProperty("status", status);
        o.addProperty("tag", s(x, "tag"));
        o.addProperty("chatType", chatType);
        o.addProperty("userHeadPortrait", s(x, "userHeadPortrait"));
        o.addProperty("cellphoneNumber", s(x, "cellphoneNumber"));
        return o;
    }

    // ---- leave-messages ----

    private JsonObject leaveMessageOut(JsonObject m) {
        JsonObject o = Api.pick(m, LEAVE_MESSAGE);
        store.place(o, s(m, "villageCode"));
        JsonObject lawyer = store.lawyer(s(m, "lawyerId"));
        o.addProperty("lawyerName", s(lawyer, "name"));
        o.addProperty("lawyerHeadPortrait", s(lawyer, "headPortrait"));
        o.addProperty("messageNumber", String.valueOf(store.where("chatRecords", c -> s(c, "messageId").equals(s(m, "id"))).size()));
        o.addProperty("dept", s(store.byId("depts", s(lawyer, "deptId")), "deptName"));
        o.addProperty("servingTheCommunity", s(m, "villageCode"));
        o.addProperty("userAddress", s(o, "countyName") + s(o, "townName") + s(o, "villageName"));
        o.addProperty("fileUrl", s(m, "fileUrl"));
        o.addProperty("type", s(m, "type"));
        o.addProperty("replayOnce", s(m, "replayOnce"));
        o.addProperty("responseState", s(m, "responseState"));
        return o;
    }

    private Object leaveMessages(Req r) {
        String lawyerId = r.need("lawyerId");
        int status = r.getInt("messageStatus", 0);
        List<JsonObject> out = new ArrayList<>();
        store.where("leaveMessages", m -> s(m, "lawyerId").equals(lawyerId) && (status == 0 || i(m, "messageStatus", 1) == status))
                .stream().sorted(Comparator.comparing((JsonObject m) -> s(m, "modifyTime")).reversed())
                .forEach(m -> out.add(leaveMessageOut(m)));
        return Api.page(out, r);
    }

    /** Chat records of a message, newest first; reading them marks the user's records read. */
    private Object records(Req r) {
        JsonObject m = store.byId("leaveMessages", r.any("id", "messageId"));
        if (m == null) return fail("留言不存在");
        String role = r.get("commenterRole", "lawyer");
        List<JsonObject> out = new ArrayList<>();
        store.where("chatRecords", c -> s(c, "messageId").equals(s(m, "id")))
                .stream().sorted(Comparator.comparing((JsonObject c) -> s(c, "createTime")).thenComparing(c -> i(c, "id", 0)).reversed())
                .forEach(c -> {
                    if (!s(c, "commenterRole").equals(role)) c.addProperty("readTag", "read");
                    JsonObject o = Api.pick(c, "id", "messageId", "commenterRole", "type", "messageContent", "createTime", "readTag");
                    o.addProperty("modifyTime", s(c, "createTime"));
                    out.add(o);
                });
        if (role.equals("lawyer")) m.addProperty("readTag", "read");
        return Api.page(out, r);
    }

    /** Tag 1 marks a message as not a legal question; it can then no longer be answered. */
    private Object mark(Req r) {
        JsonObject m = store.byId("leaveMessages", r.need("id"));
        if (m == null) return fail("留言不存在");
        String tag = r.need("tag");
        if (!tag.equals("0") && !tag.equals("1")) return fail("tag只能为0或1");
        m.addProperty("tag", tag);
        if (tag.equals("1")) m.addProperty("messageStatus", 2);
        m.addProperty("modifyTime", Api.now());
        return Api.done("标注成功");
    }

    private Object saveRecord(Req r) {
        JsonObject m = store.byId("leaveMessages", r.need("messageId"));
        if (m == null) return fail("留言不存在");
        if ("1".equals(s(m, "tag"))) return fail("该留言已标注为非法律问题，不能回复");
        String content = r.get("messageContent", "").trim();
        if (content.isEmpty()) return fail("回复内容不能为空");
        int type = r.getInt("type", 1);
        if (type != 1 && type != 2) return fail("type只能为1（文字）或2（图片）");
        String role = r.get("commenterRole", "lawyer");
        JsonObject c = new JsonObject();
        c.addProperty("messageId", i(m, "id", 0));
        c.addProperty("commenterRole", role);
        c.addProperty("type", type);
        c.addProperty("messageContent", content);
        c.addProperty("createTime", Api.now());
        c.addProperty("readTag", "unread");
        store.insert("chatRecords", c);
        m.addProperty("modifyTime", s(c, "createTime"));
        if (role.equals("lawyer")) m.addProperty("messageStatus", 2);
        return Api.done("回复成功");
    }

    // ---- reservations ----

    private JsonObject reservationOut(JsonObject x) {
        JsonObject o = Api.pick(x, RESERVATION);
        store.place(o, s(x, "villageCode"));
        o.addProperty("lawyerHeadPortrait", s(store.lawyer(s(x, "lawyerId")), "headPortrait"));
        return o;
    }

    private Object reservations(Req r) {
        String lawyerId = r.need("lawyerId");
        List<String> statuses = Arrays.asList(r.get("appointmentStatus", "0,1,2,3,4,5").split(","));
        List<JsonObject> out = new ArrayList<>();
        store.where("reservations", x -> s(x, "lawyerId").equals(lawyerId) && statuses.contains(s(x, "appointmentStatus")))
                .stream().sorted(Comparator.comparing((JsonObject x) -> s(x, "modifyTime")).reversed())
                .forEach(x -> out.add(reservationOut(x)));
        return Api.page(out, r);
    }

    private Object reservation(Req r) {
        JsonObject x = store.byId("reservations", r.need("id"));
        return x == null ? fail("预约不存在") : Api.ok("查询成功", reservationOut(x));
    }

    private Object updateReservation(Req r) {
        JsonObject x = store.byId("reservations", r.need("id"));
        if (x == null) return fail("预约不存在");
        String to = r.need("appointmentStatus"), from = s(x, "appointmentStatus");
        List<String> allowed = MOVES.get(to);
        if (allowed == null) return fail("无效的预约状态: " + to);
        if (!allowed.contains(from)) return fail("预约当前状态为" + from + "，不能改为" + to);
        x.addProperty("appointmentStatus", to);
        x.addProperty("modifyTime", Api.now());
        return Api.done("修改成功");
    }

    private Object refuse(Req r) {
        JsonObject x = store.byId("reservations", r.need("consultationId"));
        if (x == null) return fail("预约不存在");
        String reason = r.get("content", "").trim();
        if (reason.isEmpty()) return fail("请填写拒绝原因");
        if (!MOVES.get("3").contains(s(x, "appointmentStatus"))) return fail("该预约当前不能拒绝");
        x.addProperty("appointmentStatus", "3");
        x.addProperty("refuseReason", reason);
        x.addProperty("modifyTime", Api.now());
        return Api.done("已拒绝预约");
    }

    /**
     * meetingState as the app reads it: "" not yet, "0" met, "1" not met and no reason given yet;
     * a reason sets it to "2".
     */
    private Object notMeeting(Req r) {
        JsonObject x = store.byId("reservations", r.need("consultationId"));
        if (x == null) return fail("预约不存在");
        String reason = r.get("reason", "").trim();
        String who = r.get("responsiblePersonType", "");
        if (reason.isEmpty()) return fail("请填写未见面原因");
        if (!who.equals("lawyer") && !who.equals("user")) return fail("responsiblePersonType只能为lawyer或user");
        if (!s(x, "appointmentStatus").equals("2") || !s(x, "meetingState").equals("1"))
            return fail("该预约不能填写未见面原因");
        JsonObject nm = new JsonObject();
        nm.addProperty("responsiblePersonType", who);
        nm.addProperty("completingPersonType", r.get("completingPersonType", "lawyer"));
        nm.addProperty("reason", reason);
        nm.addProperty("createTime", Api.now());
        x.add("notMeeting", nm);
        x.addProperty("meetingState", "2");
        x.addProperty("modifyTime", Api.now());
        return Api.done("提交成功");
    }

    // ---- video consultations ----

    private JsonObject consultation(Req r, String relatedId) {
        JsonObject v = store.find("videoConsultations", "relatedId", relatedId);
        if (v != null) return v;
        JsonObject lawyer = store.caller(r, "lawyerId");
        v = new JsonObject();
        v.addProperty("relatedId", relatedId);
        v.addProperty("lawyerId", lawyer == null ? 0 : i(lawyer, "id", 0));
        v.addProperty("realname", "");
        v.addProperty("villageCode", "");
        v.addProperty("chatType", 1);
        v.addProperty("status", 0);
        v.addProperty("createTime", Api.now());
        store.insert("videoConsultations", v);
        return v;
    }

    private Object videoTime(Req r) {
        String relatedId = r.need("relatedId");
        long begin = r.getLong("consultationBeginTime"), end = r.getLong("consultationEndTime");
        if (end < begin) return fail("结束时间早于开始时间");
        JsonObject v = consultation(r, relatedId);
        v.addProperty("consultationBeginTime", Api.time(begin));
        v.addProperty("consultationEndTime", Api.time(end));
        v.addProperty("showsTime", String.valueOf((end - begin) / 1000));
        v.addProperty("status", 1);
        return Api.done("更新成功");
    }

    private Object note(Req r, boolean update) {
        String relatedId = r.need("relatedId");
        int tag = r.getInt("tag", 0);
        if (tag < 0 || tag > 2) return fail("tag只能为0、1或2");
        String content = r.get("content", "").trim();
        JsonObject v = update ? store.find("videoConsultations", "relatedId", relatedId) : consultation(r, relatedId);
        boolean has = v != null && v.has("note") && v.get("note").isJsonObject();
        if (update && !has) return fail("笔记不存在");
        if (!update && has) return fail("该咨询已填写笔记");
        JsonObject note = new JsonObject();
        note.addProperty("content", content);
        note.addProperty("tag", tag);
        note.addProperty("relatedId", relatedId);
        v.add("note", note);
        return Api.done(update ? "修改成功" : "保存成功");
    }
}
