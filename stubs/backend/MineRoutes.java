// Part of the backend stand-in (see Backend): the mine paths (login, register, profile).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.Random;

final class MineRoutes {
    private static final Random RANDOM = new Random();

    private MineRoutes() {
    }

    static void register(Backend backend) {
        // 登录路径在 app 代码中看不到,LoginActivity 用这两个:密码登录与验证码登录
        backend.route("/app/user/login", p -> login(backend, p));
        backend.route("/app/user/telLogin", p -> telLogin(backend, p));
        backend.route("/app/genericClass/toTel", p -> toTel(backend, p));
        backend.route("/app/user/saveUsers", p -> saveUsers(backend, p));
    }

    /** The user record of this id or phone (users[]), or null. */
    static JsonObject user(Backend backend, String key, String value) {
        for (JsonElement e : backend.state().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.has(key) && user.get(key).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject userId(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.get("userId").getAsString());
        return data;
    }

    /** The code sent to this phone, used up when it matches. */
    private static boolean checkCode(Backend backend, String phone, String code) {
        JsonObject codes = backend.state().getAsJsonObject("smsCodes");
        if (code == null || !codes.has(phone) || !codes.get(phone).getAsString().equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private static JsonObject login(Backend backend, Map<String, String> p) {
        JsonObject user = user(backend, "userPhone", p.get("userPhone"));
        if (user == null) {
            return Backend.answer("201", "该手机号未注册", new JsonObject());
        }
        if (!user.get("userPass").getAsString().equals(p.get("userPass"))) {
            return Backend.answer("201", "密码错误", new JsonObject());
        }
        return Backend.ok(userId(user));
    }

    private static JsonObject telLogin(Backend backend, Map<String, String> p) {
        if (!checkCode(backend, p.get("userPhone"), p.get("code"))) {
            return Backend.answer("201", "验证码错误", new JsonObject());
        }
        JsonObject user = user(backend, "userPhone", p.get("userPhone"));
        if (user == null) {
            return Backend.answer("201", "该手机号未注册", new JsonObject());
        }
        return Backend.ok(userId(user));
    }

    /** Sends a 6-digit code: kept in smsCodes by phone. */
    private static JsonObject toTel(Backend backend, Map<String, String> p) {
        String phone = p.get("userPhone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Backend.answer("201", "手机号格式错误", new JsonObject());
        }
        backend.state().getAsJsonObject("smsCodes").addProperty(phone, String.valueOf(100000 + RANDOM.nextInt(900000)));
        return Backend.ok(new JsonObject());
    }

    /** Registers a phone, or binds a QQ/WeChat account (userQq/userWechat) to it; answers {userId}. */
    private static JsonObject saveUsers(Backend backend, Map<String, String> p) {
        String phone = p.get("userPhone");
        if (!checkCode(backend, phone, p.get("code"))) {
            return Backend.answer("201", "验证码错误", new JsonObject());
        }
        JsonObject user = user(backend, "userPhone", phone);
        boolean third = p.get("userQq") != null || p.get("userWechat") != null;
        if (user != null && !third) {
            return Backend.answer("201", "该手机号已注册", new JsonObject());
        }
        if (user == null) {
            int max = 0;
            for (JsonElement e : backend.state().getAsJsonArray("users")) {
                max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("userId").getAsString()));
            }
            user = new JsonObject();
            user.addProperty("userId", String.valueOf(max + 1));
            user.addProperty("userPhone", phone);
            user.addProperty("userPass", p.get("userPass"));
            user.addProperty("userNickname", p.get("userNickname") != null ? p.get("userNickname") : "用户" + phone.substring(7));
            user.addProperty("userHeadimg", p.get("userHeadimg") != null ? p.get("userHeadimg") : "");
            user.addProperty("userBackImg", "");
            user.addProperty("userIntro", "");
            user.addProperty("userSex", p.get("userSex") != null ? p.get("userSex") : "1");
            user.addProperty("userMoney", "0.00");
            user.addProperty("goldCoin", "0");
            backend.state().getAsJsonArray("users").add(user);
        }
        for (String key : new String[]{"userQq", "userWechat"}) {
            if (p.get(key) != null) {
                user.addProperty(key, p.get(key));
            }
        }
        return Backend.ok(userId(user));
    }
}
