// Stand-in for the app's backend: the notification endpoints (notification/query, notification/read,
// notification/read/all) over each user's seeded notifications, and the announcements (message/list),
// seeded once for everyone with a read flag per user. notification/read takes a notification's id or an
// announcement's infoId; read/all takes the kind, 消息 (notifications) or 公告 (announcements).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Notices {
    /** Every notification, newest first; each keeps its own readStatus. */
    public static final List<JsonObject> notifications = new ArrayList<>();
    /** Every announcement, newest first, without a read flag. */
    public static final List<JsonObject> messages = new ArrayList<>();
    /** The phones that have read each announcement (by infoId). */
    public static final Map<Long, Set<String>> readers = new HashMap<>();

    private static Backend backend;

    static void install(Backend b) {
        backend = b;
        reset();
        b.route("notification/query", call -> new Backend.Page(mine(call.phone),
                Integer.parseInt(call.q("currentPage")), Integer.parseInt(call.q("pageSize"))));
        b.route("notification/read", call -> {
            String id = call.b("id");
            for (JsonObject n : mine(call.phone)) {
                if (n.get("id").getAsString().equals(id)) {
                    n.addProperty("readStatus", true);
                    return "";
                }
            }
            for (JsonObject m : messages) {
                if (m.get("infoId").getAsString().equals(id)) {
                    readers.get(m.get("infoId").getAsLong()).add(call.phone);
                    return "";
                }
            }
            throw new Backend.Failure("notification_not_exist", "消息不存在");
        });
        b.route("notification/read/all", call -> {
            switch (call.b("type")) {
                case "消息":
                    for (JsonObject n : mine(call.phone)) n.addProperty("readStatus", true);
                    return "";
                case "公告":
                    for (Set<String> r : readers.values()) r.add(call.phone);
                    return "";
                default:
                    throw new Backend.Failure("type_error", "类型错误");
            }
        });
        b.route("message/list", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : messages) {
                JsonObject row = m.deepCopy();
                row.addProperty("readStatus", readers.get(m.get("infoId").getAsLong()).contains(call.phone));
                list.add(row);
            }
            return new Backend.Page(list, Integer.parseInt(call.q("currentPage")), Integer.parseInt(call.q("pageSize")));
        });
    }

    /** This phone's notifications, newest first. */
    public static List<JsonObject> mine(String phone) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : notifications) {
            if (n.get("cellPhone").getAsString().equals(phone)) list.add(n);
        }
        return list;
    }

    /** Whether this phone has read the announcement. */
    public static boolean read(long infoId, String phone) {
        return readers.get(infoId).contains(phone);
    }

    /** Back to the seed: notifications as seeded, no announcement read (tests start from here). */
    public static void reset() {
        notifications.clear();
        messages.clear();
        readers.clear();
        for (JsonElement e : backend.seed.getAsJsonArray("notifications")) notifications.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : backend.seed.getAsJsonArray("messages")) {
            messages.add(e.getAsJsonObject().deepCopy());
            readers.put(e.getAsJsonObject().get("infoId").getAsLong(), new HashSet<>());
        }
    }
}
