// Stand-in for the app's backend: creating and dispatching orders - the dictionaries bikefault/list and
// servicetype/list, workbenches/listperm (each phone's seeded permissions), workorder/submit1 (an order for
// the caller himself, 已派单 to him), workorder/submit2 (a dispatcher's order, 已派单 to the chosen repairer
// or 待派单 without one), workorder/liststore2 (the seeded stores), workorder/listrepairbystore and
// orderdispatch/listrepairerinfo (the seeded repairers nearest a point, at their last uploaded position),
// and orderdispatch/listneed (待派单), listhave (已派单, 已接单), transfertorepair, finishorder and querylog.
// Only a phone with the permission 自建工单-可派单 may dispatch.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Dispatch {
    static final String DISPATCH = "自建工单-可派单";
    private static int serial;

    static void install(Backend b) {
        b.route("bikefault/list", call -> b.seed.getAsJsonArray("bikeFaults"));
        b.route("servicetype/list", call -> b.seed.getAsJsonArray("serviceTypes"));
        b.route("workbenches/listperm", call -> {
            JsonArray perms = new JsonArray();
            for (String name : permissions(b, call.phone)) {
                JsonObject p = new JsonObject();
                p.addProperty("permname", name);
                perms.add(p);
            }
            return perms;
        });
        b.route("workorder/liststore2", call -> b.seed.getAsJsonArray("stores"));
        b.route("workorder/listrepairbystore", call -> repairers(b, call.q("storeId"), null, null,
                Double.parseDouble(call.q("latitude")), Double.parseDouble(call.q("longitude"))));
        b.route("orderdispatch/listrepairerinfo", call -> repairers(b, null, call.q("province"), call.q("city"),
                Double.parseDouble(call.q("latitude")), Double.parseDouble(call.q("longitude"))));
        b.route("workorder/submit1", call -> {
            JsonObject me = Session.user(b, call.phone);
            JsonObject order = create(b, call);
            assign(order, me);
            Orders.all.add(0, order);
            Orders.move(order, "已派单", me.get("realName").getAsString(), "创建工单", "");
            return "";
        });
        b.route("workorder/submit2", call -> {
            String operator = dispatcher(b, call);
            JsonObject order = create(b, call);
            for (String key : new String[]{"province", "city", "county"}) order.addProperty(key, call.b(key));
            JsonObject repairer = call.b("repairerId").isEmpty() ? null : repairer(b, call.b("repairerId"));
            if (repairer != null) assign(order, repairer);
            Orders.all.add(0, order);
            Orders.move(order, repairer == null ? "待派单" : "已派单", operator, "创建工单",
                    repairer == null ? "" : "派单给" + repairer.get("realName").getAsString());
            return "";
        });
        b.route("orderdispatch/listneed", call -> {
            dispatcher(b, call);
            return list(call, "待派单");
        });
        b.route("orderdispatch/listhave", call -> {
            dispatcher(b, call);
            return list(call, "已派单", "已接单");
        });
        b.route("orderdispatch/transfertorepair", call -> {
            String operator = dispatcher(b, call);
            JsonObject order = open(call);
            JsonObject repairer = repairer(b, call.b("repairerId"));
            if (repairer.get("userInfoId").getAsString().equals(str(order, "repairerId"))) {
                throw new Backend.Failure("repairer_same", "该工单已派给" + repairer.get("realName").getAsString());
            }
            String operation = str(order, "repairerId").isEmpty() ? "派单" : "改派";
            assign(order, repairer);
            order.addProperty("takeOrderTime", "");
            Orders.move(order, "已派单", operator, operation, "派单给" + repairer.get("realName").getAsString());
            return "";
        });
        b.route("orderdispatch/finishorder", call -> {
            String operator = dispatcher(b, call);
            JsonObject order = open(call);
            if (call.b("repairResult").isEmpty()) throw new Backend.Failure("result_empty", "请选择处理结果");
            order.addProperty("repairResult", call.b("repairResult"));
            order.addProperty("finishTime", Orders.now());
            Orders.move(order, "已完成", operator, "调度完成", call.b("repairResult"));
            return "";
        });
        b.route("orderdispatch/querylog", call -> {
            JsonObject order = Orders.find(call.q("orderCode"));
            return order.has("orderLogBOList") ? order.get("orderLogBOList") : new JsonArray();
        });
    }

    /** The permission names the seed gives this phone. */
    static List<String> permissions(Backend b, String phone) {
        List<String> names = new ArrayList<>();
        JsonElement mine = b.seed.getAsJsonObject("permissions").get(phone);
        if (mine != null) for (JsonElement e : mine.getAsJsonArray()) names.add(e.getAsString());
        return names;
    }

    /** The caller's name, refused unless he may dispatch. */
    static String dispatcher(Backend b, Backend.Call call) {
        if (!permissions(b, call.phone).contains(DISPATCH)) throw new Backend.Failure("no_permission", "您没有派单权限");
        return Session.user(b, call.phone).get("realName").getAsString();
    }

    /** A new order from the form's fields, after the checks the form makes. */
    static JsonObject create(Backend b, Backend.Call call) {
        String[][] required = {{"userName", "用户名称不能为空"}, {"cellPhone", "用户手机号不能为空"},
                {"serviceType", "项目不能为空"}, {"orderType", "工单类型不能为空"}, {"bikeFault", "故障类型不能为空"},
                {"address", "救援地址不能为空"}};
        for (String[] r : required) if (call.b(r[0]).isEmpty()) throw new Backend.Failure("param_empty", r[1]);
        if (!call.b("cellPhone").matches("1\\d{10}")) throw new Backend.Failure("phone_error", "用户手机号格式不正确");
        if (!values(b, "serviceTypes").contains(call.b("serviceType"))) throw new Backend.Failure("param_error", "项目不存在");
        if (!values(b, "bikeFaults").contains(call.b("bikeFault"))) throw new Backend.Failure("param_error", "故障类型不存在");
        if (call.b("orderType").equals("到店维修") && call.b("relatedStoreId").isEmpty()) {
            throw new Backend.Failure("param_empty", "请选择门店");
        }
        if (!call.b("reserveTime1").isEmpty() || !call.b("reserveTime2").isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            format.setLenient(false);
            try {
                if (!format.parse(call.b("reserveTime1")).before(format.parse(call.b("reserveTime2")))) {
                    throw new Backend.Failure("time_error", "预约时间不正确");
                }
            } catch (ParseException e) {
                throw new Backend.Failure("time_error", "预约时间不正确");
            }
        }
        JsonObject me = Session.user(b, call.phone);
        JsonObject o = new JsonObject();
        serial++;
        o.addProperty("id", 100000 + serial);
        o.addProperty("orderCode", "WO" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format("%03d", serial % 1000));
        for (String key : new String[]{"orderType", "userName", "cellPhone", "address", "bikeFault", "serviceType",
                "reserveTime1", "reserveTime2", "relatedStoreId", "relatedStoreName"}) {
            o.addProperty(key, call.b(key));
        }
        o.addProperty("latitude", call.body.has("latitude") ? call.body.get("latitude").getAsDouble() : 0);
        o.addProperty("longitude", call.body.has("longitude") ? call.body.get("longitude").getAsDouble() : 0);
        JsonObject store = store(b, call.b("relatedStoreId"));
        for (String key : new String[]{"province", "city", "county"}) {
            o.addProperty(key, store == null ? "" : store.get(key).getAsString());
        }
        for (String key : new String[]{"usercode", "faultdesc", "imagesUrl", "takeOrderTime", "finishTime",
                "repairerId", "repairerName", "repairerPhone", "payMethod", "repairResult", "commentText",
                "commentScore", "commentGrade", "canComment", "remark", "dispatchreason"}) {
            o.addProperty(key, "");
        }
        o.addProperty("createTime", Orders.now());
        o.add("dealerCode", me.get("dealerCode"));
        o.add("subDealerCode", me.get("subDealerCode"));
        o.addProperty("totalFee", 0.0);
        o.addProperty("actualTotalFee", 0.0);
        o.add("shopDetailList", new JsonArray());
        return o;
    }

    /** Gives the order to this user. */
    static void assign(JsonObject order, JsonObject user) {
        order.addProperty("repairerId", user.get("userInfoId").getAsString());
        order.addProperty("repairerName", user.get("realName").getAsString());
        order.addProperty("repairerPhone", user.get("cellphone").getAsString());
        if (str(order, "relatedStoreId").isEmpty()) {
            order.add("relatedStoreId", user.get("relatedStoreId"));
            order.add("relatedStoreName", user.get("relatedStoreName"));
        }
    }

    /** The order named in the body, refused once it is done. */
    static JsonObject open(Backend.Call call) {
        JsonObject order = Orders.find(call.b("orderCode"));
        if (Arrays.asList("已完成", "待支付").contains(order.get("orderStatus").getAsString())) {
            throw new Backend.Failure("order_status_error", "工单当前状态为" + order.get("orderStatus").getAsString() + "，不能执行该操作");
        }
        return order;
    }

    /** The orders in these states matching the query's condition, one page of them, each with its minutes waited. */
    static Backend.Page list(Backend.Call call, String... states) {
        String condition = call.q("condition") == null ? "" : call.q("condition");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Orders.all) {
            if (!Arrays.asList(states).contains(o.get("orderStatus").getAsString())) continue;
            if (!(str(o, "orderCode") + str(o, "userName") + str(o, "cellPhone")
                    + str(o, "address")).contains(condition)) continue;
            JsonObject row = o.deepCopy();
            row.remove("orderLogBOList");
            row.addProperty("outminute", minutesSince(str(o, "createTime")));
            row.addProperty("jobType", str(o, "serviceType"));
            if (!row.has("shopDetailList")) row.add("shopDetailList", new JsonArray());
            rows.add(row);
        }
        return new Backend.Page(rows, Integer.parseInt(call.q("currentPage")), Integer.parseInt(call.q("pageSize")));
    }

    static String minutesSince(String time) {
        try {
            Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return String.valueOf(Math.max(0, (System.currentTimeMillis() - at.getTime()) / 60000));
        } catch (ParseException e) {
            return "0";
        }
    }

    /** The seeded repairers (of the store, or in the province and city, when given), nearest the point first. */
    static List<JsonObject> repairers(Backend b, String storeId, String province, String city, double lat, double lng) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.seed.getAsJsonArray("repairers")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject user = Session.user(b, r.get("cellphone").getAsString());
            JsonObject store = store(b, user.get("relatedStoreId").getAsString());
            if (storeId != null && !storeId.isEmpty() && !storeId.equals(user.get("relatedStoreId").getAsString())) continue;
            if (province != null && !province.isEmpty() && store != null && !province.equals(store.get("province").getAsString())) continue;
            if (city != null && !city.isEmpty() && store != null && !city.equals(store.get("city").getAsString())) continue;
            double rLat = r.get("latitude").getAsDouble();
            double rLng = r.get("longitude").getAsDouble();
            List<JsonObject> track = Workbench.tracks.get(r.get("cellphone").getAsString());
            if (track != null && !track.isEmpty()) {
                rLat = track.get(track.size() - 1).get("latitude").getAsDouble();
                rLng = track.get(track.size() - 1).get("longitude").getAsDouble();
            }
            int open = 0;
            for (JsonObject o : Orders.all) {
                if (user.get("userInfoId").getAsString().equals(str(o, "repairerId"))
                        && Arrays.asList("已派单", "已接单", "前往中", "维修中").contains(o.get("orderStatus").getAsString())) open++;
            }
            JsonObject row = new JsonObject();
            row.add("id", user.get("userInfoId"));
            row.add("realName", user.get("realName"));
            row.add("relatedStoreId", user.get("relatedStoreId"));
            row.add("relatedStoreName", user.get("relatedStoreName"));
            row.addProperty("lastestLatitude", String.valueOf(rLat));
            row.addProperty("lastestLongitude", String.valueOf(rLng));
            row.addProperty("distance", Math.round(km(lat, lng, rLat, rLng) * 100) / 100.0);
            row.add("lastLoginTime", r.get("lastLoginTime"));
            row.addProperty("orderCount", open);
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(r -> r.get("distance").getAsDouble()));
        return rows;
    }

    /** The seeded repairer with this user id. */
    static JsonObject repairer(Backend b, String id) {
        for (JsonElement e : b.seed.getAsJsonArray("repairers")) {
            JsonObject user = Session.user(b, e.getAsJsonObject().get("cellphone").getAsString());
            if (user.get("userInfoId").getAsString().equals(id)) return user;
        }
        throw new Backend.Failure("repairer_not_exist", "维修工不存在");
    }

    static JsonObject store(Backend b, String id) {
        for (JsonElement e : b.seed.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static List<String> values(Backend b, String key) {
        List<String> values = new ArrayList<>();
        for (JsonElement e : b.seed.getAsJsonArray(key)) values.add(e.getAsJsonObject().get("sysVaule").getAsString());
        return values;
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
