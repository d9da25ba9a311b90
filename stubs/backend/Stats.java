// Stand-in for the app's backend: order statistics and appeals (workorderstatis/*), the managers' order
// report (orderreport/*), settlements (workordersettle/*), rewards (rewards/listrewards), bonus tasks
// (task/*), earnings (myprofit/*) and the file upload (upload/file). Everything is computed from the
// finished orders kept here (seed.json's "statisOrders", in the lowercase shape these endpoints use),
// the staff ("personnel"), "settlements", "rewards" and "tasks".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

public class Stats {
    /** The finished orders the statistics count, each with its repairer's and dispatcher's phone. */
    public static final List<JsonObject> statisOrders = new ArrayList<>();
    /** Files stored by upload/file, by the path answered. */
    public static final Map<String, byte[]> files = new HashMap<>();
    private static Backend backend;

    static void install(Backend b) {
        backend = b;
        reset();
        b.route("workorderstatis/getbyoneday", call -> {
            String day = date(call.q("date"));
            return summary(mine(call, o -> o.get("finishtime").getAsString().startsWith(day)));
        });
        b.route("workorderstatis/fetchorderdetail", call -> {
            String day = date(call.q("date"));
            JsonArray rows = new JsonArray();
            for (JsonObject o : mine(call, x -> x.get("finishtime").getAsString().startsWith(day))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"ordertype", "finishtime", "settlestatus", "settletype", "settleplatfee",
                        "ordercode", "complainStatus", "address", "commentgrade", "canComment"}) row.add(key, o.get(key));
                rows.add(row);
            }
            return rows;
        });
        b.route("workorderstatis/getmonthstatis", call -> {
            TreeMap<String, List<JsonObject>> months = new TreeMap<>((x, y) -> y.compareTo(x));
            for (JsonObject o : mine(call, x -> true)) {
                months.computeIfAbsent(o.get("finishtime").getAsString().substring(0, 7), m -> new ArrayList<>()).add(o);
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> month : months.entrySet()) {
                double platfee = sum(month.getValue(), "settleplatfee");
                double taskfee = 0;
                for (JsonElement e : b.seed.getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("status").getAsString().equals("已完成") && t.get("enddate").getAsString().startsWith(month.getKey())
                            && t.getAsJsonArray("accepted").toString().contains("\"" + call.phone + "\"")) taskfee += t.get("bonus").getAsDouble();
                }
                double otherfee = 0;
                for (JsonElement e : b.seed.getAsJsonArray("rewards")) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("cellphone").getAsString().equals(call.phone) && r.get("operatetime").getAsString().startsWith(month.getKey())) {
                        otherfee += (r.get("type").getAsString().equals("奖励") ? 1 : -1) * r.get("money").getAsDouble();
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("allfee", platfee + taskfee + otherfee);
                row.addProperty("platfee", platfee);
                row.addProperty("taskfee", taskfee);
                row.addProperty("otherfee", otherfee);
                row.addProperty("satisfaction", satisfaction(month.getValue()));
                row.addProperty("ordercount", month.getValue().size());
                row.addProperty("distance", sum(month.getValue(), "distance"));
                row.addProperty("yearMonth", month.getKey());
                rows.add(row);
            }
            return rows;
        });
        b.route("workorderstatis/getordercomplain", call -> {
            JsonObject o = myOrder(call, call.q("ordercode"));
            JsonObject data = new JsonObject();
            for (String key : new String[]{"ordercode", "actualtotalfee", "createtime", "takeordertime", "finishtime",
                    "complainreason", "complainfileurl", "commentgrade", "orderDetailList"}) data.add(key, o.get(key));
            return data;
        });
        b.route("workorderstatis/submitcomplain", call -> {
            JsonObject o = myOrder(call, call.b("ordercode"));
            if (!o.get("complainStatus").getAsString().equals("待申诉")) throw new Backend.Failure("complain_refused", "该工单不可申诉");
            if (call.b("complainreason").trim().isEmpty()) throw new Backend.Failure("complain_no_reason", "请填写申诉理由");
            String urls = call.b("complainfileurl");
            for (String path : urls.isEmpty() ? new String[0] : urls.split(",")) {
                if (!files.containsKey(path)) throw new Backend.Failure("file_not_exist", "附件不存在");
            }
            o.addProperty("complainStatus", "申诉中");
            o.addProperty("complainreason", call.b("complainreason").trim());
            o.addProperty("complainfileurl", urls);
            return "";
        });
        b.route("upload/file", call -> {
            // multipart/form-data: the part named "annex" carries the file
            String type = call.contentType == null ? "" : call.contentType;
            int at = type.indexOf("boundary=");
            if (at < 0) throw new Backend.Failure("file_empty", "请选择文件");
            String delimiter = "--" + type.substring(at + 9).replace("\"", "");
            String body = new String(call.raw, StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(delimiter))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("name=\"annex\"")) continue;
                String headers = part.substring(0, head);
                int f = headers.indexOf("filename=\"");
                String name = f < 0 ? "file" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (content.length == 0) throw new Backend.Failure("file_empty", "文件为空");
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                String path = "upload/" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "/"
                        + UUID.randomUUID().toString().replace("-", "") + ext;
                files.put(path, content);
                return path;
            }
            throw new Backend.Failure("file_empty", "请选择文件");
        });
        b.route("orderreport/getall", call -> {
            String left = date(call.q("leftdate")), right = date(call.q("rightdate"));
            List<JsonObject> in = select(o -> inRange(o, left, right));
            JsonObject s = summary(in);
            JsonObject data = new JsonObject();
            data.add("satisfaction", s.get("satisfaction"));
            data.addProperty("storecount", String.valueOf(distinct(in, "store")));
            data.addProperty("repairinfocount", String.valueOf(distinct(in, "repairer")));
            data.addProperty("dispatchercount", String.valueOf(distinct(in, "dispatcher")));
            data.add("ordercount", s.get("ordercount"));
            data.add("poorordercount", s.get("poorordercount"));
            data.add("dljyordercount", s.get("dljycount"));
            data.add("yysmordercount", s.get("yysmcount"));
            data.add("ddwxordercount", s.get("ddwxcount"));
            data.addProperty("dispatchtime", String.format(Locale.US, "%.1f", minutes(in, "createtime", "dispatchtime")));
            data.addProperty("taketime", String.format(Locale.US, "%.1f", s.get("taketime").getAsDouble()));
            data.addProperty("repairtime", String.format(Locale.US, "%.1f", s.get("repairtime").getAsDouble()));
            data.addProperty("point", money(sum(in, "point")));
            data.add("partprice", s.get("partprice"));
            data.add("commentedcount", s.get("commentedcount"));
            return data;
        });
        b.route("orderreport/getpersonnel", call -> {
            String left = date(call.q("leftdate")), right = date(call.q("rightdate"));
            String role = call.q("rolename") == null ? "全部角色" : call.q("rolename");
            String poor = call.q("haspoororder") == null ? "全部" : call.q("haspoororder");
            long days = Math.max(1, (time(right + " 00:00:00") - time(left + " 00:00:00")) / 86_400_000L);
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.seed.getAsJsonArray("personnel")) {
                JsonObject p = e.getAsJsonObject();
                if (!role.equals("全部角色") && !role.equals(p.get("rolename").getAsString())) continue;
                String phone = p.get("cellphone").getAsString();
                String side = p.get("rolename").getAsString().equals("客服人员") ? "dispatcher" : "repairer";
                List<JsonObject> all = select(o -> o.get(side).getAsString().equals(phone));
                List<JsonObject> in = select(o -> o.get(side).getAsString().equals(phone) && inRange(o, left, right));
                if (in.isEmpty()) continue;
                JsonObject s = summary(in);
                int poorCount = s.get("poorordercount").getAsInt();
                if (poor.equals("有差评") && poorCount == 0 || poor.equals("无差评") && poorCount > 0) continue;
                int sat = satisfaction(in);
                double dispatch = minutes(in, "createtime", "dispatchtime");
                if (!within(call, "satisfaction", sat) || !within(call, "ordercount", in.size())
                        || !within(call, "dispatchtime", dispatch) || !within(call, "taketime", s.get("taketime").getAsDouble())
                        || !within(call, "repairtime", s.get("repairtime").getAsDouble())) continue;
                JsonObject row = new JsonObject();
                row.add("name", p.get("name"));
                row.add("rolename", p.get("rolename"));
                row.add("servicetype", p.get("servicetype"));
                row.addProperty("satisfaction", sat);
                row.addProperty("orderallcount", all.size());
                row.addProperty("ordercount", in.size());
                row.addProperty("orderbydaycount", Math.round(in.size() * 10.0 / days) / 10.0);
                row.addProperty("poorordercount", poorCount);
                row.addProperty("dispatchtime", dispatch);
                row.add("taketime", s.get("taketime"));
                row.add("repairtime", s.get("repairtime"));
                row.add("dljycount", s.get("dljycount"));
                row.add("yysmcount", s.get("yysmcount"));
                row.add("ddwxcount", s.get("ddwxcount"));
                row.addProperty("point", money(sum(in, "point")));
                row.add("partprice", s.get("partprice"));
                row.add("commentedcount", s.get("commentedcount"));
                rows.add(row);
            }
            return rows;
        });
        b.route("workordersettle/query", call -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : b.seed.getAsJsonArray("settlements")) {
                if (e.getAsJsonObject().get("cellphone").getAsString().equals(call.phone)) mine.add(e.getAsJsonObject());
            }
            mine.sort((x, y) -> y.get("settlementdate").getAsString().compareTo(x.get("settlementdate").getAsString()));
            for (JsonObject s : mine) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"dealercode", "settler", "comment", "feetype", "settlementcode", "settlementdate", "vouchercode"}) {
                    row.add(key, s.get(key));
                }
                row.addProperty("period", s.get("settlementdate").getAsString().substring(0, 7));
                row.addProperty("money", sum(settled(s), "settleplatfee"));
                rows.add(row);
            }
            return rows;
        });
        b.route("workordersettle/querydetail", call -> {
            JsonObject settlement = null;
            for (JsonElement e : b.seed.getAsJsonArray("settlements")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("settlementcode").getAsString().equals(call.q("settlementcode"))
                        && s.get("cellphone").getAsString().equals(call.phone)) settlement = s;
            }
            if (settlement == null) throw new Backend.Failure("settlement_not_exist", "结算单不存在");
            Map<String, List<JsonObject>> byType = new TreeMap<>();
            for (JsonObject o : settled(settlement)) byType.computeIfAbsent(o.get("ordertype").getAsString(), t -> new ArrayList<>()).add(o);
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> t : byType.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("type", t.getKey());
                row.addProperty("count", String.valueOf(t.getValue().size()));
                row.addProperty("manhourfee", money(sum(t.getValue(), "settleplatfee")));
                rows.add(row);
            }
            return rows;
        });
        b.route("rewards/listrewards", call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : b.seed.getAsJsonArray("rewards")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                if (!r.get("cellphone").getAsString().equals(call.phone)) continue;
                for (JsonObject o : statisOrders) {
                    if (o.get("ordercode").getAsString().equals(r.get("ordercode").getAsString())) {
                        r.add("commenttext", o.get("commenttext"));
                        r.add("commentgrade", o.get("commentgrade"));
                    }
                }
                mine.add(r);
            }
            mine.sort((x, y) -> y.get("operatetime").getAsString().compareTo(x.get("operatetime").getAsString()));
            return new Backend.Page(mine, Integer.parseInt(call.q("currentPage")), Integer.parseInt(call.q("pageSize")));
        });
        b.route("task/getalltask", call -> tasks(b, null));
        b.route("task/getallaccepttask", call -> tasks(b, call.phone));
        b.route("myprofit/count", call -> {
            String start = date(call.q("startDate")), end = date(call.q("endDate"));
            Calendar c = Calendar.getInstance();
            String today = day(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, -1);
            String yesterday = day(c.getTime());
            c.setTime(new Date());
            c.add(Calendar.MONTH, -1);
            String lastMonth = day(c.getTime()).substring(0, 7);
            JsonObject data = new JsonObject();
            data.addProperty("total", money(earned(mine(call, o -> inDays(o, start, end)))));
            data.addProperty("totalToday", money(earned(mine(call, o -> inDays(o, today, today)))));
            data.addProperty("totalYesterday", money(earned(mine(call, o -> inDays(o, yesterday, yesterday)))));
            data.addProperty("totalCurrentMonth", money(earned(mine(call, o -> o.get("finishtime").getAsString().startsWith(today.substring(0, 7))))));
            data.addProperty("totalLastMonth", money(earned(mine(call, o -> o.get("finishtime").getAsString().startsWith(lastMonth)))));
            data.addProperty("workOrderCount", String.valueOf(mine(call, o -> inDays(o, start, end)).size()));
            String me = Session.user(b, call.phone).get("userInfoId").getAsString();
            int doing = 0;
            for (JsonObject o : Orders.all) {
                if (o.has("repairerId") && o.get("repairerId").getAsString().equals(me)
                        && List.of("已接单", "前往中", "维修中", "待支付").contains(o.get("orderStatus").getAsString())) doing++;
            }
            data.addProperty("currentWorkOrderCount", String.valueOf(doing));
            return data;
        });
        b.route("myprofit/list", call -> {
            String start = date(call.q("startDate")), end = date(call.q("endDate"));
            JsonArray rows = new JsonArray();
            for (JsonObject o : mine(call, x -> inDays(x, start, end))) {
                JsonObject row = new JsonObject();
                row.addProperty("finishDate", o.get("finishtime").getAsString().substring(0, 10));
                row.add("orderCode", o.get("ordercode"));
                row.add("orderType", o.get("ordertype"));
                row.add("totalDepartureFee", o.get("departurefee"));
                row.add("totalManHourFee", o.get("manhourfee"));
                rows.add(row);
            }
            return rows;
        });
        b.route("myprofit/today/count", call -> {
            String today = day(new Date());
            JsonObject data = new JsonObject();
            data.addProperty("totalToday", money(earned(mine(call, o -> inDays(o, today, today)))));
            return data;
        });
    }

    /** Puts the seeded orders back (appeals undone) and forgets uploaded files. */
    public static void reset() {
        statisOrders.clear();
        for (JsonElement e : backend.seed.getAsJsonArray("statisOrders")) statisOrders.add(e.getAsJsonObject().deepCopy());
        files.clear();
    }

    /** The held order with this code, by code. */
    public static JsonObject find(String ordercode) {
        for (JsonObject o : statisOrders) {
            if (o.get("ordercode").getAsString().equals(ordercode)) return o;
        }
        throw new Backend.Failure("order_not_exist", "工单不存在");
    }

    private static JsonObject myOrder(Backend.Call call, String ordercode) {
        JsonObject o = find(ordercode);
        if (!o.get("repairer").getAsString().equals(call.phone)) throw new Backend.Failure("order_not_exist", "工单不存在");
        return o;
    }

    private static List<JsonObject> select(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : statisOrders) if (test.test(o)) out.add(o);
        out.sort((x, y) -> y.get("finishtime").getAsString().compareTo(x.get("finishtime").getAsString()));
        return out;
    }

    /** The caller's own orders (as repairer) that pass the test, newest first. */
    private static List<JsonObject> mine(Backend.Call call, Predicate<JsonObject> test) {
        return select(o -> o.get("repairer").getAsString().equals(call.phone) && test.test(o));
    }

    /** A day's (or range's) figures in the lowercase shape of WorkOrderStatisData. */
    private static JsonObject summary(List<JsonObject> orders) {
        JsonObject s = new JsonObject();
        s.addProperty("platfee", money(sum(orders, "settleplatfee")));
        int sat = satisfaction(orders);
        s.addProperty("satisfaction", String.valueOf(sat));
        s.addProperty("dljycount", String.valueOf(count(orders, o -> o.get("ordertype").getAsString().equals("道路救援"))));
        s.addProperty("yysmcount", String.valueOf(count(orders, o -> o.get("ordertype").getAsString().equals("预约上门"))));
        s.addProperty("ddwxcount", String.valueOf(count(orders, o -> o.get("ordertype").getAsString().equals("到店维修"))));
        s.addProperty("poorordercount", String.valueOf(count(orders, o -> o.get("commentgrade").getAsString().equals("差评"))));
        s.addProperty("taketime", minutes(orders, "dispatchtime", "takeordertime"));
        s.addProperty("repairtime", minutes(orders, "repairstarttime", "finishtime"));
        s.addProperty("ordercount", String.valueOf(orders.size()));
        s.addProperty("commentedcount", String.valueOf(count(orders, o -> !o.get("commentgrade").getAsString().isEmpty())));
        s.addProperty("partprice", money(sum(orders, "partprice")));
        return s;
    }

    /** Share of rated orders rated 好评, in percent; -1 when none is rated. */
    private static int satisfaction(List<JsonObject> orders) {
        int rated = count(orders, o -> !o.get("commentgrade").getAsString().isEmpty());
        int good = count(orders, o -> o.get("commentgrade").getAsString().equals("好评"));
        return rated == 0 ? -1 : Math.round(good * 100f / rated);
    }

    private static int count(List<JsonObject> orders, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject o : orders) if (test.test(o)) n++;
        return n;
    }

    private static double sum(List<JsonObject> orders, String key) {
        double total = 0;
        for (JsonObject o : orders) total += o.get(key).getAsDouble();
        return total;
    }

    private static int distinct(List<JsonObject> orders, String key) {
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject o : orders) seen.add(o.get(key).getAsString());
        return seen.size();
    }

    /** Average minutes from one time to another over the orders (0 for none), one decimal. */
    private static double minutes(List<JsonObject> orders, String from, String to) {
        if (orders.isEmpty()) return 0;
        double total = 0;
        for (JsonObject o : orders) total += (time(o.get(to).getAsString()) - time(o.get(from).getAsString())) / 60_000.0;
        return Math.round(total * 10 / orders.size()) / 10.0;
    }

    /** Departure plus man-hour fees: what the repairer earned. */
    private static double earned(List<JsonObject> orders) {
        return sum(orders, "departurefee") + sum(orders, "manhourfee");
    }

    /** The orders of a settlement. */
    private static List<JsonObject> settled(JsonObject settlement) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement code : settlement.getAsJsonArray("orders")) out.add(find(code.getAsString()));
        return out;
    }

    private static JsonArray tasks(Backend b, String acceptedBy) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            JsonArray accepted = t.getAsJsonArray("accepted");
            t.remove("accepted");
            if (acceptedBy == null || accepted.toString().contains("\"" + acceptedBy + "\"")) rows.add(t);
        }
        return rows;
    }

    /** Finished in [left, right) (the report's right bound is exclusive). */
    private static boolean inRange(JsonObject o, String left, String right) {
        String day = o.get("finishtime").getAsString().substring(0, 10);
        return day.compareTo(left) >= 0 && day.compareTo(right) < 0;
    }

    /** Finished on a day from start to end, both included. */
    private static boolean inDays(JsonObject o, String start, String end) {
        String day = o.get("finishtime").getAsString().substring(0, 10);
        return day.compareTo(start) >= 0 && day.compareTo(end) <= 0;
    }

    /** The personnel filter's left/right bounds on one figure, each optional and inclusive. */
    private static boolean within(Backend.Call call, String name, double value) {
        String left = call.q("left" + name), right = call.q("right" + name);
        return (left == null || left.isEmpty() || value >= Double.parseDouble(left))
                && (right == null || right.isEmpty() || value <= Double.parseDouble(right));
    }

    /** A yyyy-MM-dd query value, or the refusal. */
    private static String date(String value) {
        if (value == null || !value.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Backend.Failure("date_error", "日期格式错误");
        return value;
    }

    private static long time(String value) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(value).getTime();
        } catch (ParseException e) {
            throw new Backend.Failure("date_error", "日期格式错误");
        }
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
