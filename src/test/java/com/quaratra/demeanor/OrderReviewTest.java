/*
 * Tests commenting on an order's goods in PostJudgeGoodsActivity and then listing the goods'
 * comments, and separately posts raw requests to the backend to check the order rules it enforces.
 * The @Before step saves uid 1, whose orders are 101 to 105. post builds a form with one data
 * field holding JSON, sends it through OkHttpUtils' client and parses the whole reply; code and
 * ids read its code field and its list of order ids.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.demeanor.ui.activity.GoodsJudgeListActivity;
import com.quaratra.demeanor.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reviewing an order's goods and the goods' reviews; the rules the orders stand-in keeps. */
public class OrderReviewTest extends AppTest {

    @Before
    public void login() {
        UserUtils.getInstance().saveUid("1");
    }

    /**
     * Finds an order by order_id in the backend's myOrders array, returning that record or null.
     */
    static JsonObject order(JsonObject state, String id) {
        for (JsonElement e : state.getAsJsonArray("myOrders")) {
            if (e.getAsJsonObject().get("order_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void reviewsAnOrdersGoodsAndTheGoodsShowsIt() throws Exception {
        // as the order list's "立即评价" opens it for the order waiting for a review
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostJudgeGoodsActivity.class)
                .putExtra("orderId", "104").putExtra("goodsId", "g4").putExtra("goodImg", "/upload/goods/g4.jpg").putExtra("type", "1");
        PostJudgeGoodsActivity post = Robolectric.buildActivity(PostJudgeGoodsActivity.class, intent).setup().get();
        // Submitting with no content toasts and sends nothing: the request log must not hold
        // saveGoodsComment.
        post.findViewById(R.id.post_judge_tv_submit).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests().contains("/app/user/saveGoodsComment"));
        ((RatingBar) post.findViewById(R.id.post_judge_rating)).setRating(4);
        ((EditText) post.findViewById(R.id.post_judge_et_content)).setText("清洁很彻底");
        // With a rating of 4 and some text, the submit succeeds, finishes the screen and moves
        // order 104 to state 4.
        post.findViewById(R.id.post_judge_tv_submit).performClick();
        settle();
        advance(50);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());
        assertEquals("done once reviewed", "4", order(backend.state(), "104").get("order_state").getAsString());

        // The goods' comment list for g4 must show the new text, the score 4 and the name 用户1
        // among its row texts.
        IntentUtils.IntentToJudgeList(post, "g4", "0");
        GoodsJudgeListActivity judges = next(post, GoodsJudgeListActivity.class);
        settle();
        advance(50);
        List<String> texts = OrdersTest.texts(judges.findViewById(R.id.recyclerView));
        assertTrue(texts.toString(), texts.contains("清洁很彻底"));
        assertTrue(texts.contains("4"));
        assertTrue(texts.contains("用户1"));
    }

    /** One request to the stand-in as the app sends it (plain data), answering the whole JSON. */
    private static JsonObject post(String path, String data) throws Exception {
        // The host is joined with the path; sending through OkHttpUtils' client gives these
        // requests the client the app's calls use.
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://www.shop.example" + path)
                .post(new okhttp3.FormBody.Builder().add("data", data).build()).build();
        try (okhttp3.Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static String code(String path, String data) throws Exception {
        return post(path, data).get("code").getAsString();
    }

    @Test
    public void theStandInKeepsTheOrderRules() throws Exception {
        // Each broken rule answers code 400 instead of acting on the order.
        assertEquals("only unpaid orders cancel", "400", code("/app/order/cancelOrder", "{\"orderId\":\"102\",\"type\":\"0\"}"));
        assertEquals("unfinished orders stay", "400", code("/app/user/delOrder", "{\"orderId\":\"101\",\"type\":\"0\"}"));
        assertEquals("only unpaid orders pay again", "400", code("/app/order/againOrderPay", "{\"orderId\":\"105\",\"orderPayType\":\"0\"}"));
        assertEquals("no refund before paying", "400", code("/app/user/orderRefund",
                "{\"userId\":\"1\",\"orderId\":\"101\",\"refundReasonType\":\"1\",\"refundReasonId\":\"11\"}"));
        assertEquals("no refund without a listed reason", "400", code("/app/user/orderRefund",
                "{\"userId\":\"1\",\"orderId\":\"102\",\"refundReasonType\":\"1\",\"refundReasonId\":\"\"}"));
        assertEquals("not someone else's order", "400", code("/app/user/orderRefund",
                "{\"userId\":\"2\",\"orderId\":\"102\",\"refundReasonType\":\"1\",\"refundReasonId\":\"11\"}"));
        assertEquals("only orders waiting for it are reviewed", "400", code("/app/user/saveGoodsComment",
                "{\"userId\":\"1\",\"orderId\":\"105\",\"goodsId\":\"g5\",\"commentScore\":\"5\",\"commentContent\":\"好\"}"));
        assertEquals("400", code("/app/user/getMyOrderDetail", "{\"orderId\":\"999\"}"));
        // With only myOrders in place, user 1's list comes back as 101 to 105 in that order.
        assertEquals("[101, 102, 103, 104, 105]", ids("{\"userId\":\"1\",\"pageNum\":\"1\",\"pageSize\":\"10\"}"));

        // an order the shop's checkout makes (no insert_time) is the newest; the exchange's are not goods orders
        JsonObject made = order(backend.state(), "101").deepCopy();
        made.addProperty("order_id", "301");
        made.remove("insert_time");
        made.addProperty("order_type", "0");
        JsonObject exchanged = made.deepCopy();
        exchanged.addProperty("order_id", "302");
        exchanged.addProperty("order_type", "1");
        JsonArray orders = new JsonArray();
        orders.add(made);
        orders.add(exchanged);
        backend.state().add("orders", orders);
        // 301 has no insert_time and comes first; 302 has order_type 1 and is left out. Page 2
        // with size 2 skips 301 and 101 and gives [102, 103], and only orderType "1" returns 302.
        assertEquals("[301, 101]", ids("{\"userId\":\"1\",\"pageNum\":\"1\",\"pageSize\":\"2\"}"));
        assertEquals("[102, 103]", ids("{\"userId\":\"1\",\"pageNum\":\"2\",\"pageSize\":\"2\"}"));
        assertEquals("[302]", ids("{\"userId\":\"1\",\"orderType\":\"1\"}"));
    }

    private static String ids(String data) throws Exception {
        // Keeps the ids in reply order and returns them as a list string such as [101, 102], so
        // tests compare order as well as contents.
        List<String> ids = new ArrayList<>();
        for (JsonElement e : post("/app/user/getMyOrderList", data).getAsJsonArray("data")) {
            ids.add(e.getAsJsonObject().get("order_id").getAsString());
        }
        return ids.toString();
    }
}
