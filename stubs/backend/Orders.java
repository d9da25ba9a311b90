// Stand-in for the app's backend: the service orders it holds (seeded from seed.json's "orders"), each in
// its state with its log. The work-order routes read and move them through these members.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Orders {
    /** Every order, newest first. */
    public static final List<JsonObject> all = new ArrayList<>();

    static void install(Backend b) {
        all.clear();
        for (JsonElement e : b.seed.getAsJsonArray("orders")) all.add(e.getAsJsonObject().deepCopy());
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
