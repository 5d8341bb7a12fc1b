/*
 * Displays one hospital's detail page: a header with facts, counts, a star score and a doorway
 * photo; two horizontal image strips; and a two-column grid of goods drawn by
 * HospDtailMainAdapters. initView sets up the views, and initData wires the listeners and starts a
 * pull-to-refresh. That refresh posts doRefreshDatas, which fetches the hospital bean, hands it to
 * the adapter and calls setData to fill the header and pass the bean to the host activity. A
 * category label tapped in the adapter resolves a classify id, and loadMoreData then re-fetches
 * the goods for that category. Header collapse and expand, scroll movement and tab taps are
 * forwarded to three optional listeners that the owner sets.
 */
package com.quaratra.demeanor.ui.fragment.hospFrag;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.GoodsListEntity;
import com.quaratra.demeanor.entity.HospMainBean;
import com.quaratra.demeanor.ui.adapter.ImageViewListAdapter;
import com.quaratra.demeanor.ui.adapter.hospDetailsAdapter.HospDtailMainAdapters;
import com.quaratra.demeanor.utils.CornerTransform;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.WrapContentGridLayoutManager;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.HiddenAnimUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.view.StarBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The hospital id arrives as an int through instant and is stored both in the field and in the
 * arguments bundle. Every request sends it as the hospitalId parameter.
 */
public class HospMainFrag extends BaseFragment {


    private static final String TAG = "HospMainFrag";
    @BindView(R.id.image)
    ImageView mImageView;
    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout flHospTitleContent;
    @BindView(R.id.rv_qualification)
    RecyclerView practRecyclerView;
    @BindView(R.id.rv_environment)
    RecyclerView environmentRecyclerView;
    @BindView(R.id.ll_expand_merge)
    LinearLayout llExpandMerge;
    @BindView(R.id.head_hosp)
    View viewHead;
    @BindView(R.id.rl_id)
    RelativeLayout llId;
    @BindView(R.id.progress)
    ProgressLayout mProgressLayout;
    @BindView(R.id.tv_hosp_introduce_content)
    TextView tvHospIntroduceContent;
    @BindView(R.id.tv_established_title)
    TextView tvEstablishedTitle;
    @BindView(R.id.tv_treatment_room_num)
    TextView tvTreatmentRoomNum;
    @BindView(R.id.tv_hosp_area)
    TextView tvHospArea;
    @BindView(R.id.tv_operating_room_num)
    TextView tvOperatingRoomNum;
    @BindView(R.id.tv_hosp_department_content)
    TextView tvHospDepartmentContent;
    @BindView(R.id.xrecyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.tv_consume_num)
    TextView tvConsumeNum;
    @BindView(R.id.tv_project_num)
    TextView tvProjectNum;
    @BindView(R.id.tv_physician_num)
    TextView tvPhysicianNum;
    @BindView(R.id.ivStar)
    StarBar mStar;
    @BindView(R.id.tv_judge_num)
    TextView tvJudgeNum;
    @BindView(R.id.item_hosp_img)
    ImageView itemHospImg;
    /**
     * Last bean returned by a successful detail request. The goods click and label listeners index
     * into it, so they depend on at least one refresh having completed.
     */
    private HospMainBean data;
    private MyListener myListener;
    /**
     * Category names taken from the last detail response, in server order. The adapter shows them
     * as labels, and the first name is passed to it as the initial selection.
     */
    private List<String> goodsclassifys = new ArrayList<>();
    /**
     * Server id of the category chosen by a label tap. It starts empty and keeps its previous
     * value when no category name matches the tapped title.
     */
    private String classifyId = "";



    /**
     * Storing the flag in the arguments lets initView read it back after the system recreates the
     * fragment from its arguments, when the plain field would be reset to zero.
     */
    public static HospMainFrag instant(int flag) {
        HospMainFrag fragment = new HospMainFrag();
        fragment.flag = flag;
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hospital id used by doRefreshDatas and loadMoreData.
     */
    private int flag;

    public interface MyListener {
        /**
         * 每次刷新内容后回传医院详情数据
         *
         * @param data
         */
        void sendValue(HospMainBean data);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_hosp_main;
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            // The current field value is the default, so a bundle without the key leaves the id
            // set by instant unchanged.
            flag = getArguments().getInt("flag", flag);
        }

        // The title block's height is only known after layout, so it is measured in the first
        // global layout pass. The listener removes itself so mHeight is taken once;
        // HiddenAnimUtils later uses it as the height to toggle.
        flHospTitleContent.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        flHospTitleContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mHeight = flHospTitleContent.getHeight();
                    }
                });
        // Two-column grid; paging is turned off because goods are replaced wholesale by
        // loadMoreData rather than appended.
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 2));
        mRecyclerView.setLoadingMoreEnabled(false);
        // Spacing of 10dp and 7dp converted to pixels; the child position set right after is
        // handed to the decoration as its starting row.
        SpacesItemDecoration dividerHorizontalItemDecoration = new SpacesItemDecoration
                (AuthorUtils.dip2px(getContext(), 10f), AuthorUtils.dip2px(getContext(), 7f), 4);
        mRecyclerView.addItemDecoration(dividerHorizontalItemDecoration);
        dividerHorizontalItemDecoration.setCurrentChildPosition(2);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // mList is passed by reference, so loadMoreData refills the same list object the adapter
        // was built with.
        mAdapter = new HospDtailMainAdapters(getContext(), mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Each pull-to-refresh waits 500 ms on the main thread before sending the detail request,
        // which keeps the refresh header visible for at least that long.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    doRefreshDatas();
                }, 500);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Starts the first load: refresh() drives the onRefresh callback above, so the page data
        // comes only from doRefreshDatas.
        mRecyclerView.refresh();
        // Every scroll of the grid is relayed unchanged to the owner's listener, if one is set.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        mAdapter.setOnItemClickListener(new HospDtailMainAdapters.ProductDetailClickListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // The click position is shifted by two before indexing the goods list, so position
                // 2 opens the first goods entry and position 5 opens the fourth. This requires
                // data from a successful refresh.
                IntentUtils.IntentToOtherGoodsDetial(getContext(), data.getGoods().get(position - 2).getGoods_id());
            }
        });
        mAdapter.setOnlabelClickListener(new HospDtailMainAdapters.labelClickListener() {
            @Override
            public void onItemClick(String title) {
                // Linear search for the first category whose name equals the tapped label text.
                // Its id becomes the filter for the next goods request.
                for (int i = 0; i < data.getGoodsclassify().size(); i++) {
                    if (data.getGoodsclassify().get(i).getClassify_name().equals(title)) {
                        classifyId = data.getGoodsclassify().get(i).getClassify_id();
                        break;
                    }
                }
                loadMoreData();
            }
        });
        // Expands the header: it makes the head view visible, tells the owner to scroll to the
        // top, jumps the grid to position 0, fades three views in over 500 ms and toggles the
        // title block open using the measured height.
        mAdapter.setmDetailClickListener(new HospDtailMainAdapters.mHospDetailClickListener() {
            @Override
            public void onItemClicks() {
                if (viewHead.getVisibility() == View.INVISIBLE) {
                    viewHead.setVisibility(View.VISIBLE);
                }
                if (scrollTopListener != null) {
                    scrollTopListener.onScrolled();
                }
                mRecyclerView.scrollToPosition(0);
                AlphaAnimation animation = new AlphaAnimation(0, 1);
                animation.setDuration(500);
                llExpandMerge.startAnimation(animation);
                mImageView.startAnimation(animation);
                flHospTitleContent.startAnimation(animation);
                HiddenAnimUtils.newInstance(getContext(), flHospTitleContent, flHospTitleContent, mHeight).toggle();
            }
        });
        mAdapter.setmHospTypeClickClickListener(new HospDtailMainAdapters.mHospTypeClickListener() {
            @Override
            public void onItemClicks(int position) {
                if (scrollTypeListener != null) {
                    scrollTypeListener.onScrolled(position);
                }
            }
        });
    }

    HospDtailMainAdapters mAdapter;
    private int mHeight;

    /**
     * Tapping the image collapses the header, mirroring the expand path in initData. Tapping the
     * project count or doctor count asks the owner to switch to tab 1 or tab 2.
     */
    @OnClick({R.id.image, R.id.tv_project_num, R.id.tv_physician_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                if (viewHead.getVisibility() == View.VISIBLE) {
                    viewHead.setVisibility(View.INVISIBLE);
                }
                // Fade from fully opaque to transparent over 490 ms, slightly shorter than the 500
                // ms fade-in used when expanding.
                AlphaAnimation animation = new AlphaAnimation(1, 0);
                animation.setDuration(490);
                llExpandMerge.startAnimation(animation);
                mImageView.startAnimation(animation);
                flHospTitleContent.startAnimation(animation);
                // Runs the same toggle as the expand path, so a collapse followed by an expand
                // returns the title block to its original height.
                HiddenAnimUtils.newInstance(getContext(), flHospTitleContent, flHospTitleContent, mHeight).toggle();
                break;
            case R.id.tv_project_num:
                //项目
                if (scrollTypeListener != null) {
                    scrollTypeListener.onScrolled(1);
                }
                break;
            case R.id.tv_physician_num:
                //医生
                if (scrollTypeListener != null) {
                    scrollTypeListener.onScrolled(2);
                }
                break;
        }
    }

    /**
     * Opens the full-screen viewer for one image list, starting at the given index. The viewer is
     * configured through the shared ImagePreview instance and launched with start().
     */
    private void BigImgShow(List<String> postList, int index) {
        // 启动预览
        loadStrategy = ImagePreview.LoadStrategy.AlwaysThumb;
        // The strategy passed to the viewer is NetworkAuto; this also overwrites the field that
        // started out as Default.
        loadStrategy = ImagePreview.LoadStrategy.NetworkAuto;
        ImagePreview.getInstance()
                .setContext(getContext())
                // 设置从第几张开始看（索引从0开始）
                .setIndex(index)
                // 设置数据源
                .setImageList(postList)
                // 设置加载策略
                .setLoadStrategy(loadStrategy)
                .setZoomTransitionDuration(300)
                // 开启点击图片关闭效果
                .setEnableClickClose(true)
                // 开启下拉图片关闭效果
                .setEnableDragClose(true)
                // 自定义关闭按钮图标
                .setCloseIconResId(R.drawable.ic_action_close)
                // 显示下载按钮
                .setShowDownButton(true)
                // 自定义下载按钮图标
                .setDownIconResId(R.drawable.icon_download_new)
                // 显示页码指示器（例如 1/9）
                .setShowIndicator(true)
                // 加载错误时展示的占位图
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        Log.d(TAG, "onPageScrolled: ");
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.d(TAG, "onPageSelected: ");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        Log.d(TAG, "onPageScrollStateChanged: ");
                    }
                })
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View parentView, int progress) {
                        // 加载原图进度，progress为当前进度
                        Log.d(TAG, "progress: " + progress);
                        // Looks up the progress bar and label inside the circle-with-text progress
                        // layout chosen above and shows the percentage; a progress of 42 displays
                        // as "42%".
                        ProgressBar progressBar = (ProgressBar) parentView.findViewById(R.id.sh_progress_view);
                        TextView progressText = (TextView) parentView.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        progressText.setText(progress + "%");
                    }

                    @Override
                    public void finish(View parentView) {
                        Log.d(TAG, "finish: ");
                    }
                })
                .start(); // 启动

    }

    /**
     * Loads the hospital detail. The request parameters are hospital id, latitude and longitude;
     * the data parameter is that map formatted by URLBuilder, and the key parameter is
     * RSA-encrypted with a public key. The tag ties the request to this fragment so it can be
     * cancelled by tag.
     */
    private void doRefreshDatas() {
        mProgressLayout.showContent();
        Map<String, String> params = new HashMap<>();
        // The int flag is sent as a decimal string, so id 17 becomes "17".
        params.put("hospitalId", String.valueOf(flag));
        params.put("hospitalLatitude", mUtils.getLatitude());
        params.put("hospitalLongitude", mUtils.getLongitude());
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/goods/getHospitalDetailIndex")
                    .addParams("data", URLBuilder.format(params))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_API_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<HospMainBean>>() {
                        @Override
                        public BaseEntity<HospMainBean> parseNetworkResponse(Response response) throws Exception {
                            // Reads the whole body as a string and parses it with a TypeToken,
                            // because the generic BaseEntity<HospMainBean> type cannot be given to
                            // Gson as a plain class.
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值" + json);
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseEntity<HospMainBean>>() {
                            }.getType();
                            BaseEntity<HospMainBean> entity = gson.fromJson(json, type);
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<HospMainBean> response) {
                            // Success means a non-null entity with code "200". Any other code, or
                            // a null entity, goes to the error layout with a retry button.
                            if (response != null && response.getCode().equals("200")) {
                                //成功  加载数据 和刷新
                                data = response.getData();
                                goodsclassifys.clear();
                                if (response.getData() != null) {
                                    for (int i = 0; i < response.getData().getGoodsclassify().size(); i++) {
                                        goodsclassifys.add(response.getData().getGoodsclassify().get(i).getClassify_name());
                                    }
                                    // The adapter receives the bean, its goods, the category names
                                    // and the initial selected label, which is the first name or
                                    // an empty string when there are no categories.
                                    mAdapter.setDatas(response.getData(), response.getData().getGoods(), goodsclassifys, goodsclassifys.isEmpty() ? "" : goodsclassifys.get(0));
                                    setData();
                                }
                                // refreshComplete is called on the success path and the failure
                                // path alike, so the refresh header stops spinning whatever the
                                // outcome.
                                mRecyclerView.refreshComplete();
                            } else {
                                if (response != null) {
                                    // The server message is shown only when an entity was parsed;
                                    // a null entity skips the toast and goes straight to the error
                                    // layout.
                                    ToastUtils.showToast(getActivity(), response.getMsg());
                                }
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Retry clears the stale category labels and redraws the
                                        // adapter first, then triggers a new refresh, which goes
                                        // back through onRefresh and the 500 ms delay.
                                        if (goodsclassifys != null && !goodsclassifys.isEmpty()) {
                                            goodsclassifys.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call shows no error layout, so leaving the screen does
                            // not flash a network error; other failures show the same retry layout
                            // as a bad response code.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (goodsclassifys != null && !goodsclassifys.isEmpty()) {
                                            goodsclassifys.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    List<GoodsListEntity> mList = new ArrayList<>();

    /**
     * Fills the header from data and passes the bean to the host activity first. It is called only
     * after a successful detail response with a non-null payload.
     */
    private void setData() {
        if (myListener != null) {
            myListener.sendValue(data);
        }
        tvEstablishedTitle.setText("成立时间  " + data.getFounded_time());
        tvTreatmentRoomNum.setText("   治疗室数量  " + data.getTreatment_room());
        tvHospArea.setText("医院面积  " + data.getHospital_area());
        tvOperatingRoomNum.setText("   手术室数量  " + data.getOperation_room());
        tvHospDepartmentContent.setText(data.getSection_introduction());
        tvHospIntroduceContent.setText(data.getHospital_introduction());
        tvHospName.setText(data.getHospital_name());
        // A null count shows as 0; otherwise the server value is shown above its label on a second
        // line.
        tvConsumeNum.setText(data.getOrderNumber() == null ? "0 \n 消费" : data.getOrderNumber() + "\n 消费");
        tvProjectNum.setText(data.getGoodstNumber() == null ? "0 \n 项目" : data.getGoodstNumber() + "\n 项目");
        tvPhysicianNum.setText(data.getDoctorsNumber() == null ? "0 \n 医生" : data.getDoctorsNumber() + "\n 医生");
        // Display-only five-star bar. The score is halved and rounded to a whole star count, so a
        // score of 9 becomes 4.5 and rounds to 5, while 7 becomes 3.5 and rounds to 4.
        mStar.setStartTouchable(false);
        mStar.setStarCount(5);
        if (data.getScore() != null) {
            try {
                mStar.setStarMark(Math.round(Float.parseFloat(data.getScore()) / 2));
                mStar.setIntegerMark(true);
                tvJudgeNum.setText(Math.round(Float.parseFloat(data.getScore()) / 2) + "分");
            } catch (NumberFormatException e) {
                // A score that is not a number leaves the star bar and the judge text as they
                // were.
                Log.w(TAG, "setData: invalid score " + data.getScore());
            }
        }
        // The doorway photo is center-cropped and given 10dp rounded corners before it goes into
        // the header image.
        Glide.with(getContext()).load(data.getDoorway())
                .asBitmap()
                .centerCrop()
                .transform(new CornerTransform(getContext(), DensityUtil.dip2px(getContext(), 10)))
                .into(itemHospImg);
//        执业资格证
        qualificationList.clear();
        // The strips keep their own lists, cleared and refilled on each refresh, so showBigImg
        // always previews the images from the latest response.
        qualificationList.addAll(data.getHospital_licence_Temp());
        practRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Type 1 marks the licence strip and type 2 the environment strip. The adapter passes that
        // type back on click so showBigImg can pick the right list.
        practRecyclerView.setAdapter(new ImageViewListAdapter(getContext(), qualificationList, 1));
//        环境图片
        environmentList.clear();
        environmentList.addAll(data.getEnvironmental_science());
        environmentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        environmentRecyclerView.setAdapter(new ImageViewListAdapter(getContext(), environmentList, 2));
//        大图点击事件
        ((ImageViewListAdapter) environmentRecyclerView.getAdapter()).setOnItemClickListener(new ImageViewListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position, int type) {
                showBigImg(position, type);
            }
        });
        ((ImageViewListAdapter) practRecyclerView.getAdapter()).setOnItemClickListener(new ImageViewListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position, int type) {
                showBigImg(position, type);
            }
        });
    }

    List<String> qualificationList = new ArrayList<>();
    List<String> environmentList = new ArrayList<>();
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;

    /**
     * Type 1 previews the licence images; any other type previews the environment images, starting
     * at the tapped position.
     */
    private void showBigImg(int position, int type) {
        if (type == 1) {
            BigImgShow(qualificationList, position);
        } else {
            BigImgShow(environmentList, position);
        }
    }

    /**
     * Fetches goods for the selected category. It always asks for page 1 with 10 items, so the
     * grid shows at most the first ten goods of that category.
     */
    private void loadMoreData() {
        Map<String, String> params = new HashMap<>();
        params.put("hospitalId", String.valueOf(flag));
        params.put("classifyId", classifyId);
        params.put("pageNum", String.valueOf(1));
        params.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/goods/getHospitalGoods")
                    .addParams("data", URLBuilder.format(params))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_API_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GoodsListEntity>>() {
                        @Override
                        public BaseListEntity<GoodsListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseListEntity<GoodsListEntity>>() {
                            }.getType();
                            BaseListEntity<GoodsListEntity> entity = gson.fromJson(json, type);
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<GoodsListEntity> response) {
                            if (response != null && response.getCode().equals("200")) {
                                //成功  加载数据 和刷新
                                if (response.getData() != null) {
                                    // mList is cleared whenever the payload is non-null. The
                                    // adapter is handed the refilled list only when the page has
                                    // entries.
                                    mList.clear();
                                    if (response.getData().size() != 0) {
                                        mList.addAll(response.getData());
                                        mAdapter.setGoodData(mList);
                                    }
                                }
                            } else {
                                // Any non-200 or unparsed reply gives a toast with the server
                                // message, or just the prefix when nothing was parsed.
                                ToastUtils.showToast(getContext(), "异常 :)" + (response != null ? response.getMsg() : ""));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Only a cancelled call is handled here; other failures leave the grid
                            // unchanged and show nothing beyond what the base callback does.
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MyListener, because the cast fails with a
        // ClassCastException otherwise. setData uses this reference to push each refreshed bean to
        // the activity.
        myListener = (MyListener) getActivity();
    }

    addOnScrollListener scrollListener;

    /**
     * Sets the receiver for raw grid scroll events relayed from initData.
     */
    public void setOnItemClickListener(addOnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface addOnScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    addOnScrollTopListener scrollTopListener;

    /**
     * Sets the receiver told to scroll to the top when the header is expanded from the adapter.
     */
    public void addOnScrollTopListener(addOnScrollTopListener scrollListener) {
        this.scrollTopListener = scrollListener;
    }

    public interface addOnScrollTopListener {
        void onScrolled();
    }

    addOnScrollTypeListener scrollTypeListener;

    //标题点击切换联动
    public void addMyOnScrollTypeListener(addOnScrollTypeListener scrollListener) {
        // Sets the receiver for tab switches: 1 from the project count, 2 from the doctor count,
        // or the position reported by the adapter's type click.
        this.scrollTypeListener = scrollListener;
    }

    public interface addOnScrollTypeListener {
        void onScrolled(int pos);
    }
}
