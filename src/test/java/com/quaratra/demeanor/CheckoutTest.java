/*
 * Tests checkout from the cart and from buy-now, through the settlement and confirm screens, and
 * checks the stored order. userWithAddress logs in uid 1 and stores one address before each test.
 * confirm presses the settle button and returns the ConfirmOrderActivity it opens. A checkout of 2
 * × 199.00 whose payment fails must leave an unpaid order of 398.00 and an empty cart. A zero-cost
 * buy-now must end on the pay result screen with the order stored in state 1.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.quaratra.demeanor.ui.activity.ConfirmOrderActivity;
import com.quaratra.demeanor.ui.activity.GoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.MineOrderActivity;
import com.quaratra.demeanor.ui.activity.PayResultActivity;
import com.quaratra.demeanor.ui.activity.SettlementGoodsActivity;
import com.quaratra.demeanor.utils.UserUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CheckoutTest extends ShopTest {

    @Before
    public void userWithAddress() {
        UserUtils.getInstance().saveUid("1");
        JsonObject a = new JsonObject();
        // Each pair is a field name and its string value. The settlement page later shows
        // user_name and user_phone, plus address_area followed directly by address_detail.
        for (String[] kv : new String[][]{{"userId", "1"}, {"user_address_id", "9"}, {"user_name", "张三"},
                {"user_phone", "13800000000"}, {"address_ids", "44, 4403, 440305"}, {"address_area", "广东省 深圳市 南山区"},
                {"address_detail", "科技园1号"}, {"default_type", "1"}}) {
            a.addProperty(kv[0], kv[1]);
        }
        records("addresses").add(a);
    }

    private ConfirmOrderActivity confirm(SettlementGoodsActivity settle) {
        click(settle, R.id.frag_cart_tv_solve);
        ConfirmOrderActivity confirm = next(settle, ConfirmOrderActivity.class);
        show();
        return confirm;
    }

    @Test
    public void checkoutFromTheCartEndsUnpaidWithAlipay() {
        JsonObject line = new JsonObject();
        line.addProperty("userId", "1");
        line.addProperty("cart_id", "5");
        line.addProperty("goods_id", "101");
        line.addProperty("goods_num", "2");
        records("cart").add(line);
        MainActivity main = cartTab();
        click(row(main.findViewById(R.id.recyclerView), "水光针补水套餐"), R.id.item_cart_cb);
        click(main, R.id.frag_cart_tv_solve);
        SettlementGoodsActivity settle = next(main, SettlementGoodsActivity.class);
        show();
        View page = settle.getWindow().getDecorView();
        assertShows(page, "张三|13800000000|广东省 深圳市 南山区科技园1号|");
        assertShows(page, "柚美医疗美容|水光针补水套餐||199.00|X2|");
        // The settlement total is 2 × 199.00 = 398.00, and the confirm screen repeats it in
        // tv_amount_pic.
        assertShows(page, "共2件|¥398.00|");

        ConfirmOrderActivity confirm = confirm(settle);
        assertEquals("398.00", text(confirm, R.id.tv_amount_pic));
        click(confirm, R.id.item_alipay_cart_cb);
        // The chosen payment is expected to fail: the 支付失败 toast shows, the confirm screen
        // finishes and MineOrderActivity opens.
        click(confirm, R.id.confrim_pay);
        show();
        waitFor(confirm::isFinishing);   // Alipay's stand-in answers 6001: unpaid, on to my orders
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        MineOrderActivity orders = next(confirm, MineOrderActivity.class);
        advance(600);
        settle();
        advance(50);
        // OrdersTest helpers read the first order row and open its detail, which must show both
        // 待付款 and 未预约.
        View row = OrdersTest.rows(orders).get(0);
        assertTrue(OrdersTest.texts(row).contains("水光针补水套餐"));
        List<String> detail = OrdersTest.texts(OrdersTest.detail(orders, row).getWindow().getDecorView());
        assertTrue(detail.toString(), detail.contains("待付款") && detail.contains("未预约"));
        // The stored order is in state 0 with payment 398.00 and pay type 0, and placing it
        // emptied user 1's cart.
        JsonObject order = records("orders", "userId", "1").get(0);
        assertEquals("0", order.get("order_state").getAsString());
        assertEquals("398.00", order.get("order_payment").getAsString());
        assertEquals("0", order.get("order_pay_type").getAsString());
        assertCount(0, records("cart", "userId", "1"));
    }

    @Test
    public void zeroCostBuyNowLandsOnThePayResult() {
        MainActivity main = cartTab();
        // With no cart lines, the list holds recommendations, and the free goods is opened from
        // there.
        row(main.findViewById(R.id.recyclerView), "免费皮肤检测").performClick();
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        show();
        click(detail, R.id.goods_detial_buy);
        SettlementGoodsActivity settle = next(detail, SettlementGoodsActivity.class);
        show();
        assertShows(settle.getWindow().getDecorView(), "共1件|¥0.00|");
        ConfirmOrderActivity confirm = confirm(settle);
        click(confirm, R.id.confrim_pay);   // WeChat (the default) is not asked: nothing to pay
        show();
        // A fixed 500 ms advance, rather than waitFor, comes before the toast and
        // PayResultActivity are read.
        advance(500);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        PayResultActivity result = next(confirm, PayResultActivity.class);
        show();
        assertEquals("付款成功", text(result, R.id.title_tv));
        assertTrue(confirm.isFinishing());
        JsonObject order = records("orders", "userId", "1").get(0);
        // A zero-cost order is stored in state 1 right away, the same state the booking tests
        // start from.
        assertEquals("1", order.get("order_state").getAsString());
        assertEquals("免费皮肤检测", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_name").getAsString());
    }
}
