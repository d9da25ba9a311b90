// Stand-in for the app's backend: the workbench endpoints (workbenches/fetchfunction, fetchcollect,
// editcollect, removecollect, countwork, unreadnotification/list), user/createCode, the update check
// (appversion/android and the file it names), repairertrack/upload and event/save/click, over the
// seeded functions, counts and release, and the caller's unread notifications. Favourites and track points are kept per phone.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Workbench {
    /** Each phone's favourite function ids, in the order added. */
    static final Map<String, List<Long>> collects = new HashMap<>();
    /** The track points each phone uploaded. */
    public static final Map<String, List<JsonObject>> tracks = new HashMap<>();

    /** The release's file, served raw (not in the envelope) from a second server. */
    static String files;
    /** The release's version code; a test may lower it below the app's. */
    public static int releaseCode;

    static void install(Backend b) throws IOException {
        releaseCode = b.seed.getAsJsonObject("release").get("versionCode").getAsInt();
        JsonObject served = b.seed.getAsJsonObject("release");
        files = Backend.fileServer(null, path -> path.equals("/" + served.get("downloadUrl").getAsString())
                ? served.get("content").getAsString().getBytes(StandardCharsets.UTF_8) : null);
        b.route("workbenches/fetchfunction", call -> b.seed.getAsJsonArray("functions"));
        b.route("workbenches/fetchcollect", call -> {
            JsonArray mine = new JsonArray();
            for (long id : collects.computeIfAbsent(call.phone, p -> new ArrayList<>())) mine.add(function(b, id));
            return mine;
        });
        b.route("workbenches/editcollect", call -> {
            long id = function(b, Long.parseLong(call.b("funid"))).get("funid").getAsLong();
            List<Long> mine = collects.computeIfAbsent(call.phone, p -> new ArrayList<>());
            if (mine.contains(id)) throw new Backend.Failure("collect_exist", "不能重复添加");
            mine.add(id);
            return "";
        });
        b.route("workbenches/removecollect", call -> {
            collects.computeIfAbsent(call.phone, p -> new ArrayList<>()).remove(Long.valueOf(call.b("funid")));
            return "";
        });
        b.route("workbenches/countwork", call -> b.seed.get("workCounts"));
        b.route("workbenches/unreadnotification/list", call -> {
            JsonArray unread = new JsonArray();
            for (JsonObject n : Notices.mine(call.phone)) if (!n.get("readStatus").getAsBoolean()) unread.add(n);
            return unread;
        });
        b.route("user/createCode", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("paramInfo", call.phone);
            data.addProperty("sign", Integer.toHexString((call.phone + call.token).hashCode()));
            return data;
        });
        b.route("appversion/android", call -> {
            JsonObject release = b.seed.getAsJsonObject("release").deepCopy();
            JsonObject data = new JsonObject();
            if (releaseCode > Integer.parseInt(call.q("version"))) {
                release.addProperty("downloadUrl", files + release.get("downloadUrl").getAsString());
                data.add("appVersion", release);
            }
            return data;
        });
        b.route("repairertrack/upload", call -> {
            tracks.computeIfAbsent(call.phone, p -> new ArrayList<>()).add(call.body);
            return "";
        });
        b.route("event/save/click", call -> "");
    }

    /** Forgets all favourites and track points (tests start from the seed). */
    public static void reset() {
        releaseCode = 999;
        collects.clear();
        tracks.clear();
    }

    static JsonObject function(Backend b, long id) {
        for (JsonElement e : b.seed.getAsJsonArray("functions")) {
            if (e.getAsJsonObject().get("funid").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new Backend.Failure("function_not_exist", "功能不存在");
    }
}
