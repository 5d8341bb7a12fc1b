/*
 * Renders a product detail page as a RecyclerView list with four fixed rows followed by
 * recommended products. Row 0 holds the image banner, price and a favorite toggle, row 1 the first
 * review, row 2 the hospital card with an embedded WebView, row 3 a recommendation header, and
 * rows 4 onward one recommended product each. The favorite toggle sends an encrypted form request
 * and, on success, flips the collection flag on the shared detail bean and rebinds every row. Call
 * setData and setRecomData to replace the bound data, and set the item click listener before
 * recommendation rows are created.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.GoodDetailBean;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.demeanor.ui.activity.HospDeatilsActivity;
import com.quaratra.demeanor.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.CustomBanner.CustomRollPagerView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.StarBar;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/**
 * Adapter positions map to rows in a fixed way: positions 0 to 3 are the fixed rows, and position
 * p ≥ 4 shows recommendation p − 4. Both getItemViewType and onBindViewHolder depend on this
 * mapping.
 */
public class GoodsDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static String TAG = GoodsDetailContentAdapter.class.getSimpleName();
    /**
     * Login helper. The favorite click checks isLogin with it, and the favorite requests take
     * their userId from it.
     */
    private UserUtils uid = null;
    private Context mContext = null;
    /**
     * Detail bean shared by the first three rows; while it is null those rows bind nothing. The
     * favorite requests change its collection flag in place.
     */
    private GoodDetailBean data = null;
    /**
     * Recommendation list; while it is null or empty, getItemCount stays at the four fixed rows.
     */
    private List<RecomGoodBean> recomData;
    /**
     * Handed to each recommendation holder when the holder is created, so holders that already
     * exist keep the listener they were built with.
     */
    SpendDetialClickListener mItemClickListener;
    /**
     * Replaced with a new banner adapter on each bind of row 0; the page listener reads its real
     * count.
     */
    public GoodsBannerAdapter mBannerAdapter;
    float soldRatio;
    /**
     * Holds the WebView's height as measured when a page finishes loading.
     */
    private int height;
    /**
     * Loading dialog shared by both favorite requests. It is created on demand in onBefore and set
     * back to null by dismissDialog3.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Makes the WebView load its URL only once per adapter instance, so later rebinds (for example
     * after a favorite toggle) do not reload the page.
     */
    boolean isLoadUrl = true;

    /**
     * recomData starts as null, so the list shows only the four fixed rows until setRecomData is
     * called.
     */
    public GoodsDetailContentAdapter(Context context, GoodDetailBean data, UserUtils uid) {
        this.mContext = context;
        this.data = data;
        this.uid = uid;
    }

    /**
     * Takes effect only for recommendation holders created after this call, because the listener
     * is passed into each holder's constructor.
     */
    public void setOnItemClickListener(final SpendDetialClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // On a grid, the fixed rows and the first recommendation (positions 0 to 4) always
            // take a span of 2. Positions after 4 ask the XRecyclerView for their span, so in that
            // case the RecyclerView must be an XRecyclerView.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position > 4) {
                        return ((XRecyclerView) recyclerView).getSpanSize(position, gridManager);
                    }
                    return 2;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 0 to 3 match the fixed rows one to one. Every other type, which
        // getItemViewType gives only as 4, inflates a recommendation item.
        if (viewType == 0) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_banner, parent, false));
        } else if (viewType == 1) {
            return new JudgeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_judge, parent, false));
        } else if (viewType == 2) {
            return new HospitalInfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_hospital, parent, false));
        } else if (viewType == 3) {
            return new GoodRecommendTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_title, parent, false));
        } else {
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_item, parent, false), mItemClickListener);
        }
    }

    /**
     * 绑定常规约束字段
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BannerViewHolder) {
            // The banner row stays unbound until setData supplies a bean.
            if (data != null) {
                final BannerViewHolder bannerHolder = (BannerViewHolder) holder;
                bannerHolder.mBanner.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                    }
                });
                Log.e(TAG, "getGoods_listimg: " + (data.getGoods_listimg() == null ? 0 : data.getGoods_listimg().size()));
                ViewGroup.LayoutParams layoutParams = bannerHolder.mBanner.getLayoutParams();
                // Sets the banner height to the screen width, which makes it square; for example,
                // a 1080 px wide screen gives a 1080 × 1080 banner.
                layoutParams.height = ScreenUtil.getScreenWidth(mContext);
                bannerHolder.mBanner.setLayoutParams(layoutParams);
                bannerHolder.mBanner.stopNestedScroll();
                bannerHolder.mBanner.setHintView(null);
                /**banner设置*/
                mBannerAdapter = new GoodsBannerAdapter(bannerHolder.mBanner, data.getGoods_listimg(), mContext, "1");
                bannerHolder.mBanner.setAdapter(mBannerAdapter);
                /**banner滑动监听*/
                bannerHolder.mBanner.setScrollChangeListener(new CustomRollPagerView.ScrollChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Reduces the pager position to a slot inside the real image count and
                        // shows it counting from 1. For example, with 3 images, position 7 becomes
                        // 1 and the counter shows 2.
                        position = position % mBannerAdapter.getRealCount();
                        ((BannerViewHolder) holder).tvNow.setText(position + 1 + "");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
                    }
                });
                // The counter tag, such as "/3", appears only when there is more than one image;
                // with zero or one image it is hidden.
                if (data.getGoods_listimg() != null && data.getGoods_listimg().size() > 1) {
                    bannerHolder.tvAll.setText("/" + data.getGoods_listimg().size());
                    bannerHolder.llTag.setVisibility(View.VISIBLE);
                } else {
                    bannerHolder.llTag.setVisibility(View.GONE);
                }
                // Only a banner with several images gets a 3000 ms animation duration; with one
                // image or none, it is paused.
                if (data.getGoods_listimg() != null && data.getGoods_listimg().size() > 1) {
                    bannerHolder.mBanner.setAnimationDurtion(3000);
                } else {
                    bannerHolder.mBanner.pause();
                }
                bannerHolder.tvTitle.setText(data.getGoods_name());
                bannerHolder.tvPrice1.setText(data.getGoods_price());
                // A collection flag of 0 means not collected and shows the gray label with the
                // outline icon. Any other value shows the collected label, the filled icon and the
                // red text color.
                if (data.getIsCollection() == 0) {
                    bannerHolder.tvIntegral.setText("收藏");
                    bannerHolder.tvIntegral.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));
                    bannerHolder.ivCollect.setImageResource(R.mipmap.icon_good_collect_);
                } else {
                    bannerHolder.tvIntegral.setText("已收藏");
                    bannerHolder.ivCollect.setImageResource(R.mipmap.icon_good_collect);
                    bannerHolder.tvIntegral.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
                }
                bannerHolder.tvFee.setText("资质证明");
                bannerHolder.tvSoldMoon.setText("术前术后指导");
                bannerHolder.tvReturn.setText("一对一服务");
                bannerHolder.llCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /**收藏前判断登陆 若登陆后判断收藏状态*/
                        if (uid.isLogin()) {
                            // The current flag picks which request to send: 0 adds the favorite,
                            // anything else removes it. The holder is passed so the response can
                            // re-enable the collect icon.
                            if (data.getIsCollection() == 0) {
                                doAsyncCollect(data.getGoods_id(), holder);
                            } else {
                                doAsyncDelCollect(data.getGoods_id(), holder);
                            }
                        } else {
                            IntentUtils.IntentToLogin(mContext);
                        }
                    }
                });
                // Only an is_seckill value of exactly "1" shows the flash-sale block with a
                // purchased-percentage bar. Any other value, including null, shows the normal
                // price block.
                if (data.getIs_seckill() != null && data.getIs_seckill().equals("1")) {
                    bannerHolder.rlShow.setVisibility(View.VISIBLE);
                    bannerHolder.rlPic.setVisibility(View.GONE);
                    bannerHolder.tvsecPrice.setText(data.getGoods_price());
                    int kc = data.getGoods_stock();//是库存
                    int xl = data.getGoods_sales();//是销量

                    // The total of stock plus sales is the base for the purchased percentage.
                    int sum = kc + xl;//库存和销量的和
                    if (xl > 0) {
                        soldRatio = xl / sum;
                    } else if (xl == 0) {
                        soldRatio = 0;
                    }
                    // Formats sales over total as a percentage with at most two fraction digits.
                    // For example, 1 sold and 2 in stock gives 33.333…, which is shown as 33.33%.
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    numberFormat.setMaximumFractionDigits(2);
                    String result = numberFormat.format((float) xl / (float) sum * 100);
                    bannerHolder.tvrecent.setText("已购" + result + "%");
                    // The formatted percentage is parsed back to a float and rounded to set the
                    // secondary progress; 33.33 gives 33.
                    bannerHolder.pb.setSecondaryProgress(Math.round(Float.parseFloat(String.valueOf(result))));
                } else {
                    bannerHolder.rlPic.setVisibility(View.VISIBLE);
                    bannerHolder.rlShow.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof JudgeViewHolder) {
            if (data != null) {
                // Only the first comment is shown; with no comments, that block is hidden while
                // the title still shows the total comment count.
                if (data.getComments().size() != 0) {
                    Glide.with(mContext).load(data.getComments().get(0).getUser_headimg()).error(R.mipmap.default_goods).into(((JudgeViewHolder) holder).ivHead);
                    ((JudgeViewHolder) holder).tvName.setText(data.getComments().get(0).getUser_nickname());
                    ((JudgeViewHolder) holder).tvContent.setText(data.getComments().get(0).getComment_content());
                    ((JudgeViewHolder) holder).rlJudge.setVisibility(View.VISIBLE);
                } else {
                    ((JudgeViewHolder) holder).rlJudge.setVisibility(View.GONE);
                }
                ((JudgeViewHolder) holder).tvTitle.setText("相关评价(" + data.getCommentNumber() + ")");
                ((JudgeViewHolder) holder).tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full review list for this product, passing "0" as the second
                        // argument.
                        IntentUtils.IntentToJudgeList(mContext, data.getGoods_id(), "0");
                    }
                });
            }
        } else if (holder instanceof HospitalInfoViewHolder) {
            if (data != null) {
                // Glide shows the default goods image in place of the hospital photo if loading
                // fails.
                Glide.with(mContext).load(data.getDoorway()).error(R.mipmap.default_goods).into(((HospitalInfoViewHolder) holder).itemPartakeShopImg);
                ((HospitalInfoViewHolder) holder).tvHospitalTitle.setText(data.getHospital_name());
                ((HospitalInfoViewHolder) holder).tvHospitalAptitude.setText("资质：" + data.getLily_hospital_type_name());
                ((HospitalInfoViewHolder) holder).tvHospitalLoc.setText("地址:" + data.getAddress_detail());
                ((HospitalInfoViewHolder) holder).mStar.setStartTouchable(false);
                ((HospitalInfoViewHolder) holder).ivPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallDialog(data.getHospital_phone());
                    }
                });
                ((HospitalInfoViewHolder) holder).mStar.setStarCount(5);
                if (data.getScore() != null) {
                    try {
                        // The score is halved and rounded to a whole star count out of 5. For
                        // example, "9" gives 4.5, which rounds to 5, and "7.2" gives 3.6, which
                        // rounds to 4.
                        float starCount = (Float.parseFloat(data.getScore())) / 2;
                        Log.i("TAG ==== ", "onBindViewHolder: " + starCount);
                        ((HospitalInfoViewHolder) holder).mStar.setStarMark(Math.round(starCount));
                        ((HospitalInfoViewHolder) holder).mStar.setIntegerMark(true);
                        ((HospitalInfoViewHolder) holder).tvHospitalGrade.setText(Math.round(starCount) + "分");
                    } catch (NumberFormatException e) {
                        // A score that cannot be parsed only logs a warning, leaving the stars and
                        // grade text as they were.
                        Log.w(TAG, "onBindViewHolder: invalid score " + data.getScore());
                    }
                }
                // The WebView settings and clients are applied again on each bind, even when the
                // URL is not reloaded.
                webViewInit(((HospitalInfoViewHolder) holder).mWebView);
                // The URL is loaded only when it is non-empty and isLoadUrl is still set, and the
                // flag is cleared straight after. This loads the page once even though row 2 is
                // rebound many times.
                if (data != null && !TextUtils.isEmpty(data.getUrl()) && isLoadUrl) {
                    ((HospitalInfoViewHolder) holder).mWebView.loadUrl(URLBuilder.getUrl(data.getUrl()));
                    isLoadUrl = false;
                }
                ((HospitalInfoViewHolder) holder).rlHospitalConsult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishes an existing hospital details activity before opening a new one
                        // for this hospital.
                        finishAty();
                        IntentUtils.IntentToHospDeatils(mContext, data.getHospital_id());
                    }
                });
            }

        } else if (holder instanceof GoodRecommendTitleViewHolder) {
        } else if (holder instanceof GoodRecommendItemViewHolder) {
            // Recommendation rows begin at adapter position 4, so position 4 shows recomData index
            // 0 and position 9 shows index 5.
            if (recomData != null) {
                ((GoodRecommendItemViewHolder) holder).tvPic.setText("¥" + recomData.get(position - 4).getGoods_price());
                ((GoodRecommendItemViewHolder) holder).tvTitle.setText(recomData.get(position - 4).getGoods_name());
                ((GoodRecommendItemViewHolder) holder).tvHospitalName.setText(recomData.get(position - 4).getHospital_name());
                ViewGroup.LayoutParams layoutParams = ((GoodRecommendItemViewHolder) holder).ItemImg.getLayoutParams();
                // Sets the product image height to half the screen width minus 50 px; for example,
                // 1080 px wide gives 490 px.
                layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;
                ((GoodRecommendItemViewHolder) holder).ItemImg.setLayoutParams(layoutParams);
                // The image path goes through URLBuilder.getUrl before loading, and the image is
                // center-cropped to the fixed height.
                Glide.with(mContext).load(URLBuilder.getUrl(recomData.get(position - 4).getGoods_img())).error(R.mipmap.default_goods).centerCrop().into(((GoodRecommendItemViewHolder) holder).ItemImg);
            }
        }
    }

    /**
     * 跳转机构详情的时候关闭该页面
     *
     */
    private void finishAty() {
        // Walks the application's activity stack, finishes the first HospDeatilsActivity it finds
        // and returns right away, so at most one activity is closed.
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            //退出相关的店铺首页
            if (MyApplication.atyStack.get(i) instanceof HospDeatilsActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                return;
            }
        }
    }

    /**
     * @param view webview
     */
    private void webViewInit(View view) {
        ((WebView) view).getSettings().setUseWideViewPort(true);
        ((WebView) view).getSettings().setSupportZoom(true);
        ((WebView) view).getSettings().setBuiltInZoomControls(false);
        ((WebView) view).getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        ((WebView) view).clearCache(true);
        ((WebView) view).getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ((WebView) view).getSettings().setJavaScriptEnabled(true);
        ((WebView) view).getSettings().setUseWideViewPort(true);
        ((WebView) view).getSettings().setLoadWithOverviewMode(true);
        ((WebView) view).setWebViewClient(new MyWebViewClient());
        ((WebView) view).setWebChromeClient(new MyWebChromeClient());
        ((WebView) view).setFocusable(false);
    }

    /**
     * Only passes title and progress events to the base class.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Keeps navigation inside the embedded WebView and logs page starts, ends and measured height.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("overrideUrl " + url);
            // Loads every requested link in this same WebView and returns true, so the framework
            // does not hand the URL elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.i("pageStarted " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Stores the view's height at the moment the page finishes, which may differ from the
            // final content height.
            height = view.getHeight();
            LogUtils.i("我加载结束了========" + url + "==========view的高度" + height);
            LogUtils.i("height的值====" + height);
            super.onPageFinished(view, url);
        }
    }

    /**
     * 设置相关推荐的数据
     *
     * @param list
     */
    public void setRecomData(List<RecomGoodBean> list) {
        // Replacing the list and calling notifyDataSetChanged recomputes getItemCount; a null or
        // empty list brings the list back to the four fixed rows.
        this.recomData = list;
        notifyDataSetChanged();
    }

    /**
     * Adds this product to the user's favorites with collection type "0". It must be called with
     * the banner holder, because both callbacks cast it to BannerViewHolder.
     */
    public void doAsyncCollect(String goodsId, final RecyclerView.ViewHolder holder) {
        Map<String, String> params2 = new HashMap<>();
        params2.put("collectionType", "0");//收藏类型
        params2.put("userId", uid.getUid());
        params2.put("collectionNum", goodsId);
        LogUtils.i("传输的网络数据" + URLBuilder.format(params2));
        try {
            // A fresh random AES key is used for each request. The formatted parameters are
            // AES-encrypted with it and sent as "data", and the key itself is RSA-encrypted and
            // sent as "key".
            String aesKey = PayResultActivity.randomAesKey();
            // Tagging the request with this adapter lets OkHttpUtils cancel it by that tag. Any
            // exception while building or encrypting the request goes to the catch below, and no
            // request is sent.
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/user/saveUsercollection")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params2)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Reuses the current dialog if there is one; otherwise it creates one.
                            // dismissDialog3 sets the field to null, so after a request finishes
                            // the next one builds a new dialog.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(mContext);
                                loadingDialog.show();
                            } else {
                                loadingDialog.show();
                            }
                        }
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // Reads the whole body as text, trims it and maps it to NormalEntity
                            // with Gson; parse errors are passed to onError.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);

                        }

                        @Override
                        public void onResponse(NormalEntity results) {
                            if (results != null) {
                                // A code of "200" counts as success only when data is also
                                // non-null. In that case the flag becomes 1 and all rows rebind,
                                // which redraws the banner label as collected.
                                if (results.getCode().equals("200")) {
                                    if (results.getData() != null) {
                                        ToastUtils.showToast(mContext, "收藏成功");
                                        data.setIsCollection(1);
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    ToastUtils.showToast(mContext, results.getMsg());
                                }
                            } else {
                                // A null result shows the generic network-failure toast.
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            // Runs whatever the outcome, after the collect icon is made clickable
                            // again.
                            dismissDialog3();
                        }
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // A call that was cancelled ends without a toast; other failures show
                            // the generic network-failure toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            // On failure the collection flag stays as it was, so the banner keeps
                            // its current state.
                            dismissDialog3();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors doAsyncCollect: same encryption and dialog handling, but success sets the collection
     * flag back to 0. It also needs the banner holder.
     */
    public void doAsyncDelCollect(String goodsId, final RecyclerView.ViewHolder holder) {
        Map<String, String> params2 = new HashMap<>();
        params2.put("userId", uid.getUid());
        params2.put("collectionNum", goodsId);
        params2.put("collectionType", "0");//收藏类型
        LogUtils.i("传输的网络数据" + URLBuilder.format(params2));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            // Uses the same encrypted "data" and "key" form parameters as the add request, built
            // with a new random AES key.
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/user/delUsercollection")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params2)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Shows the shared loading dialog and creates it first if the field is
                            // null.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(mContext);
                                loadingDialog.show();
                            } else {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The body is parsed the same way as in the add request.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity results) {
                            if (results != null) {
                                // The flag is cleared and every row rebinds only when the code is
                                // "200" and data is non-null; any other code shows the server's
                                // message.
                                if (results.getCode().equals("200")) {
                                    if (results.getData() != null) {
                                        ToastUtils.showToast(mContext, "取消收藏成功");
                                        data.setIsCollection(0);
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    ToastUtils.showToast(mContext, results.getMsg());
                                }
                            } else {
                                // A null result shows the generic network-failure toast.
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            // Always hides and releases the loading dialog after a response.
                            dismissDialog3();
                        }


                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // Cancelled calls finish quietly; other errors show the generic
                            // network-failure toast, and the flag is left unchanged.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            // Releases the loading dialog after a failure as well.
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the bean shared by rows 0 to 2 and rebinds all rows; isLoadUrl is not reset, so the
     * WebView does not load the new bean's URL.
     */
    public void setData(GoodDetailBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Sets the field to null after dismissing, so the next request's onBefore creates a new
     * dialog.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public int getItemCount() {
        // Four fixed rows plus one per recommendation; for example, 6 recommendations give 10
        // items, and a null or empty list gives 4.
        int count = 4;
        if (recomData != null && recomData.size() > 0) {
            count = recomData.size() + 4;
        }
        return count;
    }

    /**
     * 电话
     */
    private void showCallDialog(final String contactTel) {
        // An empty or null number shows a toast and opens no dialog.
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(mContext, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        // Reuses the open dialog if there is one and rewrites its title, text and button listeners
        // each time.
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(mContext);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");
        }
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用intent启动拨打电话
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactTel));
                mContext.startActivity(intent);
                dismissDialog();
            }
        });
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    /**
     * Contact dialog, created on demand by showCallDialog and cleared by dismissDialog.
     */
    CustomNormalContentDialog mDialog;

    /**
     * Sets the field to null after dismissing, so the next showCallDialog builds a new dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 return their own index as the type, and every later position returns 4,
        // the recommendation item type.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * Views of the banner row, bound through ButterKnife: the image pager and its counter, title
     * and price, favorite toggle, three fixed service labels, and the flash-sale price and
     * progress block.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_banner)
        CustomRollPagerView mBanner;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.tv_fee)
        TextView tvFee;
        @BindView(R.id.tv_sold_moon)
        TextView tvSoldMoon;
        @BindView(R.id.tv_return)
        TextView tvReturn;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;
        @BindView(R.id.tv_now)
        TextView tvNow;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.ll_tag)
        LinearLayout llTag;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.rl_show)
        RelativeLayout rlShow;
        @BindView(R.id.rl_pic)
        RelativeLayout rlPic;
        @BindView(R.id.tv_sec_price)
        TextView tvsecPrice;
        @BindView(R.id.tv_recent)
        TextView tvrecent;
        @BindView(R.id.pb)
        ProgressBar pb;

        public BannerViewHolder(View view) {
            super(view);
            // ButterKnife fills the annotated fields from the inflated view, so each id must exist
            // in the row layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the review row: title with count, a link to all reviews, and the first reviewer's
     * avatar, name and text.
     */
    class JudgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_judge)
        RelativeLayout rlJudge;
        @BindView(R.id.rl_null_judge)
        RelativeLayout rlNullJudge;

        public JudgeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the hospital row: photo, name, qualification, address, star rating with grade,
     * phone icon, consult area and the embedded WebView.
     */
    class HospitalInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;
        @BindView(R.id.tv_hospital_title)
        TextView tvHospitalTitle;
        @BindView(R.id.tv_hospital_aptitude)
        TextView tvHospitalAptitude;
        @BindView(R.id.tv_hospital_grade)
        TextView tvHospitalGrade;
        @BindView(R.id.tv_hospital_consult)
        TextView tvHospitalConsult;
        @BindView(R.id.tv_hospital_label)
        TextView tvHospitalLabel;
        @BindView(R.id.tv_hospital_loc)
        TextView tvHospitalLoc;
        @BindView(R.id.tv_hospital_telephone)
        TextView tvHospitalTelephone;
        @BindView(R.id.web_view)
        WebView mWebView;
        @BindView(R.id.star)
        StarBar mStar;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.rl_hospital_consult)
        RelativeLayout rlHospitalConsult;

        public HospitalInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Recommendation item that reports clicks on its whole item view through the listener captured
     * when the holder was built.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ItemImg)
        ImageView ItemImg;
        @BindView(R.id.tv_pic)
        TextView tvPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;

        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the adapter position, which includes the four fixed rows, so the
                // matching recommendation is recomData at that position minus 4.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Header row with no views bound; onBindViewHolder leaves it unchanged.
     */
    class GoodRecommendTitleViewHolder extends RecyclerView.ViewHolder {

        public GoodRecommendTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for recommendation taps, given the tapped view and its adapter position.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

}
