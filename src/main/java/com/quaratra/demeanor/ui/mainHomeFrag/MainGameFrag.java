/*
 * Shows the home game list: initData sets up a pull-to-refresh list and its adapter, then starts a
 * refresh whose listener waits 500 ms and posts to the matchIndex endpoint. The JSON reply is
 * parsed with Gson into a BaseEntity, handed to the adapter when its data is non-null, and the
 * refresh state is then ended. On failure the progress layout shows a network-error view whose
 * click starts the same refresh again. The search icon opens the search screen.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.Manifest;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MainGameListBean;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.MainHomeAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.HomeXRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：首页fragment
 */

public class MainGameFrag extends BaseFragment {
    private static final String TAG = "MainGameFrag";
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.xrecyclerView)
    HomeXRecyclerView mHeadRecyclerView;
    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.ll_home_top_tablayout)
    RelativeLayout llTop;
    @BindView(R.id.iv_game_search)
    ImageView ivGameSearch;

    private int tempY;
    private int mHeight;
    Unbinder unbinder;
    private MainHomeAdapter mainHomeAdapter;


    @Override
    public void init() {
        super.init();

    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_home;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);
        if (!hidden) {
            // Runs only when the fragment becomes visible, so the hidden argument passed on is
            // always false here.
            setToolBarColor(getActivity(), hidden);
        }
    }



    private void initAdapter() {
        mHeadRecyclerView.initLayoutManager();
        mHeadRecyclerView.setRefreshProgressStyle(22);
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);
        // Only pull-to-refresh is used; the list's load-more is switched off.
        mHeadRecyclerView.setLoadingMoreEnabled(false);
        // The adapter receives this fragment and the top bar layout as well as later data.
        mainHomeAdapter = new MainHomeAdapter(this, llTop);
        mHeadRecyclerView.setAdapter(mainHomeAdapter);
        // Called after setAdapter so that the first response finds an adapter already attached.
        refresh();
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the computation run once, on the first layout
                // pass, rather than on every later one.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Dimension resources resolve to pixels, so this is a pixel difference rounded to
                // int; if dis150 is 450 px and the header is 120 px tall, mHeight becomes 330.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });
        mHeadRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    private void refresh() {
        // The listener is installed before the list's refresh call below, so that call has a
        // listener to notify.
        mHeadRecyclerView.setLoadingListener(new HomeXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler binds to the calling thread's looper, and the request is sent only
                // after a 500 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }
        });
        mHeadRecyclerView.refresh();
    }

    private void refreshData() {
        // Tagging with the activity groups this request under it, so OkHttpUtils can cancel it by
        // that tag.
        OkHttpUtils.post().url("https://www.sample-host.example/app/match/matchIndex").tag(getActivity())
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<MainGameListBean>>() {
                    @Override
                    public BaseEntity<MainGameListBean> parseNetworkResponse(Response response) throws Exception {
                        // Runs off the main thread; the body can be read only once, so it is kept
                        // in result for logging and parsing.
                        String result = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + result);
                        // The anonymous TypeToken subclass keeps the generic argument
                        // MainGameListBean, which a plain class literal would lose.
                        BaseEntity<MainGameListBean> bean = new Gson().fromJson(result, new TypeToken<BaseEntity<MainGameListBean>>() {
                        }.getType());
                        return bean;
                    }

                    @Override
                    public void onResponse(BaseEntity<MainGameListBean> response) {
                        // With null data the adapter keeps whatever it showed before, yet the
                        // content is still shown and the refresh still ends.
                        if (response.getData() != null) {
                            /*有内容时，提交给适配器data*/
                            mainHomeAdapter.setData(response);
                        }
                        /*提交适配器后，就要调用如下方法，通知框架主人，加载状态下的内容变了*/
                        mProgressLayout.showContent();
                        // Both success and error paths end the refresh, so the pull indicator
                        // never stays spinning after a reply.
                        setRefreshComplete();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retrying goes through the loading listener, so the 500 ms delay
                                // and the same request apply again.
                                mHeadRecyclerView.refresh();
                            }
                        });
                        setRefreshComplete();
                    }
                });
    }

    public void setRefreshComplete() {
        // The null check lets this run when the bound list is absent; otherwise pull-to-refresh is
        // re-enabled and the indicator is stopped.
        if (mHeadRecyclerView != null) {
            mHeadRecyclerView.setPullRefreshEnabled(true);
            mHeadRecyclerView.refreshComplete();
        }
    }


    @OnClick(R.id.iv_game_search)
    public void onViewClicked() {
        // The click handler is bound to the search icon by ButterKnife and uses the fragment's
        // context to open search.
        IntentUtils.IntentToSearch(getContext());
    }

    private boolean isNeedCheck = true;
    private String city;
    protected String[] needPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final int PERMISSON_REQUESTCODE = 0;

}
