// Stand-in for the app's backend: the repair catalogue (items priced by region, parts, quick-add settings, seeded
// from seed.json's "repairItems", "repairParts" and "repairSettings"), starting a repair, binding a bike to an order,
// the order detail, and the bank's QR payment orders, which a test settles with settle(orderCode).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Repair {
    private static final List<JsonObject> items = new ArrayList<>();
    private static final List<JsonObject> parts = new ArrayList<>();
    private static final JsonArray settings = new JsonArray();
    /** Payment orders by their id: orderCode, amount and the bank's result. */
    private static final Map<String, JsonObject> payments = new LinkedHashMap<>();
    private static int paySeq;
    private static JsonArray seedOrders;
    private static Backend backend;

    static void install(Backend b) {
        backend = b;
        items.clear();
        parts.clear();
        payments.clear();
        while (settings.size() > 0) settings.remove(0);
        for (JsonElement e : b.seed.getAsJsonArray("repairItems")) items.add(e.getAsJsonObject());
        for (JsonElement e : b.seed.getAsJsonArray("repairParts")) parts.add(e.getAsJsonObject());
        settings.addAll(b.seed.getAsJsonArray("repairSettings"));
        seedOrders = b.seed.getAsJsonArray("repairOrders");
        reset();

        b.route("repairsetting/list", c -> settings);
        b.route("repairitem/list", c -> tree(leaves(c)));
        b.route("repairitem/query", Repair::leaves);
        b.route("repairitem/code/scan1", Repair::scanItem);
        b.route("repairitem/code/scan", Repair::scanPart);
        b.route("repairpart/query", Repair::queryParts);
        b.route("workorder/repair/start", Repair::start);
        b.route("workorder/bikeinfo/bind", Repair::bind);
        b.route("workorder/fetch", c -> Orders.mine(b, c, c.q("orderCode"), (String[]) null));
        b.route("cmb/qrcode/create", Repair::createPayment);
        b.route("cmb/result/query", Repair::payResult);
    }

    /** Puts the seeded repair orders back as seeded and drops the payment orders. */
    public static synchronized void reset() {
        payments.clear();
        for (JsonElement e : seedOrders) {
            String code = e.getAsJsonObject().get("orderCode").getAsString();
            Orders.all.removeIf(o -> o.get("orderCode").getAsString().equals(code));
            Orders.all.add(e.getAsJsonObject().deepCopy());
        }
    }

    /** The bank reports the latest payment order of this work order as paid; answers its id. */
    public static synchronized String settle(String orderCode) {
        String id = null;
        for (JsonObject p : payments.values()) {
            if (p.get("orderCode").getAsString().equals(orderCode)) id = p.get("orderId").getAsString();
        }
        if (id == null) throw new IllegalStateException("no payment order for " + orderCode);
        payments.get(id).addProperty("result", "交易成功");
        return id;
    }

    /** The item as the app's three-level bean carries it, with its price in the region, or null if none. */
    private static JsonObject leaf(JsonObject item, String province, String city) {
        JsonObject price = null;
        for (JsonElement e : item.getAsJsonArray("prices")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("province").getAsString().equals(province) && p.get("city").getAsString().equals(city)) {
                price = p.deepCopy();
            }
        }
        if (price == null) return null;
        price.addProperty("repairItemId", item.get("id").getAsInt());
        price.addProperty("mainItem", item.get("mainItem").getAsString());
        price.addProperty("subItem", item.get("subItem").getAsString());
        JsonObject leaf = new JsonObject();
        for (String key : new String[]{"id", "mainItem", "subItem", "guaranteeRefered"}) leaf.add(key, item.get(key));
        leaf.addProperty("disabled", false);
        leaf.add("repairPrice", price);
        return leaf;
    }

    /** Items priced in the query's region, filtered by mainItem/subItem when given. */
    private static List<JsonObject> leaves(Backend.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (!empty(c.q("mainItem")) && !item.get("mainItem").getAsString().equals(c.q("mainItem"))) continue;
            if (!empty(c.q("subItem")) && !item.get("subItem").getAsString().equals(c.q("subItem"))) continue;
            JsonObject leaf = leaf(item, c.q("province"), c.q("city"));
            if (leaf != null) {
                leaf.addProperty("itemLevel1", item.get("itemLevel1").getAsString());
                out.add(leaf);
            }
        }
        return out;
    }

    /** Leaves grouped as itemLevel1 → mainItem → items. */
    private static JsonArray tree(List<JsonObject> leaves) {
        Map<String, Map<String, JsonArray>> groups = new LinkedHashMap<>();
        for (JsonObject leaf : leaves) {
            groups.computeIfAbsent(leaf.remove("itemLevel1").getAsString(), k -> new LinkedHashMap<>())
                    .computeIfAbsent(leaf.get("mainItem").getAsString(), k -> new JsonArray()).add(leaf);
        }
        JsonArray out = new JsonArray();
        groups.forEach((level1, mains) -> {
            JsonObject first = new JsonObject();
            first.addProperty("itemLevel1", level1);
            JsonArray second = new JsonArray();
            mains.forEach((main, list) -> {
                JsonObject s = new JsonObject();
                s.addProperty("mainItem", main);
                s.add("repairItemList", list);
                second.add(s);
            });
            first.add("repairItemAppList", second);
            out.add(first);
        });
        return out;
    }

    /** An item by the code on its QR label, priced for the region, with the order bike's warranty. */
    private static Object scanItem(Backend.Call c) {
        JsonObject order = Orders.find(c.q("orderCode"));
        for (JsonObject item : items) {
            if (!item.get("code").getAsString().equals(c.q("code"))) continue;
            JsonObject leaf = leaf(item, c.q("province"), c.q("city"));
            if (leaf == null) throw new Backend.Failure("repair_item_no_price", "该地区未设置此维修项目的价格");
            leaf.addProperty("outGuaranteed", outOfWarranty(order, item.get("guaranteeMonths").getAsInt()));
            return leaf;
        }
        throw new Backend.Failure("repair_item_not_exist", "未找到该维修项目");
    }

    /** A part by its unique code (or, typed in, its part code), with its item and the order bike's warranty. */
    private static Object scanPart(Backend.Call c) {
        JsonObject order = Orders.find(c.q("orderCode"));
        JsonObject part = null;
        for (JsonObject p : parts) {
            if (part == null && (p.get("uniqueCode").getAsString().equals(c.q("code"))
                    || p.get("partCode").getAsString().equals(c.q("code")))) part = p;
        }
        if (part == null) throw new Backend.Failure("part_not_exist", "未找到该配件");
        JsonObject item = item(part.get("repairItemId").getAsInt());
        JsonObject answer = new JsonObject();
        answer.add("id", part.get("id"));
        answer.add("mainItem", item.get("mainItem"));
        answer.add("subItem", item.get("subItem"));
        answer.add("repairPart", part);
        answer.addProperty("outGuaranteed", outOfWarranty(order, item.get("guaranteeMonths").getAsInt()));
        return answer;
    }

    /** The kinds of part (one row per part code) of the item whose code or name contains the typed text. */
    private static Object queryParts(Backend.Call c) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        String text = empty(c.q("code")) ? "" : c.q("code");
        for (JsonObject p : parts) {
            if (!p.get("repairItemId").getAsString().equals(c.q("repairItemId"))) continue;
            if (!p.get("partCode").getAsString().contains(text) && !p.get("partName").getAsString().contains(text)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"partCode", "partName", "partSpec"}) row.add(key, p.get(key));
            out.putIfAbsent(p.get("partCode").getAsString(), row);
        }
        return new ArrayList<>(out.values());
    }

    /** 前往中 → 维修中; answers the order's detail. */
    private static Object start(Backend.Call c) {
        JsonObject order = Orders.mine(backend, c, c.b("orderCode"), "前往中");
        order.addProperty("repairStartTime", Orders.now());
        Orders.move(order, "维修中", Orders.name(backend, c), "开始维修", "维修师傅" + Orders.name(backend, c) + "开始维修");
        Orders.at(order, c);
        return order;
    }

    /** Attaches the customer's bike to the order; its buy date decides the warranty of later scans. */
    private static Object bind(Backend.Call c) {
        JsonObject order = Orders.mine(backend, c, c.b("orderCode"), (String[]) null);
        if (empty(c.b("productBarCode"))) throw new Backend.Failure("bike_barcode_empty", "车辆条码不能为空");
        JsonObject bike = order.has("customerData") && !order.get("customerData").isJsonNull()
                ? order.getAsJsonObject("customerData") : new JsonObject();
        bike.addProperty("ProductBarcode", c.b("productBarCode"));
        bike.addProperty("BuyDate", c.b("bikeBuyDate"));
        order.add("customerData", bike);
        order.addProperty("productBarCode", c.b("productBarCode"));
        return "";
    }

    /** A payment order with the bank for the amount collected; its QR code carries its id. */
    private static synchronized Object createPayment(Backend.Call c) {
        Orders.mine(backend, c, c.b("orderCode"), "待支付");
        JsonObject pay = new JsonObject();
        pay.addProperty("orderId", String.format(Locale.ROOT, "CMB%06d", ++paySeq));
        pay.addProperty("orderCode", c.b("orderCode"));
        pay.addProperty("amount", c.body.get("actualTotalFee").getAsDouble());
        pay.addProperty("result", "待支付");
        payments.put(pay.get("orderId").getAsString(), pay);
        JsonObject answer = new JsonObject();
        answer.add("orderId", pay.get("orderId"));
        answer.addProperty("qRCode", "cmbpay:" + pay.get("orderId").getAsString() + "?amount=" + pay.get("amount").getAsString());
        return answer;
    }

    /** The bank's result; a paid one completes the 待支付 order. */
    private static synchronized Object payResult(Backend.Call c) {
        JsonObject pay = payments.get(c.q("orderId"));
        if (pay == null) throw new Backend.Failure("pay_order_not_exist", "支付订单不存在");
        JsonObject order = Orders.find(pay.get("orderCode").getAsString());
        if ("交易成功".equals(pay.get("result").getAsString()) && "待支付".equals(order.get("orderStatus").getAsString())) {
            order.addProperty("payMethod", "在线支付");
            order.addProperty("canComment", "可邀评");
            Orders.move(order, "已完成", Orders.name(backend, c), "在线支付", "客户已在线支付，支付单号" + pay.get("orderId").getAsString());
        }
        JsonObject answer = new JsonObject();
        answer.add("result", pay.get("result"));
        return answer;
    }

    private static JsonObject item(int id) {
        for (JsonObject item : items) {
            if (item.get("id").getAsInt() == id) return item;
        }
        throw new Backend.Failure("repair_item_not_exist", "未找到该维修项目");
    }

    /** Out of warranty unless the order has a bike bought within the months given. */
    private static boolean outOfWarranty(JsonObject order, int months) {
        if (!order.has("customerData") || order.get("customerData").isJsonNull()) return true;
        JsonElement buy = order.getAsJsonObject("customerData").get("BuyDate");
        if (buy == null || buy.isJsonNull() || empty(buy.getAsString())) return true;
        try {
            Calendar until = Calendar.getInstance();
            until.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(buy.getAsString()));
            until.add(Calendar.MONTH, months);
            return until.before(Calendar.getInstance());
        } catch (ParseException e) {
            return true;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
