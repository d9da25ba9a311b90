// Stand-in for the app's backend: the wallet endpoints (account/querybill/today,
// account/listbalancerecord/today and /detail, account/balancestatis/byoneday and
// /listoneyeargroupbymonth, account/bindalipay, account/withdrawal) over each user's ledger (seed.json's
// "bills", dated relative to today) and account (users[].account); and the abnormal (fee-frozen) orders
// (workorder/listabnormalorder, workorder/abnormalcomplain, workorder/listcomplainabnormalorder, seed.json's
// "abnormalOrders"). Withdrawals lower the balance; the fees of abnormal orders not yet settled are frozen,
// and accepting one deducts its fee.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Wallet {
    /** Every ledger row, each with the phone it belongs to; newest first. */
    public static final List<JsonObject> bills = new ArrayList<>();
    /** Every abnormal order, each with its repairer's phone and abnormalStatus ("" = not yet answered). */
    public static final List<JsonObject> abnormalOrders = new ArrayList<>();
    /** Each user's account as seeded, to start tests from. */
    private static final Map<String, JsonObject> seededAccounts = new HashMap<>();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> INCOMES = Arrays.asList("上门费", "任务奖励");
    private static final List<String> EXPENSES = Arrays.asList("提现", "差评处罚");

    static void install(Backend b) {
        seededAccounts.clear();
        for (JsonElement e : b.seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            seededAccounts.put(user.get("cellphone").getAsString(), user.getAsJsonObject("account").deepCopy());
        }
        reset(b);
        b.route("account/querybill/today", call -> {
            Map<String, Double> sums = sums(today(call.phone));
            JsonObject data = new JsonObject();
            data.addProperty("yjsr", money(sums.get("zsr")));
            data.addProperty("yjzc", money(sums.get("zzc")));
            data.addProperty("txzc", money(sums.get("yetx")));
            data.addProperty("smfsr", money(sums.get("smfsr")));
            data.addProperty("rwsr", money(sums.get("rwzc")));
            data.addProperty("qtsr", money(sums.get("qtsr")));
            data.addProperty("qtzc", money(sums.get("qtzc")));
            data.addProperty("cpcf", money(sums.get("cpcf")));
            return data;
        });
        b.route("account/listbalancerecord/today", call ->
                new Backend.Page(rows(today(call.phone)), Integer.parseInt(call.q("currentPage")), Integer.parseInt(call.q("pageSize"))));
        b.route("account/listbalancerecord/detail", call -> {
            LocalDate from = LocalDate.parse(call.q("leftdate"));
            LocalDate to = LocalDate.parse(call.q("rightdate"));
            String content = call.q("content") == null ? "" : call.q("content");
            String status = call.q("status") == null ? "" : call.q("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject bill : mine(call.phone)) {
                LocalDate day = day(bill);
                if (day.isBefore(from) || !day.isBefore(to)) continue;
                if (!status.isEmpty() && !status.equals("全部") && !status.equals(bill.get("status").getAsString())) continue;
                if (content.contains("-")) {
                    String type = content.substring(0, content.indexOf('-'));
                    String kind = content.substring(content.indexOf('-') + 1);
                    if (!type.equals(bill.get("type").getAsString()) || !kind.equals(kind(bill))) continue;
                }
                found.add(bill);
            }
            return rows(found);
        });
        b.route("account/balancestatis/byoneday", call -> {
            LocalDate date = LocalDate.parse(call.q("date"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject bill : mine(call.phone)) if (day(bill).equals(date)) found.add(bill);
            return statis(call.q("date").substring(0, 7), found);
        });
        b.route("account/balancestatis/listoneyeargroupbymonth", call -> {
            List<JsonObject> months = new ArrayList<>();
            YearMonth month = YearMonth.now();
            for (int i = 0; i < 12; i++, month = month.minusMonths(1)) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject bill : mine(call.phone)) if (YearMonth.from(day(bill)).equals(month)) found.add(bill);
                if (!found.isEmpty()) months.add(statis(month.toString(), found));
            }
            return months;
        });
        b.route("account/bindalipay", call -> {
            if (call.b("alipayName").isEmpty() || call.b("alipayCode").isEmpty() || call.b("idCard").isEmpty()) {
                throw new Backend.Failure("param_error", "请填写完整的支付宝信息");
            }
            JsonObject account = account(b, call.phone);
            for (String key : new String[]{"alipayName", "alipayCode", "idCard"}) account.addProperty(key, call.b(key));
            return "";
        });
        b.route("account/withdrawal", call -> {
            JsonObject account = account(b, call.phone);
            double money = call.body.has("money") ? call.body.get("money").getAsDouble() : 0;
            if (account.get("alipayCode").getAsString().isEmpty()) throw new Backend.Failure("alipay_unbound", "请先绑定支付宝账号");
            if (money <= 0) throw new Backend.Failure("param_error", "请输入提现金额");
            if (money > available(account) + 1e-9) throw new Backend.Failure("balance_not_enough", "可提现余额不足");
            account.addProperty("balance", round(account.get("balance").getAsDouble() - money));
            bills.add(0, bill(call.phone, LocalDateTime.now(), "支出", "提现", "提现到支付宝", "", money, "提现中"));
            return "";
        });
        b.route("workorder/listabnormalorder", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject order : abnormal(call.phone, "")) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"orderCode", "settleplatfee", "abnormalReason"}) row.add(key, order.get(key));
                rows.add(row);
            }
            return rows;
        });
        b.route("workorder/abnormalcomplain", call -> {
            boolean complain = call.body.has("isComplain") && call.body.get("isComplain").getAsBoolean();
            JsonArray codes = call.body.has("orderCodes") ? call.body.getAsJsonArray("orderCodes") : new JsonArray();
            if (codes.size() == 0) throw new Backend.Failure("param_error", "请选择异常工单");
            if (complain && call.b("abnormalComplainReason").isEmpty()) throw new Backend.Failure("param_error", "请填写申诉原因");
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement code : codes) {
                JsonObject order = null;
                for (JsonObject o : abnormal(call.phone, "")) if (o.get("orderCode").getAsString().equals(code.getAsString())) order = o;
                if (order == null) throw new Backend.Failure("order_not_exist", "工单" + code.getAsString() + "不是待处理的异常工单");
                chosen.add(order);
            }
            JsonObject account = account(b, call.phone);
            for (JsonObject order : chosen) {
                if (complain) {
                    order.addProperty("abnormalStatus", "申诉中");
                    order.addProperty("abnormalComplainTime", Orders.now());
                    order.addProperty("abnormalComplainReason", call.b("abnormalComplainReason"));
                } else {
                    double fee = order.get("settleplatfee").getAsDouble();
                    order.addProperty("abnormalStatus", "已扣款");
                    account.addProperty("balance", round(account.get("balance").getAsDouble() - fee));
                    bills.add(0, bill(call.phone, LocalDateTime.now(), "支出", "异常扣款", order.get("abnormalReason").getAsString(),
                            order.get("orderCode").getAsString(), fee, "已扣除"));
                }
            }
            freeze(b, call.phone);
            return "";
        });
        b.route("workorder/listcomplainabnormalorder", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject order : abnormal(call.phone, call.q("abnormalStatus"))) {
                JsonObject row = order.deepCopy();
                row.remove("cellphone");
                row.remove("abnormalComplainReason");
                rows.add(row);
            }
            return rows;
        });
    }

    /** Back to the seeded ledger, abnormal orders and accounts (tests start from the seed). */
    public static void reset(Backend b) {
        bills.clear();
        LocalDate today = LocalDate.now();
        for (JsonElement e : b.seed.getAsJsonArray("bills")) {
            JsonObject s = e.getAsJsonObject();
            // "day" 0 is today; otherwise that day of the month "monthsAgo" months back
            LocalDate day = s.get("day").getAsInt() == 0 ? today
                    : YearMonth.from(today).minusMonths(s.get("monthsAgo").getAsInt()).atDay(s.get("day").getAsInt());
            bills.add(bill(s.get("cellphone").getAsString(), day.atTime(java.time.LocalTime.parse(s.get("time").getAsString())),
                    s.get("type").getAsString(), s.get("content").getAsString(), s.get("reason").getAsString(),
                    s.get("orderCode").getAsString(), s.get("money").getAsDouble(), s.get("status").getAsString()));
        }
        bills.sort((x, y) -> y.get("startTime").getAsString().compareTo(x.get("startTime").getAsString()));
        abnormalOrders.clear();
        for (JsonElement e : b.seed.getAsJsonArray("abnormalOrders")) abnormalOrders.add(e.getAsJsonObject().deepCopy());
        for (Map.Entry<String, JsonObject> seeded : seededAccounts.entrySet()) {
            Session.user(b, seeded.getKey()).add("account", seeded.getValue().deepCopy());
            freeze(b, seeded.getKey());
        }
    }

    /** The amount the user may withdraw now. */
    public static double available(JsonObject account) {
        return account.get("balance").getAsDouble() - account.get("frozenBalance").getAsDouble()
                - account.get("abnormalFrozenBalance").getAsDouble();
    }

    /** The user's account (balance, frozen amounts, Alipay binding) as account/query answers it. */
    public static JsonObject account(Backend b, String phone) {
        return Session.user(b, phone).getAsJsonObject("account");
    }

    /** The fees of the user's abnormal orders not yet answered or under appeal are frozen. */
    private static void freeze(Backend b, String phone) {
        double frozen = 0;
        for (JsonObject o : abnormal(phone, "")) frozen += o.get("settleplatfee").getAsDouble();
        for (JsonObject o : abnormal(phone, "申诉中")) frozen += o.get("settleplatfee").getAsDouble();
        account(b, phone).addProperty("abnormalFrozenBalance", round(frozen));
    }

    private static List<JsonObject> abnormal(String phone, String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : abnormalOrders) {
            if (o.get("cellphone").getAsString().equals(phone) && o.get("abnormalStatus").getAsString().equals(status)) found.add(o);
        }
        return found;
    }

    private static JsonObject bill(String phone, LocalDateTime at, String type, String content, String reason,
                                   String orderCode, double money, String status) {
        JsonObject bill = new JsonObject();
        bill.addProperty("cellphone", phone);
        bill.addProperty("type", type);
        bill.addProperty("content", content);
        bill.addProperty("reason", reason);
        bill.addProperty("orderCode", orderCode);
        bill.addProperty("money", money);
        bill.addProperty("status", status);
        bill.addProperty("startTime", at.format(STAMP));
        bill.addProperty("date", at.format(DateTimeFormatter.ofPattern("MM月dd日", Locale.CHINA)));
        bill.addProperty("time", at.format(DateTimeFormatter.ofPattern("HH:mm")));
        return bill;
    }

    private static List<JsonObject> mine(String phone) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject bill : bills) if (bill.get("cellphone").getAsString().equals(phone)) found.add(bill);
        return found;
    }

    private static List<JsonObject> today(String phone) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject bill : mine(phone)) if (day(bill).equals(LocalDate.now())) found.add(bill);
        return found;
    }

    private static LocalDate day(JsonObject bill) {
        return LocalDate.parse(bill.get("startTime").getAsString().substring(0, 10));
    }

    /** A bill's kind as the filter names it: its content, or 其他 for contents the filter doesn't list. */
    private static String kind(JsonObject bill) {
        String content = bill.get("content").getAsString();
        return (bill.get("type").getAsString().equals("收入") ? INCOMES : EXPENSES).contains(content) ? content : "其他";
    }

    /** The rows as the app's WalletBillData (without the owner's phone). */
    private static List<JsonObject> rows(List<JsonObject> found) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bill : found) {
            JsonObject row = bill.deepCopy();
            row.remove("cellphone");
            rows.add(row);
        }
        return rows;
    }

    /** Income and expense sums under IncomeExpendStatisticsData's names. */
    private static Map<String, Double> sums(List<JsonObject> found) {
        Map<String, Double> sums = new HashMap<>();
        for (String key : new String[]{"zsr", "smfsr", "rwzc", "qtsr", "zzc", "yetx", "cpcf", "qtzc"}) sums.put(key, 0.0);
        for (JsonObject bill : found) {
            boolean income = bill.get("type").getAsString().equals("收入");
            String kind = kind(bill);
            String key = income ? (kind.equals("上门费") ? "smfsr" : kind.equals("任务奖励") ? "rwzc" : "qtsr")
                    : (kind.equals("提现") ? "yetx" : kind.equals("差评处罚") ? "cpcf" : "qtzc");
            double money = bill.get("money").getAsDouble();
            sums.put(key, round(sums.get(key) + money));
            sums.put(income ? "zsr" : "zzc", round(sums.get(income ? "zsr" : "zzc") + money));
        }
        return sums;
    }

    private static JsonObject statis(String yearMonth, List<JsonObject> found) {
        JsonObject data = new JsonObject();
        data.addProperty("yearMonth", yearMonth);
        for (Map.Entry<String, Double> sum : sums(found).entrySet()) data.addProperty(sum.getKey(), sum.getValue());
        return data;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
