// Part of the backend stand-in (see Backend): the orders paths (my orders, pay again, cancel, delete, refund, review).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Orders are the "myOrders" records (seed-orders.json) and the "orders" the shop's checkout (order_type "0") and
 * the exchange (order_type "1") make, of the shape {order_id, order_num, userId, order_type?, order_state,
 * order_payment, order_pay_type, insert_time?, hospital_name, address_detail, receiverName, receiverTel, doctor_*,
 * tempDoctorFree, goods[{goods_id, goods_img, goods_name, goods_num, goods_price}]}. order_state: 0 unpaid, 1 to book, 2 to use, 3 to review, 4 done, 5 refunding,
 * 6 refunded, 7 cancelled. Reviews go to "goodsComments", refund reasons come from "refundReasons".
 */
final class OrdersRoutes {
    private OrdersRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/app/user/getMyOrderList", p -> myOrderList(backend.state(), p));
        backend.route("/app/user/getMyOrderDetail", p -> {
            JsonObject order = order(backend.state(), p.get("orderId"));
            return order == null ? Backend.answer("400", "订单不存在", new JsonObject()) : Backend.ok(order.deepCopy());
        });
        backend.route("/app/order/cancelOrder", p -> {
            JsonObject order = order(backend.state(), p.get("orderId"));
            if (order == null || !state(order).equals("0")) {
                return Backend.answer("400", "该订单不能取消", new JsonObject());
            }
            order.addProperty("order_state", "7");
            return Backend.ok(new JsonObject());
        });
        backend.route("/app/user/delOrder", p -> {
            JsonObject order = order(backend.state(), p.get("orderId"));
            if (order == null || !"4567".contains(state(order))) {
                return Backend.answer("400", "该订单不能删除", new JsonObject());
            }
            for (JsonArray list : lists(backend.state())) {
                list.remove(order);
            }
            return Backend.ok(new JsonObject());
        });
        backend.route("/app/order/againOrderPay", p -> againOrderPay(backend.state(), p));
        backend.route("/app/order/payQuery", p -> {
            // status 0 once the order with that number is paid (no longer "0")
            JsonObject answer = Backend.ok(new JsonObject());
            int status = 1;
            for (JsonObject order : all(backend.state())) {
                if (order.get("order_num").getAsString().equals(p.get("originalMerOrderId")) && !state(order).equals("0")) {
                    status = 0;
                }
            }
            answer.addProperty("status", status);
            return answer;
        });
        backend.route("/app/user/getRefundReason", p -> Backend.ok(backend.state().getAsJsonObject("refundReasons").deepCopy()));
        backend.route("/app/user/orderRefund", p -> orderRefund(backend.state(), p));
        backend.route("/app/user/saveGoodsComment", p -> saveGoodsComment(backend.state(), p));
        backend.route("/app/goods/getGoodsComment", p -> {
            JsonArray comments = new JsonArray();
            for (JsonElement e : backend.state().getAsJsonArray("goodsComments")) {
                if (e.getAsJsonObject().get("goods_id").getAsString().equals(p.get("goodsId"))) {
                    comments.add(e.deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.add("comments", comments);
            return Backend.ok(data);
        });
    }

    /** The order lists: this area's "myOrders" and the shop's "orders" (once it has any). */
    private static List<JsonArray> lists(JsonObject state) {
        List<JsonArray> lists = new ArrayList<>();
        for (String key : new String[]{"myOrders", "orders"}) {
            if (state.has(key) && state.get(key).isJsonArray()) {
                lists.add(state.getAsJsonArray(key));
            }
        }
        return lists;
    }

    private static List<JsonObject> all(JsonObject state) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonArray list : lists(state)) {
            for (JsonElement e : list) {
                orders.add(e.getAsJsonObject());
            }
        }
        return orders;
    }

    private static JsonObject order(JsonObject state, String orderId) {
        for (JsonObject order : all(state)) {
            if (order.get("order_id").getAsString().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private static String state(JsonObject order) {
        return order.get("order_state").getAsString();
    }

    /**
     * The user's orders, newest first (by insert_time; orders made while running have none and are newest, latest first):
     * goods orders, or those of orderType when given (the exchange's list asks "1"); of one state when orderState
     * is given ("5" is refunding and refunded); paged.
     */
    private static JsonObject myOrderList(JsonObject state, Map<String, String> p) {
        List<JsonObject> mine = new ArrayList<>();
        String wanted = p.get("orderState");
        String type = p.getOrDefault("orderType", "0");
        for (JsonObject order : all(state)) {
            String s = state(order);
            if (order.get("userId").getAsString().equals(p.get("userId"))
                    && type.equals(order.has("order_type") ? order.get("order_type").getAsString() : "0")
                    && (wanted == null || s.equals(wanted) || (wanted.equals("5") && s.equals("6")))) {
                mine.add(0, order);
            }
        }
        mine.sort((a, b) -> time(b).compareTo(time(a)));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(p.getOrDefault("pageNum", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, mine.size()); i++) {
            JsonObject item = mine.get(i).deepCopy();
            int count = 0;
            for (JsonElement goods : item.getAsJsonArray("goods")) {
                count += goods.getAsJsonObject().get("goods_num").getAsInt();
            }
            item.addProperty("goodsSize", String.valueOf(count));
            page.add(item);
        }
        return Backend.ok(page);
    }

    private static String time(JsonObject order) {
        return order.has("insert_time") ? order.get("insert_time").getAsString() : "9999";
    }

    /**
     * Pay an unpaid order again: Alipay (0) gets an orderString for its SDK, WeChat (1) the appPayJson for its SDK.
     * The order stays unpaid: only the payment services could make it paid.
     */
    private static JsonObject againOrderPay(JsonObject state, Map<String, String> p) {
        JsonObject order = order(state, p.get("orderId"));
        if (order == null || !state(order).equals("0")) {
            return Backend.answer("400", "该订单不是待付款订单", new JsonObject());
        }
        String num = order.get("order_num").getAsString();
        JsonObject answer = Backend.ok(new JsonObject());
        answer.addProperty("payChannel", 0);
        answer.addProperty("orderPaymentAll", Double.parseDouble(order.get("order_payment").getAsString()));
        answer.addProperty("orderNum", num);
        if ("1".equals(p.get("orderPayType"))) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerid", "1900000109");
            wx.addProperty("prepayid", "wx" + num);
            wx.addProperty("noncestr", Long.toHexString(num.hashCode()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString(("wx" + num).hashCode()).toUpperCase());
            answer.add("appPayJson", wx);
        } else {
            answer.addProperty("orderString", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + num
                    + "&total_amount=" + order.get("order_payment").getAsString());
        }
        return answer;
    }

    /** Refund of a paid order not used yet (to book, to use), with a reason and a detailed reason from the lists. */
    private static JsonObject orderRefund(JsonObject state, Map<String, String> p) {
        JsonObject order = order(state, p.get("orderId"));
        if (order == null || !order.get("userId").getAsString().equals(p.get("userId")) || !"12".contains(state(order))) {
            return Backend.answer("400", "该订单不能退款", new JsonObject());
        }
        JsonObject reasons = state.getAsJsonObject("refundReasons");
        if (!hasReason(reasons.getAsJsonArray("refundReason"), p.get("refundReasonType"))
                || !hasReason(reasons.getAsJsonArray("refundReasonDt"), p.get("refundReasonId"))) {
            return Backend.answer("400", "请选择退款原因", new JsonObject());
        }
        order.addProperty("order_state", "5");
        order.addProperty("refundReasonType", p.get("refundReasonType"));
        order.addProperty("refundReasonId", p.get("refundReasonId"));
        return Backend.ok(new JsonObject());
    }

    private static boolean hasReason(JsonArray reasons, String id) {
        for (JsonElement e : reasons) {
            if (e.getAsJsonObject().get("refundReasonId").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Review of one goods of the user's order that waits for a review: kept for the goods, the order is done. */
    private static JsonObject saveGoodsComment(JsonObject state, Map<String, String> p) {
        JsonObject order = order(state, p.get("orderId"));
        boolean hasGoods = false;
        if (order != null) {
            for (JsonElement goods : order.getAsJsonArray("goods")) {
                hasGoods |= goods.getAsJsonObject().get("goods_id").getAsString().equals(p.get("goodsId"));
            }
        }
        if (!hasGoods || !order.get("userId").getAsString().equals(p.get("userId")) || !state(order).equals("3")) {
            return Backend.answer("400", "该订单不能评价", new JsonObject());
        }
        if (p.getOrDefault("commentContent", "").trim().isEmpty()) {
            return Backend.answer("400", "请输入评价内容", new JsonObject());
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("goods_id", p.get("goodsId"));
        comment.addProperty("order_id", p.get("orderId"));
        comment.addProperty("user_id", p.get("userId"));
        comment.addProperty("user_nickname", "用户" + p.get("userId"));
        comment.addProperty("user_headimg", "");
        comment.addProperty("comment_content", p.get("commentContent"));
        comment.addProperty("comment_score", p.get("commentScore"));
        comment.add("comment_img", new JsonArray());
        comment.addProperty("insert_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonArray comments = new JsonArray();
        comments.add(comment);
        comments.addAll(state.getAsJsonArray("goodsComments"));
        state.add("goodsComments", comments);
        order.addProperty("order_state", "4");
        return Backend.ok(new JsonObject());
    }
}
