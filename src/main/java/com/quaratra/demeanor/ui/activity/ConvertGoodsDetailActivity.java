/*
 * Shows the detail screen for one exchangeable goods item, identified by the goodsId intent extra,
 * with a two-column grid of recommended goods below it. initView sets up the list, its adapter and
 * a scroll listener that fades the toolbar in as the list scrolls. initData then requests the
 * detail, installs the load-more listener, requests recommendation page 1 and, for a logged-in
 * user, posts a browse record. Detail and recommendation requests encrypt their formatted
 * parameter map with a fresh AES key, which is itself RSA-encrypted into the key field. The detail
 * result drives both the adapter and the exchange button, while recommendation pages accumulate in
 * RecomData, which the adapter and the item click handler share.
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
 * Description
 * 兑换商品详情
 */


public class ConvertGoodsDetailActivity extends BaseActivity implements CustomRollPagerView.ScrollChangeListener {

    @BindView(R.id.tv_good_detail_title)
    TextView tvTitle;
    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.rl_toolbar_all)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.im_return)
    ImageView imReturn;
     @BindView(R.id.btn_go_convert)
    TextView btnGoConvert;
    @BindView(R.id.recyclerView_content)
    XRecyclerView mRecyclerView;
    private int mHeight; // 头部从显示到不显示的高度
    /**
     * Running sum of every vertical scroll delta the list reports; it is never reset, so it stands
     * in for the list's scroll offset.
     */
    private int tempY;
    private CustomProgressDialog loadingDialog;
    /**
     * Latest detail from the server; it stays null until the detail request succeeds, so the
     * adapter is first built without it.
     */
    private GoodDetailBean data;
    private ConvertGoodsDetailContentAdapter mGoodsDetailAdapter;
    /**
     * Recommended goods gathered across pages; cleared only when a page-1 response arrives, and
     * indexed by the item click handler.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();
    private String goodsIds;
    /**
     * Next recommendation page to request; load-more increments it before its delayed request, and
     * nothing else in this class resets it.
     */
    private int pageNum = 1;


    @Override
    protected void initView() {
        // May be null when the extra is absent; the detail request then omits goodsId, while the
        // browse record still puts the null value into its map.
        goodsIds = getIntent().getStringExtra("goodsId");

        hideTitle();
        transTitle(vHead);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        // Built with data still null; the detail response later hands the bean over through
        // setData, and recommendation pages arrive through setRecomData.
        mGoodsDetailAdapter = new ConvertGoodsDetailContentAdapter(this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        mGoodsDetailAdapter.setOnItemClickListener(new ConvertGoodsDetailContentAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ConvertGoodsDetailActivity.this, ConvertsGoodsDetailActivity.class);
                // Subtracts five from the adapter position to get the RecomData index, so adapter
                // position 5 opens the first recommended item.
                intent.putExtra("goodsId",RecomData.get(position-5).getGoods_id());
                startActivity(intent);
            }
        });

        // Spacing values are converted from dp to pixels so the gaps scale with screen density.
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10),
                AuthorUtils.dip2px(this, 7),4);
        mRecyclerView.addItemDecoration(decoration);
        //获取头布局高度
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the height is measured once, after the first
                // layout, rather than on every later layout pass.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Fade distance is the dis150 dimension minus the header's height; for example,
                // 450px minus a 75px header gives mHeight 375.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150)-vHead.getHeight());

            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive when scrolling toward later items, so tempY grows as the content
                // moves up.
                tempY = tempY + dy;
                LogUtils.i("tempY的值"+tempY);
                // At or above the top, the title and both bars are fully transparent and the
                // return icon's background is fully opaque.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);

                } else if (tempY > 0 && tempY < mHeight) {

                    // With mHeight 375 and tempY 150, scale is 0.4 and alpha is 102, so the bars
                    // get argb(102,250,89,126) and the return icon background gets alpha 153. If
                    // mHeight is zero or negative, this branch can never run and any positive
                    // scroll goes straight to the final branch.
                    float scale = (float) tempY / mHeight;
                    float alpha = (255 * scale);
                    vHead.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));
                    tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));
                    imReturn.getBackground().setAlpha(255 - (int) alpha);

                } else {
                    // Past the fade distance, the bars switch to the resource colour at full
                    // opacity and the return icon's background is hidden.
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                }

            }
        });
    }

    @Override
    protected void initData() {

        // The detail request opens the loading dialog; the list request runs in parallel and does
        // not touch that dialog.
        doAsyncGetDetial();
        setRefresh();
        doAsyncGetList(pageNum);
        // The browse record carries the user id, so it is sent only for a logged-in user.
        if (mUtils.isLogin()){
            doAsyncBrowseRecord();
        }


    }

    /**
     * Banner page callbacks required by the implemented listener interface; none of them does
     * anything here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * 添加浏览记录
     */

    private void doAsyncBrowseRecord() {
        // toType is sent as the fixed string "2" and toId as the goods id from the intent.
        Map<String,String> map = new HashMap<>();
        map.put("userId",mUtils.getUid());
        map.put("toType","2");
        map.put("toId",goodsIds);
        LogUtils.i("传输的值"+URLBuilder.format(map));

        try {
            // Unlike the other two requests, data here goes as plain formatted text, and key is
            // the RSA encryption of a fixed string rather than of a per-request AES key.
            OkHttpUtils
                    .post()
                    .url("https://api.shop-server.example/app/user/addBrowseRecord")
                    .tag(ConvertGoodsDetailActivity.this)
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The response body can be read only once, so it is read into a string
                            // here before being logged and parsed.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        // A successful browse record needs no UI change, so the parsed response is
                        // ignored.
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

    /**
     * 设置刷新
     */
    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page number moves forward at once, before the delayed request is sent, so
                // the value the Runnable reads is the new page.
                pageNum++;
                // The Handler is created on the UI thread, so the request starts on the main
                // looper 500 ms later. Pull-refresh is disabled until the page response re-enables
                // it.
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
     * 获取推荐商品列表
     * @param mPageNum
     */
    private void doAsyncGetList(final int mPageNum) {
        Map<String,String> map= new HashMap<>();


        // Each page holds up to 10 items; an empty page is what signals the end of the list.
        map.put("pageNum",String.valueOf(mPageNum));
        map.put("pageSize",String.valueOf(10));
        LogUtils.i("传输的值"+URLBuilder.format(map));
        try {
            // A new AES key is generated for every call; only its RSA-encrypted form travels with
            // the AES-encrypted data.
            String aesKey = PayResultActivity.randomAesKey();
            // Both tag calls pass the same activity instance, so the request ends up with that one
            // tag either way.
            OkHttpUtils
                    .post()
                    .url("https://api.shop-server.example/app/goods/getRecommendExGoods")
                    .tag(ConvertGoodsDetailActivity.this)
                    .addParams("data", AESUtils.encryptData(aesKey,URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()

                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {}.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> response) {
                            if (response!=null && response.getCode().equals("200")){
                                if (response.getData()!=null){
                                    // mPageNum is captured per call, so the response knows which
                                    // page it answers even after pageNum has moved on; page 1
                                    // replaces the list instead of appending.
                                    if (mPageNum==1){
                                        RecomData.clear();
                                        RecomData.addAll(response.getData());
                                        mGoodsDetailAdapter.setRecomData(RecomData);
                                        mRecyclerView.setPullRefreshEnabled(true);
                                        mRecyclerView.refreshComplete();

                                    }else {
                                        // A non-empty later page is appended and ends the
                                        // load-more spinner, while an empty page marks the list as
                                        // finished and leaves the appended data unchanged.
                                        if (response.getData().size()!=0){
                                            RecomData.addAll(response.getData());
                                            mGoodsDetailAdapter.setRecomData(RecomData);
                                            mRecyclerView.loadMoreComplete();
                                        }else if (response.getData().size()==0){
                                            mRecyclerView.setNoMore(true);
                                        }
                                        mRecyclerView.setPullRefreshEnabled(true);
                                    }
                                }else {
                                    LogUtils.i("返回错误了"+response.getMsg()+response.getCode());
                                }
                            }else {
                                LogUtils.i("我挂了"+(response != null ? response.getMsg() : null));
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了"+e);

                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_convert_goods_detail;
    }


    /**
     * Share does nothing. Exchange opens the order screen for a logged-in user and the login
     * screen otherwise.
     */
    @OnClick({R.id.goods_detial_rl_return, R.id.btn_go_convert,R.id.goods_detial_rl_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            case R.id.goods_detial_rl_share:


                break;
            case R.id.btn_go_convert:

                if (mUtils.isLogin()) {
                    // Passes the goods id, a null third argument and the fixed string "1" to the
                    // order screen.
                    IntentUtils.IntentToConvertGoodsOrder(this, goodsIds,null,"1");
                }else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
        }
    }
    /**
     * Fetches the detail; userId is included only for a logged-in user with a non-empty uid, and
     * goodsId only when the extra was present, so an empty map is possible.
     */
    private void doAsyncGetDetial() {
        Map<String, String> map = new HashMap<>();

        if (mUtils.isLogin() && !TextUtils.isEmpty(mUtils.getUid())) {
            map.put("userId", mUtils.getUid());
        }
        if (goodsIds!=null){
            map.put("goodsId", goodsIds);
        }
        LogUtils.i("商品详情传的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://api.shop-server.example/app/goods/getExGoodsDetail")
                    .addParams("data", AESUtils.encryptData(aesKey,URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)

                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<GoodDetailBean>>() {

                        // Reuses the existing dialog if there is one; a new dialog is still
                        // created while finishing, but it is only shown if the activity is not
                        // finishing.
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (null == loadingDialog) {

                                loadingDialog = new CustomProgressDialog(ConvertGoodsDetailActivity.this);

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
                            String json = response.body().string().trim();
                            LogUtils.i("productDetails - json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<GoodDetailBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<GoodDetailBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                // Stores the bean, then updates the exchange button and the
                                // adapter from the same object before closing the dialog.
                                data = null;
                                data = response.getData();
                                setData(response.getData());
                                mGoodsDetailAdapter.setData(response.getData());
                                dismissDialog3();
                            } else {
                                dismissDialog3();
                                // Falls back to an empty message when the parsed response is null,
                                // so the toast still shows.
                                ToastUtils.showToast(ConvertGoodsDetailActivity.this, "网络故障 " + (response != null ? response.getMsg() : ""));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog3();
                            LogUtils.i("网络请求失败" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(ConvertGoodsDetailActivity.this, "网络故障,无法获取商品详情信息 ");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(GoodDetailBean data) {
        // Stock above zero enables the exchange button; zero or a negative value disables it.
        if (data.getGoods_stock() > 0) {
            btnGoConvert.setEnabled(true);
        } else {
            btnGoConvert.setEnabled(false);
        }
    }





    /**
     * Posts an empty parameter map as plain data with no key field. The parsed comment data is not
     * kept: a 200 reply only closes the dialog, and any other code shows the server message.
     */
    private void doAsyncGetJudge() {
        HashMap<String, String> map = new HashMap<>();

        OkHttpUtils
                .post()
                .url("https://api.shop-server.example/icon_phone_s/homePage/commentTwo")
                .addParams("data", URLBuilder.format(map))
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<GoodsCommentData>>() {
                    @Override
                    public BaseEntity<GoodsCommentData> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i(" commentTwo - json的值" + json);
                        return new Gson().fromJson(json, new TypeToken<BaseEntity<GoodsCommentData>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<GoodsCommentData> response) {
                        if (response != null && response.getCode().equals("200")) {
                            dismissDialog3();
                        } else {
                            ToastUtils.showToast(ConvertGoodsDetailActivity.this, "网络故障 " + response.getMsg());
                            dismissDialog3();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtils.i("网络故障" + e);
                        dismissDialog3();
                        // A cancelled call fails quietly, while any other failure shows a toast.
                        if (call.isCanceled()) {
                            call.cancel();
                        } else {
                            ToastUtils.showToast(ConvertGoodsDetailActivity.this, "网络故障,无法获取评论信息 ");
                        }
                    }
                });


    }


    /**
     * Dismissing also clears the field, so the next onBefore builds a fresh dialog, and a second
     * call does nothing because the field is already null.
     */
    private void dismissDialog3() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
