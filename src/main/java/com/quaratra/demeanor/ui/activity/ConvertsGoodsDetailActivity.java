/*
 * Shows one exchangeable product: on start it requests the product detail, the first page of
 * recommended products, and, when the user is logged in, a browse record. Every request body is
 * encrypted with a fresh AES key, and that key is sent RSA-encrypted beside it. Responses feed one
 * adapter: detail goes in through setData and recommendations through setRecomData, and the buy
 * button is enabled or disabled from the detail. initView must run before initData, because the
 * response callbacks use the adapter and list view it creates. Scrolling the list fades the top
 * bar from transparent to a solid colour over a distance measured after the first layout.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.GoodDetailBean;
import com.quaratra.demeanor.entity.GoodsCommentData;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.demeanor.ui.adapter.ConvertGoodsDetailContentAdapter;
import com.quaratra.demeanor.utils.ActivityUtil;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.CustomBanner.CustomRollPagerView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 兑换商品详情
 */
public class ConvertsGoodsDetailActivity extends BaseActivity implements CustomRollPagerView.ScrollChangeListener {
    @BindView(R.id.tv_good_detail_title)
    TextView tvTitle;
    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.im_return)
    ImageView imReturn;
    @BindView(R.id.rl_toolbar_all)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.btn_go_convert)
    TextView btnGoConvert;
    @BindView(R.id.recyclerView_content)
    XRecyclerView mRecyclerView;
    /**
     * Recommended products accumulated across pages. Page 1 replaces the contents and later pages
     * append. The same list object is handed to the adapter, and the item click listener indexes
     * into it.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();
    private ConvertGoodsDetailContentAdapter mGoodsDetailAdapter;
    /**
     * Current recommendation page, starting at 1. onLoadMore increments it before the delayed
     * request, so the value always names the page most recently asked for.
     */
    private int pageNum = 1;
    /**
     * Product id taken from the "goodsId" intent extra. It may be null, in which case the detail
     * request is sent without a goodsId entry.
     */
    private String goodsIds;
    /**
     * Progress dialog for the detail request. It is created lazily in onBefore and set back to
     * null by dismissDialog3, so each later request builds a new one.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Latest detail from the server. It is still null when the adapter is built in initView, so
     * the adapter starts without detail and receives it later through setData.
     */
    private GoodDetailBean data;

    @Override
    protected void initView() {
        // Registers this screen in ActivityUtil's shared list; onDestroy removes it again. The
        // item click handler reads the size of this list.
        ActivityUtil.addActivity(this);
        goodsIds = getIntent().getStringExtra("goodsId");
        hideTitle();
        transTitle(vHead);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        //这里我把头部设为false
        mRecyclerView.setHeaderShow(false);
        // data is null at this point; the real detail reaches the adapter only after
        // doAsyncGetDetial succeeds.
        mGoodsDetailAdapter = new ConvertGoodsDetailContentAdapter(this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        mGoodsDetailAdapter.setOnItemClickListener(new ConvertGoodsDetailContentAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击跳转商品详情
                Intent intent = new Intent(ConvertsGoodsDetailActivity.this, ConvertsGoodsDetailActivity.class);
                // Adapter positions start counting before the recommendation rows. For example,
                // tapping position 7 opens RecomData.get(2).
                String goodsid = RecomData.get(position - 5).getGoods_id();//减去推荐列表之前的条目
                intent.putExtra("goodsId", goodsid);
                startActivity(intent);
                // After starting another instance of this same screen,
                // ActivityUtil.removeOldActivity is called only when more than one activity is
                // registered.
                if (ActivityUtil.activityList.size() > 1) {
                    ActivityUtil.removeOldActivity();
                }
            }
        });

        // Item decoration takes 10dp and 7dp converted to pixels for this screen's density, plus
        // the value 4 as given.
        int spacingInPixels = AuthorUtils.dip2px(this, 10);
        SpacesItemDecoration decoration = new SpacesItemDecoration(spacingInPixels, AuthorUtils.dip2px(this, 7), 4);
        mRecyclerView.addItemDecoration(decoration);
        // One-shot layout listener: it removes itself on the first pass, so mHeight is computed
        // only once, from the header's measured height. For example, if dis150 resolves to 450px
        // and vHead is 75px tall, the fade distance is 375px.
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        vHead.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        //获取到布局的宽高,或者其他信息
                        mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
                    }
                });
        // tempY sums every dy since the screen opened and is not reset when data reloads. The
        // branches below map it to one of three header states.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY += dy;
                LogUtils.i("tempY的值" + tempY);
                // At or above the top, the bar and title are fully transparent and the back icon
                // background is fully opaque.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    // Linear fade. For example, with tempY 150 and mHeight 375, scale is 0.4 and
                    // alpha is 102, so the bar gets argb(102,250,89,126) and the back icon alpha
                    // becomes 153.
                    float scale = (float) tempY / mHeight;
                    float alpha = (255 * scale);
                    vHead.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));
                    tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));
                    imReturn.getBackground().setAlpha(255 - (int) alpha);
                } else {
                    // Past the fade distance, the colours are solid and the back icon background
                    // is hidden. While mHeight is still 0 before the first layout, any positive
                    // scroll lands here.
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                }
            }
        });
    }

    /**
     * The convert button needs a logged-in user; otherwise it opens login instead. It passes this
     * product id, null and "1" to the order screen as they stand. The share case has no action.
     */
    @OnClick({R.id.btn_go_convert, R.id.goods_detial_rl_return, R.id.goods_detial_rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_convert:
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToConvertGoodsOrder(this, goodsIds, null, "1");
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            case R.id.goods_detial_rl_share:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed screen no longer counts toward
        // the ActivityUtil list size.
        ActivityUtil.removeActivity(this);
    }

    /**
     * 渐变顶部背景参数
     */
    private int tempY;
    /**
     * Fade distance in pixels. It stays 0 until the layout listener in initView runs.
     */
    private int mHeight;


    @Override
    protected void initData() {
        // The requests below are fired back to back, and their responses can arrive in any order.
        // The adapter may therefore receive recommendations before the product detail.
        doAsyncGetDetial();
        //刷新加载更多
        setRefresh();
        doAsyncGetList(pageNum);

        //添加浏览记录
        if (mUtils.isLogin()) {
            // Sent only when logged in, because the record needs mUtils.getUid().
            doAsyncBrowseRecord();
        }
    }

    //添加浏览记录
    private void doAsyncBrowseRecord() {
        // Record parameters: the user, toType "2" passed as is, and this product id as toId.
        Map<String, String> localHashMap = new HashMap<>();
        localHashMap.put("userId", mUtils.getUid());
        localHashMap.put("toType", "2");
        localHashMap.put("toId", goodsIds);
        LogUtils.i("传输的值" + URLBuilder.format(localHashMap));
        try {
            // A new AES key per request encrypts the form-encoded map into "data". The key itself
            // goes RSA-encrypted with the public key into "key". The response is parsed as plain
            // JSON.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/user/addBrowseRecord")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(localHashMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求错误" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新加载更多
     */
    private void setRefresh() {
        // onLoadMore raises pageNum at once, then waits 500 ms before requesting. Pull-to-refresh
        // is disabled until a successful response switches it back on.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                pageNum++;
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false);
                        doAsyncGetList(pageNum);
                    }
                }, 500);
            }
        });
    }

    //商品列表
    private void doAsyncGetList(int pageNum) {
        // Fixed page size of 10 items. The pageNum parameter shadows the field, so the callback
        // below sees the page this call was made for.
        Map<String, String> localHashMap = new HashMap<>();
        localHashMap.put("pageNum", String.valueOf(pageNum));
        localHashMap.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(localHashMap));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/goods/getRecommendExGoods")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(localHashMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {

                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> entity) {
                            // Only the code "200" counts as success. Any other code goes to the
                            // log branch without touching the list.
                            if (entity != null && entity.getCode().equals("200")) {
                                if (entity.getData() != null) {

                                    // Page 1 replaces the list, turns pull-to-refresh back on and
                                    // ends the refresh indicator.
                                    if (pageNum == 1) {//如果页面是1  说明刷新了
                                        RecomData.clear();
                                        RecomData.addAll(entity.getData());
                                        mGoodsDetailAdapter.setRecomData(RecomData);
                                        mRecyclerView.setPullRefreshEnabled(true);
                                        mRecyclerView.refreshComplete();
                                    } else {
                                        // For later pages, a non-empty result is appended and ends
                                        // the load-more indicator, while an empty result marks the
                                        // list as having no more items. For example, if page 3
                                        // comes back empty, setNoMore(true) is called and pageNum
                                        // stays 3.
                                        if (entity.getData().size() != 0) {
                                            RecomData.addAll(entity.getData());
                                            mGoodsDetailAdapter.setRecomData(RecomData);
                                            mRecyclerView.loadMoreComplete();
                                        } else if (entity.getData().size() == 0) {
                                            mRecyclerView.setNoMore(true);
                                        }
                                        mRecyclerView.setPullRefreshEnabled(true);
                                    }

                                } else {
                                    LogUtils.i("返回错误了" + entity.getMsg() + entity.getCode());
                                }
                            } else {
                                LogUtils.i("我挂了" + entity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了" + e);
                            // A call that was already cancelled is cancelled again. Other errors
                            // are only logged.
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //商品详情
    private void doAsyncGetDetial() {
        // userId is added only for a logged-in user with a non-empty uid, and goodsId only when it
        // is non-null, so the map can be empty.
        Map<String, String> localHashMap = new HashMap<>();
        if (mUtils.isLogin()) {
            if (!TextUtils.isEmpty(mUtils.getUid())) {
                localHashMap.put("userId", mUtils.getUid());
            }
        }
        if (goodsIds != null) {
            localHashMap.put("goodsId", goodsIds);
        }
        LogUtils.i("商品详情传的值" + URLBuilder.format(localHashMap));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/goods/getExGoodsDetail")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(localHashMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<GoodDetailBean>>() {
                        // Shows the progress dialog before the request goes out, reusing an
                        // existing one or creating it. Nothing is shown while the activity is
                        // finishing.
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(ConvertsGoodsDetailActivity.this);
                                if (!isFinishing())
                                    loadingDialog.show();
                            } else {
                                if (!isFinishing())
                                    loadingDialog.show();
                            }
                        }

                        @Override
                        public BaseEntity<GoodDetailBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("productDetails - json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseEntity<GoodDetailBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<GoodDetailBean> entity) {
                            // On success the detail is stored, the button state is set from stock,
                            // the adapter is given the detail, and the dialog is closed.
                            if (entity != null && entity.getCode().equals("200")) {
                                data = null;
                                data = entity.getData();//商品参数
                                setData(entity.getData());
                                mGoodsDetailAdapter.setData(entity.getData());
                                dismissDialog3();
                            } else {
                                dismissDialog3();
                                ToastUtils.showToast(ConvertsGoodsDetailActivity.this, "网络故障 " + entity.getMsg());
                            }
                        }


                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog3();
                            LogUtils.i("网络请求失败" + e);
                            // Cancelled calls get no toast; every other failure tells the user
                            // that the detail could not be loaded.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(ConvertsGoodsDetailActivity.this, "网络故障,无法获取商品详情信息 ");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The convert button is enabled only for a non-null detail with stock above zero. For example,
     * stock 3 enables it, while stock 0 or a null detail disables it.
     */
    private void setData(GoodDetailBean data) {
        //有库存时才可兑换
        if (data != null && data.getGoods_stock() > 0) {
            btnGoConvert.setEnabled(true);
        } else {
            btnGoConvert.setEnabled(false);
        }
    }

    /**
     * 评论
     */
    private void doAsyncGetJudge() {
        // Posts an empty parameter map, encrypted only into "data" with no "key" field, unlike the
        // other requests. Every outcome closes the shared progress dialog.
        HashMap<String, String> localHashMap = new HashMap<>();
        OkHttpUtils.post()
                .url("https://www.shop.example/icon_phone_s/homePage/commentTwo")
                .addParams("data", AESUtils.encryptData("AES_KEY_PLACEHOLDER", URLBuilder.format(localHashMap)))
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<GoodsCommentData>>() {
                    @Override
                    public BaseEntity<GoodsCommentData> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i(" commentTwo - json的值" + json);
                        Gson gson = new Gson();
                        return gson.fromJson(json, new TypeToken<BaseEntity<GoodsCommentData>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<GoodsCommentData> entity) {
                        if (entity != null && entity.getCode().equals("200")) {
                            dismissDialog3();
                        } else {
                            ToastUtils.showToast(ConvertsGoodsDetailActivity.this, "网络故障 " + entity.getMsg());
                            dismissDialog3();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtils.i("网络故障" + e);
                        dismissDialog3();
                        // As in the other handlers, cancelled calls stay silent and other errors
                        // show a toast.
                        if (call.isCanceled()) {
                            call.cancel();
                        } else {
                            ToastUtils.showToast(ConvertsGoodsDetailActivity.this, "网络故障,无法获取评论信息 ");
                        }
                    }
                });
    }

    /**
     * Closes the dialog and clears the reference so onBefore creates a new one next time. When the
     * reference is already null, it does nothing.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected int getContentView() {
        // Layout resource that BaseActivity inflates for this screen; the bound views above come
        // from it.
        return R.layout.activity_convert_goods_detail;
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
