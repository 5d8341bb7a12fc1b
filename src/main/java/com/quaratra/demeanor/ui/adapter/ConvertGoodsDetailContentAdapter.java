/*
 * Binds a goods detail screen as one RecyclerView list: four fixed rows (image banner with price
 * and collect toggle, fee and explanation text, first comment plus an embedded web page,
 * recommendation title), followed by one row per recommended good. Content comes from a
 * GoodDetailBean passed to the constructor or setData, and from a list passed to setRecomData;
 * each setter triggers a full rebind. Tapping collect posts an encrypted request, then flips the
 * bean's collection flag and rebinds, so the banner row redraws from the bean. A single loading
 * dialog field is shared by both collect requests and is dropped after each reply.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.GoodDetailBean;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.RecomGoodBean;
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
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/**
 * The Context given here is used to inflate rows, load images with Glide, show toasts and create
 * the loading dialog, so it must be one that can show a dialog.
 */
public class ConvertGoodsDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static String TAG = "GoodsDetailContentAdapter";
    /**
     * Used for the login check before collect requests and to supply the userId sent with them.
     */
    private UserUtils uid = null;
    private Context mContext = null;
    private GoodDetailBean data = null;
    /**
     * Created lazily in onBefore of either collect request and set back to null by dismissDialog3,
     * so each request gets a new dialog after the previous one closed.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Starts true and flips to false after the first loadUrl, so later rebinds of the comment row
     * do not reload the page.
     */
    private boolean isLoadUrl = true;


    private List<RecomGoodBean> recomData;
    SpendDetialClickListener mItemClickListener;
    /**
     * Rebuilt on every bind of the banner row; the page listener reads its real count to turn the
     * pager's position into an image number.
     */
    public GoodsBannerAdapter mBannerAdapter;
    /**
     * Holds the sold percentage last computed for the flash-sale progress bar; it is only read
     * right after being set.
     */
    float v;


    public ConvertGoodsDetailContentAdapter(Context context, GoodDetailBean data, UserUtils uid) {
        mContext = context;
        this.data = data;
        this.uid = uid;
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position <= 4) {
                        return 2;
                    } else {
                        return ((XRecyclerView) recyclerView).getSpanSize(position, gridManager);
                    }

                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType equals the position for rows 0 to 3 (see getItemViewType); any other type, i.e.
        // 4, inflates a recommendation item that carries the click listener set at that moment.
        if (viewType == 0) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_convert_banner, parent, false));
        } else if (viewType == 1) {
            return new HospitalInfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_convert_add_, parent, false));
        } else if (viewType == 2) {
            return new JudgeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_convert_goods_detial_judge, parent, false));
        } else if (viewType == 3) {
            return new GoodRecommendTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_title, parent, false));
        }
        // The listener is handed over at creation time, so setOnItemClickListener must be called
        // before rows are created for it to reach every recommendation holder.
        return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_goods_detail_recommend_item, parent, false), mItemClickListener);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            if (data != null) {

                final BannerViewHolder banner = (BannerViewHolder) holder;

                banner.mBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        //图片轮播的点击事件
                    }
                });

                ViewGroup.LayoutParams params = banner.mBanner.getLayoutParams();
                // Sets the banner height to the screen width, which makes the image area square.
                params.height = ScreenUtil.getScreenWidth(mContext);
                banner.mBanner.setLayoutParams(params);
                //不显示指示器
                banner.mBanner.setHintView(null);


                // The image list is passed to the adapter even when it is null; the counter and
                // auto-play below handle the null case separately.
                mBannerAdapter = new GoodsBannerAdapter(banner.mBanner, data.getGoods_listimg(), mContext, "1");
                banner.mBanner.setAdapter(mBannerAdapter);
                // The "current/total" counter only shows with two or more images; e.g. three
                // images give "/3" here and tvNow fills in the first part.
                if (data.getGoods_listimg() != null && data.getGoods_listimg().size() > 1) {
                    banner.tvAll.setText("/" + data.getGoods_listimg().size());
                    banner.llTag.setVisibility(View.VISIBLE);
                } else {
                    banner.llTag.setVisibility(View.GONE);
                }

                banner.tvTitle.setText(data.getGoods_name());
                banner.tvPrice1.setText(data.getGoods_price());
                // goods_price must be a numeric string, because new BigDecimal throws
                // NumberFormatException otherwise; the raw string goes to tvPrice1 and the
                // separator-formatted form to tvMarketPic.
                banner.tvMarketPic.setText(PicSeparaUtils.formatToSeparas(new BigDecimal(data.getGoods_price())));

                // isCollection 0 means not yet collected, which shows the "收藏" label in grey with
                // the plain icon; any other value shows "已收藏" in red with the filled icon.
                if (data.getIsCollection() == 0) {//收藏
                    banner.tvIntegral.setText("收藏");
                    banner.tvIntegral.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));
                    banner.ivCollect.setImageResource(R.mipmap.icon_good_collect_);
                } else {
                    banner.tvIntegral.setText("已收藏");
                    banner.ivCollect.setImageResource(R.mipmap.icon_good_collect);
                    banner.tvIntegral.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
                }

                // With more than one image the pager animation duration is set to 3000 ms; with
                // one image or none the pager is paused.
                if (data.getGoods_listimg() != null && data.getGoods_listimg().size() > 1) {
                    banner.mBanner.setAnimationDurtion(3000);
                } else {
                    banner.mBanner.pause();
                }
                banner.mBanner.setScrollChangeListener(new CustomRollPagerView.ScrollChangeListener() {

                    @Override
                    public void onPageSelected(int position) {

                        // The pager position runs past the image count, so it is reduced modulo
                        // the real count and shown one-based; e.g. real count 3 and position 7
                        // give 7 % 3 = 1, shown as "2".
                        int realCount = mBannerAdapter.getRealCount();
                        int mPosition = position % realCount;
                        ((BannerViewHolder) holder).tvNow.setText(mPosition + 1 + "");
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


                // Logged-in users toggle collection based on the current flag; the banner holder
                // is passed on so the request callbacks can cast it back. Logged-out users are
                // sent to login and no request is made.
                banner.llCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (uid.isLogin()) {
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


                // is_seckill equal to "1" swaps the normal price block for the flash-sale block; a
                // null or other value keeps the normal block.
                if (data.getIs_seckill() != null && data.getIs_seckill().equals("1")) {

                    banner.rlShow.setVisibility(View.VISIBLE);
                    banner.rlPic.setVisibility(View.GONE);
                    banner.tvsecPrice.setText(data.getGoods_price());

                    int stockNum = data.getGoods_stock();
                    int i = data.getGoods_sales();
                    if (i > 0) {
                        // Percentage sold is sales over sales plus stock; e.g. 30 sold and 70 in
                        // stock give 30 * 100 / 100 = 30, shown as "抢购30%" and as secondary
                        // progress 30. Zero or negative sales are used as they are.
                        v = i * 100f / (stockNum + i);
                    } else {
                        v = i;
                    }
                    // The float goes through a string and back before Math.round, which rounds to
                    // the nearest int, e.g. 33.3 becomes 33.
                    banner.tvrecent.setText("抢购" + Math.round(Float.parseFloat(String.valueOf(v))) + "%");
                    banner.pb.setSecondaryProgress(Math.round(Float.parseFloat(String.valueOf(v))));
                } else {
                    banner.rlPic.setVisibility(View.VISIBLE);
                    banner.rlShow.setVisibility(View.GONE);
                }


            }


        } else if (holder instanceof JudgeViewHolder) {//评论信息
            if (data != null) {
                // getComments() must not be null, since size() is called on it directly; only the
                // first comment is shown.
                if (data.getComments().size() != 0) {
                    Glide.with(mContext).load(data.getComments().get(0).getUser_headimg())
                            .error(R.mipmap.default_goods)
                            .into(((JudgeViewHolder) holder).ivHead);

                    ((JudgeViewHolder) holder).tvName.setText(data.getComments().get(0).getUser_nickname());
                    ((JudgeViewHolder) holder).tvContent.setText(data.getComments().get(0).getComment_content());
                    ((JudgeViewHolder) holder).rlJudge.setVisibility(View.VISIBLE);
                    ((JudgeViewHolder) holder).rlNullJudge.setVisibility(View.GONE);
                } else {
                    ((JudgeViewHolder) holder).rlJudge.setVisibility(View.GONE);
                    ((JudgeViewHolder) holder).rlNullJudge.setVisibility(View.GONE);
                }

                ((JudgeViewHolder) holder).tvTitle.setText("相关评价(" + data.getCommentNumber() + ")");
                ((JudgeViewHolder) holder).tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Opens the full comment list for this good, passing the goods id and the
                        // type "1".
                        IntentUtils.IntentToJudgeList(mContext, data.getGoods_id(), "1");
                    }
                });
            }


            // Settings are reapplied on every bind, but the page itself loads only once per
            // adapter because isLoadUrl is cleared after the first load.
            webViewInit(((JudgeViewHolder) holder).mWebView);
            // The relative url from the bean is expanded by URLBuilder.getUrl before loading; an
            // empty or null url leaves the web view unloaded and isLoadUrl unchanged.
            if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                if (isLoadUrl) {
                    ((JudgeViewHolder) holder).mWebView.loadUrl(URLBuilder.getUrl(data.getUrl()));
                    isLoadUrl = false;
                }

            }


        } else if (holder instanceof HospitalInfoViewHolder) {
            // Shows the expenses description and the explanation text of the good.
            if (data != null) {
                ((HospitalInfoViewHolder) holder).tvTaxes.setText(data.getEXPENSESDESC());
                ((HospitalInfoViewHolder) holder).tvDesc.setText(data.getEXGOODES_EXPLANIN());
            }
        } else if (holder instanceof GoodRecommendTitleViewHolder) {///推荐商品

        } else if (holder instanceof GoodRecommendItemViewHolder) {///推荐商品

            // Recommendation rows start after the four fixed rows, so adapter position 4 maps to
            // recomData index 0, position 5 to index 1, and so on.
            if (recomData != null) {
                ((GoodRecommendItemViewHolder) (holder)).tvPic.setText(recomData.get(position - 4).getGoods_price());
                ((GoodRecommendItemViewHolder) (holder)).tvMarketPic.setText(PicSeparaUtils.formatToSeparas(new BigDecimal(recomData.get(position - 4).getGoods_price())));
                ((GoodRecommendItemViewHolder) (holder)).tvTitle.setText(recomData.get(position - 4).getGoods_name());
                ViewGroup.LayoutParams lp = ((GoodRecommendItemViewHolder) (holder)).ItemImg.getLayoutParams();
                // The image height is half the screen width minus 50 px; e.g. a 1080 px wide
                // screen gives 540 - 50 = 490 px.
                lp.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;
                ((GoodRecommendItemViewHolder) (holder)).ItemImg.setLayoutParams(lp);
                // Loads the expanded image url centre-cropped, falling back to the default goods
                // image on error.
                Glide.with(mContext)
                        .load(URLBuilder.getUrl(recomData.get(position - 4).getGoods_img())).error(R.mipmap.default_goods)
                        .centerCrop()
                        .into(((GoodRecommendItemViewHolder) (holder)).ItemImg);
            }
        }
    }

    /**
     * Accepts a plain View and casts it to WebView, so the view bound as mWebView must be a
     * WebView.
     */
    private void webViewInit(View webView) {
        WebView mWebView = (WebView) webView;
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // No-cache mode plus clearCache(true) on each bind means the page is always fetched from
        // the network when loaded.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.clearCache(true);//每次都清除缓存
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links clicked inside the page are handled by MyWebViewClient, which keeps them in this
        // same view.
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        //不获取焦点
        mWebView.setFocusable(false);
    }

    /**
     * 推荐商品
     */
    public void setRecomData(List<RecomGoodBean> recomdata) {
        // Replaces the list and rebinds every row; a null or empty list brings the item count back
        // to the four fixed rows.
        this.recomData = recomdata;
        this.notifyDataSetChanged();
    }


    /**
     * 异步添加收藏
     */
    public void doAsyncCollect(String referenceId, final RecyclerView.ViewHolder holder) {

        Map<String, String> params = new HashMap<>();
        params.put("collectionType", "1");
        params.put("userId", uid.getUid());
        params.put("collectionNum", referenceId);

        // The parameters are logged before encryption.
        LogUtils.i("传输的网络数据" + URLBuilder.format(params));
        try {
            // A fresh random AES key encrypts the formatted parameters into "data", and the same
            // key is encrypted with the RSA public key into "key", so each request carries its own
            // key.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/saveUsercollection")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {


                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Shows the shared dialog, creating it first if the last request
                            // already dismissed and cleared it.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(mContext);
                                loadingDialog.show();

                            } else {
                                loadingDialog.show();

                            }
                        }


                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // Reads the body as text, trims it and parses it with Gson into a
                            // NormalEntity; a parse failure is thrown from here rather than
                            // reaching onResponse.
                            String json = response.body().string();
                            json = json.trim();
                            com.quaratra.praise.common_util.LogUtils.i("json的值" + json);
                            NormalEntity entity = new Gson().fromJson(json, NormalEntity.class);
                            return entity;
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {

                            // Success needs code "200" and non-null data; code "200" with null
                            // data changes nothing and shows no toast.
                            if (entity != null && entity.getCode().equals("200")) {
                                if (entity.getData() != null) {
                                    //更改本地收藏数据

                                    ToastUtils.showToast(mContext, "收藏成功");
                                    // Only the local flag changes here; notifyDataSetChanged
                                    // rebinds the banner so its label and icon follow the new
                                    // flag.
                                    data.setIsCollection(1);
                                    notifyDataSetChanged();

                                }
                            } else {
                                // Any other code shows the server message, or only the prefix when
                                // the entity is null.
                                ToastUtils.showToast(mContext, "网络故障 " + (entity != null ? entity.getMsg() : ""));
                            }

                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            // The dialog is dismissed on every response path, including failures.
                            dismissDialog3();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // A cancelled call gets no toast; any other failure shows a generic
                            // network error.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            // Errors while encrypting or building the request land here and are only printed; no
            // callback runs, so no dialog is shown.
            e.printStackTrace();
        }

    }

    /**
     * 异步取消收藏
     */
    public void doAsyncDelCollect(String collectionNum, final RecyclerView.ViewHolder holder) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", uid.getUid());
        params.put("collectionNum", collectionNum);
        params.put("collectionType", "1");

        LogUtils.i("传输的网络数据" + URLBuilder.format(params));
        try {
            // Same per-request AES key scheme as the add request: parameters in "data",
            // RSA-encrypted key in "key".
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/delUsercollection")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {


                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Uses the same shared dialog field as the add request.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(mContext);
                                loadingDialog.show();

                            } else {
                                loadingDialog.show();

                            }
                        }


                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // Same parsing as the add request: trimmed body text parsed by Gson
                            // into NormalEntity.
                            String json = response.body().string();
                            json = json.trim();
                            com.quaratra.praise.common_util.LogUtils.i("json的值" + json);
                            NormalEntity entity = new Gson().fromJson(json, NormalEntity.class);
                            return entity;
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {

                            // As with adding, the flag changes only when code is "200" and data is
                            // non-null.
                            if (entity != null && entity.getCode().equals("200")) {
                                if (entity.getData() != null) {
                                    //更改本地收藏数据

                                    ToastUtils.showToast(mContext, "取消收藏成功");
                                    // Resetting to 0 makes the next banner bind show the
                                    // not-collected label and icon.
                                    data.setIsCollection(0);
                                    notifyDataSetChanged();

                                }
                            } else {
                                ToastUtils.showToast(mContext, "网络故障 " + (entity != null ? entity.getMsg() : ""));
                            }

                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            dismissDialog3();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // A cancelled call is silent; other failures show the generic network
                            // error before the dialog closes.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            // Exceptions from encryption or request setup are only printed, so no dialog is shown
            // and the flag stays unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 数据刷新
     *
     * @param data
     */
    public void setData(GoodDetailBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Setting the field to null after dismissing makes the next onBefore build a new dialog, and
     * makes repeated calls harmless.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public int getItemCount() {
        // Four fixed rows always exist, plus one per recommendation; e.g. six recommendations give
        // 10 items.
        if (recomData != null && recomData.size() > 0) {
            return 4 + recomData.size();
        }
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 0 to 3 each get their own type equal to their position; every later position shares
        // type 4, the recommendation item.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        }
        return 4;
    }

    /**
     * Binds nothing beyond its layout; its title text comes from the inflated layout alone.
     */
    class GoodRecommendTitleViewHolder extends RecyclerView.ViewHolder {

        public GoodRecommendTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The whole item view is the click target, and clicks go to the listener captured when the
     * holder was created.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvPic;
        TextView tvMarketPic;
        TextView tvTitle;
        TextView tvContent;
        ImageView ItemImg;

        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the holder's own position from getPosition(), so the value counts the
                // fixed rows ahead of the recommendations and is not an index into recomData.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * Holds the first-comment views and the embedded WebView, which share one row.
     */
    class JudgeViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAll;
        RoundedImageView ivHead;
        TextView tvName;
        TextView tvContent;
        RelativeLayout rlNullJudge;
        RelativeLayout rlJudge;
        WebView mWebView;

        public JudgeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only tvTaxes and tvDesc are filled by this adapter; the other fields are bound by
     * ButterKnife but left as the layout sets them.
     */
    class HospitalInfoViewHolder extends RecyclerView.ViewHolder {

        TextView tvTaxes;
        RelativeLayout rlTaxes;
        TextView tvDesc;
        RelativeLayout rlDesc;
        TextView tvFreight;
        RelativeLayout rlFreight;

        public HospitalInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views for the banner row: pager, image counter, title and prices, collect toggle and the
     * flash-sale block; all are bound by ButterKnife.bind.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvPrice1;
        TextView tvMarketPic;
        TextView tvReturn;
        TextView tvSoldMoon;
        TextView tvIntegral;
        TextView tvHot;
        TextView tvFee;
        CustomRollPagerView mBanner;
        LinearLayout llCollect;
        ImageView ivCollect;
        TextView tvNumber;


        TextView tvNow;
        TextView tvAll;
        LinearLayout llTag;

        RelativeLayout rlShow;
        RelativeLayout rlPic;
        TextView tvsecPrice;
        TextView tvrecent;
        ProgressBar pb;//销量进度条

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the screen to handle taps on recommendation items; it receives the tapped
     * view and the holder position.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Keeps navigation inside the embedded view and logs loads; the error and finish callbacks
     * only defer to the defaults.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("overrideUrl " + url);
            // Loading the url here and returning true keeps link clicks in this WebView instead of
            // passing them to another app.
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
            // Logs each page start, including those started by links followed above.
            LogUtils.i("pageStarted " + url);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }


    /**
     * Both overrides only call the default behaviour, so title and progress updates are not used
     * by this adapter.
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
}
