// Part of the backend stand-in (see Backend): the exchange paths (柚币 mall: home, goods, detail, exchange orders).
package backend;

import static backend.Backend.answer;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ExchangeRoutes {
    private ExchangeRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/app/home/getExHomeData", p -> ok(home(backend.state())));
        backend.route("/app/home/getNewExHomeDataIos", p -> ok(newHome(backend.state())));
        backend.route("/app/goodsClassify/getExGoodsClassify", p -> ok(classify(backend.state(), "0")));
        backend.route("/app/goodsClassify/getExSubordinateGoodsClassify",
                p -> ok(classify(backend.state(), p.get("classifyId"))));
        backend.route("/app/goods/getExGoods", p -> ok(page(goods(backend.state(), p), p)));
        backend.route("/app/goods/getRecommendExGoods", p -> ok(page(backend.state().getAsJsonArray("exGoods"), p)));
        backend.route("/app/goods/getExGoodsDetail", p -> detail(backend.state(), p));
        backend.route("/app/user/saveUsercollection", p -> collect(backend.state(), p, true));
        backend.route("/app/user/delUsercollection", p -> collect(backend.state(), p, false));
        backend.route("/app/user/addBrowseRecord", p -> {
            list(backend.state(), "browseRecords").add(fields(p, "userId", "toType", "toId"));
            return ok(new JsonObject());
        });
        backend.route("/app/order/exchangeOrderPayNew", p -> pay(backend.state(), p));
    }

    /** 首页: 轮播、一级分类、推荐美购(tj)、种草清单(zc) */
    private static JsonObject home(JsonObject s) {
        JsonObject data = new JsonObject();
        data.add("banner", s.getAsJsonArray("exBanners").deepCopy());
        data.add("goodsclassify", classify(s, "0"));
        JsonArray tj = new JsonArray();
        JsonArray zc = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("exGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("tj").getAsBoolean()) tj.add(g.deepCopy());
            if (g.get("zc").getAsBoolean()) zc.add(g.deepCopy());
        }
        data.add("tjExGoods", tj);
        data.add("zcExGoods", zc);
        return data;
    }

    /** 新版首页: 轮播、一级分类、种草(zc)/发现(fx)/新品(xp)/推荐(tj) 各两件、滚动公告 */
    private static JsonObject newHome(JsonObject s) {
        JsonObject data = new JsonObject();
        data.add("banner", s.getAsJsonArray("exBanners").deepCopy());
        data.add("goodsclassify", classify(s, "0"));
        for (String type : HOME_TYPES) {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("exGoods")) {
                if (list.size() < 2 && flag(e.getAsJsonObject(), type)) list.add(e.deepCopy());
            }
            data.add(type + "ExGoods", list);
        }
        data.add("strings", s.getAsJsonArray("exNotices").deepCopy());
        return data;
    }

    /** 首页栏目, 下标即列表的 homeType: 0 种草, 1 发现, 2 新品, 3 推荐 */
    private static final String[] HOME_TYPES = {"zc", "fx", "xp", "tj"};

    private static boolean flag(JsonObject g, String key) {
        return g.has(key) && g.get(key).getAsBoolean();
    }

    private static JsonArray classify(JsonObject s, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("exClassify")) {
            if (str(e.getAsJsonObject(), "classify_parentid").equals(parentId)) list.add(e.deepCopy());
        }
        return list;
    }

    /** labelId 的商品(它本身或它的下级分类, 不传为全部), homeType 首页栏目的商品, 价格区间, sort=1 按销量, orderby 0/1 价格升/降 */
    private static JsonArray goods(JsonObject s, Map<String, String> p) {
        String label = p.getOrDefault("labelId", "");
        String type = p.containsKey("homeType") ? HOME_TYPES[(int) num(p.get("homeType"), 0)] : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("exGoods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject c = find(s.getAsJsonArray("exClassify"), "classify_id", str(g, "classify_id"));
            double price = g.get("goods_price").getAsDouble();
            if ((label.isEmpty() || label.equals(str(g, "classify_id")) || c != null && label.equals(str(c, "classify_parentid")))
                    && (type == null || flag(g, type)) && price >= num(p.get("startPrice"), 0) && price <= num(p.get("endPrice"), Double.MAX_VALUE)) {
                found.add(g);
            }
        }
        if ("1".equals(p.get("sort"))) {
            found.sort(Comparator.comparingInt((JsonObject g) -> g.get("goods_sales").getAsInt()).reversed());
        } else if (p.get("orderby") != null) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> g.get("goods_price").getAsDouble());
            found.sort("1".equals(p.get("orderby")) ? byPrice.reversed() : byPrice);
        }
        JsonArray list = new JsonArray();
        found.forEach(g -> list.add(g.deepCopy()));
        return list;
    }

    private static JsonObject detail(JsonObject s, Map<String, String> p) {
        JsonObject g = find(s.getAsJsonArray("exGoods"), "goods_id", p.get("goodsId"));
        if (g == null) return answer("400", "商品不存在", new JsonObject());
        if (p.get("userId") != null) s.addProperty("exBuyer", p.get("userId"));
        JsonObject data = g.deepCopy();
        for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("exGoodsText").entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        data.addProperty("is_seckill", "0");
        data.add("comments", new JsonArray());
        data.addProperty("commentNumber", "0");
        data.addProperty("isCollection", collection(s, p.get("userId"), p.get("goodsId")) == null ? 0 : 1);
        return ok(data);
    }

    private static JsonObject collection(JsonObject s, String userId, String goodsId) {
        for (JsonElement e : list(s, "collections")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "userId").equals(userId) && str(c, "collectionType").equals("1")
                    && str(c, "collectionNum").equals(goodsId)) return c;
        }
        return null;
    }

    /** 收藏/取消收藏(collectionType 1 商品) */
    private static JsonObject collect(JsonObject s, Map<String, String> p, boolean save) {
        JsonObject c = collection(s, p.get("userId"), p.get("collectionNum"));
        if (save && c == null) list(s, "collections").add(fields(p, "userId", "collectionType", "collectionNum"));
        if (!save && c != null) list(s, "collections").remove(c);
        return ok(new JsonObject());
    }

    /**
     * 柚币兑换: goodsId × goodsNum 的柚币从用户的 goldCoin 扣除, 订单待发货("1", order_type "1",
     * 由订单的路径列出);柚币不够答 401。
     * 请求不带 userId 时, 用户是最近带 userId 打开兑换商品详情的人。
     */
    private static JsonObject pay(JsonObject s, Map<String, String> p) {
        String userId = p.containsKey("userId") ? p.get("userId") : s.has("exBuyer") ? str(s, "exBuyer") : "";
        JsonObject user = find(list(s, "users"), "userId", userId);
        JsonObject g = find(s.getAsJsonArray("exGoods"), "goods_id", p.get("goodsId"));
        int n = (int) num(p.get("goodsNum"), 1);
        if (user == null) return answer("400", "请先登录", new JsonObject());
        if (g == null || g.get("goods_stock").getAsInt() < n) return answer("400", "商品库存不足", new JsonObject());
        long cost = Math.round(g.get("goods_price").getAsDouble() * n);
        long coins = (long) num(str(user, "goldCoin"), 0);
        if (coins < cost) return answer("401", "柚币不足", new JsonObject());
        user.addProperty("goldCoin", String.valueOf(coins - cost));
        g.addProperty("goods_stock", g.get("goods_stock").getAsInt() - n);
        g.addProperty("goods_sales", g.get("goods_sales").getAsInt() + n);
        JsonArray orders = list(s, "orders");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "EX" + (orders.size() + 1));
        order.addProperty("order_num", "EX" + System.currentTimeMillis());
        order.addProperty("userId", userId);
        order.addProperty("order_type", "1");
        order.addProperty("order_state", "1");
        order.addProperty("order_payment", String.valueOf(cost));
        order.addProperty("hospital_name", "柚币商城");
        order.addProperty("insert_time", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        order.addProperty("goodsSize", String.valueOf(n));
        JsonObject item = fields(p, "goodsNum");
        for (String k : new String[]{"goods_id", "goods_img", "goods_name", "goods_price"}) item.add(k, g.get(k));
        item.add("goods_num", item.remove("goodsNum"));
        JsonArray items = new JsonArray();
        items.add(item);
        order.add("goods", items);
        orders.add(order);
        JsonObject answer = answer("200", "兑换成功", new JsonObject());
        answer.addProperty("payChannel", 0);
        answer.addProperty("orderPaymentAll", 0);
        answer.addProperty("orderNum", str(order, "order_num"));
        return answer;
    }

    /** pageNum (从1起) / pageSize 的一页 */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int size = (int) num(p.get("pageSize"), 10);
        int from = ((int) num(p.get("pageNum"), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) page.add(all.get(i).deepCopy());
        return page;
    }

    private static JsonArray list(JsonObject s, String key) {
        if (!s.has(key)) s.add(key, new JsonArray());
        return s.getAsJsonArray(key);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject fields(Map<String, String> p, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, p.get(k));
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(String value, double fallback) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
