/*
 * Shows a paged list of followers (type "0") or followed users for myUserId and lets each row
 * toggle follow state. initView reads the intent extras and registers with EventBus. initData sets
 * a result, builds the adapter and its listeners, then calls setRefresh, which wires
 * pull-to-refresh and load-more and starts the first load. Each load calls HttpUtils.getMyFansList
 * 500 ms later with pageNum. doRefreshDataCallBack replaces mList, while doLoadDataCallBack
 * appends to it and rolls pageNum back when a page is empty or fails. Follow toggles set the row's
 * flag from the server code and post NeedRefreshVideoInfoEvent.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MyFansListBean;
import com.quaratra.demeanor.event.FollowEvent;
import com.quaratra.demeanor.event.NeedRefreshVideoInfoEvent;
import com.quaratra.demeanor.http.HttpBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.adapter.myFansListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的 粉丝和关注列表界面
 */
public class MyFansListActivity extends BaseActivity {
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;

    /**
     * "0" gives the fans title; the follow click handler acts only on "0" and "1".
     */
    private String type;
    private String myUserId;
    private String otherUserId;

    /**
     * Shared with the adapter. Adapter positions run one ahead of these indexes, so position 1
     * maps to mList.get(0).
     */
    List<MyFansListBean.ListBean> mList = new ArrayList<>();
    private myFansListAdapter mAdapter;
    /**
     * A 1-based page number: it is reset to 1 on refresh, raised before load-more, and lowered
     * when a load-more returns nothing or fails.
     */
    private int pageNum = 1;
    /**
     * "0" makes follow toggles update isFollowUsers; any other value updates myIsFollowUsers.
     */
    private String other;
    private LinearLayoutManager layoutManager;
    private Intent intent;
    private String TAG = "MyFansListActivity";

    @Override
    protected int getContentView() {
        return R.layout.activity_my_fans_list;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        other = getIntent().getStringExtra("other");
        type = getIntent().getStringExtra("type");
        otherUserId = getIntent().getStringExtra("otherUserId");
        myUserId = getIntent().getStringExtra("myUserId");

        Log.i(TAG, "MyFansListActivity === initView: "+otherUserId + " ===================== myUserId: "+ myUserId);

        // A null type or any value other than "0" shows the 关注列表 title.
        if (type != null && type.equals("0")) {
            setTitleText("粉丝列表");
        } else {
            setTitleText("关注列表");
        }
        //设置标题颜色
        setTitleColor(getResources().getColor(R.color.black));

        //设置黑色返回图标
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {

        intent = new Intent();
        // Sets result code 20480 with an empty intent up front, so the caller gets it when this
        // screen finishes.
        setResult(20480, intent);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new myFansListAdapter(this, mList,type,other);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

       //关注按钮添加事件
        mAdapter.setAttentionClickListener(new myFansListAdapter.setAttentionClicksListener() {
            @Override
            public void onItemClicks(View view, int postion) {
                // Both list types call the same request; a type other than "0" or "1" ignores the
                // click.
                if (type!=null&&type.equals("0")){
                    //粉丝列表
                    AsyncIsFollow(postion);
                }else if (type!=null&&type.equals("1")){
                    //关注列表
                    AsyncIsFollow(postion);
                }
            }
        });

        mAdapter.setOnItemClickListener(new myFansListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // Opens the tapped user's profile, then closes this list.
                IntentUtils.IntentToOtherInfoView(MyFansListActivity.this,otherUserId,mList.get(position-1).userId);
                finish();
            }
        });

        setRefresh();

    }

    private void AsyncIsFollow(final int postion) {
        // Converts the adapter position to an mList index by subtracting one.
        String otherUserId = mList.get(postion-1).userId;
        HttpUtils.setIsFollow(otherUserId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String o) {
                // Code 200 marks the row as followed ("1") and 201 as not followed ("0"). Any
                // other code leaves the flags unchanged, but the event, redraw and toast below
                // still run.
                if (code==200) {
                    if (other.equals("0")){
                        mList.get(postion-1).isFollowUsers = "1";
                    }else {
                        mList.get(postion-1).myIsFollowUsers = "1";
                    }
                }
                else if (code==201){
                    if (other.equals("0")){
                        mList.get(postion-1).isFollowUsers = "0";
                    }else {
                        mList.get(postion-1).myIsFollowUsers = "0";
                    }
                }
                //粉丝关注列表的关注登录人的操作，视频播放界面的头像和关注都需要动态刷新
                EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());
                mAdapter.notifyDataSetChanged();
                ToastUtils.showToast(MyFansListActivity.this, msg);
            }
        });
    }

    /**
     * 下拉刷新
     */

    protected void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                pageNum = 1;
                // pageNum is reset before the 500 ms delay, so the delayed request always asks for
                // page 1.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        HttpUtils.getMyFansList(String.valueOf(pageNum), type,myUserId, doRefreshDataCallBack);

                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                //加载更多
                pageNum++;
                // The delayed request reads pageNum when it runs, so it asks for the page raised
                // just above.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Pull-to-refresh stays off until doLoadDataCallBack turns it back on in
                        // both its paths, so a refresh cannot reset pageNum during a load.
                        HttpUtils.getMyFansList(String.valueOf(pageNum), type,myUserId, doLoadDataCallBack);
                        //加载更多期间禁止下拉刷新
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);

            }
        });

        // Starts the first page-1 load through the refresh listener set above.
        mRecyclerView.refresh();
    }

    //刷新
    HttpBeanCallback doRefreshDataCallBack = new HttpBeanCallback() {
        @Override
        public void onSuccess(int code, String msg, String data) {
            BaseEntity<MyFansListBean> baseEntity = new Gson().fromJson(data, new TypeToken<BaseEntity<MyFansListBean>>() {
            }.getType());
            // Cleared before adding so a refresh replaces the list instead of appending to it.
            mList.clear();
            if (baseEntity.getData().list.size() != 0) {
                mList.addAll(baseEntity.getData().list);
                mAdapter.setData(mList);
                mProgressLayout.showContent();
            } else if (baseEntity.getData().list.size() == 0) {
                //空数据界面
                mAdapter.setData(mList);
                mProgressLayout.showNone(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            // Ends the refresh indicator whether or not the page had rows.
            mRecyclerView.refreshComplete();
        }

        @Override
        public void onError() {
            super.onError();
            //无网络界面
            mProgressLayout.showNetError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On retry, stale rows are dropped before the refresh starts again.
                    if (mList!=null&&!mList.isEmpty()) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mRecyclerView.refresh();
                }
            });
            mRecyclerView.refreshComplete();
        }
    };
    //加载
    HttpBeanCallback doLoadDataCallBack = new HttpBeanCallback() {
        @Override
        public void onSuccess(int code, String msg, String data) {
            BaseEntity<MyFansListBean> baseEntity = new Gson().fromJson(data, new TypeToken<BaseEntity<MyFansListBean>>() {
            }.getType());
            // The server code is compared as the text "200".
            if (String.valueOf(code).equals("200")) {
                if (baseEntity.getData().list.size() != 0) {
                    mList.addAll(baseEntity.getData().list);
                    mAdapter.setData(mList);
                    mRecyclerView.loadMoreComplete();
                } else if (baseEntity.getData().list.size() == 0) {
                    //没有更多数据
                    mRecyclerView.setNoMore(true);
                    // Returns pageNum to the last page that had data; for example, an empty page 3
                    // leaves pageNum at 2, so setNoMore stops further loads.
                    pageNum--;
                }


            } else {
                // 请求出错时,页数回退到之前的值
                pageNum--;
                // Ends the load indicator after the page number is rolled back.
                mRecyclerView.loadMoreComplete();
                ToastUtils.showToast(MyFansListActivity.this,msg);
            }
            // Turns pull-to-refresh back on after onLoadMore turned it off.
            mRecyclerView.setPullRefreshEnabled(true);
        }

        @Override
        public void onError() {
            super.onError();
            // Only a failed later page is rolled back and reported; for example, a failed page 2
            // returns pageNum to 1.
            if (pageNum != 1) {
                LogUtils.i("加载更多的Log");
                ToastUtils.showToast(MyFansListActivity.this, "网络故障,请稍后再试");
                pageNum--;
            }
            mRecyclerView.loadMoreComplete();
            mRecyclerView.setPullRefreshEnabled(true);
        }
    };
    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
    }
}
