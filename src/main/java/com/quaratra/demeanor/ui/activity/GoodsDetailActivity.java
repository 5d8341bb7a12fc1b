/*
 * Shows one goods item's detail screen. It reads a goods id from the launching intent, fetches the
 * item's detail and pages of recommended goods, and feeds both to one grid adapter inside a
 * load-more list. Requests send their parameters in a form field named data; most encrypt it with
 * a fresh random AES key and send that key, RSA-encrypted, in a field named key. The fetched
 * detail is kept in a field that the call and add-to-cart actions read later, so those actions do
 * nothing until the detail request has succeeded. A scroll listener adds up the vertical offset to
 * fade the title bar from transparent to solid, and a shared progress dialog and a call dialog are
 * each created lazily and nulled when dismissed.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.GoodDetailBean;
import com.quaratra.demeanor.entity.GoodsCommentData;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.demeanor.ui.adapter.GoodsDetailContentAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Views below are bound by id from the layout returned by getContentView.
     */
    @BindView(R.id.goods_detial_rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.goods_detial_rlcart)
    RelativeLayout rlLike;
    @BindView(R.id.goods_detial_v_title_bg)
    View vHead;
    @BindView(R.id.goods_detial_buy)
    Button btnBuy;
    @BindView(R.id.tv_goods_detial_title)
    TextView tvTitle;
    @BindView(R.id.goods_detial_rl_top)
    RelativeLayout rlGoodTopTablayout;
    /**
     * Grid list holding both the goods detail items and the recommended goods, with load-more
     * paging driven by setRefresh.
     */
    @BindView(R.id.goods_detial_rcy)
    XRecyclerView mRecyclerView;
    /**
     * Back icon whose background alpha fades opposite to the title bar: fully opaque while the bar
     * is transparent, hidden once the bar is solid.
     */
    @BindView(R.id.goods_detial_im_back)
    ImageView imReturn;
    private int tempY;//滚出去顶部的距离
    /**
     * Scroll distance over which the title bar fades. It is set once after the first layout pass
     * as the dis150 dimension minus the head view's height. While it is still zero, any positive
     * scroll goes straight to the solid branch.
     */
    private int mHeight;
    /**
     * Progress dialog shared by the detail and add-to-cart requests. onBefore creates it when null
     * and dismissDialog3 nulls it, so a later request builds a new one.
     */
    private CustomProgressDialog loadingDialog;
    private GoodsDetailContentAdapter mGoodsDetailAdapter;
    /**
     * Page of recommended goods last requested; it is raised before a load-more request and
     * lowered again when that page fails.
     */
    private int pageNum = 1;
    /**
     * Detail returned by the server. It stays null until doAsyncGetDetial succeeds, and the call
     * and add-to-cart actions do nothing while it is null.
     */
    private GoodDetailBean data;
    /**
     * Null when the intent has no goodsId extra, in which case the detail request omits the
     * goodsId parameter.
     */
    private String goodsIds;//要展示的商品ID
    String url;
    /**
     * Call-service dialog; reused while it exists and nulled by dismissDialog.
     */
    CustomNormalContentDialog mDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        // Used by the detail request, the browse-record request and the buy action.
        goodsIds=getIntent().getStringExtra("goodsId");
        hideTitle();
        transTitle(vHead);

        //1 设置  GridLayoutManager
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);//设置刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        //加载数据
        mGoodsDetailAdapter = new GoodsDetailContentAdapter(this,data,mUtils);
        // The adapter starts with a null detail because it is built before any request;
        // doAsyncGetDetial later hands it the real detail through setData.
        mRecyclerView.setAdapter(mGoodsDetailAdapter);

        // Item spacing is given in dp and converted to pixels for this screen's density.
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px
                (this, 7), 4);
        mRecyclerView.addItemDecoration(decoration);


        // The head view's height is only known after layout, so mHeight is computed in a global
        // layout listener rather than here.
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so mHeight is computed once rather than on every
                // layout pass.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //获取HeadView的高度并且设置图片的高度
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });

        mGoodsDetailAdapter.setOnItemClickListener(new GoodsDetailContentAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions are offset by five from RecomData indexes, so position 5 opens
                // RecomData.get(0). A click reported at a position below five would give a
                // negative index.
                IntentUtils.IntentToOtherGoodsDetial(GoodsDetailActivity.this, RecomData.get(position - 5).getGoods_id());
            }
        });
        // tempY adds up each dy instead of reading a scroll offset, so it tracks the total
        // distance scrolled since the listener was added.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY += dy;
                LogUtils.i("tempY的值" + tempY);

                // Three bands: at or above the top the bar is transparent and the back icon
                // opaque; between 0 and mHeight both fade linearly; at mHeight or beyond the bar
                // is solid and the icon hidden.
                if (tempY <= 0) {
                    //顶部透明
                    tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    //渐变
                    float percent = (float) tempY / mHeight * 255;
                    // percent is an alpha on the 0-255 scale, not a percentage. For example, with
                    // mHeight 300 and tempY 150 it is 127.5, so the bar gets alpha 127 and the
                    // back icon gets 255 - 127 = 128.
                    vHead.setBackgroundColor(Color.argb((int) percent, 250, 89, 126));
                    tvTitle.setTextColor(Color.argb((int) percent, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) percent, 250, 89, 126));
                    imReturn.getBackground().setAlpha(255 - (int) percent);
                } else {
                    //不透明
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    // Past mHeight the colors come from resources instead of the computed alpha,
                    // and the back icon's background is hidden entirely.
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                }
            }
        });

    }

    /**
     * Records that the logged-in user viewed this goods item, sending toType 1 with the goods id
     * as toId. Unlike most requests here, data is sent as plain formatted text, and the key field
     * carries an RSA-encrypted fixed string rather than a fresh AES key. Failures are only logged.
     */
    private void doAsyncBrowseRecord(){
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("userId", mUtils.getUid());
        orderMap.put("toType", "1");
        orderMap.put("toId", goodsIds);
        LogUtils.i("传输的值" + URLBuilder.format(orderMap));
        // Exceptions thrown while building the request, such as from the RSA step, are printed and
        // swallowed, so no request is sent.
        try {
            OkHttpUtils.post().url("https://www.mall-api.example/app/user/addBrowseRecord").tag(this)
                    .addParams("data", URLBuilder.format(orderMap))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS"))
                    .build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("网络请求错误"+e);
                }

                // Success needs no handling; the reply is parsed but not used.
                @Override
                public void onResponse(NormalEntity response) {

                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    // The body is read once here and trimmed before Gson parses it.
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Dispatches clicks by view id; ids that match no case are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detial_rl_return://返回
                onBackPressed();
                break;
            case R.id.goods_detial_rl_like://拨打电话
                // The call dialog opens only after the detail has loaded and carries a non-empty
                // hospital phone; otherwise the click does nothing.
                if (data != null) {
                    if (data.getHospital_phone() != null && !data.getHospital_phone().equals("")) {
                        showCallDialog(data.getHospital_phone());
                    }
                }
                break;
            case R.id.goods_detial_rlcart://回到购物车
                // Opens MainActivity with page extra 3, then leaves this screen through
                // onBackPressed so the detail is not left underneath.
                Intent intent = new Intent(GoodsDetailActivity.this, MainActivity.class);
                intent.putExtra("page", "3");
                startActivity(intent);
                onBackPressed();
                break;
            case R.id.goods_detial_buy:
                // Buying goes straight to the order screen with this goods id and quantity 1; a
                // logged-out user is sent to login instead.
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToGoodsOrder(GoodsDetailActivity.this,goodsIds,null,"1");
                    //数量默认1条
                } else {
                    IntentUtils.IntentToLogin(GoodsDetailActivity.this);
                }
                break;
            case R.id.goods_detial_add:
                // Adding to cart needs login here and, inside doAddCart, a loaded detail with a
                // goods id.
                if (mUtils.isLogin()) {
                    //加入购物车
                    doAddCart();
                } else {
                    IntentUtils.IntentToLogin(GoodsDetailActivity.this);
                }
                break;
        }
    }

    /**
     * Shows the service-hotline dialog for the given number and wires its buttons. An empty number
     * shows a toast and returns before any dialog is made.
     */
    private void showCallDialog(String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(this, "无法获取联系电话，请检查网络稍后再试");
            return;
        }

        // The dialog is created lazily and reused. It is shown before its text is set, and its
        // listeners are replaced on every call so they use the latest number.
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(this);
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel))
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");

        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactTel));
                startActivity(intent);
                dismissDialog();
            }
        });

        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    //关闭拨打电话对话框
    private void dismissDialog() {
        // Nulling after dismiss makes the next showCallDialog build a fresh dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 加入购物车请求
     */
    private void doAddCart() {
        // Adds one unit of the loaded goods to the user's cart. The request is skipped entirely
        // when the detail or its goods id is missing.
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("userId", mUtils.getUid());//用户id
        if (data != null) {
            if (data.getGoods_id() != null) {
                orderMap.put("goodsId", data.getGoods_id());
                orderMap.put("goodsNum", "1");
                LogUtils.i("传输的值" + URLBuilder.format(orderMap));
                try {
                    // A fresh AES key per request encrypts the form data; the same key is
                    // RSA-encrypted with the public key and sent alongside in the key field.
                    String aesKey = PayResultActivity.randomAesKey();
                    OkHttpUtils.post().url("https://www.mall-api.example/app/goods/saveCart")
                            .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format
                                    (orderMap)))
                            .addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build()
                            .execute(new Utils.MyResultCallback<NormalEntity>() {
                                @Override
                                public void onBefore(Request request) {
                                    super.onBefore(request);
                                    // Both branches show the shared progress dialog, creating it
                                    // first when null, and skip showing it while the activity is
                                    // finishing.
                                    if (loadingDialog == null) {
                                        loadingDialog = new CustomProgressDialog(GoodsDetailActivity.this);
                                        if (!isFinishing())
                                            loadingDialog.show();
                                    } else {
                                        if (!isFinishing())
                                            loadingDialog.show();
                                    }
                                }

                                @Override
                                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                                    String json = response.body().string().trim();
                                    LogUtils.i("json的值" + json);
                                    return new Gson().fromJson(json, NormalEntity.class);
                                }

                                @Override
                                public void onResponse(NormalEntity response) {
                                    if (response != null) {
                                        // Any code other than the string 200 counts as failure and
                                        // shows the server message; every branch closes the
                                        // progress dialog.
                                        if (response.getCode().equals("200")) {
                                            ToastUtils.showToast(GoodsDetailActivity.this, "添加成功");
                                            dismissDialog3();
                                        } else {
                                            ToastUtils.showToast(GoodsDetailActivity.this, "网络故障 " + response
                                                    .getMsg());
                                            dismissDialog3();
                                        }
                                    } else {
                                        ToastUtils.showToast(GoodsDetailActivity.this, "网络故障 ");
                                        dismissDialog3();
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e) {
                                    super.onError(call, e);
                                    dismissDialog3();
                                    LogUtils.i("网络请求失败 获取轮播图错误" + e);
                                    if (call.isCanceled()) {
                                        call.cancel();
                                    } else {
                                        ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,请稍后再试 ");
                                    }
                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recommended goods gathered across pages. The adapter is handed this same list each time it
     * changes, and item clicks index into it.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();

    @Override
    protected void initData() {
        // Starts the detail request and the first page of recommendations together; both are
        // asynchronous, so their replies can arrive in either order. The browse record is sent
        // only for a logged-in user because it carries the user id.
        doAsyncGetDetial();
        doAsyncGetList(pageNum);
        setRefresh();
        if(mUtils.isLogin()){
            doAsyncBrowseRecord();
        }
    }

    /**
     * Only load-more is handled; the pull-to-refresh handler is empty.
     */
    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before the request so it asks for the next page; failures in
                // doAsyncGetList lower it again.
                pageNum++;
                // The request runs 500 ms later on this thread's looper. Pull-to-refresh is turned
                // off before it is sent, and a successful reply turns it back on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false);
                        doAsyncGetList(pageNum);
                    }
                }, 500);
            }
        });
    }

    /**
     * Reloads recommendations for the current pageNum. On success it replaces RecomData with the
     * returned page instead of appending to it.
     */
    private void doRefreshData() {
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("pageNum", String.valueOf(pageNum));
        orderMap.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(orderMap));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.mall-api.example/app/goods/getRecommendGoods").tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format
                            (orderMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络故障了" + e);
                            mRecyclerView.refreshComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    // Clearing before adding leaves only this page, for example 10
                                    // items, even if earlier pages had been loaded.
                                    RecomData.clear();
                                    RecomData.addAll(response.getData());
                                    mGoodsDetailAdapter.setRecomData(RecomData);
                                    // On success and on a non-200 reply alike, pull-to-refresh is
                                    // turned back on and the refresh indicator ends.
                                    mRecyclerView.setPullRefreshEnabled(true);//允许下拉刷新
                                    mRecyclerView.refreshComplete();
                                    return;
                                }
                            }
                            LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                            mRecyclerView.setPullRefreshEnabled(true);//允许下拉刷新
                            mRecyclerView.refreshComplete();
                        }

                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            final String json = response.body().string().trim();
                            LogUtils.i("json的值。" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of ten recommended goods. Page 1 replaces RecomData; later pages append,
     * and an empty later page marks the list as having no more. pageNum1 is the page this request
     * was built for, so the callbacks test it rather than the field, which may have moved on.
     */
    private void doAsyncGetList(final int pageNum1) {
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("pageNum", String.valueOf(pageNum1));
        orderMap.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(orderMap));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.mall-api.example/app/goods/getRecommendGoods").tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format
                            (orderMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了" + e);
                            // Only load-more requests roll pageNum back on failure. For example, a
                            // failed page 3 returns pageNum to 2, so the next load-more asks for
                            // page 3 again. A failed first page leaves pageNum as it was.
                            if (pageNum1 != 1) {
                                mRecyclerView.loadMoreComplete();
                                pageNum--;
                            }
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        if (pageNum1 == 1) {
                                            RecomData.clear();
                                            RecomData.addAll(response.getData());
                                            mGoodsDetailAdapter.setRecomData(RecomData);
                                            // The first page also re-enables pull-to-refresh and
                                            // ends the refresh indicator.
                                            mRecyclerView.setPullRefreshEnabled(true);//允许下拉刷新
                                            mRecyclerView.refreshComplete();
                                            return;
                                        } else {
                                            // A non-empty later page is appended and ends the
                                            // load-more state. An empty one only sets no-more and
                                            // leaves pageNum at the empty page.
                                            if (response.getData().size() != 0) {
                                                RecomData.addAll(response.getData());
                                                mGoodsDetailAdapter.setRecomData(RecomData);
                                                mRecyclerView.loadMoreComplete();
                                            } else if (response.getData().size() == 0) {
                                                mRecyclerView.setNoMore(true);//没有更多
                                            }
                                            mRecyclerView.setPullRefreshEnabled(true);//允许下拉刷新
                                            return;
                                        }

                                    } else {
                                        // A 200 reply with null data only logs and returns,
                                        // leaving pageNum and the loading indicator as they were.
                                        LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                                        return;
                                    }
                                }
                            }
                            // Reached for a null response or a non-200 code; these are rolled back
                            // the same way as network errors.
                            LogUtils.i("我挂了" + (response != null ? response.getMsg() : null));
                            if (pageNum1 != 1) {
                                mRecyclerView.loadMoreComplete();
                                pageNum--;
                            }
                        }

                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            final String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新加载更多的请求
    private void doRequestData() {
        // Requests the page at the current pageNum and appends it to RecomData. Unlike
        // doAsyncGetList, its callbacks read the field itself, so a change to pageNum while the
        // request is in flight changes what gets rolled back.
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("pageNum", String.valueOf(pageNum));
        orderMap.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(orderMap));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.mall-api.example/app/goods/getRecommendGoods")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format
                            (orderMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            final String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            // The load-more state ends and pull-to-refresh is turned back on
                            // whether or not the call was cancelled.
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // Cancelled calls keep pageNum; other failures past page 1 show a
                                // toast and step pageNum back by one.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }

                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        if (response.getData().size() != 0) {
                                            RecomData.addAll(response.getData());
                                            mGoodsDetailAdapter.setRecomData(RecomData);
                                            mRecyclerView.loadMoreComplete();
                                        } else if (response.getData().size() == 0) {
                                            mRecyclerView.setNoMore(true);//没有更多
                                            pageNum--;
                                        }
                                    }
                                    mRecyclerView.setPullRefreshEnabled(true);//允许下拉刷新
                                    return;
                                }
                            }
                            // Non-200 replies show the server message, roll pageNum back and end
                            // the loading state.
                            ToastUtils.showToast(GoodsDetailActivity.this, "异常 :)" + response.getMsg());
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the goods detail. userId is sent only for a logged-in user with a non-empty id, and
     * goodsId only when the intent supplied one. On a 200 reply the detail is stored in data and
     * handed to the adapter; any other outcome shows a toast.
     */
    private void doAsyncGetDetial() {
        Map<String, String> orderMap = new HashMap<>();
        if (mUtils.isLogin() && !TextUtils.isEmpty(mUtils.getUid())) {
            orderMap.put("userId", mUtils.getUid());
        }
        if (goodsIds != null) {
            orderMap.put("goodsId", goodsIds);
        }
        LogUtils.i("商品详情传的值" + URLBuilder.format(orderMap));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.mall-api.example/app/goods/getGoodsDetail")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format
                            (orderMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseEntity<GoodDetailBean>>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Shares loadingDialog with doAddCart; if both requests overlap, they
                            // show and dismiss the same instance.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(GoodsDetailActivity.this);
                                if (!isFinishing())
                                    loadingDialog.show();
                            } else {
                                if (!isFinishing())
                                    loadingDialog.show();
                            }
                        }

                        @Override
                        public BaseEntity<GoodDetailBean> parseNetworkResponse(Response response) throws Exception {
                            final String json = response.body().string().trim();
                            LogUtils.i("productDetails - json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<GoodDetailBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<GoodDetailBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    data=null;
                                    // Stored here so the call and add-to-cart actions read the
                                    // same detail the adapter shows.
                                    data=response.getData();
                                    mGoodsDetailAdapter.setData(response.getData());

                                    dismissDialog3();
                                    return;
                                }
                            }
                            dismissDialog3();
                            // For a null response the message part is an empty string, so the
                            // toast shows only the fixed text.
                            ToastUtils.showToast(GoodsDetailActivity.this, "网络故障 " + (response != null ? response.getMsg() : ""));
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog3();
                            LogUtils.i("网络请求失败" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,无法获取商品详情信息 ");
                            }


                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests comment data with an empty parameter map and no key field. A 200 reply only closes
     * the progress dialog; the comment data itself is not read.
     */
    private void doAsyncGetJudge() {
        Map<String, String> orderMap = new HashMap<>();

        OkHttpUtils.post().url("https://www.mall-api.example/icon_phone_s/homePage/commentTwo")
                .addParams("data", URLBuilder.format(orderMap))
                .tag(this).build().execute(new Utils.MyResultCallback<BaseEntity<GoodsCommentData>>() {
            @Override
            public BaseEntity<GoodsCommentData> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i(" commentTwo - json的值" + json);
                return new Gson().fromJson(json, new TypeToken<BaseEntity<GoodsCommentData>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("网络故障" + e);
                dismissDialog3();

                // A cancelled call gets no toast; any other failure shows a message about
                // comments.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,无法获取评论信息 ");
                }
            }

            @Override
            public void onResponse(BaseEntity<GoodsCommentData> response) {
                if (response != null) {
                    if (response.getCode().equals("200")) {

                        dismissDialog3();
                        return;
                    }
                }
                ToastUtils.showToast(GoodsDetailActivity.this, "网络故障 " + response.getMsg());
                dismissDialog3();
            }


        });

    }

    /**
     * Does nothing when the dialog is already null, so every callback can call it without
     * checking; nulling it makes the next onBefore build a fresh one.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


}
