// Stand-in for the app's backend: the PCDS routes. repairitem/bikeinfo/query answers the bikes registered to a
// customer's phone (seeded "bikes"); customreport/custom keeps the controller settings and customer record it is
// sent and answers the address of the report image it draws from them (one bar per function, long as its value,
// green when on; one bar for the power mode), served raw (not in the envelope) from a second server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Pcds {
    /** The functions a report must state, each with the key of its value (null: a switch only). */
    private static final String[][] FUNCTIONS = {
            {"slopeslow", "slopeslowparam"}, {"powerprim", "power1param"}, {"power3", "power3param"},
            {"cruisecontrol", null}, {"movehelp", "movehelpparam"}, {"childlock", "childlockparam"},
    };
    private static final String[] PATTERNS = {"温和版", "动力版", "省电版"};

    /** Every report filed, in order; a report's id is its index. */
    public static final List<JsonObject> reports = new ArrayList<>();
    static String images;

    static void install(Backend b) throws IOException {
        images = Backend.fileServer("image/png", path -> {
            Matcher m = Pattern.compile("/report/(\\d+)\\.png").matcher(path);
            synchronized (reports) {
                if (m.matches() && Integer.parseInt(m.group(1)) < reports.size()) {
                    return draw(reports.get(Integer.parseInt(m.group(1))).getAsJsonObject("report"));
                }
            }
            return null;
        });

        b.route("repairitem/bikeinfo/query", call -> {
            String phone = call.q("cellPhone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Backend.Failure("cellphone_error", "手机号格式不正确");
            JsonElement bikes = b.seed.getAsJsonObject("bikes").get(phone);
            return bikes == null ? new JsonArray() : bikes;
        });
        b.route("customreport/custom", call -> {
            JsonObject report = call.body.has("report") ? call.body.getAsJsonObject("report") : new JsonObject();
            JsonObject record = call.body.has("record") ? call.body.getAsJsonObject("record") : new JsonObject();
            if (!record.has("cellphone") || !record.get("cellphone").getAsString().matches("1\\d{10}")) {
                throw new Backend.Failure("cellphone_error", "请填写客户手机号");
            }
            if (!report.has("battery")) throw new Backend.Failure("report_incomplete", "未选择电池电压");
            for (String[] function : FUNCTIONS) {
                if (!report.has(function[0])) throw new Backend.Failure("report_incomplete", "定制参数不完整");
            }
            if (!report.has("patterntype")) throw new Backend.Failure("report_incomplete", "未选择动力模式");
            JsonObject filed = new JsonObject();
            filed.addProperty("operator", call.phone);
            filed.addProperty("time", Orders.now());
            filed.add("report", report);
            filed.add("record", record);
            synchronized (reports) {
                reports.add(filed);
                return images + "report/" + (reports.size() - 1) + ".png";
            }
        });
    }

    /** The report image: one row per function, then the power mode in its own colour. */
    static byte[] draw(JsonObject report) {
        BufferedImage image = new BufferedImage(300, 20 + 30 * (FUNCTIONS.length + 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        int y = 10;
        for (String[] function : FUNCTIONS) {
            boolean on = report.get(function[0]).getAsBoolean();
            int value = function[1] == null || !report.has(function[1]) ? 100 : report.get(function[1]).getAsInt();
            g.setColor(on ? new Color(0x2E, 0xB8, 0x72) : Color.LIGHT_GRAY);
            g.fillRect(10, y, Math.max(4, Math.min(100, value)) * 28 / 10, 20);
            y += 30;
        }
        String pattern = report.get("patterntype").getAsString();
        g.setColor(new Color[] {Color.BLUE, Color.RED, Color.GREEN, Color.GRAY}[pattern.equals(PATTERNS[0]) ? 0
                : pattern.equals(PATTERNS[1]) ? 1 : pattern.equals(PATTERNS[2]) ? 2 : 3]);
        g.fillRect(10, y, 280, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
