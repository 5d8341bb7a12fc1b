/*
 * Checks two cart rules on the shop screens. A logged-out user who presses add or buy on a goods
 * detail is sent to login, and no cart record or saveCart request results. With a logged-in user,
 * the cart's minus button does not take a quantity below one: no editCart request is sent, the
 * stored goods_num stays 1 and the count stays 共1件.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.gson.JsonObject;
import com.quaratra.demeanor.ui.activity.GoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;

import org.junit.Test;

public class CartRulesTest extends ShopTest {

    @Test
    public void loggedOutAddOrBuyAsksToLogIn() {
        MainActivity main = cartTab();
        assertEquals("（共0件）", text(main, R.id.tv_good_num));
        assertEquals(View.GONE, main.findViewById(R.id.recyclerView).getVisibility());   // logged out: no list
        IntentUtils.IntentToGoodsDetial(main, "102", null);   // as a home banner opens it
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        show();
        click(detail, R.id.goods_detial_add);
        // Add and buy are each checked on their own, so both buttons must open LoginActivity.
        next(detail, LoginActivity.class);
        click(detail, R.id.goods_detial_buy);
        next(detail, LoginActivity.class);
        assertEquals(0, records("cart").size());
        assertFalse(backend.requests().contains("/app/goods/saveCart"));
    }

    @Test
    public void quantityStaysAtLeastOne() {
        UserUtils.getInstance().saveUid("1");
        JsonObject line = new JsonObject();
        line.addProperty("userId", "1");
        line.addProperty("cart_id", "3");
        line.addProperty("goods_id", "102");
        line.addProperty("goods_num", "1");
        records("cart").add(line);
        MainActivity main = cartTab();
        click(row(main.findViewById(R.id.recyclerView), "光子嫩肤"), R.id.item_cart_minus);
        show();
        assertFalse(backend.requests().contains("/app/goods/editCart"));
        assertEquals("1", line.get("goods_num").getAsString());
        assertEquals("（共1件）", text(main, R.id.tv_good_num));
    }
}
