/*
 * Takes a logged-in user (uid 1) through the shop's goods detail and cart screens, checking the
 * views and the backend records. detailFromCart opens a goods detail by clicking a named row in
 * the cart tab's list. One test checks the detail's content, toggles the collection on and off and
 * opens a recommended item. The other adds the goods to the cart, raises the quantity, selects the
 * line and deletes it, expecting the empty-cart panel to return.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.demeanor.ui.activity.GoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.GoodsDetailsActivity;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CartTest extends ShopTest {

    private GoodsDetailActivity detailFromCart(MainActivity main, String name) {
        // The same recyclerView holds the recommendations under an empty cart, so a goods can be
        // opened even before anything is in the cart.
        row(main.findViewById(R.id.recyclerView), name).performClick();
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        show();
        return detail;
    }

    @Test
    public void goodsDetailShowsCollectsAndOpensARecommendation() {
        UserUtils.getInstance().saveUid("1");
        GoodsDetailActivity detail = detailFromCart(cartTab(), "水光针补水套餐");
        View list = detail.findViewById(R.id.goods_detial_rcy);
        assertShows(list, "199.00|水光针补水套餐|收藏|");
        assertShows(list, "相关评价(1)|");
        assertShows(list, "小柚|效果很好，服务周到|");
        assertShows(list, "柚美医疗美容|资质：医疗美容门诊部|");
        assertShows(list, "光子嫩肤");   // recommended goods

        // Collecting and uncollecting are checked against the collections records whose
        // collectionNum is 101, which go from 1 to 0.
        click(list, R.id.ll_collect);
        show();
        assertShows(list, "已收藏");
        assertEquals(1, records("collections", "collectionNum", "101").size());
        click(list, R.id.ll_collect);
        show();
        assertShows(list, "199.00|水光针补水套餐|收藏|");
        assertEquals(0, records("collections", "collectionNum", "101").size());

        // A recommended row opens GoodsDetailsActivity, a different class from the
        // GoodsDetailActivity it is clicked in.
        row(list, "牙齿冷光美白").performClick();
        GoodsDetailsActivity other = next(detail, GoodsDetailsActivity.class);
        show();
        assertShows(other.findViewById(R.id.goods_detial_rv_content), "880.00|牙齿冷光美白|");
    }

    @Test
    public void addToCartChangeQuantitySelectAndDelete() {
        UserUtils.getInstance().saveUid("1");
        MainActivity main = cartTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_cart_rl_nomore).getVisibility());
        assertShows(main.findViewById(R.id.recyclerView), "光子嫩肤");   // recommendations under the empty cart

        GoodsDetailActivity detail = detailFromCart(main, "水光针补水套餐");
        click(detail, R.id.goods_detial_add);
        show();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Adding creates one cart record for user 1 with goods_num 1.
        assertEquals("1", records("cart", "userId", "1").get(0).get("goods_num").getAsString());

        click(detail, R.id.goods_detial_rlcart);   // back to the cart tab
        MainActivity cart = next(detail, MainActivity.class);
        show();
        View row = row(cart.findViewById(R.id.recyclerView), "水光针补水套餐");
        assertEquals("（共1件）", text(cart, R.id.tv_good_num));

        // Plus must update both the row's count and the stored goods_num, from 1 to 2.
        click(row, R.id.item_cart_add);
        show();
        assertEquals("2", text(row, R.id.item_cart_changeNum));
        assertEquals("2", records("cart", "userId", "1").get(0).get("goods_num").getAsString());

        click(row, R.id.item_cart_cb);
        show();
        // The total is price times quantity: 199.00 × 2 = 398.00. The settle button shows the
        // selected count of 2.
        assertEquals(" ¥ 398.00", text(cart, R.id.shopping_cat_total));
        assertEquals("结算(2)", text(cart, R.id.frag_cart_tv_solve));

        // Delete is reached through edit mode and takes effect only after the dialog's confirm
        // button is pressed, which removes the single cart record.
        click(cart, R.id.frag_cart_rl_edit);
        click(cart, R.id.frag_cart_tv_delete);
        ((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        show();
        assertCount(0, records("cart", "userId", "1"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.frag_cart_rl_nomore).getVisibility());
    }
}
