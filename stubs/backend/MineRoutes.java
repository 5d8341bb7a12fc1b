// Part of the backend stand-in (see Backend): the mine paths (login, register, profile).
package backend;

import com.google.gson.JsonArray;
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
        backend.route("/app/user/getUser", p -> getUser(backend, p));
        backend.route("/app/user/getUserIndex", p -> getUserIndex(backend, p));
        backend.route("/app/user/editUsers", p -> editUsers(backend, p));
        backend.route("/app/genericClass/uploadImg", p -> uploadImg(p));
        backend.route("/app/user/getUserIdCart", p -> getUserIdCart(backend, p));
        backend.route("/app/user/submitRealname", p -> submitRealname(backend, p));
        // 也不在代码中:修改密码、更换手机号、商家入驻(UserForgotActivity, MinePersonalTelActivity, StoreSettleInActivity)
        backend.route("/app/user/editPwd", p -> editPwd(backend, p));
        backend.route("/app/user/editTel", p -> editTel(backend, p));
        backend.route("/app/user/saveStoreSettle", p -> saveStoreSettle(backend, p));
        backend.route("/app/user/delParticipant", p -> delParticipant(backend, p));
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
        // Nothing is texted here. The code is only stored in smsCodes under the phone, where
        // checkCode reads it and removes it after the first match.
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

    private static final String HOST = "http://www.app-host.example";

    /** The user's profile as MineData: the record less its password. */
    private static JsonObject profile(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("userPass");
        return data;
    }

    private static JsonObject getUser(Backend backend, Map<String, String> p) {
        JsonObject user = user(backend, "userId", p.get("userId"));
        if (user == null) {
            return Backend.answer("201", "用户不存在", new JsonObject());
        }
        return Backend.ok(profile(user));
    }

    /** Records of a state array (another area's, e.g. "participants", "follows"), or none. */
    static JsonArray records(Backend backend, String key) {
        JsonArray list = backend.state().getAsJsonArray(key);
        return list != null ? list : new JsonArray();
    }

    private static int count(Backend backend, String key, String field, String value) {
        int n = 0;
        for (JsonElement e : records(backend, key)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                n++;
            }
        }
        return n;
    }

    /**
     * The home page of a user (othersUserId, or the caller's own userId as the mine tab sends it): profile, tab
     * counts (works, dynamic, likes), fans, following and likes got. Videos, likes and follows are the video
     * area's records (participants[], videoLikes[], follows[]), which also answers the works lists.
     */
    private static JsonObject getUserIndex(Backend backend, Map<String, String> p) {
        String id = p.get("othersUserId") != null ? p.get("othersUserId") : p.get("userId");
        JsonObject user = user(backend, "userId", id);
        if (user == null) {
            return Backend.answer("201", "用户不存在", new JsonObject());
        }
        JsonObject data = profile(user);
        java.util.Set<String> works = new java.util.HashSet<>();
        for (JsonElement e : records(backend, "participants")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(id)) {
                works.add(e.getAsJsonObject().get("participantId").getAsString());
            }
        }
        int fabulous = 0;
        for (JsonElement e : records(backend, "videoLikes")) {
            fabulous += works.contains(e.getAsJsonObject().get("participantId").getAsString()) ? 1 : 0;
        }
        data.addProperty("participantCount", String.valueOf(works.size()));
        data.addProperty("dynamicCount", String.valueOf(works.size()));
        data.addProperty("likeCount", String.valueOf(count(backend, "videoLikes", "userId", id)));
        data.addProperty("fensiCount", String.valueOf(count(backend, "follows", "followUserId", id)));
        data.addProperty("guanzhuCount", String.valueOf(count(backend, "follows", "userId", id)));
        data.addProperty("fabulousCount", String.valueOf(fabulous));
        boolean follow = false;
        for (JsonElement e : records(backend, "follows")) {
            JsonObject f = e.getAsJsonObject();
            follow |= f.get("userId").getAsString().equals(p.get("userId")) && f.get("followUserId").getAsString().equals(id);
        }
        data.addProperty("isFollow", follow ? "1" : "0");
        return Backend.ok(data);
    }

    /** Deletes a video (a work) with its likes: the works lists and counts then leave it out. */
    private static JsonObject delParticipant(Backend backend, Map<String, String> p) {
        String id = p.get("participantId");
        JsonArray videos = records(backend, "participants");
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getAsJsonObject().get("participantId").getAsString().equals(id)) {
                videos.remove(i);
                JsonArray likes = records(backend, "videoLikes");
                for (int j = likes.size() - 1; j >= 0; j--) {
                    if (likes.get(j).getAsJsonObject().get("participantId").getAsString().equals(id)) {
                        likes.remove(j);
                    }
                }
                return Backend.answer("200", "删除成功", new JsonObject());
            }
        }
        return Backend.answer("400", "视频不存在", new JsonObject());
    }

    /** Changes the fields sent: head image, background, nickname, intro, sex, birthday. */
    private static JsonObject editUsers(Backend backend, Map<String, String> p) {
        JsonObject user = user(backend, "userId", p.get("userId"));
        if (user == null) {
            return Backend.answer("201", "用户不存在", new JsonObject());
        }
        for (String key : new String[]{"userHeadimg", "userBackImg", "userNickname", "userIntro", "userSex", "userBirthday"}) {
            if (p.get(key) != null) {
                user.addProperty(key, p.get(key));
            }
        }
        return Backend.answer("200", "修改成功", new JsonObject());
    }

    /** The uploaded file (kept by Backend under /upload/...): its address in data.imgs. */
    private static JsonObject uploadImg(Map<String, String> p) {
        String path = p.get("headimgFile");
        if (path == null || !path.startsWith("/upload/")) {
            return Backend.answer("201", "请选择图片", new JsonObject());
        }
        JsonObject data = new JsonObject();
        data.addProperty("imgs", HOST + path);
        return Backend.ok(data);
    }

    /** The real-name record: idcart_state 1 once submitted (the stand-in approves at once), else 0. */
    private static JsonObject getUserIdCart(Backend backend, Map<String, String> p) {
        JsonObject user = user(backend, "userId", p.get("userId"));
        if (user == null) {
            return Backend.answer("201", "用户不存在", new JsonObject());
        }
        JsonObject data = user.has("realname") ? user.getAsJsonObject("realname").deepCopy() : new JsonObject();
        data.addProperty("idcart_state", user.has("realname") ? 1 : 0);
        return Backend.ok(data);
    }

    private static JsonObject submitRealname(Backend backend, Map<String, String> p) {
        JsonObject user = user(backend, "userId", p.get("userId"));
        if (user == null) {
            return Backend.answer("201", "用户不存在", new JsonObject());
        }
        String id = p.get("idNumber");
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return Backend.answer("201", "身份证号格式错误", new JsonObject());
        }
        JsonObject realname = new JsonObject();
        realname.addProperty("user_name", p.get("userName"));
        realname.addProperty("id_number", id);
        realname.addProperty("id_card_no_upper", p.get("idCardNoUpper"));
        realname.addProperty("id_card_no_lower", p.get("idCardNoLower"));
        user.add("realname", realname);
        return Backend.answer("200", "提交成功", new JsonObject());
    }

    /** New password for the phone, with the code sent to it. */
    private static JsonObject editPwd(Backend backend, Map<String, String> p) {
        JsonObject user = user(backend, "userPhone", p.get("userPhone"));
        if (user == null) {
            return Backend.answer("201", "该手机号未注册", new JsonObject());
        }
        if (!checkCode(backend, p.get("userPhone"), p.get("code"))) {
            return Backend.answer("201", "验证码错误", new JsonObject());
        }
        user.addProperty("userPass", p.get("userPass"));
        return Backend.answer("200", "修改成功", new JsonObject());
    }

    /** The user's new phone, with the code sent to it. */
    private static JsonObject editTel(Backend backend, Map<String, String> p) {
        JsonObject user = user(backend, "userId", p.get("userId"));
        if (user == null) {
            return Backend.answer("201", "用户不存在", new JsonObject());
        }
        if (user(backend, "userPhone", p.get("userPhone")) != null) {
            return Backend.answer("201", "该手机号已注册", new JsonObject());
        }
        if (!checkCode(backend, p.get("userPhone"), p.get("code"))) {
            return Backend.answer("201", "验证码错误", new JsonObject());
        }
        user.addProperty("userPhone", p.get("userPhone"));
        return Backend.answer("200", "修改成功", new JsonObject());
    }

    /** A shop sign-up (storeSettles[]), checked by the code sent to the shop's phone; one per user. */
    private static JsonObject saveStoreSettle(Backend backend, Map<String, String> p) {
        if (user(backend, "userId", p.get("userId")) == null) {
            return Backend.answer("201", "请先登录", new JsonObject());
        }
        if (!checkCode(backend, p.get("storeTel"), p.get("code"))) {
            return Backend.answer("201", "验证码错误", new JsonObject());
        }
        JsonArray settles = backend.state().getAsJsonArray("storeSettles");
        for (JsonElement e : settles) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(p.get("userId"))) {
                return Backend.answer("201", "您已提交过入驻申请", new JsonObject());
            }
        }
        JsonObject settle = new JsonObject();
        for (String key : new String[]{"userId", "storeName", "storeTel", "storeCity", "storeAddress", "idNumber"}) {
            settle.addProperty(key, p.get(key));
        }
        settle.addProperty("state", "0");
        settles.add(settle);
        return Backend.answer("200", "提交成功", new JsonObject());
    }
}
