/*
 * Tests the coin-exchange flow: the exchange tab, a category list, the goods detail, the
 * settlement quantity, the payment and the order list. It also supplies static view-tree helpers
 * that ExchangeHomeTest imports. all walks a tree collecting shown views of a type that pass a
 * Match, find returns the first of them or fails, and texts gathers the text of every shown
 * TextView. Private helpers open screens, log in the first backend user with a given goldCoin, and
 * post an exchange payment straight through OkHttpUtils. The order tests can therefore check the
 * coin balance and stored orders without driving the confirm screen.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.quaratra.praise.dialog.PromptDocDialog;
import org.robolectric.shadows.ShadowDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.ui.activity.ConvertPayResultActivity;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.MyConvertOrderActivity;
import com.quaratra.demeanor.ui.activity.SettlementConvertGoodsActivity;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import java.util.HashMap;
import java.util.Map;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertFalse;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.ui.activity.ConfirmOrderActivity;
import com.quaratra.demeanor.ui.activity.ConverGoodListActivity;
import com.quaratra.demeanor.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.ConvertsGoodsDetailActivity;
import com.quaratra.demeanor.ui.adapter.ConverGoodListCategoryView;
import com.quaratra.demeanor.utils.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ExchangeTest extends AppTest {

    /** From the launcher to the exchange tab, its first page loaded. */
    private MainActivity exchangeTab() throws Exception {
        Activity splash = launch().get();
        // A PromptDocDialog may or may not appear on launch. When it does, its force button is
        // pressed before the splash is allowed to move on.
        if (ShadowDialog.getLatestDialog() instanceof PromptDocDialog) {
            ((PromptDocDialog) ShadowDialog.getLatestDialog()).getForce().performClick();
        }
        settle();
        advance(1000);
        MainActivity main = next(splash, MainActivity.class);
        // The 柚币商城 tab is found by its text rather than an id, and the following wait, settle and
        // wait give its first page time to load.
        find(main.getWindow().getDecorView(), TextView.class, v -> "柚币商城".equals(v.getText().toString())).performClick();
        advance(600);
        settle();
        advance(100);
        return main;
    }

    /**
     * A single-method predicate of its own, so the helpers can take lambdas typed to the view
     * class.
     */
    interface Match<T> {
        boolean test(T view);
    }

    /** All views of a type under root that match. */
    static <T extends View> List<T> all(View root, Class<T> type, Match<T> match) {
        // Walks the tree depth-first with root before its children, so found keeps layout order
        // and find returns the first match in that order. A view counts only if it is an instance
        // of type, isShown() is true (the view and all its ancestors are visible) and match
        // passes. Hidden groups are still walked, but their children fail isShown too.
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.isShown() && match.test(type.cast(root))) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type, match));
            }
        }
        return found;
    }

    static <T extends View> T find(View root, Class<T> type, Match<T> match) {
        // With no match, find fails the test with a message such as "no BGABanner found";
        // otherwise it returns the first match.
        List<T> found = all(root, type, match);
        assertTrue("no " + type.getSimpleName() + " found", !found.isEmpty());
        return found.get(0);
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Buttons and other TextView subclasses are included, in tree order, and a view with no
        // text adds an empty string.
        for (TextView v : all(root, TextView.class, v -> true)) texts.add(v.getText().toString());
        return texts;
    }

    @Test
    public void exchangeTabShowsBannerCategoriesAndGoods() throws Exception {
        MainActivity main = exchangeTab();
        View root = main.findViewById(R.id.main_container);
        // The banner ViewPager is picked out by its LoopPagerAdapter, and getRealCount gives the 2
        // data pages rather than the looping count.
        assertEquals(2, ((LoopPagerAdapter) find(root, ViewPager.class, v -> v.getAdapter() instanceof LoopPagerAdapter).getAdapter()).getRealCount());
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("美妆护肤", "生活好物", "种草清单", "氨基酸洁面乳")));
        GridView grid = find(root, GridView.class, v -> true);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("1", next(main, ConverGoodListActivity.class).getIntent().getStringExtra("classifyId"));

        View item = find(root, TextView.class, v -> "氨基酸洁面乳".equals(v.getText().toString()));
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        assertEquals("2", next(main, ConvertGoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
        ((RecyclerView) root.findViewById(R.id.xrecyclerView)).scrollToPosition(3);
        advance(100);
        assertTrue(texts(root).contains("推荐美购") && texts(root).contains("玻尿酸补水面膜"));
    }

    @Test
    public void categoryListShowsLabelsAndPagesGoods() throws Exception {
        // as the exchange tab opens a category
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConverGoodListActivity.class)
                .putExtra("classifyId", "1").putExtra("titlColor", "yes");
        ConverGoodListActivity list = Robolectric.buildActivity(ConverGoodListActivity.class, intent).setup().get();
        advance(600);
        settle();
        advance(100);
        View root = list.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("美妆护肤", "生活好物", "补水", "彩妆")));
        ConverGoodListCategoryView goods = find(root, ConverGoodListCategoryView.class, v -> true);
        // The first page holds 10 goods, and scrolling far past its end loads 5 more, for 15.
        assertEquals(10, goods.getAdapter().getItemCount());
        goods.smoothScrollBy(0, 100000);
        advance(2000);
        settle();
        assertEquals(15, goods.getAdapter().getItemCount());

        find(root, TextView.class, v -> "彩妆".equals(v.getText().toString())).performClick();
        advance(50);
        settle();
        advance(100);
        assertTrue(texts(root).contains("口红礼盒"));
        root.findViewById(R.id.goods_list_ll_price).performClick();
        settle();
        advance(100);
        // find is run again after the label change and the price sort instead of reusing goods,
        // and the first card must then show 300柚币.
        goods = find(root, ConverGoodListCategoryView.class, v -> true);
        assertEquals("300柚币", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_conver_goods_price)).getText().toString());
    }

    @Test
    public void detailShowsGoodsCollectsAndOpensRecommended() throws Exception {
        UserUtils.getInstance().saveUid("1");
        ConvertGoodsDetailActivity detail = detail("2");
        View root = detail.getWindow().getDecorView();
        List<String> texts = texts(root);
        // The detail for goods 2 must show its name, 80, /2 and 收藏, and opening it must have sent
        // addBrowseRecord.
        assertTrue(texts.toString(), texts.contains("氨基酸洁面乳") && texts.contains("80") && texts.contains("/2") && texts.contains("收藏"));
        assertTrue(backend.requests().contains("/app/user/addBrowseRecord"));

        // Each press toggles tv_integral between 已收藏 and 收藏 and the collections array between 1
        // and 0 entries.
        root.findViewById(R.id.ll_collect).performClick();
        settle();
        advance(100);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", ((TextView) root.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals(1, backend.state().getAsJsonArray("collections").size());
        root.findViewById(R.id.ll_collect).performClick();
        settle();
        advance(100);
        assertEquals("收藏", ((TextView) root.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals(0, backend.state().getAsJsonArray("collections").size());

        RecyclerView list = root.findViewById(R.id.recyclerView_content);
        // Position 2 brings the 包邮 notice into view and position 6 the recommended goods. Adapter
        // position 5 is the recommendation clicked, which opens ConvertsGoodsDetailActivity.
        list.scrollToPosition(2);
        advance(100);
        assertTrue(texts(root).contains("兑换商品包邮，不支持退换。"));
        list.scrollToPosition(6);
        advance(100);
        assertTrue(texts(root).contains("玻尿酸补水面膜"));
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        ConvertsGoodsDetailActivity next = next(detail, ConvertsGoodsDetailActivity.class);
        settle();
        advance(100);
        assertTrue(texts(next.getWindow().getDecorView()).contains("玻尿酸补水面膜"));
    }

    /** The detail as IntentToConvertGoodsDetial opens it. */
    private ConvertGoodsDetailActivity detail(String goodsId) {
        // The intent carries only goodsId, and a settle and a 100 ms advance run before the detail
        // is returned for reading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvertGoodsDetailActivity.class).putExtra("goodsId", goodsId);
        ConvertGoodsDetailActivity detail = Robolectric.buildActivity(ConvertGoodsDetailActivity.class, intent).setup().get();
        settle();
        advance(100);
        return detail;
    }

    /** User 1 (the mine area's record) logged in, with the given coins. */
    private JsonObject user(String coins) {
        // Uses the first users record and sets goldCoin as a string. The returned object is the
        // element held in the state array, not a copy, so balance changes the backend makes later
        // show up in it.
        JsonObject user = backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("goldCoin", coins);
        UserUtils.getInstance().saveUid(user.get("userId").getAsString());
        return user;
    }

    /** The exchange payment as ConfirmOrderActivity posts it (buy now, no balance, no coupon). */
    private JsonObject pay(String goodsId, String goodsNum) throws Exception {
        // Builds an immediate purchase: no cash balance, pay type 0 and no coupon, with the goods
        // and quantity passed as strings.
        Map<String, String> params = new HashMap<>();
        params.put("isUserCash", "0");
        params.put("orderPayType", "0");
        params.put("goodsId", goodsId);
        params.put("goodsNum", goodsNum);
        params.put("isUserCoupon", "0");
        // A one-slot array lets the anonymous callback hand back the parsed reply. It stays null
        // if no answer arrives before settle and the 50 ms advance.
        JsonObject[] answer = new JsonObject[1];
        OkHttpUtils.post().url("https://www.shop.example/app/order/exchangeOrderPayNew")
                .addParams("data", URLBuilder.format(params))
                .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B")).build()
                .execute(new Utils.MyResultCallback<JsonObject>() {
                    @Override
                    public JsonObject parseNetworkResponse(Response response) throws Exception {
                        // Reads the body once as text and parses it into the JsonObject that
                        // onResponse receives.
                        return new JsonParser().parse(response.body().string()).getAsJsonObject();
                    }

                    @Override
                    public void onResponse(JsonObject response) {
                        answer[0] = response;
                    }
                });
        settle();
        advance(50);
        return answer[0];
    }

    @Test
    public void exchangeNeedsLoginThenChoosesTheQuantity() throws Exception {
        ConvertGoodsDetailActivity detail = detail("2");
        // Logged out, the exchange button opens LoginActivity. After saveUid, the same button
        // opens the settlement screen.
        detail.findViewById(R.id.btn_go_convert).performClick();
        next(detail, LoginActivity.class);
        UserUtils.getInstance().saveUid("1");
        detail.findViewById(R.id.btn_go_convert).performClick();
        SettlementConvertGoodsActivity settle = next(detail, SettlementConvertGoodsActivity.class);
        settle();
        advance(50);
        // Minus at 1 keeps the quantity at 1, and two presses of plus make 3, so the total is 3 ×
        // 80 = 240柚币. The confirm screen then gets goodsNum 3 and PayType convert.
        settle.findViewById(R.id.tv_settle_minus).performClick();
        assertEquals("1", ((TextView) settle.findViewById(R.id.tv_settle_num)).getText().toString());
        settle.findViewById(R.id.tv_settle_plus).performClick();
        settle.findViewById(R.id.tv_settle_plus).performClick();
        assertEquals("240柚币", ((TextView) settle.findViewById(R.id.tv_settle_total)).getText().toString());
        settle.findViewById(R.id.tv_settle_confirm).performClick();
        ConfirmOrderActivity confirm = next(settle, ConfirmOrderActivity.class);
        assertEquals("3", confirm.getIntent().getStringExtra("goodsNum"));
        assertEquals("convert", confirm.getIntent().getStringExtra("PayType"));
    }

    @Test
    public void placedOrderSpendsCoinsAndIsListedWithItsState() throws Exception {
        // The user starts with 500 coins. Buying 2 of goods 2 at 80 each spends 160, leaving 340,
        // with orderPaymentAll 0, so no cash is due.
        JsonObject user = user("500");
        detail("2");
        JsonObject answer = pay("2", "2");
        assertEquals("200", answer.get("code").getAsString());
        assertEquals(0, answer.get("orderPaymentAll").getAsInt());
        assertEquals("340", user.get("goldCoin").getAsString());

        // The bare pay result screen's order button must open MyConvertOrderActivity at page 2,
        // listing the new order with X2 and 160柚币.
        ConvertPayResultActivity result = Robolectric.buildActivity(ConvertPayResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConvertPayResultActivity.class)).setup().get();
        result.findViewById(R.id.pay_result_btn_order).performClick();
        MyConvertOrderActivity orders = next(result, MyConvertOrderActivity.class);
        settle();
        advance(100);
        assertEquals("查看订单 opens 待发货", 2, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
        List<String> texts = texts(orders.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("待发货") && texts.contains("氨基酸洁面乳") && texts.contains("X2") && texts.contains("160柚币"));
    }

    @Test
    public void tooFewCoinsOrNoStockIsRefused() throws Exception {
        // 100 coins against goods 4 must be refused with code 401 and 柚币不足, leaving the balance at
        // 100.
        JsonObject user = user("100");
        detail("4");
        JsonObject answer = pay("4", "1");
        assertEquals("401", answer.get("code").getAsString());
        assertEquals("柚币不足", answer.get("msg").getAsString());
        assertEquals("100", user.get("goldCoin").getAsString());
        // orders may be absent from the state, so has is checked before size.
        assertFalse(backend.state().has("orders") && backend.state().getAsJsonArray("orders").size() > 0);

        // The exchange button for goods 8 must be disabled as soon as its detail opens.
        assertFalse(detail("8").findViewById(R.id.btn_go_convert).isEnabled());
    }
}
