package com.quaratra.demeanor;

import static com.quaratra.demeanor.ExchangeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.demeanor.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.MineConverGoodListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ExchangeHomeTest extends AppTest {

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

        root.findViewById(R.id.goods_list_ll_price).performClick();
        advance(16);
        root.findViewById(R.id.goods_list_ll_price).performClick();
        settle();
        advance(100);
        assertTrue(texts(root).toString(), texts(root).contains("300柚币"));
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
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("4", next(list, ConvertGoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
    }
}
