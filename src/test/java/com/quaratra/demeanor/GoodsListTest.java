/*
 * Tests the goods list by category and the flash-sale list against the shop records, using
 * ShopTest's helpers to wait, read rows and click. The category test adds nine goods to the seed's
 * three. It then checks paging by ten, the sales sort, the price sort in both directions, and that
 * a row opens GoodsDetailActivity with its goods id. The flash-sale test reads one row's texts and
 * the detail page it opens.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quaratra.demeanor.ui.activity.GoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.HomeGoodListActivity;
import com.quaratra.demeanor.ui.activity.HomeSeckillActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

public class GoodsListTest extends ShopTest {

    /** The goods titles the list shows, in order. */
    private static List<String> titles(HomeGoodListActivity list) {
        List<String> titles = new ArrayList<>();
        // Rows with no title view, such as the header and footer rows, are skipped, so the result
        // holds goods titles only.
        for (View row : rows((RecyclerView) list.findViewById(R.id.xrecyclerView))) {
            View title = row.findViewById(R.id.goods_list_tv_title);
            if (title != null) titles.add(text(row, R.id.goods_list_tv_title));
        }
        return titles;
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp")
    public void byCategoryAndSortOrderWithPaging() {
        for (int i = 1; i <= 9; i++) {   // with the seed's three, 12 goods in category 1
            // Each copy starts from the first seed record, so it keeps that record's category and
            // other fields. Only the id, name, price and sales change below.
            JsonObject g = records("goods").get(0).getAsJsonObject().deepCopy();
            // Ids run 901 to 909, prices 100.00 to 900.00 and sales 1 to 9, so each sort has a
            // known first item.
            g.addProperty("goods_id", "90" + i);
            g.addProperty("goods_name", "套餐" + i);
            g.addProperty("goods_price", i + "00.00");
            g.addProperty("goods_sales", i);
            records("goods").add(g);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeGoodListActivity.class);
        intent.putExtra("classifyId", "1");   // as IntentUtils.IntentToGoodsList sends it
        HomeGoodListActivity list = Robolectric.buildActivity(HomeGoodListActivity.class, intent).setup().get();
        show();
        assertEquals("水光针补水套餐", titles(list).get(0));
        RecyclerView rv = list.findViewById(R.id.xrecyclerView);
        assertEquals(10, rv.getAdapter().getItemCount() - 2);   // a page of 10 (header and footer rows aside)
        // A 5000 scroll reaches the end of the first page and brings in the second, which holds
        // the remaining 2 of the 12.
        rv.scrollBy(0, 5000);
        show();
        assertEquals(12, rv.getAdapter().getItemCount() - 2);   // the second page came
        // Back to the top, so the sort bar and the first rows are laid out for the clicks and
        // reads below.
        rv.scrollBy(0, -5000);
        show();

        click(list, R.id.goods_list_ll_count);
        show();
        assertEquals("免费皮肤检测", titles(list).get(0));   // 300 sold
        // The first price click sorts ascending; clicking the same control again, below, sorts
        // descending.
        click(list, R.id.goods_list_ll_price);
        show();
        assertEquals("免费皮肤检测", titles(list).get(0));   // 0.00
        // With the header at layout position 0, position 2 is the second-cheapest row: 套餐1 at
        // 100.00, right after the free item.
        assertEquals("100.00", text(rv.findViewHolderForLayoutPosition(2).itemView, R.id.goods_list_tv_price));
        click(list, R.id.goods_list_ll_price);
        show();
        assertEquals("套餐9", titles(list).get(0));   // 900.00 first

        row(rv, "套餐9").performClick();
        // Goods ids are "90" + i, so 套餐9 carries 909.
        assertEquals("909", next(list, GoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
    }

    /** The flash-sale list, as the old home's 秒杀 row (HomeFragAdapter, not in the build) starts it. */
    @Test
    public void flashSaleListShowsItsGoodsAndOpensOne() {
        HomeSeckillActivity sale = Robolectric.buildActivity(HomeSeckillActivity.class).setup().get();
        advance(600);   // the list refreshes after half a second
        show();
        // The row is found by the goods name inside the flash-sale list's RecyclerView.
        View row = row(sale.findViewById(R.id.recyclerView_content), "光子嫩肤");
        assertShows(row, "光子嫩肤|柚美医疗美容|80人预约|");
        assertShows(row, "还剩20件|");
        assertShows(row, "¥299.50|");
        click(row, R.id.pay_bottom_go);
        GoodsDetailActivity detail = next(sale, GoodsDetailActivity.class);
        show();
        assertShows(detail.findViewById(R.id.goods_detial_rcy), "299.50|已购80%|光子嫩肤|");   // a flash-sale item
    }
}
