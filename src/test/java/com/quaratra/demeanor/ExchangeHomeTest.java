/*
 * Checks two coin-exchange screens that are started directly under Robolectric and filled from the
 * backend's exchange data. The first test reads ConvertHomeListActivity's banner page count and
 * its category and block texts. It then follows a category cell, an image block, the 种草清单 block
 * and a goods card at the list's end, checking the classifyId or goodsId each intent carries. The
 * second test opens MineConverGoodListActivity for category 1, sorts by price twice, scrolls until
 * a further page loads and opens a goods. Views are found by type or text through ExchangeTest's
 * find and texts, which only see shown views.
 */
package com.quaratra.demeanor;

import static com.quaratra.demeanor.ExchangeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.demeanor.ui.activity.ConverGoodListActivity;
import com.quaratra.demeanor.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.ConvertHomeListActivity;
import com.quaratra.demeanor.ui.adapter.holder.ConvertHomeGoodListCategoryView;
import com.quaratra.praise.bannerviewpager.BGABanner;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;
import static com.quaratra.demeanor.ExchangeTest.find;
import java.util.Arrays;
import com.quaratra.demeanor.ui.activity.MineConverGoodListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ExchangeHomeTest extends AppTest {

    @Test
    public void exchangeHomeShowsBannerCategoriesBlocksAndCategoryGoods() throws Exception {
        // nothing in the app starts it yet (IntentToConverList opens ConvertListActivity): as the host starts it
        ConvertHomeListActivity home = Robolectric.buildActivity(ConvertHomeListActivity.class).setup().get();
        // The banner, grid and blocks read below are only checked after this wait, settle and
        // second wait.
        advance(600);
        settle();
        advance(100);
        View root = home.getWindow().getDecorView();
        BGABanner banner = find(root, BGABanner.class, v -> true);
        // Two banner pages are expected, counted through the adapter of the ViewPager inside the
        // banner.
        assertEquals(2, find(banner, ViewPager.class, v -> true).getAdapter().getCount());
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("美妆护肤", "生活好物", "种草清单", "新人兑换专区上线")));
        GridView grid = find(root, GridView.class, v -> true);
        // Grid position 1, the second category, must carry classifyId 2.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("2", next(home, ConverGoodListActivity.class).getIntent().getStringExtra("classifyId"));
        // The iv_1 image block must carry goodsId 2.
        find(root, View.class, v -> v.getId() == R.id.iv_1).performClick();
        assertEquals("2", next(home, ConvertGoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
        find(root, TextView.class, v -> "种草清单".equals(v.getText().toString())).performClick();
        // The 种草清单 block opens MineConverGoodListActivity, whose list must then show the four
        // named goods.
        MineConverGoodListActivity zc = next(home, MineConverGoodListActivity.class);
        settle();
        advance(100);
        assertTrue(texts(zc.getWindow().getDecorView()).containsAll(Arrays.asList("氨基酸洁面乳", "口红礼盒", "香薰蜡烛", "充电宝")));

        RecyclerView list = root.findViewById(R.id.xrecyclerView);
        // Scrolling to the last adapter item brings the category goods into view. find skips views
        // that are not shown, so it could not reach ConvertHomeGoodListCategoryView before this
        // scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        advance(100);
        settle();
        advance(100);
        assertTrue(texts(root).toString(), texts(root).contains("玻尿酸补水面膜"));
        ConvertHomeGoodListCategoryView goods = find(root, ConvertHomeGoodListCategoryView.class, v -> true);
        // The first child of the category goods view is a goods card with goodsId 1.
        goods.getChildAt(0).performClick();
        assertEquals("1", next(home, ConvertGoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void mineExchangeListShowsTheCategorySortsPagesAndOpensDetail() throws Exception {
        // as the mine page's banner (to_type 5) opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineConverGoodListActivity.class)
                .putExtra("classifyId", "1").putExtra("titlColor", "yes");
        MineConverGoodListActivity list = Robolectric.buildActivity(MineConverGoodListActivity.class, intent).setup().get();
        settle();
        advance(100);
        RecyclerView goods = list.findViewById(R.id.xrecyclerView);
        View root = list.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains("玻尿酸补水面膜") && texts(root).contains("120柚币"));

        // Price is clicked twice, and after the second click 300柚币 must be visible.
        root.findViewById(R.id.goods_list_ll_price).performClick();
        settle();  // one answer at a time: they may come back in either order
        advance(16);
        root.findViewById(R.id.goods_list_ll_price).performClick();
        settle();
        advance(100);
        assertTrue(texts(root).toString(), texts(root).contains("300柚币"));
        // A jump to position 10 followed by a long smoothScrollBy reaches the end of the list and
        // loads the next page. Scrolling to the new last item must then show 补水精华 1号.
        goods.scrollToPosition(10);
        advance(100);
        goods.smoothScrollBy(0, 100000);
        advance(1000);
        settle();
        advance(100);
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        advance(100);
        assertTrue(texts(root).toString(), texts(root).contains("补水精华 1号"));
        goods.scrollToPosition(0);
        advance(100);
        // Back at the top of the sorted list, adapter position 1 must open goodsId 4.
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("4", next(list, ConvertGoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
    }
}
