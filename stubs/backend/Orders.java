// Stand-in for the app's backend: the service orders it holds (seeded from seed.json's "orders"), each in
// its state with its log. The work-order routes read and move them through these members. Routes here:
// workorder/query, count, take, reject, repair/departure, finish, setremark, fetch2, repairresult/list and
// weixin/wxqrcode. A repairer's orders are those whose repairerPhone or repairerId is his.
// States: 已派单 -take-> 已接单 -departure-> 前往中 (-repair/start-> 维修中) -finish-> 已完成, or 待支付 when
// the payMethod contains 在线支付 (a 待支付 order may be finished again, paid another way); reject sends
// 已派单/已接单 back to 待派单 with no repairer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Orders {
    /** Every order, newest first. */
    public static final List<JsonObject> all = new ArrayList<>();

    static void install(Backend b) {
        reset(b);
        b.route("workorder/query", call -> {
            List<String> states = Arrays.asList(call.q("orderStatus").split(","));
            String condition = call.q("condition") == null ? "" : call.q("condition");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine(b, call)) {
                if (!states.contains(o.get("orderStatus").getAsString())) continue;
                if (condition.isEmpty() || (str(o, "orderCode") + str(o, "userName") + str(o, "cellPhone")
                        + str(o, "address")).contains(condition)) rows.add(o);
            }
            return new Backend.Page(rows, Integer.parseInt(call.q("currentPage")), Integer.parseInt(call.q("pageSize")));
        });
        b.route("workorder/count", call -> {
            int[] counts = new int[4];
            for (JsonObject o : mine(b, call)) {
                switch (o.get("orderStatus").getAsString()) {
                    case "已派单": counts[0]++; break;
                    case "已接单": counts[1]++; break;
                    case "前往中": case "维修中": case "待支付": counts[2]++; break;
                    case "已完成": counts[3]++; break;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderDispatchedCount", counts[0]);
            data.addProperty("orderTakedCount", counts[1]);
            data.addProperty("orderDoingCount", counts[2]);
            data.addProperty("orderFinishedCount", counts[3]);
            return data;
        });
        b.route("workorder/take", call -> {
            JsonObject o = mine(b, call, call.b("orderCode"), "已派单");
            o.addProperty("takeOrderTime", now());
            move(o, "已接单", name(b, call), "接单", "维修师傅" + name(b, call) + "已接单");
            at(o, call);
            return "";
        });
        b.route("workorder/reject", call -> {
            JsonObject o = mine(b, call, call.b("orderCode"), "已派单", "已接单");
            String operator = name(b, call);
            for (String key : new String[]{"repairerId", "repairerName", "repairerPhone"}) o.addProperty(key, "");
            o.addProperty("dispatchreason", call.b("reason"));
            move(o, "待派单", operator, "拒单", "维修师傅" + operator + "拒单：" + call.b("reason"));
            return "";
        });
        b.route("workorder/repair/departure", call -> {
            JsonObject o = mine(b, call, call.b("orderCode"), "已接单");
            move(o, "前往中", name(b, call), "出发", "维修师傅" + name(b, call) + "已出发");
            at(o, call);
            return "";
        });
        b.route("workorder/finish", call -> {
            JsonObject o = mine(b, call, call.b("orderCode"), "已接单", "前往中", "维修中", "待支付");
            for (String key : new String[]{"repairResult", "payMethod", "totalFee", "actualTotalFee", "orderDetailList"}) {
                if (call.body.has(key)) o.add(key, call.body.get(key));
            }
            o.addProperty("finishTime", now());
            boolean online = call.b("payMethod").contains("在线支付");
            if (!online) o.addProperty("canComment", "可邀评");
            move(o, online ? "待支付" : "已完成", name(b, call), "完工",
                    "维修师傅" + name(b, call) + "完工，处理结果：" + call.b("repairResult"));
            at(o, call);
            return "";
        });
        b.route("workorder/setremark", call -> {
            mine(b, call, call.b("orderCode"), (String[]) null).addProperty("remark", call.b("remark"));
            return "";
        });
        b.route("workorder/fetch2", call -> {
            JsonObject o = find(call.q("orderCode")).deepCopy();
            for (String key : new String[]{"faultDesc", "productBarCode", "repairStartTime", "settleplatfee",
                    "dealerName", "subDealerName", "departureFeeCustomer", "commentScore", "commentText", "commentGrade",
                    "repairResult", "payMethod", "finishTime", "takeOrderTime"}) {
                if (!o.has(key) || o.get(key).isJsonNull()) o.addProperty(key, "");
            }
            if (str(o, "faultDesc").isEmpty()) o.addProperty("faultDesc", str(o, "faultdesc"));
            o.addProperty("commentted", !str(o, "commentScore").isEmpty());
            if (!o.has("orderLogBOList")) o.add("orderLogBOList", new JsonArray());
            if (!o.has("orderDetailList")) o.add("orderDetailList", new JsonArray());
            return o;
        });
        b.route("repairresult/list", call -> b.seed.getAsJsonObject("repairResults").getAsJsonArray(call.q("type")));
        b.route("weixin/wxqrcode", call -> {
            JsonObject o = mine(b, call, call.q("orderCode"), "已完成");
            if (!"可邀评".equals(str(o, "canComment"))) throw new Backend.Failure("comment_time_out", "该工单已超过邀请评价时间");
            return new Backend.Info("wxqrcode/" + o.get("orderCode").getAsString() + ".png");
        });
    }

    /** Puts the orders back as seeded (tests start from the seed). */
    public static void reset(Backend b) {
        all.clear();
        for (JsonElement e : b.seed.getAsJsonArray("orders")) all.add(e.getAsJsonObject().deepCopy());
    }

    /** The caller's orders (repairerPhone or repairerId his), newest first. */
    static List<JsonObject> mine(Backend b, Backend.Call call) {
        String id = Session.user(b, call.phone).get("userInfoId").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : all) {
            if (call.phone.equals(str(o, "repairerPhone")) || id.equals(str(o, "repairerId"))) rows.add(o);
        }
        return rows;
    }

    /** The caller's order with this code, refused unless it is in one of the states (null: any). */
    static JsonObject mine(Backend b, Backend.Call call, String code, String... states) {
        JsonObject o = find(code);
        if (!mine(b, call).contains(o)) throw new Backend.Failure("order_not_yours", "该工单不属于您");
        if (states != null && !Arrays.asList(states).contains(o.get("orderStatus").getAsString())) {
            throw new Backend.Failure("order_status_error", "工单当前状态为" + o.get("orderStatus").getAsString() + "，不能执行该操作");
        }
        return o;
    }

    /** Keeps the position the action was sent from on its log entry. */
    static void at(JsonObject order, Backend.Call call) {
        JsonArray logs = order.getAsJsonArray("orderLogBOList");
        JsonObject log = logs.get(logs.size() - 1).getAsJsonObject();
        for (String key : new String[]{"longitude", "latitude", "address"}) {
            if (call.body.has(key)) log.add(key, call.body.get(key));
        }
    }

    static String name(Backend b, Backend.Call call) {
        return Session.user(b, call.phone).get("realName").getAsString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The order with this code, or the refusal the app shows. */
    public static JsonObject find(String orderCode) {
        for (JsonObject o : all) {
            if (o.get("orderCode").getAsString().equals(orderCode)) return o;
        }
        throw new Backend.Failure("order_not_exist", "工单不存在");
    }

    /** Puts the order in a new state and logs who did it (the detail's orderLogBOList). */
    public static void move(JsonObject order, String status, String operator, String operation, String remarks) {
        order.addProperty("orderStatus", status);
        if (!order.has("orderLogBOList")) order.add("orderLogBOList", new JsonArray());
        JsonObject log = new JsonObject();
        log.addProperty("operator", operator);
        log.addProperty("operateTime", now());
        log.addProperty("orderStatus", status);
        log.addProperty("operation", operation);
        log.addProperty("remarks", remarks);
        order.getAsJsonArray("orderLogBOList").add(log);
    }

    /** The time as the app's beans carry it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
