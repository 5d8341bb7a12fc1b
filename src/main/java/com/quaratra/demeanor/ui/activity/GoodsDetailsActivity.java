/*
 * Shows one product's detail screen: it reads goodsId from the launching intent, loads the product
 * detail and pages of recommended goods into a two-column XRecyclerView, and fades the title bar
 * in as the list scrolls. initView wires the views, adapter and listeners, then initData sends the
 * detail request and the page-1 recommendation request, and records a browse entry for logged-in
 * users. Most requests post a formatted map as "data" after passing it through AESUtils with
 * AES_PWD, send AES_PWD through RSAUtils as "key", parse the JSON body with Gson and treat code
 * "200" as success. The detail result is kept in data, which the add-to-cart and hotline buttons
 * read. pageNum is shared by the load-more listener and the rollback in restorePage.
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
import com.quaratra.demeanor.utils.ActivityUtil;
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
import com.jcodecraeer.xrecyclerview.ProgressStyle;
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
 * <p>
 * 功能：商品详情
 * <p>
 */
public class GoodsDetailsActivity extends BaseActivity {
    /**
     * Static final, so it is computed once when the class is initialised, and every request from
     * every instance of this screen uses the same value both to encrypt "data" and, through
     * RSAUtils, as the "key" parameter.
     */
    private static final String AES_PWD = PayResultActivity.randomAesKey();

    @BindView(R.id.goods_detial_btn_buy)
    Button btnBuy;
    @BindView(R.id.goods_detail_head_v)
    View vHead;
    @BindView(R.id.goods_detial_tv_title)
    TextView tvTitle;
    @BindView(R.id.goods_detial_rl_top_tablayout)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.goods_detial_im_return)
    ImageView imReturn;
    @BindView(R.id.goods_detial_rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.goods_detial_rv_content)
    XRecyclerView mRecyclerView;
    /**
     * Comment data stored by doAsyncGetJudge on a "200" response; it stays null until then.
     */
    private GoodsCommentData mJudge;
    /**
     * Product detail from the last successful doAsyncGetDetial response; null until it arrives,
     * and doAddCart and the hotline click both check it before use.
     */
    private GoodDetailBean data;
    private GoodsDetailContentAdapter mGoodsDetailAdapter;
    /**
     * Scroll distance in pixels over which the title bar fades from clear to opaque; 0 until the
     * first global layout pass sets it.
     */
    private int mHeight;
    private int tempY; //列表累计滚动的y距离
    /**
     * Product id from the "goodsId" intent extra; may be null, in which case the detail request
     * omits it.
     */
    private String goodsIds;
    String url;

    private CustomProgressDialog loadingDialog;

    /**
     * Last recommendation page that was requested; onLoadMore raises it before the request, and
     * restorePage or doRequestData lower it again when that page fails.
     */
    private int pageNum = 1;

    /**
     * Recommended goods shown after the detail rows; page 1 replaces its contents, later pages
     * append, and the list is handed to the adapter after each change.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();


    @Override
    protected int getContentView() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {

        // Registers this screen in ActivityUtil's list; onDestroy removes it again, and the
        // recommendation click checks the list size.
        ActivityUtil.addActivity(this);//添加界面到管理栈
        //取出传递的商品的id
        Intent intent = getIntent();
        goodsIds = intent.getStringExtra("goodsId");
        // Hides the base title so the custom header vHead, made translucent by transTitle, serves
        // as the title bar.
        hideTitle();
        transTitle(vHead);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallClipRotate);
        mRecyclerView.setHeaderShow(false);
        // data is still null here, because the detail arrives later through
        // mGoodsDetailAdapter.setData.
        mGoodsDetailAdapter = new GoodsDetailContentAdapter(GoodsDetailsActivity.this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        // Item spacing converted from 10dp and 7dp to pixels so the gaps scale with screen
        // density.
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(GoodsDetailsActivity.this, 10), AuthorUtils.dip2px(GoodsDetailsActivity.this, 7), 4);
        mRecyclerView.addItemDecoration(decoration);


        //获取高度
        ViewTreeObserver vto2 = vHead.getViewTreeObserver();
        // The header height is known only after layout, so the height is read in the first global
        // layout callback.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so mHeight is computed a single time rather than on every later
                // layout pass.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Fade distance = dis150 minus the header height, rounded; e.g. a 300px dimension
                // with a 100px header gives mHeight 200. If the result is 0 or less, the fade
                // branch below is never taken and any downward scroll jumps straight to the opaque
                // bar.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });


        /**
         * RecyclerView监听item点击事件
         * */
        mGoodsDetailAdapter.setOnItemClickListener(new GoodsDetailContentAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {//搭配推荐项的点击查看详情

                // Opens another instance of this same screen for the clicked recommendation.
                Intent intent = new Intent(GoodsDetailsActivity.this, GoodsDetailsActivity.class);
                //跳转前获取要查看商品的id
                intent.putExtra("goodsId", RecomData.get(position - 5).getGoods_id());
                startActivity(intent);
                // When more than one activity is registered, ActivityUtil.removeOldActivity is
                // called after the new screen starts.
                if (ActivityUtil.activityList.size() > 1) {
                    //查看了一个之后，把前面的界面给关闭了
                    ActivityUtil.removeOldActivity();
                }


            }
        });

        //根据滚动距离渐变标题栏
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Running total of vertical scroll; dy is negative when scrolling up, so the total
                // falls back to 0 at the top.
                tempY += dy;
                LogUtils.i("tempY的值" + tempY);
                // At or above the top the title, header and tab bar are fully transparent and the
                // back icon's background fully opaque.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    // Alpha grows linearly with scroll: tempY 50 with mHeight 200 gives 50 / 200 *
                    // 255 = 63.75, cast to 63, while the back icon's background gets 255 - 63 =
                    // 192.
                    float scale = (float) tempY / mHeight * 255;
                    vHead.setBackgroundColor(Color.argb((int) scale, 250, 89, 126));
                    tvTitle.setTextColor(Color.argb((int) scale, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) scale, 250, 89, 126));
                    imReturn.getBackground().setAlpha(255 - (int) scale);
                } else {
                    // Past mHeight the bar uses the solid colour resources and the back icon's
                    // background is hidden.
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);

                }
            }
        });

    }


    /**
     * Butter Knife binds this handler to the five view ids listed; any other id falls into the
     * default case.
     */
    @OnClick({R.id.goods_detial_buy, R.id.goods_detial_rlcart, R.id.goods_detial_rl_like, R.id.goods_detial_add, R.id.goods_detial_rl_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            case R.id.goods_detial_buy:
                //判断是否登陆
                if (mUtils.isLogin()) {
                    // Logged-in users go straight to the order screen with this product id, a null
                    // third argument and "1" as the last argument.
                    IntentUtils.IntentToGoodsOrder(GoodsDetailsActivity.this, goodsIds, null, "1");
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.goods_detial_rlcart:
                // Opens MainActivity with the "page" extra "3", then leaves this screen with
                // onBackPressed.
                Intent intent = new Intent(GoodsDetailsActivity.this, MainActivity.class);
                intent.putExtra("page", "3");
                startActivity(intent);
                onBackPressed();
                break;
            case R.id.goods_detial_add://添加购物车
                if (mUtils.isLogin()) {
                    doAddCart();

                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.goods_detial_rl_like: //客服热线
                // The hotline dialog opens only once the detail has loaded with a non-empty phone;
                // otherwise the tap does nothing.
                if (data != null && data.getHospital_phone() != null && !data.getHospital_phone().equals("")) {
                    showCallDialog(data.getHospital_phone());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 商品添加到购物车的接口数据请求
     */
    private void doAddCart() {
        // Sends one unit of the loaded product to the cart endpoint, with the usual encrypted
        // "data" and "key" parameters.
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", mUtils.getUid());
        // Without a loaded detail there is no goods id, so the method returns before any request
        // is built.
        if (data != null && data.getGoods_id() != null) {
            maps.put("goodsId", data.getGoods_id());
        } else {
            return;
        }
        maps.put("goodsNum", "1");
        LogUtils.i("传输的值" + URLBuilder.format(maps));
        try {
            // tag(this) marks the call with this activity so OkHttpUtils can cancel it by tag; the
            // encryption calls run before the request is sent, so an exception from them lands in
            // the catch below and no request goes out.
            OkHttpUtils.post().url("https://www.shop.example/app/goods/saveCart").addParams("data", AESUtils.encryptData(AES_PWD, URLBuilder.format(maps))).addParams("key", RSAUtils.encryptByPublicKey(AES_PWD)).tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // loadingDialog is shared with the detail request; a new one is created only
                    // when none exists, and it is shown only while the activity is not finishing,
                    // to avoid showing a dialog on a closing window.
                    if (loadingDialog == null) {
                        loadingDialog = new CustomProgressDialog(GoodsDetailsActivity.this);
                        if (!isFinishing()) {
                            loadingDialog.show();
                        }
                    } else {
                        if (!isFinishing()) {
                            loadingDialog.show();
                        }
                    }
                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    // Reads the whole body as a string and maps it to NormalEntity with Gson; a
                    // parse exception here reaches onError instead of onResponse.
                    String Json = response.body().string().trim();
                    LogUtils.i("json的值" + Json);
                    Gson gson = new Gson();
                    NormalEntity mBean = gson.fromJson(Json, NormalEntity.class);
                    return mBean;
                }

                @Override
                public void onResponse(NormalEntity response) {
                    if (response != null) {
                        // Only code "200" counts as success; every branch below dismisses the
                        // loading dialog so it cannot stay on screen.
                        if (response.getCode().equals("200")) {
                            ToastUtils.showToast(GoodsDetailsActivity.this, "添加成功");
                            dismissDialog3();
                        } else {
                            ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障 " + response.getMsg());
                            dismissDialog3();
                        }
                    } else {
                        ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障 ");
                        dismissDialog3();
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog3();
                    LogUtils.i("网络请求失败 获取轮播图错误" + e);
                    // A call that was cancelled ends without a toast; only other failures show the
                    // retry message.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试 ");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
        // Runs after initView. The detail and page-1 requests are sent one after the other without
        // waiting, so either response may arrive first.
        doAsyncGetDetial();
        doAsyncGetList(pageNum);
        //给列表加入刷新界面.以及加载更多
        setRefresh();

        //首先判断是否登陆
        if (mUtils.isLogin()) {
            //添加记录
            doAsyncBrowseRecord();
        }

    }

    /**
     * 进入此商品详情页，添加记录
     */
    private void doAsyncBrowseRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("toType", "1");
        map.put("toId", goodsIds);//商品的id
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/user/addBrowseRecord")
                    .tag(this)
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_PWD))
                    .build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String Json = response.body().string().trim();
                    LogUtils.i("json的值" + Json);
                    Gson gson = new Gson();
                    NormalEntity mBean = gson.fromJson(Json, NormalEntity.class);
                    return mBean;
                }

                // The response is parsed but ignored; failures are only logged.
                @Override
                public void onResponse(NormalEntity response) {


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

    //列表刷新界面以及加载更多
    private void setRefresh() {
        //下拉刷新不做处理
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page number is raised at once, but the request goes out 500ms later on the
                // main thread through a Handler created here.
                pageNum = pageNum + 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false);//加载更多期间不允许下拉刷新
                        doAsyncGetList(pageNum);
                    }
                },500);

            }
        });
    }


    /**
     * 刷新请求数据
     */
    private void doRefreshData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/goods/getRecommendGoods")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(AES_PWD, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_PWD))
                    .tag(this)
                    .build().execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                @Override
                public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                    String Json = response.body().string().trim();
                    LogUtils.i("json的值。" + Json);
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic argument so Gson builds RecomGoodBean items
                    // instead of untyped maps.
                    BaseListEntity mBean = gson.fromJson(Json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                    }.getType());
                    return mBean;
                }

                @Override
                public void onResponse(BaseListEntity<RecomGoodBean> response) {
                    if (response != null && response.getCode().equals("200")) {
                        // Clears and refills the shared list rather than appending, so refreshing
                        // never duplicates items.
                        RecomData.clear();
                        RecomData.addAll(response.getData());
                        mGoodsDetailAdapter.setRecomData(RecomData);
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                    } else {
                        LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("网络故障了" + e);
                    mRecyclerView.refreshComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    if (call.isCanceled() == true) {
                        call.cancel();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 请求推荐商品的数据
     *
     * @param pageNums
     */
    private void doAsyncGetList(final int pageNums) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNums));
        map.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/goods/getRecommendGoods")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(AES_PWD, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_PWD))
                    .tag(this)
                    .build().execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                @Override
                public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                    String Json = response.body().string().trim();
                    LogUtils.i("json的值" + Json);
                    Gson gson = new Gson();
                    BaseListEntity mBean = gson.fromJson(Json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                    }.getType());
                    return mBean;
                }

                @Override
                public void onResponse(BaseListEntity<RecomGoodBean> response) {
                    if (response != null && response.getCode().equals("200")) {
                        // A "200" response with a null list is treated as a failure, so
                        // NetChangeQuestPage2 only receives non-null data.
                        if (response.getData() != null) {
                            NetChangeQuestPage2(response, pageNums);
                        } else {
                            LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                            restorePage(pageNums);
                        }
                    } else {
                        LogUtils.i("我挂了" + (response != null ? response.getMsg() : null));
                        restorePage(pageNums);
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("我故障了" + e);
                    if (call.isCanceled() == true) {
                        call.cancel();
                    }
                    // Runs after any cancel check, so even a cancelled request rolls the page
                    // back.
                    restorePage(pageNums);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** 推荐商品加载失败:结束加载更多,页码退回,恢复下拉刷新 */
    private void restorePage(int pageNums) {
        // Page 1 has no earlier page, so pageNum stays 1; e.g. a failure on page 3 sets pageNum to
        // 2, and the next load-more asks for page 3 again.
        if (pageNums != 1) {
            pageNum = pageNums - 1;
            mRecyclerView.loadMoreComplete();
        }
        mRecyclerView.setPullRefreshEnabled(true);
    }

    /**
     * 功能：推荐商品请求成功后更新列表
     * 1.第一页：替换数据并结束刷新
     * 2.加载更多：追加数据，没有更多数据时设置到底
     */
    private void NetChangeQuestPage2(BaseListEntity<RecomGoodBean> response, final int pageNums) {
        // Page 1 replaces the list and ends the pull-refresh indicator.
        if (pageNums == 1) { //加载到第一页
            RecomData.clear();
            RecomData.addAll(response.getData());
            mGoodsDetailAdapter.setRecomData(RecomData);
            mRecyclerView.setPullRefreshEnabled(true);//重置下拉刷新
            mRecyclerView.refreshComplete();
        } else {
            // A non-empty later page is appended and the load-more footer is reset; an empty page
            // marks the list as ended with setNoMore and keeps pageNum unchanged.
            if (response.getData().size() != 0) {
                RecomData.addAll(response.getData());
                mGoodsDetailAdapter.setRecomData(RecomData);
                mRecyclerView.loadMoreComplete();
            } else if (response.getData().size() == 0) { //到底部了，没有更多数据了已经
                mRecyclerView.setNoMore(true);
            }
            mRecyclerView.setPullRefreshEnabled(true);
        }
    }

    /**
     * 加载更多请求数据，失败时恢复页码
     */
    private void doRequestData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/goods/getRecommendGoods")
                    .addParams("data", AESUtils.encryptData(AES_PWD, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_PWD))
                    .tag(this)
                    .build().execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                @Override
                public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                    String Json = response.body().string().trim();
                    LogUtils.i("userOrders json的值" + Json);
                    Gson gson = new Gson();
                    BaseListEntity mBean = gson.fromJson(Json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                    }.getType());
                    return mBean;
                }

                @Override
                public void onResponse(BaseListEntity<RecomGoodBean> response) {
                    if (response != null && response.getCode().equals("200")) {
                        if (response.getData() != null) {
                            if (response.getData().size() != 0) {
                                RecomData.addAll(response.getData());
                                mGoodsDetailAdapter.setRecomData(RecomData);
                                mRecyclerView.loadMoreComplete();
                            } else if (response.getData().size() == 0) { //没有更多数据了
                                mRecyclerView.setNoMore(true);
                                pageNum--;
                            }
                        }
                        mRecyclerView.setPullRefreshEnabled(true);
                    } else {
                        ToastUtils.showToast(GoodsDetailsActivity.this, "异常 :)" + response.getMsg());
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setPullRefreshEnabled(true);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    if (call.isCanceled()) {
                        LogUtils.i("我进入到加载更多cancel了");
                        call.cancel();
                    } else if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hotline dialog, kept between calls and set to null on dismiss, so the next showCallDialog
     * builds a new one.
     */
    CustomNormalContentDialog mDialog;

    /**
     * 功能：显示拨打客服电话的对话框。
     *
     * @param phone
     */
    private void showCallDialog(final String phone) {
        // An empty phone shows a toast and opens no dialog.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(this);
        }
        if (!mDialog.isShowing()) {
            // An existing dialog is not shown twice; the title, text and listeners below are set
            // again on every call.
            mDialog.show();
        }
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(phone)) {
            mDialog.getTvContent().setText("拨打" + phone + "热线，联系官方客服");
        }
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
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

    /**
     * 取消dialog
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the field makes the next showCallDialog build a fresh dialog instead of
            // reusing a dismissed one.
            mDialog = null;
        }
    }

    /**************************************************
     *   异步数据请求获取商品的详情页面的数据
     ***************************************************/
    private void doAsyncGetDetial() {
        Map<String, String> map = new HashMap<>();
        //用户已登陆时带上用户id
        if (mUtils.isLogin() && !TextUtils.isEmpty(mUtils.getUid())) {
            map.put("userId", mUtils.getUid());
        }
        if (goodsIds != null) {
            map.put("goodsId", goodsIds);
        }
        LogUtils.i("商品详情传的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/goods/getGoodsDetail")
                    .addParams("data", AESUtils.encryptData(AES_PWD, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_PWD))
                    .tag(this)
                    .build().execute(new Utils.MyResultCallback<BaseEntity<GoodDetailBean>>() {
                // Shows the same shared loadingDialog as doAddCart, creating it only when none
                // exists.
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    if (loadingDialog == null) {
                        loadingDialog = new CustomProgressDialog(GoodsDetailsActivity.this);
                        if (!isFinishing()) {
                            loadingDialog.show();
                        }
                    } else {
                        if (!isFinishing()) {
                            loadingDialog.show();
                        }
                    }
                }

                @Override
                public BaseEntity<GoodDetailBean> parseNetworkResponse(Response response) throws Exception {
                    String Json = response.body().string().trim();
                    LogUtils.i("productDetails - json的值" + Json);
                    Gson gson = new Gson();
                    BaseEntity<GoodDetailBean> mBean = gson.fromJson(Json, new TypeToken<BaseEntity<GoodDetailBean>>() {
                    }.getType());
                    return mBean;
                }

                @Override
                public void onResponse(BaseEntity<GoodDetailBean> response) {
                    if (response != null) {
                        if (response.getCode().equals("200")) {
                            // Stores the new detail before the adapter update, so the add-to-cart
                            // and hotline handlers see it from now on.
                            data = null;
                            data = response.getData();
                            setData(response.getData());
                            //设置数据更新界面
                            mGoodsDetailAdapter.setData(response.getData());

                            dismissDialog3();
                        } else {
                            dismissDialog3();
                            ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障 " + response.getMsg());
                        }
                    } else {
                        dismissDialog3();
                        ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障 ");
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog3();
                    LogUtils.i("网络请求失败" + e);
                    // A cancelled call ends silently; other errors show a toast saying the detail
                    // could not be loaded.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,无法获取商品详情信息 ");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论数据
     */
    private void doAsyncGetJudge() {
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils.post()
                .url("https://www.shop.example/icon_phone_s/homePage/commentTwo")
                .addParams("data", URLBuilder.format(map))
                .tag(this)
                .build().execute(new Utils.MyResultCallback<BaseEntity<GoodsCommentData>>() {

            @Override
            public BaseEntity<GoodsCommentData> parseNetworkResponse(Response response) throws Exception {
                String Json = response.body().string().trim();
                LogUtils.i(" commentTwo - json的值" + Json);
                Gson gson = new Gson();
                BaseEntity<GoodsCommentData> mBean = gson.fromJson(Json, new TypeToken<BaseEntity<GoodsCommentData>>() {
                }.getType());
                return mBean;
            }

            @Override
            public void onResponse(BaseEntity<GoodsCommentData> response) {
                if (response != null) {
                    if (response.getCode().equals("200")) {
                        mJudge = null;
                        mJudge = response.getData();
                        // Dismisses the shared loading dialog on every outcome, even though this
                        // request never shows it.
                        dismissDialog3();
                    } else {
                        ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障 " + response.getMsg());
                        dismissDialog3();
                    }
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障 " + response.getMsg());
                    dismissDialog3();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("网络故障" + e);
                dismissDialog3();
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,无法获取评论信息 ");
                }
            }
        });

    }


    private void setData(GoodDetailBean data) {
    }

    /**
     * Dismisses and clears the shared loading dialog, so the next onBefore creates a new one;
     * calling it when nothing is showing does nothing.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ActivityUtil.addActivity in initView, so a destroyed screen no longer counts
        // in the activity list size check.
        ActivityUtil.removeActivity(this);//移除界面到管理栈
    }
}
