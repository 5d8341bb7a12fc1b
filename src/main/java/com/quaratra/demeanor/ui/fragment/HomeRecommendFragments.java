/*
 * Loads the first page of home videos through HttpUtils.doRefreshData, parses the JSON body with
 * Gson into a BaseListEntity of VideoListBean, and hands the list to a MainAdapter shown in the
 * VideoPlayRecyclerView. main() looks up the loading and empty-state views and builds the adapter,
 * while initData() starts the request and, when it answers, switches those views and refreshes the
 * adapter. The RecyclerView field is filled by the generated view binding, so binding has to
 * happen before main() runs.
 */
package com.quaratra.demeanor.ui.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.AbsFragment;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.http.HttpBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.adapter.MainAdapter;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.widget.VideoPlayRecyclerView.VideoPlayRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendFragments extends AbsFragment {
    /**
     * Set by HomeRecommendFragments_ViewBinding rather than in this class; it is null before
     * binding and after unbind.
     */
    VideoPlayRecyclerView mRvVideo;
    private String TAG = "HomeRecommentFragment";
    private View mLoadingGroup;
    private MainAdapter mAdapter;
    private String mShareTitle;
    private String shareImgUrl, ImgUrl;
    private String videoId;
    private long mLastClickTime;
    private Handler mHandler;
    private boolean mPaused;
    int commentPageNum = 1;
    private VideoListBean mNeedDeleteVideoBean;
    private final int Finish = 0x0011;
    private final int Cancel = 0x0088;
    private final int Failed = 0x0099;
    private View mNoData;
    private List<VideoListBean> data = new ArrayList<>();


    /**
     * Only logs the hidden flag; no view or playback state changes here.
     */
    public void hiddenChanged(boolean hidden) {
        Log.i(TAG, "hiddenChanged:===================== "+hidden);
    }

    @Override
    protected void main() {
        mLoadingGroup = mRootView.findViewById(R.id.loading_group);
        mNoData = mRootView.findViewById(R.id.no_data);
        // The adapter starts over the data list, which is still empty here; results reach it later
        // through initAdapter.
        mAdapter = new MainAdapter(getContext(), data);
        mRvVideo.setAdapter(mAdapter);
    }


    @Override
    public void initData() {
        super.initData();
        HttpUtils.doRefreshData(1, "1", new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                Log.i(TAG, "onSuccess: "+body);
                // On code 200 the loading and no-data views are hidden and the parsed list is
                // shown. Any other code hides the loading view as INVISIBLE, which keeps its
                // layout space, shows the no-data view and toasts the server message.
                if (code == 200) {
                    mLoadingGroup.setVisibility(View.GONE);
                    if (mNoData != null) {
                        mNoData.setVisibility(View.GONE);
                    }
                    BaseListEntity entity = getHomeVideoListBeanssBaseEntity(body);
                    data = entity.getData();
                    // If main() has not created the adapter yet, the parsed list is only kept in
                    // the data field.
                    if (mAdapter != null) {
                        initAdapter(entity.getData());
                    }
                } else {
                    if (mLoadingGroup != null && mLoadingGroup.getVisibility() == View.VISIBLE) {
                        mLoadingGroup.setVisibility(View.INVISIBLE);
                    }
                    if (mNoData != null) {
                        mNoData.setVisibility(View.VISIBLE);
                    }
                    ToastUtils.showToast(mContext,msg);
                }

            }

            @Override
            public void onError() {
                super.onError();
            }
        });
    }






    private void initAdapter(List<VideoListBean> list) {
        mAdapter.setData(list);
    }



    private BaseListEntity<VideoListBean> getHomeVideoListBeanssBaseEntity(String body) {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds
        // VideoListBean elements instead of plain maps.
        Gson gson = new Gson();
        return gson.fromJson(body, new TypeToken<BaseListEntity<VideoListBean>>() {
        }.getType());
    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_recommends;
    }

}
