/*
 * Shows a two-pane category picker: the left list holds top-level classifications and the right
 * list holds the sub-items of the selected one, plus banner data. initData wires both adapters and
 * the left-row click handler, then starts the banner request and the title request. When titles
 * arrive, the entry whose id matches the intent's "classifyId" is marked clicked and its content
 * is requested. Clicking a left row clears the right pane, requests that row's content and resets
 * every row's clicked flag. mProgressLayout switches between content, empty and error states, and
 * each error view retries the request that failed.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.ClassBannerEntity;
import com.quaratra.demeanor.entity.ClassifyBean;
import com.quaratra.demeanor.entity.ClassifyContentBean;
import com.quaratra.demeanor.ui.adapter.LeftAdapter;
import com.quaratra.demeanor.ui.adapter.RightAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class ChooseTypeActivity extends BaseActivity{

    private static final String TAG = "ChooseTypeActivity";
    /**
     * Left-hand list of classifications, driven by mTitleAdapter over mTitle.
     */
    @BindView(R.id.left_recycler)
    protected RecyclerView titleRecyclerView;
    public int mPosition = 0;

    /**
     * Id from the launching intent. It is null when the extra is absent, in which case no title
     * matches and nothing is preselected or loaded.
     */
    private String classifyId;
    @BindView(R.id.contentRecyclerview)
    RecyclerView contentRecyclerView;
    /**
     * The list handed to LeftAdapter. The code appends to it and then calls notifyDataSetChanged
     * on that adapter, so the rows and the clicked flags both live here.
     */
    private List<ClassifyBean> mTitle = new ArrayList<>();
    private int position;
    private String classify_id;
    /**
     * Handed to RightAdapter at construction. Later updates go through mContentAdapter.setData and
     * clearData rather than through this list.
     */
    private List<ClassifyContentBean> titleContentdata = new ArrayList<>();
    private RightAdapter mContentAdapter;
    private LeftAdapter mTitleAdapter;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @Override
    protected void initView() {
        setTitleText("全部项目");
    }

    @Override
    protected void initData() {
        classifyId = getIntent().getStringExtra("classifyId");
        mTitleAdapter = new LeftAdapter(ChooseTypeActivity.this, mTitle);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        titleRecyclerView.setLayoutManager(manager1);
        titleRecyclerView.setAdapter(mTitleAdapter);


        // The banner callback uses mContentAdapter, which is assigned just below. This relies on
        // the response arriving after initData has finished.
        doRefreshBannerData();
        mContentAdapter = new RightAdapter(ChooseTypeActivity.this, titleContentdata, mUtils);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(manager2);
        contentRecyclerView.setAdapter(mContentAdapter);


        // Runs on each left-row tap. The right pane is cleared before the new request, so old
        // items are not shown while loading. Example: with three titles, tapping position 1 sets
        // the flags to false, true, false.
        mTitleAdapter.setOnItemLeftClckListener(new LeftAdapter.OnItemLeftClckListener() {
            @Override
            public void onItemLeftClck(int position) {
                LogUtils.i("点击了======" + position);

                mContentAdapter.clearData();
                doAsyncGetContent(mTitle.get(position).getClassify_id());

                for (int i = 0; i < mTitle.size(); i++) {
                    if (position == i) {
                        mTitle.get(i).setClicked(true);
                    } else {
                        mTitle.get(i).setClicked(false);
                    }
                }
                mTitleAdapter.notifyDataSetChanged();


            }
        });


        // Issued last, because its response may call doAsyncGetContent, which writes to
        // mContentAdapter, and it marks rows that the listener above also manages.
        doAsyncGetTitle();


    }

    /**
     * Posts bannerType 9, formatted by URLBuilder, as "data" and an RSA-encrypted key as "key".
     * The try/catch only covers exceptions thrown while building the request, such as during
     * encryption.
     */
    private void doRefreshBannerData() {
        Map<String, String> map = new HashMap<>();
        map.put("bannerType", String.valueOf(9));
        String keyBanner = "https://www.shop-api.example/app/banner/getBanner";

        try {

            OkHttpUtils.post()
                    .url(keyBanner)
                    .tag(this)
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("APP_KEY_PLACEHOLDER"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ClassBannerEntity>>() {
                        @Override
                        public BaseListEntity<ClassBannerEntity> parseNetworkResponse(Response response) throws Exception {
                            // Parsing happens here with Gson into the generic BaseListEntity type.
                            // The TypeToken subclass keeps the element type so the data list holds
                            // ClassBannerEntity objects.
                            String json = response.body().string().trim();
                            LogUtils.i("doRefreshBannerData json的值。" + json);
                            BaseListEntity<ClassBannerEntity> baseListEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<ClassBannerEntity>>() {
                            }.getType());
                            return baseListEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<ClassBannerEntity> response) {

                            // Only a non-null response whose code equals SUCCESS passes data on.
                            // Any other response is silently ignored, and no error state is shown
                            // for banners.
                            if (response != null && response.getCode().equals(response.SUCCESS)) {

                                setBannerData(response.getData());
                                mContentAdapter.setBannerData(response.getData());

                            }

                        }


                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Banner failures are only logged. mProgressLayout is not changed, so
                            // the category lists stay visible.
                            LogUtils.i("网络故障了" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBannerData(List<ClassBannerEntity> data) {
    }

    /*
        请求项目 头部数据
         */
    private void doAsyncGetTitle() {
        // Resets the layout to content first, so that a retry from the error view hides the error
        // before the new request.
        mProgressLayout.showContent();
        final String getTitledegUrl = "https://www.shop-api.example/app/goodsClassify/getGoodsClassify";
        OkHttpUtils.post().url(getTitledegUrl).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<ClassifyBean>>() {
            @Override
            public BaseListEntity<ClassifyBean> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i("doAsyncGetTitle --json的值" + json);
                BaseListEntity<ClassifyBean> baseListEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<ClassifyBean>>() {
                }.getType());
                return baseListEntity;
            }

            @Override
            public void onResponse(BaseListEntity<ClassifyBean> response) {


                if (response != null && response.getCode().equals(response.SUCCESS)) {

                    // An empty or missing list shows the empty state with a no-op click listener
                    // and leaves mTitle untouched.
                    if (response.getData() == null || response.getData().size() == 0) {
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        return;
                    } else {
                        // Appends rather than replaces. The error paths never add to mTitle, so a
                        // retry after an error does not duplicate rows.
                        mTitle.addAll(response.getData());
                        // Finds the first title whose id equals classifyId, marks it and loads its
                        // content, then returns. addAll stored the same objects, so the flag is
                        // visible through mTitle. Example: ids "a", "b", "c" with classifyId "b"
                        // selects index 1 and requests "b". If nothing matches, the list is
                        // refreshed but the right pane stays empty.
                        for (int i = 0; i < response.getData().size(); i++) {
                            if (response.getData().get(i).getClassify_id().equals(classifyId)) {
                                response.getData().get(i).setClicked(true);
                                doAsyncGetContent(response.getData().get(i).getClassify_id());
                                mTitleAdapter.notifyDataSetChanged();
                                return;
                            }

                        }
                        mTitleAdapter.notifyDataSetChanged();


                    }

                } else {
                    LogUtils.i("我挂了" + (response == null ? null : response.getMsg()));
                    // A non-success code shows the network-error view, and its click handler
                    // reruns the whole title request.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doAsyncGetTitle();
                        }
                    });
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("我故障了" + e);
                // Canceled calls show no error view; any other failure offers a retry of the title
                // request.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doAsyncGetTitle();
                        }
                    });
                }
            }


        });
    }

    /**
     * Requests the sub-items of one classification, using the same data/key scheme as the banner
     * request. The parameter is final so the retry listeners below can reuse the same id.
     */
    private void doAsyncGetContent(final String classifyId) {
        Map<String, String> map = new HashMap<>();
        map.put("classifyId", classifyId);
        final String getContentUrl = "https://www.shop-api.example/app/goodsClassify/getSubordinateGoodsClassify";
        LogUtils.i("传输的值hi++=" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url(getContentUrl).addParams("data", URLBuilder.format(map)).addParams
                    ("key", RSAUtils.encryptByPublicKey("APP_KEY_PLACEHOLDER")).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<ClassifyContentBean>>() {
                @Override
                public BaseListEntity<ClassifyContentBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetContent json的值" + json);
                    BaseListEntity<ClassifyContentBean> baseListEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<ClassifyContentBean>>() {
                    }.getType());
                    return baseListEntity;
                }

                @Override
                public void onResponse(BaseListEntity<ClassifyContentBean> response) {

                    if (response != null && response.getCode().equals(response.SUCCESS)) {
                        // An empty result switches to the empty state. The right adapter keeps
                        // whatever it held, which after a left-row tap is nothing because
                        // clearData ran first.
                        if (response.getData() == null || response.getData().size() <= 0) {
                            mProgressLayout.showNone(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                }
                            });
                            return;
                        } else {
                            // The data is pushed into RightAdapter before switching to the content
                            // state, so the list is populated when it becomes visible.
                            mContentAdapter.setData(response.getData());
                            mProgressLayout.showContent();
                        }


                    } else {
                        LogUtils.i("我挂了" + (response == null ? null : response.getMsg()));
                        // Retry reloads the same classification rather than the currently clicked
                        // row, since classifyId was captured when the request was made.
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doAsyncGetContent(classifyId);
                            }
                        });
                    }
                }


                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("我故障了" + e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        // As with titles, a canceled call stays silent and any other failure shows
                        // a retry for this classifyId.
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doAsyncGetContent(classifyId);
                            }
                        });
                    }
                }


            });
        } catch (Exception e) {
            // Reached only when building or encrypting the request throws. The failure is logged
            // and the progress state is left as it was.
            e.printStackTrace();
            Log.i(TAG, "doAsyncGetContent: "  +e);
        }


    }


    @Override
    protected int getContentView() {
        // This layout must contain the left_recycler, contentRecyclerview and progress_layout ids
        // bound by the fields above.
        return R.layout.activity_choose_type;
    }
}
