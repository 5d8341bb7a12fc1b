// Part of the backend stand-in (see Backend): the shop paths.
package backend;

import static backend.Backend.answer;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Goods ("goods"), the cart ("cart": userId, cart_id, goods_id, goods_num), collections ("collections":
 * userId, collectionType, collectionNum), addresses ("addresses"), areas ("areas") and goods orders ("orders",
 * order_type "0"). Checkout: getSettlement shows what recharge then turns into an order.
 */
final class ShopRoutes {
    /** The goods fields a list item or a cart line carries. */
    private static final String[] ITEM = {"goods_id", "goods_img", "goods_name", "goods_price", "hospital_name"};

    private ShopRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/app/goods/getGoodsDetail", p -> detail(backend.state(), p));
        backend.route("/app/goods/getGoods", p -> ok(page(goods(backend.state(), p), p)));
        backend.route("/app/goods/getRecommendGoods", p -> ok(page(items(backend.state()), p)));
        backend.route("/app/goods/saveCart", p -> saveCart(backend.state(), p));
        backend.route("/app/goods/getCart", p -> ok(cart(backend.state(), p.get("userId"))));
        backend.route("/app/goods/editCart", p -> editCart(backend.state(), p));
        backend.route("/app/goods/delCart", p -> delCart(backend.state(), p));
        backend.route("/app/user/saveUsercollection", p -> collect(backend.state(), p, true));
        backend.route("/app/user/delUsercollection", p -> collect(backend.state(), p, false));
        backend.route("/app/order/getSettlement", p -> settlement(backend.state(), p));
        backend.route("/app/user/recharge", p -> recharge(backend.state(), p));
        backend.route("/app/goods/getUserAddress", p -> ok(addresses(backend.state(), p.get("userId"))));
        backend.route("/app/goods/saveUserAddress", p -> saveAddress(backend.state(), p, null));
        backend.route("/app/goods/editUserAddress", p -> saveAddress(backend.state(), p, p.get("userAddressId")));
        backend.route("/app/goods/delUserAddress", p -> delAddress(backend.state(), p));
        backend.route("/app/genericClass/searchArea", p -> ok(areas(backend.state(), p.get("addressId"))));
        backend.route("/app/goodsClassify/getGoodsClassify", p -> ok(classifies(backend.state(), "")));
        backend.route("/app/goodsClassify/getSubordinateGoodsClassify", p -> ok(classifies(backend.state(), p.get("classifyId"))));
        backend.route("/app/banner/getBanner", p -> ok(banners(backend.state(), p.get("bannerType"))));
    }

    // ---- goods ---------------------------------------------------------------------------------

    /** The goods record with isCollection (0/1) for the user who asks. */
    private static JsonObject detail(JsonObject s, Map<String, String> p) {
        JsonObject g = find(list(s, "goods"), "goods_id", p.get("goodsId"));
        if (g == null) return answer("400", "商品不存在", new JsonObject());
        JsonObject d = g.deepCopy();
        d.addProperty("isCollection", collection(s, p.get("userId"), "0", p.get("goodsId")) != null ? 1 : 0);
        return ok(d);
    }

    /** Goods of classifyId (all without it), by sortType: 0 as listed, 1 sales, 2 price up, 3 price down. */
    private static JsonArray goods(JsonObject s, Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(s, "goods")) {
            JsonObject g = e.getAsJsonObject();
            if (p.get("classifyId") == null || p.get("classifyId").equals(str(g, "classify_id"))) found.add(g);
        }
        String sort = p.getOrDefault("sortType", "0");
        if (sort.equals("1")) found.sort(Comparator.comparingInt((JsonObject g) -> -g.get("goods_sales").getAsInt()));
        if (sort.equals("2")) found.sort(Comparator.comparing((JsonObject g) -> new BigDecimal(str(g, "goods_price"))));
        if (sort.equals("3")) found.sort(Comparator.comparing((JsonObject g) -> new BigDecimal(str(g, "goods_price"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject g : found) {
            list.add(pick(g, new String[]{"goods_id", "goods_name", "goods_img", "goods_price", "goods_sales", "hospital_name", "is_seckill"}));
        }
        return list;
    }

    private static JsonArray items(JsonObject s) {
        JsonArray all = new JsonArray();
        for (JsonElement e : list(s, "goods")) all.add(pick(e.getAsJsonObject(), ITEM));
        return all;
    }

    private static JsonObject collection(JsonObject s, String userId, String type, String num) {
        for (JsonElement e : list(s, "collections")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "userId").equals(String.valueOf(userId)) && str(c, "collectionType").equals(type)
                    && str(c, "collectionNum").equals(num)) return c;
        }
        return null;
    }

    /** Collect or uncollect any kind (collectionType) of thing for the user. */
    private static JsonObject collect(JsonObject s, Map<String, String> p, boolean save) {
        JsonObject c = collection(s, p.get("userId"), p.get("collectionType"), p.get("collectionNum"));
        if (save && c == null) list(s, "collections").add(fields(p, "userId", "collectionType", "collectionNum"));
        if (!save && c != null) list(s, "collections").remove(c);
        return ok(new JsonObject());
    }

    // ---- cart ----------------------------------------------------------------------------------

    private static JsonObject cartLine(JsonObject s, String userId, String goodsId) {
        for (JsonElement e : list(s, "cart")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "userId").equals(userId) && str(c, "goods_id").equals(goodsId)) return c;
        }
        return null;
    }

    /** Adds goodsNum of the goods to the user's cart (one line per goods). */
    private static JsonObject saveCart(JsonObject s, Map<String, String> p) {
        if (!login(s, p.get("userId"))) return answer("400", "请先登录", new JsonObject());
        if (find(list(s, "goods"), "goods_id", p.get("goodsId")) == null) return answer("400", "商品不存在", new JsonObject());
        int n = Integer.parseInt(p.getOrDefault("goodsNum", "1"));
        JsonObject line = cartLine(s, p.get("userId"), p.get("goodsId"));
        if (line != null) {
            line.addProperty("goods_num", String.valueOf(Integer.parseInt(str(line, "goods_num")) + n));
        } else {
            line = fields(p, "userId");
            line.addProperty("cart_id", String.valueOf(nextId(s, "cartSeq")));
            line.addProperty("goods_id", p.get("goodsId"));
            line.addProperty("goods_num", String.valueOf(n));
            list(s, "cart").add(line);
        }
        return ok(new JsonObject());
    }

    /** The user's cart lines grouped by hospital: [{hospital_name, carts:[...]}]. */
    private static JsonArray cart(JsonObject s, String userId) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : list(s, "cart")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "userId").equals(String.valueOf(userId))) continue;
            JsonObject g = find(list(s, "goods"), "goods_id", str(c, "goods_id"));
            JsonObject line = pick(g, ITEM);
            line.remove("hospital_name");
            line.add("cart_id", c.get("cart_id"));
            line.add("goods_num", c.get("goods_num"));
            line.add("goods_state", g.get("goods_state"));
            group(groups, str(g, "hospital_name")).getAsJsonArray("carts").add(line);
        }
        return groups;
    }

    private static JsonObject group(JsonArray groups, String hospital) {
        JsonObject group = find(groups, "hospital_name", hospital);
        if (group == null) {
            group = new JsonObject();
            group.addProperty("hospital_name", hospital);
            group.add("carts", new JsonArray());
            groups.add(group);
        }
        return group;
    }

    private static JsonObject editCart(JsonObject s, Map<String, String> p) {
        JsonObject line = cartLine(s, p.get("userId"), p.get("goodsId"));
        int n = Integer.parseInt(p.get("goodsNum"));
        if (line == null) return answer("400", "购物车里没有该商品", new JsonObject());
        if (n < 1) return answer("400", "数量不能小于1", new JsonObject());
        line.addProperty("goods_num", String.valueOf(n));
        return ok(new JsonObject());
    }

    /** Removes the lines of the comma-separated goodsId list. */
    private static JsonObject delCart(JsonObject s, Map<String, String> p) {
        for (String id : p.get("goodsId").split(",")) {
            JsonObject line = cartLine(s, p.get("userId"), id.trim());
            if (line != null) list(s, "cart").remove(line);
        }
        return ok(new JsonObject());
    }

    // ---- checkout ------------------------------------------------------------------------------

    /** What is bought: the cart lines of cartIds, or goodsId × goodsNum ("buy now"), as [goods, num]. */
    private static JsonArray bought(JsonObject s, Map<String, String> p) {
        JsonArray lines = new JsonArray();
        if (p.get("goodsNum") != null && !p.get("goodsNum").isEmpty()) {
            JsonObject line = new JsonObject();
            line.addProperty("goods_id", p.get("goodsId"));
            line.addProperty("goods_num", p.get("goodsNum"));
            lines.add(line);
        } else if (p.get("cartIds") != null) {
            List<String> ids = Arrays.asList(p.get("cartIds").split(","));
            for (JsonElement e : list(s, "cart")) {
                if (ids.contains(str(e.getAsJsonObject(), "cart_id"))) lines.add(e.deepCopy());
            }
        }
        return lines;
    }

    /** Goods grouped by hospital, the total and the user's default (else first) address. */
    private static JsonObject settlement(JsonObject s, Map<String, String> p) {
        JsonArray lines = bought(s, p);
        if (lines.size() == 0) return answer("400", "没有要结算的商品", new JsonObject());
        JsonArray groups = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : lines) {
            JsonObject g = find(list(s, "goods"), "goods_id", str(e.getAsJsonObject(), "goods_id"));
            if (g == null) return answer("400", "商品不存在", new JsonObject());
            JsonObject item = pick(g, ITEM);
            item.remove("hospital_name");
            item.add("goods_num", e.getAsJsonObject().get("goods_num"));
            group(groups, str(g, "hospital_name")).getAsJsonArray("carts").add(item);
            int n = Integer.parseInt(str(item, "goods_num"));
            total = total.add(new BigDecimal(str(g, "goods_price")).multiply(BigDecimal.valueOf(n)));
            count += n;
        }
        JsonObject data = new JsonObject();
        data.add("goods", groups);
        JsonArray addresses = addresses(s, p.get("userId"));
        if (addresses.size() > 0) data.add("address", addresses.get(0));
        data.addProperty("totalPrice", total.setScale(2).toPlainString());
        data.addProperty("goodsCount", count);
        data.addProperty("user_cash", "0.00");
        data.addProperty("cashCoupon", "0.00");
        return ok(data);
    }

    /**
     * Goods pay: makes the order of the user whose address userAddressId is, takes the bought lines out of
     * the cart, and answers how to pay: Alipay (orderPayType 0) an orderString, WeChat (1) appPayJson; an
     * order with nothing to pay is paid at once and carries neither.
     */
    private static JsonObject recharge(JsonObject s, Map<String, String> p) {
        if (p.containsKey("amountId") || p.containsKey("rechargeMoney")) return VideoRoutes.coinRecharge(s, p);  // the 柚币 top-up
        JsonObject address = find(list(s, "addresses"), "user_address_id", p.get("userAddressId"));
        if (address == null) return answer("400", "请选择收货地址", new JsonObject());
        JsonArray lines = bought(s, p);
        if (lines.size() == 0) return answer("400", "没有要结算的商品", new JsonObject());
        String userId = str(address, "userId");
        JsonArray goods = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        String hospital = "";
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = find(list(s, "goods"), "goods_id", str(line, "goods_id"));
            if (g == null) return answer("400", "商品不存在", new JsonObject());
            JsonObject item = pick(g, ITEM);
            hospital = str(item, "hospital_name");
            item.remove("hospital_name");
            item.add("goods_num", line.get("goods_num"));
            goods.add(item);
            int n = Integer.parseInt(str(line, "goods_num"));
            total = total.add(new BigDecimal(str(g, "goods_price")).multiply(BigDecimal.valueOf(n)));
            count += n;
            JsonObject cartLine = cartLine(s, userId, str(line, "goods_id"));
            if (cartLine != null && p.get("cartIds") != null) list(s, "cart").remove(cartLine);
        }
        boolean free = total.signum() == 0;
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(nextId(s, "orderSeq")));
        order.addProperty("order_num", "GO" + order.get("order_id").getAsString() + System.currentTimeMillis());
        order.addProperty("userId", userId);
        order.addProperty("order_type", "0");
        order.addProperty("order_state", free ? "1" : "0");
        order.addProperty("order_payment", total.setScale(2).toPlainString());
        order.addProperty("order_pay_type", p.get("orderPayType"));
        order.addProperty("hospital_name", hospital);
        order.addProperty("goodsSize", String.valueOf(count));
        order.addProperty("doctor_name", "");
        order.addProperty("tempDoctorFree", "");
        order.addProperty("receiverName", str(address, "user_name"));
        order.addProperty("receiverTel", str(address, "user_phone"));
        order.addProperty("address_detail", str(address, "address_area") + str(address, "address_detail"));
        order.add("goods", goods);
        list(s, "orders").add(order);
        JsonObject answer = answer("200", "下单成功", new JsonObject());
        answer.addProperty("payChannel", 0);
        answer.addProperty("orderPaymentAll", total);
        answer.addProperty("orderNum", str(order, "order_num"));
        if (!free && "0".equals(p.get("orderPayType"))) {
            // The orderString carries only out_trade_no and total_amount. Alipay's app SDK expects
            // a signed order string that also includes app_id, method and sign, so this one only
            // suits code that reads the order number back from the answer.
            answer.addProperty("orderString", "out_trade_no=" + str(order, "order_num") + "&total_amount=" + total);
        } else if (!free) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerid", "1900000109");
            wx.addProperty("prepayid", "wx" + str(order, "order_num"));
            wx.addProperty("noncestr", Long.toHexString(str(order, "order_num").hashCode() & 0xffffffffL));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the Java hash of the JSON built so far, and the partnerid and appid are
            // fixed values. WeChat Pay checks a signature made with the merchant's key, so this
            // appPayJson cannot complete a real WeChat payment.
            wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()));
            answer.add("appPayJson", wx);
        }
        return answer;
    }

    // ---- addresses -----------------------------------------------------------------------------

    /** The user's addresses, the default one first. */
    private static JsonArray addresses(JsonObject s, String userId) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : list(s, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "userId").equals(String.valueOf(userId))) continue;
            JsonObject copy = a.deepCopy();
            copy.remove("userId");
            if ("1".equals(str(a, "default_type"))) {
                JsonArray first = new JsonArray();
                first.add(copy);
                first.addAll(mine);
                mine = first;
            } else {
                mine.add(copy);
            }
        }
        return mine;
    }

    /** New (id null) or changed address; all fields are required; a default one makes the others not default. */
    private static JsonObject saveAddress(JsonObject s, Map<String, String> p, String id) {
        for (String k : new String[]{"userId", "userName", "userPhone", "addressIds", "addressArea", "addressDetail"}) {
            if (p.get(k) == null || p.get(k).trim().isEmpty()) return answer("400", "请填写完整的地址信息", new JsonObject());
        }
        JsonObject a;
        if (id == null) {
            a = fields(p, "userId");
            a.addProperty("user_address_id", String.valueOf(nextId(s, "addressSeq")));
            list(s, "addresses").add(a);
        } else {
            a = find(list(s, "addresses"), "user_address_id", id);
            if (a == null || !str(a, "userId").equals(p.get("userId"))) return answer("400", "地址不存在", new JsonObject());
        }
        String type = "1".equals(p.get("defaultType")) ? "1" : "0";
        if (type.equals("1")) {
            for (JsonElement e : list(s, "addresses")) {
                if (str(e.getAsJsonObject(), "userId").equals(p.get("userId"))) e.getAsJsonObject().addProperty("default_type", "0");
            }
        }
        a.addProperty("user_name", p.get("userName"));
        a.addProperty("user_phone", p.get("userPhone"));
        a.addProperty("address_ids", p.get("addressIds"));
        a.addProperty("address_area", p.get("addressArea"));
        a.addProperty("address_detail", p.get("addressDetail"));
        a.addProperty("default_type", type);
        return ok(new JsonObject());
    }

    private static JsonObject delAddress(JsonObject s, Map<String, String> p) {
        JsonObject a = find(list(s, "addresses"), "user_address_id", p.get("userAddressId"));
        if (a == null || !str(a, "userId").equals(p.get("userId"))) return answer("400", "地址不存在", new JsonObject());
        list(s, "addresses").remove(a);
        return ok(new JsonObject());
    }

    /** The areas under addressId (the provinces without it): [{address_id, address_name}]. */
    private static JsonArray areas(JsonObject s, String parent) {
        JsonArray list = new JsonArray();
        for (JsonElement e : list(s, "areas")) {
            if (str(e.getAsJsonObject(), "parent_id").equals(parent == null ? "" : parent)) {
                list.add(pick(e.getAsJsonObject(), new String[]{"address_id", "address_name"}));
            }
        }
        return list;
    }

    /** The goods classifies under parent ("" for the top ones); goods carry the lower ones' classify_id. */
    private static JsonArray classifies(JsonObject s, String parent) {
        JsonArray list = new JsonArray();
        for (JsonElement e : list(s, "goodsClassifies")) {
            if (str(e.getAsJsonObject(), "parent_id").equals(parent)) {
                list.add(pick(e.getAsJsonObject(), new String[]{"classify_id", "classify_name", "classify_img"}));
            }
        }
        return list;
    }

    /** The shop's banners of one type (9: the classify page). */
    private static JsonArray banners(JsonObject s, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : list(s, "shopBanners")) {
            if (str(e.getAsJsonObject(), "banner_type").equals(type)) {
                list.add(pick(e.getAsJsonObject(), new String[]{"banner_id", "banner_img"}));
            }
        }
        return list;
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A user id is logged in when it names a user of the "users" records. */
    private static boolean login(JsonObject s, String userId) {
        return find(list(s, "users"), "userId", userId) != null;
    }

    private static int nextId(JsonObject s, String seq) {
        int next = s.has(seq) ? s.get(seq).getAsInt() + 1 : 1;
        s.addProperty(seq, next);
        return next;
    }

    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(p.getOrDefault("pageNum", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) page.add(all.get(i));
        return page;
    }

    private static JsonObject pick(JsonObject from, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static JsonObject fields(Map<String, String> p, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, p.get(k));
        return o;
    }

    private static JsonArray list(JsonObject s, String key) {
        if (!s.has(key)) s.add(key, new JsonArray());
        return s.getAsJsonArray(key);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
