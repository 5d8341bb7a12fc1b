package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.adapter.ConverGoodListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的页面进入的柚币兑换商品列表:按分类(classifyId)或首页类型(homeType), 排序 综合/销量/价格(再点一次价格倒序), 上拉加载更多
 */
public class MineConverGoodListActivity extends BaseActivity {
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    TextView tvDefault;
    TextView tvCount;
    TextView tvPrice;
    ImageView ivCount;
    ImageView ivPrice;
    LinearLayout llFilter;

    private String classifyId;
    private String homeType;
    private String sort;//1 按销量
    private String orderby;//价格 0.正序 1.逆序
    private int pageNum = 1;
    private final List<HomeListBean> mList = new ArrayList<>();
    private ConverGoodListAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_conver_good_list;
    }

    @Override
    protected void initView() {
        classifyId = getIntent().getStringExtra("classifyId");
        homeType = getIntent().getStringExtra("homeType");
        setTitleText("兑换商品列表");
        String titlColor = getIntent().getStringExtra("titlColor");
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")) {
            setTitleColor(getResources().getColor(R.color.black));
            setTablayoutColor(getResources().getColor(R.color.white));
        }
        setBlackVisibility();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ConverGoodListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentUtils.IntentToConvertGoodsDetial(MineConverGoodListActivity.this, mList.get(position - 1).getGoods_id());
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                doAsyncGetData(pageNum = 1);
            }

            @Override
            public void onLoadMore() {
                doAsyncGetData(++pageNum);
            }
        });
    }

    @Override
    protected void initData() {
        setSort(null, null);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_list_ll_default:
                setSort(null, null);
                break;
            case R.id.goods_list_ll_count:
                setSort("1", null);
                break;
            case R.id.goods_list_ll_price:
                setSort(null, "0".equals(orderby) ? "1" : "0");
                break;
            case R.id.goods_list_ll_filter://全部分类
                classifyId = null;
                homeType = null;
                setSort(sort, orderby);
                break;
        }
    }

    private void setSort(String sort, String orderby) {
        this.sort = sort;
        this.orderby = orderby;
        int on = getResources().getColor(R.color.CE8_3C_3C);
        int off = getResources().getColor(R.color.C64_64_64);
        tvDefault.setTextColor(sort == null && orderby == null ? on : off);
        tvCount.setTextColor(sort != null ? on : off);
        tvPrice.setTextColor(orderby != null ? on : off);
        ivPrice.setRotation("1".equals(orderby) ? 180 : 0);
        doAsyncGetData(pageNum = 1);
    }

    private void doAsyncGetData(final int page) {
        Map<String, String> params = new HashMap<>();
        if (classifyId != null) params.put("labelId", classifyId);
        if (homeType != null) params.put("homeType", homeType);
        if (sort != null) params.put("sort", sort);
        if (orderby != null) params.put("orderby", orderby);
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "10");
        LogUtils.i("兑换商品列表 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("http://api.shop.example/app/goods/getExGoods")
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_CHARS", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS")).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            if (response == null || !response.getCode().equals("200") || response.getData() == null) {
                                return;
                            }
                            if (page == 1) {
                                mList.clear();
                                mRecyclerView.setNoMore(false);
                            }
                            mList.addAll(response.getData());
                            mAdapter.notifyDataSetChanged();
                            if (response.getData().size() == 0) {
                                mRecyclerView.setNoMore(true);//没有更多数据
                            }
                            if (mList.size() == 0) {
                                mProgressLayout.showNone(null);
                            } else {
                                mProgressLayout.showContent();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.refreshComplete();
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doAsyncGetData(pageNum = 1);
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
