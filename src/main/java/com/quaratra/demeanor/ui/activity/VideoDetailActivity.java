/*
 * Shows one video's detail screen. It loads the video's data and its comment list from the server,
 * lets a logged-in user post a top-level comment or a reply, and toggles whether the video is
 * collected. initData sets up the list adapter and starts the detail request; that response fills
 * the counters and collect icon, then starts the comment-list request, whose result also holds the
 * comments that reply taps index into. One input box serves both kinds of comment: the type and
 * commentId fields, set by whichever tap opened the keyboard, decide at send time what is posted.
 * Each request sends a "data" and a "key" parameter, and the posting and collect requests share
 * one progress dialog.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.demeanor.entity.VideoCommentBean;
import com.quaratra.demeanor.entity.VideoDetailDataBean;
import com.quaratra.demeanor.ui.adapter.VideoDetailAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.KeyBoardUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>Description: 视频详情</p>
 *
 * @ClassName VideoDetailActivity
 */
public class VideoDetailActivity extends BaseActivity implements VideoDetailAdapter.JudgeItemClickListener {
    private static final String TAG = "VideoDetailActivity";
    /**
     * Single input used for both top-level comments and replies; its text is read only when the
     * keyboard's Done action fires.
     */
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Filled with the video's commNum value in setData.
     */
    @BindView(R.id.goods_detial_tv_integral)
    TextView goodsDetialTvIntegral;
    @BindView(R.id.goods_video_msg)
    ImageView goodsVideoMsg;
    /**
     * Filled with the video's collNum value in setData.
     */
    @BindView(R.id.goods_video_tv_num)
    TextView goodsVideoTvNum;
    /**
     * Collect icon, switched between two drawables by the isColl flag of data.
     */
    @BindView(R.id.goods_video_like1)
    ImageView goodsVideoLike1;
    /**
     * Player handed in through setView, null when none is held; onPause and onDestroy release it
     * and clear the field.
     */
    private VideoView mVideoView;
    /**
     * An int field starts at 0, so the first comment-list request sends pageNum "0";
     * pull-to-refresh sets it to 1.
     */
    int pageNum;
    /**
     * "1" posts a top-level comment with only videoId; any other value, including the default "2",
     * also sends commentId as the reply target.
     */
    private String type = "2";
    /**
     * Read from the "videoId" intent extra in initView and put into every request that concerns
     * this video.
     */
    private String videoId;
    /**
     * Shared by the posting, collect and uncollect requests: created lazily in onBefore and set
     * back to null by dismissDialog3.
     */
    private CustomProgressDialog loadingDialog;
    private LinearLayoutManager layoutManager;
    private VideoDetailAdapter videoDetailAdapter;
    /**
     * Detail from the last successful detail request, null until then, so a collect tap does
     * nothing before loading finishes; its isColl is updated locally after a collect or uncollect
     * succeeds.
     */
    private VideoDetailDataBean data;
    /**
     * Snapshot of the input text taken when Done is pressed, sent as commentContent.
     */
    private String rtJudgeContent;
    /**
     * Reply target, set when the user taps a comment in the list.
     */
    private String commentId;
    /**
     * The latest comment page as returned by the server; the position from a comment tap is used
     * directly as an index into this list.
     */
    private List<VideoCommentBean> data1;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        setTitleText("视频详情");
        videoId = getIntent().getStringExtra("videoId");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        //默认创建LinearLayoutManager线性布局管理器
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // mUtils comes from the base class and also supplies the login state and user id used
        // below.
        videoDetailAdapter = new VideoDetailAdapter(this, mUtils);
        mRecyclerView.setHeaderShow(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(videoDetailAdapter);
        // The adapter must be attached first, because the detail response pushes its data into
        // videoDetailAdapter and then chains the comment-list request.
        doAsyncGetVideo();
        videoDetailAdapter.setJudgeItemClickListener(this);
        // A browse record is sent only for logged-in users, since its userId comes from
        // mUtils.getUid().
        if (mUtils.isLogin()) {
            doAsyncBrowseRecord();
        }

        // This adapter callback starts a top-level comment; guests are sent to the login screen
        // and no state changes.
        videoDetailAdapter.setOnItemClickListener(new VideoDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mUtils.isLogin()) {
                    // Setting type to "1" makes the next send omit commentId, even if a reply
                    // target was picked earlier.
                    type = "1";
                    Log.e(TAG, "onItemClick: " + position);
                    // Focusable and focusable-in-touch-mode are set before requestFocus so the box
                    // can take focus, then showSoftInput with flags 0 opens the keyboard on it.
                    etInput.setFocusable(true);
                    etInput.setFocusableInTouchMode(true);
                    etInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etInput, 0);
                } else {
                    IntentUtils.IntentToLogin(VideoDetailActivity.this);
                }

            }
        });
        //键盘的回车事件
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the Done action is handled; every other action falls through and returns
                // true.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Empty text is only logged: nothing is sent and the keyboard stays up.
                    if (!etInput.getText().toString().equals("") && etInput.getText().toString() != null) {
                        rtJudgeContent = etInput.getText().toString();
                        // Starts the post asynchronously; the input is cleared later in the
                        // request callbacks, not here.
                        doAsyncVideoJudge();//评价上传
                        // Returning false after a send lets the default Done handling run, while
                        // the true below marks the action as consumed.
                        return false;
                    } else {
                        Log.e("VideoDetailActivity", "onEditorAction: " + etInput.getText().toString());
                    }
                }

                return true;
            }
        });
    }

    /**
     * 浏览记录
     */
    private void doAsyncBrowseRecord() {
        // Records that the user viewed this video; toId is the video id and toType is sent as the
        // constant "0".
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userId", mUtils.getUid());
        stringMap.put("toType", "0");
        stringMap.put("toId", videoId);
        LogUtils.i("传输的值" + URLBuilder.format(stringMap));
        try {
            // Unlike the detail and list requests, the data here is sent as the plain formatted
            // map, and key is the RSA encryption of a fixed constant string.
            OkHttpUtils.post()
                    .url("https://www.server.example/app/user/addBrowseRecord")
                    .tag(this)
                    .addParams("data", URLBuilder.format(stringMap))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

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

    @Override
    public void onItemClick(View view, int position) {
        // The reply path: type "2" with commentId taken from data1, so a tap at position 3 replies
        // to data1.get(3).
        type = "2";
        commentId = data1.get(position).getCommentId();
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, 0);
    }

    /**
     * Posts the text in rtJudgeContent as a comment on the video, as a reply when type is not "1",
     * then on success refreshes the comment list and clears the input.
     */
    public void doAsyncVideoJudge() {

        Map<String, String> stringMap = new HashMap<>();
        // Example: type "2" with commentId "c9" sends videoId, commentId "c9", userId and
        // commentContent; type "1" sends the same map without commentId.
        if (type.equals("1")) {   //顶级评论
            stringMap.put("videoId", videoId);
        } else {
            stringMap.put("videoId", videoId);
            stringMap.put("commentId", commentId);
        }
        stringMap.put("userId", mUtils.getUid());
        stringMap.put("commentContent", rtJudgeContent);
        LogUtils.i("传输的网络数据" + URLBuilder.format(stringMap));

        try {
            OkHttpUtils.post()
                    .url("https://www.server.example/app/appHomePage/saveComment")
                    .addParams("data", URLBuilder.format(stringMap))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(VideoDetailActivity.this);
                                loadingDialog.show();
                            } else {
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

                                // Only code "200" with non-null data counts as success; code "200"
                                // with null data shows no toast and leaves the input text in
                                // place.
                                if (response.getCode().equals("200")) {

                                    if (response.getData() != null) {
                                        ToastUtils.showToast(VideoDetailActivity.this, "评论成功");

                                        //评论列表刷新接口
                                        doRefreshcommentList();

                                        etInput.setText("");

                                    }

                                } else {
                                    // A non-200 code shows the server's message and clears the
                                    // input.
                                    ToastUtils.showToast(VideoDetailActivity.this, response.getMsg());
                                    etInput.setText("");
                                }
                            } else {
                                ToastUtils.showToast(VideoDetailActivity.this, response.getMsg());
                                etInput.setText("");
                            }

                            //关闭框子
                            dismissDialog3();

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            etInput.setText("");
                            // A cancelled call shows no toast and other failures show a generic
                            // network message; the input is cleared and the dialog closed in both
                            // cases.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VideoDetailActivity.this, "网络故障,请稍后再试 ");
                            }
                            //关闭框子
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 下拉刷新
     */
    private void setRefresh() {
        // Installs the list's loading listener; a pull-down resets pageNum to 1 and, after a 500
        // ms delay, reloads only for logged-in users.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // new Handler() binds to the looper of the calling thread, so the delayed Runnable
                // runs on that same thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mUtils.isLogin()) {

                            doRefreshData();
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //加载更多还没做
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);


            }
        });
    }

    /**
     * 视屏详情
     */
    private void doAsyncGetVideo() {
        // userId is added only when logged in; guests get the detail without it.
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        if (mUtils.isLogin()) {
            params.put("userId", mUtils.getUid());
        }

        LogUtils.i("bg_video_num 传输的值" + URLBuilder.format(params));
        try {
            // A fresh AES key per request: the params are AES-encrypted with it and the key itself
            // goes out RSA-encrypted as "key".
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.server.example/app/banner/videoDetail")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<VideoDetailDataBean>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<VideoDetailDataBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("VideoDatail json的值" + json);

                            // The TypeToken carries the full generic type, which Gson needs to
                            // build a VideoDetailDataBean inside BaseEntity.
                            BaseEntity<VideoDetailDataBean> datas = new Gson().fromJson(json, new TypeToken<BaseEntity<VideoDetailDataBean>>() {
                            }.getType());
                            return datas;
                        }

                        @Override
                        public void onResponse(BaseEntity<VideoDetailDataBean> response) {
                            if (response != null) {
                                // With the constant first, a null code just fails the check
                                // instead of throwing.
                                if ("200".equals(response.getCode())) {
                                    // data must be stored before setData runs, since setData reads
                                    // the field; the comment-list request is started only after a
                                    // successful detail response.
                                    data = response.getData();
                                    videoDetailAdapter.setUserData(response.getData());
                                    setData();
                                    doRefreshcommentList();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 拿到数据刷新条目数据
     */
    private void setData() {
        // Counters and icon are updated only when collNum is non-null; commNum is written in the
        // same block, so it is not shown when collNum is null.
        if (data != null) {
            if (data.getCollNum() != null) {
                goodsVideoTvNum.setText(data.getCollNum());
                goodsDetialTvIntegral.setText(data.getCommNum());

                // isColl "0" shows icon_good_collect_; any other value, including null, shows
                // icon_good_collect.
                if (data.getIsColl() != null && data.getIsColl().equals("0")) {
                    goodsVideoLike1.setImageResource(R.mipmap.icon_good_collect_);
                } else {
                    goodsVideoLike1.setImageResource(R.mipmap.icon_good_collect);
                }

            }
        }

    }

    /**
     * 评论刷新
     */
    private void doRefreshcommentList() {
        // Requests one comment page of fixed size 10 for this video, for example pageNum "1" and
        // pageSize "10" after a pull-down.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("videoId", videoId);
        paramsMap.put("pageNum", String.valueOf(pageNum));
        paramsMap.put("pageSize", String.valueOf(10));//条目数写死
        LogUtils.i("传输的值" + URLBuilder.format(paramsMap));
        try {
            // Uses the same per-request AES key and RSA-wrapped key scheme as the detail request.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.server.example/app/appHomePage/getCommentTemp")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(paramsMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<VideoCommentBean>>() {
                        @Override
                        public BaseListEntity<VideoCommentBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值。" + json);

                            BaseListEntity<VideoCommentBean> data = new Gson().fromJson(json, new TypeToken<BaseListEntity<VideoCommentBean>>() {
                            }.getType());
                            return data;
                        }

                        @Override
                        public void onResponse(BaseListEntity<VideoCommentBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    // Replaces data1 with the new page, so later reply taps index
                                    // into the page just loaded.
                                    data1 = response.getData();
                                    videoDetailAdapter.setRecomData(response);
                                    // Both the success path and the fallback re-enable
                                    // pull-to-refresh and end the refresh indicator, so a pending
                                    // pull-down always finishes.
                                    mRecyclerView.setPullRefreshEnabled(true);
                                    mRecyclerView.refreshComplete();
                                    return;
                                }
                            }
                            LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络故障了" + e);
                            // Network failures also end the refresh state, so the list is never
                            // stuck showing the refresh spinner.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 推荐商品数据刷新接口
     */
    private void doRefreshData() {
        // Requests a page of recommended goods; only the response code is checked, and every
        // callback path ends the list's refresh state.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", String.valueOf(pageNum));
        paramsMap.put("pageSize", String.valueOf(10));//条目数写死
        LogUtils.i("传输的值" + URLBuilder.format(paramsMap));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.server.example/app/goods/getRecommendGoods")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(paramsMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值。" + json);

                            BaseListEntity<RecomGoodBean> data = new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                            return data;
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    mRecyclerView.setPullRefreshEnabled(true);
                                    mRecyclerView.refreshComplete();
                                    return;
                                }
                            }
                            // Reached when the response is null or its code is not "200"; it logs
                            // and then ends the refresh state the same way as success.
                            LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        }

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
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Collecting needs a logged-in user and a loaded detail: isColl "0" starts a collect, and any
     * other value starts an uncollect.
     */
    @OnClick({R.id.ll_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                if (mUtils.isLogin()) {
                    if (data != null) {

                        if (data.getIsColl().equals("0")) {

                            doAsyncCollect();

                        } else {

                            doAsyncDelCollect();

                        }
                    }
                } else {

                    IntentUtils.IntentToLogin(VideoDetailActivity.this);
                }

                break;
        }
    }


    /**
     * 收藏接口
     */
    public void doAsyncCollect() {
        // Marks the video as collected for the user; collectionType is the constant "4" and
        // collectionNum carries the video id.
        Map<String, String> stringMap = new HashMap<>();

        stringMap.put("collectionType", "4");
        stringMap.put("userId", mUtils.getUid());
        stringMap.put("collectionNum", videoId);

        LogUtils.i("传输的网络数据" + URLBuilder.format(stringMap));

        try {
            // Sent like the browse record: plain formatted data plus an RSA-encrypted fixed key
            // string.
            OkHttpUtils.post()
                    .url("https://www.server.example/app/user/saveUsercollection")
                    .addParams("data", URLBuilder.format(stringMap))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(VideoDetailActivity.this);
                                loadingDialog.show();
                            } else {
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

                                if (response.getCode().equals("200")) {

                                    if (response.getData() != null) {
                                        ToastUtils.showToast(VideoDetailActivity.this, "收藏成功");

                                        // The local flag changes only when the response carries
                                        // data; the icon is then chosen by the same rule as in
                                        // setData, so "1" gives icon_good_collect.
                                        data.setIsColl("1");

                                        if (data.getIsColl().equals("0")) {
                                            goodsVideoLike1.setImageResource(R.mipmap.icon_good_collect_);
                                        } else {
                                            goodsVideoLike1.setImageResource(R.mipmap.icon_good_collect);
                                        }
                                    }
                                    //关闭框子
                                    dismissDialog3();
                                    // Returns after closing the dialog so the failure toast below
                                    // is skipped.
                                    return;
                                }
                            }
                            // Reached on a null response or a non-200 code; the dialog is still
                            // closed.
                            ToastUtils.showToast(VideoDetailActivity.this, "网络故障 " + response.getMsg());
                            //关闭框子
                            dismissDialog3();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // A cancelled call shows no toast; the dialog is closed either way.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VideoDetailActivity.this, "网络故障,请稍后再试 ");
                            }
                            //关闭框子
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 取消收藏接口
     */
    public void doAsyncDelCollect() {
        // Mirrors doAsyncCollect with the same map but a delete endpoint; on success it sets
        // isColl back to "0".
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("collectionType", "4");
        stringMap.put("userId", mUtils.getUid());
        stringMap.put("collectionNum", videoId);

        LogUtils.i("传输的网络数据" + URLBuilder.format(stringMap));

        try {
            OkHttpUtils.post()
                    .url("https://www.server.example/app/user/delUsercollection")
                    .addParams("data", URLBuilder.format(stringMap))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(VideoDetailActivity.this);
                                loadingDialog.show();
                            } else {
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

                                if (response.getCode().equals("200")) {

                                    if (response.getData() != null) {
                                        ToastUtils.showToast(VideoDetailActivity.this, "取消收藏成功");

                                        // Setting "0" here makes the icon check below choose
                                        // icon_good_collect_.
                                        data.setIsColl("0");

                                        if (data.getIsColl().equals("0")) {
                                            goodsVideoLike1.setImageResource(R.mipmap.icon_good_collect_);
                                        } else {
                                            goodsVideoLike1.setImageResource(R.mipmap.icon_good_collect);
                                        }
                                    }

                                    //关闭框子
                                    dismissDialog3();
                                    return;
                                }
                            }
                            // Reached on a null response or a non-200 code; the dialog is still
                            // closed.
                            ToastUtils.showToast(VideoDetailActivity.this, "网络故障 " + response.getMsg());
                            //关闭框子
                            dismissDialog3();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // As in the other requests, only non-cancelled failures show the
                            // network toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VideoDetailActivity.this, "网络故障,请稍后再试 ");
                            }
                            //关闭框子
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭加载框。
     */
    private void dismissDialog3() {
        //关闭框子
        if (loadingDialog != null) {
            // Clearing the field after dismissing makes the next onBefore build a new dialog; with
            // no dialog held this does nothing.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Stores a player given from outside so the lifecycle methods below can release it.
     */
    public void setView(VideoView videoView) {
        this.mVideoView = videoView;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is released on every pause, and the field is cleared so onDestroy does not
        // release it a second time.
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard cleanup sits inside the player check, so it runs only when mVideoView is
        // still non-null at this point.
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
            etInput.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard through the input's window token, then also calls
            // KeyBoardUtils.hintKb on the activity.
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            KeyBoardUtils.hintKb(this);
        }
    }
}
