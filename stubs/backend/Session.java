// Stand-in for the app's backend: the session endpoints (user/captcha/send, user/login, user/logout,
// user/fetch) over the seeded users; a login takes the captcha last issued to that phone or the
// user's password.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

public class Session {
    private static final Random random = new Random();

    static void install(Backend b) {
        b.openRoute("user/captcha/send", call -> {
            user(b, call.q("cellPhone"));
            String code = String.format("%06d", random.nextInt(1000000));
            b.captchas.put(call.q("cellPhone"), code);
            return "";
        });
        b.openRoute("user/login", call -> {
            String phone = call.b("cellPhone");
            JsonObject user = user(b, phone);
            if (!call.b("captcha").isEmpty()) {
                if (!call.b("captcha").equals(b.captchas.get(phone))) throw new Backend.Failure("captcha_error", "验证码错误");
                b.captchas.remove(phone);
            } else if (call.b("password").isEmpty() || !call.b("password").equals(user.get("password").getAsString())) {
                throw new Backend.Failure("password_error", "密码错误");
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", b.issueToken(phone));
            for (String key : new String[]{"userName", "realName", "userInfoId", "relatedStoreId", "relatedStoreName"}) {
                data.add(key, user.get(key));
            }
            return data;
        });
        b.route("user/logout", call -> {
            b.tokens.remove(call.token);
            return "";
        });
        b.route("user/fetch", call -> {
            JsonObject user = user(b, call.phone).deepCopy();
            user.remove("password");
            return user;
        });
    }

    /** The seeded user with this phone. */
    static JsonObject user(Backend b, String phone) {
        for (JsonElement e : b.seed.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("cellphone").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        throw new Backend.Failure("user_not_exist", "该手机号未注册");
    }
}
