/*
 * Shows exchangeable goods in a two-column grid. It reuses the paging, sorting and filter handling
 * of HomeGoodListActivity and supplies only the adapter, click target, query parameters and
 * endpoint. The parent calls doAsyncGetData(page), which turns classifyId, sortType and homeType
 * into a parameter map and passes mList to the parent to fill.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.adapter.ConverGoodListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的页面进入的柚币兑换商品列表:按分类(classifyId)或首页类型(homeType), 排序 综合/销量/价格(再点一次价格倒序), 上拉加载更多
 */
public class MineConverGoodListActivity extends HomeGoodListActivity {
    private String homeType;
    private final List<HomeListBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        homeType = getIntent().getStringExtra("homeType");
        ConverGoodListAdapter adapter = new ConverGoodListAdapter(this, mList);
        adapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions run one ahead of mList, so position 1 opens the goods of
                // mList.get(0).
                IntentUtils.IntentToConvertGoodsDetial(MineConverGoodListActivity.this, mList.get(position - 1).getGoods_id());
            }
        });
        initList("兑换商品列表", new GridLayoutManager(this, 2), adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.goods_list_ll_filter) {//全部分类
            // Clearing homeType before the parent handles the click means the next request carries
            // no homeType filter.
            homeType = null;
        }
        super.onClick(view);
    }

    /** 兑换商品的排序参数:sort 1 按销量, orderby 价格 0.正序 1.逆序 */
    @Override
    void doAsyncGetData(int page) {
        Map<String, String> params = new HashMap<>();
        if (classifyId != null) params.put("labelId", classifyId);
        if (homeType != null) params.put("homeType", homeType);
        if (sortType.equals("1")) params.put("sort", "1");
        // sortType "1" adds sort=1, "2" adds orderby=0 and "3" adds orderby=1; any other value
        // sends neither, and sortType must not be null.
        if (sortType.equals("2") || sortType.equals("3")) params.put("orderby", sortType.equals("2") ? "0" : "1");
        doAsyncGetData("https://api.shop.example/app/goods/getExGoods", params, page, mList,
                new TypeToken<BaseListEntity<HomeListBean>>() {
                }.getType());
    }
}
