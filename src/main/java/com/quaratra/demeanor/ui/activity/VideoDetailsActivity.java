/*
 * Shows a vertically paged feed of videos in which one shared VideoView is moved into whichever
 * page is selected and played there, plus a bottom-sheet comment list with posting, replies,
 * paging and like toggles. initData starts the first feed request, wires the pager, preload
 * manager, controller and comment sheet, then plays page mCurPos after a 500 ms delay. Selecting a
 * page calls startPlay, and scrolling forward onto the second-to-last item fetches the next feed
 * page. Each OkHttpUtils request here encrypts its formatted parameter map with a fresh AES key,
 * sends that key RSA-encrypted beside it, and tags the call with the activity so onDestroy can
 * cancel it. The field positions says which video the like and comment actions and every comment
 * request refer to.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.res.Resources;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.base.baseAdapter.BaseQuickAdapter;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.CommentListEntity;
import com.quaratra.demeanor.entity.HomeVideoListBean;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.http.HttpBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.adapter.TiktokAdapter;
import com.quaratra.demeanor.ui.adapter.vCommentListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.utils.VideoUtils;
import com.quaratra.demeanor.utils.cache.PreloadManager;
import com.quaratra.demeanor.widget.controller.TikTokController;
import com.quaratra.demeanor.widget.controller.dialog.InputTextMsgDialog;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.listener.MultiItemEntity;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.VerticalViewPager;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class VideoDetailsActivity extends BaseActivity implements TiktokAdapter.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Vertical pager whose child views carry TiktokAdapter.ViewHolder tags; startPlay finds the
     * selected page through those tags.
     */
    VerticalViewPager mViewPager;
    private TiktokAdapter mTiktok2Adapter;

    /**
     * Backing list of the feed adapter: replaced when pageNum is 1 or lower, appended to for later
     * pages.
     */
    List<HomeVideoListBean.ListBean> videoListData = new ArrayList<>();
    public PreloadManager mPreloadManager;
    private TikTokController mController;
    /**
     * Index of the page that currently holds the VideoView; only startPlay sets it, so it stays 0
     * until the first play.
     */
    private int mCurPos;
    /**
     * True when the current drag moved toward a lower index; it blocks next-page loading and tells
     * the preload manager which way to preload.
     */
    private boolean mIsReverseScroll;
    private RecyclerView mRecyclerView;
    private VideoView mVideoView;
    /**
     * Feed page to request next; onPageSelected increments it before each follow-up request.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private BottomSheetDialog bottomSheetDialog;
    /**
     * Last offset reported by onSlide; static, so it is shared by every instance of this activity,
     * and it is read when the sheet settles to decide on dismissal.
     */
    private static float slideOffset;
    /**
     * Comment page counter: doRefreshcommentList resets it to 1, onLoadMoreRequested advances it
     * and rolls it back when a page comes back empty.
     */
    private int commentPageNum = 1;
    private List<CommentListEntity.CommentListBean> commentDataList = new ArrayList<>();
    /**
     * The same list instance is handed to the comment adapter and later to setNewData, so clearing
     * or appending here changes what the sheet shows.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    private com.quaratra.demeanor.ui.adapter.vCommentListAdapter vCommentListAdapter;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Top of the tapped comment row; the list scrolls by it when the input opens and by its
     * negative when the input is dismissed.
     */
    private int offsetY;
    /**
     * Index into videoListData of the video the last like or comment tap targeted.
     */
    private int positions;
    /**
     * Comment-count label from the page whose comment button was tapped; updated after a comment
     * is posted.
     */
    private TextView textView = null;
    /**
     * Id of the comment being replied to, or null for a top-level comment; set by addComment and
     * read by doAsyncVideoJudge.
     */
    private String commentId;
    /**
     * Shown by the onBefore callbacks and cleared by dismissDialog3.
     */
    private CustomProgressDialog loadingDialog;
    private String niceId;
    /**
     * Optional intent extras; doRefreshData adds each to the feed query only when it is non-null.
     */
    private String videoId;

    @Override
    protected void initView() {
        hideTitle();
        mVideoView = new VideoView(VideoDetailsActivity.this);
        niceId = getIntent().getStringExtra("nice_id");
        videoId = getIntent().getStringExtra("videoId");
    }

    @Override
    protected void initData() {

        // The feed request is asynchronous; its success callback calls notifyDataSetChanged on
        // mTiktok2Adapter, which is created on the next line.
        doRefreshData();
        mTiktok2Adapter = new TiktokAdapter(videoListData, VideoDetailsActivity.this, mUtils);

        mViewPager.setAdapter(mTiktok2Adapter);

        // Keeps up to four pages on each side of the current one attached, so startPlay can find
        // neighbouring pages among the pager's children.
        mViewPager.setOffscreenPageLimit(4);

        mPreloadManager = PreloadManager.getInstance(VideoDetailsActivity.this);

        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //初始化底部弹窗
        showSheetDialog();

        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        // Looping makes the current video replay until the user pages away.
        mVideoView.setLooping(true);

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);

        mTiktok2Adapter.setOnItemClickListener(this);
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Page index captured when a drag starts; onPageScrolled compares reported positions
            // against it to find the direction.
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Going back from page 3 reports position 2, which is below mCurItem, so the flag
                // turns true; a reported position equal to the start page leaves the flag
                // unchanged.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                //判断滑动的方向
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With 10 loaded items, reaching index 8 while scrolling forward raises pageNum to
                // 2 and requests that page, which is appended when it arrives.
                if (!mIsReverseScroll && position == videoListData.size() - 2) {
                    pageNum++;
                    doRefreshData();
                }
                // Selecting the page that already plays does nothing, so playback is not
                // restarted.
                if (position == mCurPos) {
                 return;
                }
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Records the start page of each drag; preloading is paused while the pager moves
                // and resumed around mCurPos once it is idle.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });


        // startPlay only finds pages among the pager's attached children; posting it 500 ms later
        // lets the first page be laid out, and mCurPos is still 0 here.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                startPlay(mCurPos);
            }
        }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the single shared player, whichever page it sits in.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * Scans the attached children for the one whose holder reports this position; if none matches,
     * nothing is played and mCurPos keeps its old value.
     */
    private void startPlay(int position) {
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) {
                continue;
            }
            // Releasing stops the previous video, and the view must leave its old container before
            // it can be added to another parent.
            mVideoView.release();

            VideoUtils.removeViewFormParent(mVideoView);

            HomeVideoListBean.ListBean tiktokBean = videoListData.get(position);

            // Asks PreloadManager for the URL to play in place of the item's raw video URL.
            String playUrl = mPreloadManager.getPlayUrl(tiktokBean.getVideoUrl());
            Log.i("startPlay: ", "position: " + position + "  url: " + playUrl + "  getVideoUrl : " + tiktokBean.getVideoUrl());
            mVideoView.setUrl(playUrl);

            // Hands this page's TikTokView to the controller so its overlay follows this playback.
            mController.addControlComponent(viewHolder.mTikTokView, true);

            //把视频容器添加到ItemView中
            viewHolder.mPlayerContainer.addView(mVideoView, 0);

            //开始播放
            mVideoView.start();
            // Stored only after playback starts; onPageSelected compares against it and preload
            // calls are centred on it.
            mCurPos = position;
            break;
        }
    }


    /**
     * Builds the feed query: userId only when logged in, the intent filters when present, and the
     * current pageNum and pageSize.
     */
    private void doRefreshData() {

        Map<String, String> params = new HashMap<>();
        if (mUtils.isLogin()) {
            params.put("userId", mUtils.getUid());
        }

        if (niceId != null) {
            params.put("niceId", niceId);
        }
        if (videoId != null) {
            params.put("videoId", videoId);
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("传输的值" + URLBuilder.format(params));

        try {
            // A new AES key per request: the formatted parameters go encrypted as data and the key
            // itself goes RSA-encrypted as key.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.api-host.example/app/appHomePage/index")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<HomeVideoListBean>>() {
                        @Override
                        public BaseEntity<HomeVideoListBean> parseNetworkResponse(Response response) throws Exception {
                            String result = response.body().string().trim();
                            LogUtils.i("doAsyncGetList" + result);
                            //解析 HomeVideoListBean
                            Type res = new TypeToken<BaseEntity<HomeVideoListBean>>() {
                            }.getType();
                            BaseEntity<HomeVideoListBean> homeVideoListBean = new Gson().fromJson(result, res);
                            return homeVideoListBean;
                        }

                        @Override
                        public void onResponse(BaseEntity<HomeVideoListBean> response) {

                            // Only code "200" is treated as success; any other code is just
                            // logged.
                            if (response != null && response.getCode().equals("200")) {

                                if (response.getData() != null && response.getData().getList() != null) {
                                    // Page 1 or lower replaces the feed, later pages are appended,
                                    // and the adapter is refreshed either way.
                                    if (pageNum <= 1) {
                                        videoListData.clear();
                                    }
                                    videoListData.addAll(response.getData().getList());
                                    mTiktok2Adapter.notifyDataSetChanged();
                                } else
                                    ToastUtils.showToast(VideoDetailsActivity.this, response.getMsg());


                            } else {
                                LogUtils.i("我挂了" + response.getMsg());

                            }
                        }


                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }


    /**
     * Always loads the first comment page for the video at positions, resetting commentPageNum so
     * that load-more continues from page 2.
     */
    private void doRefreshcommentList() {
        Map<String, String> params = new HashMap<>();
        commentPageNum = 1;
        if (mUtils.isLogin()) {
            params.put("userId", mUtils.getUid());
        }
        params.put("videoId", videoListData.get(positions).getVideoId());
        params.put("pageNum", String.valueOf(commentPageNum));
        params.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(params));

        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.api-host.example/app/appHomePage/getCommentTemp")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<CommentListEntity>>() {
                        @Override
                        public BaseEntity<CommentListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doRefreshcommentList json的值。" + json);
                            Type jsonType = new TypeToken<BaseEntity<CommentListEntity>>() {
                            }.getType();
                            BaseEntity<CommentListEntity> dataResult = new Gson().fromJson(json, jsonType);
                            return dataResult;
                        }

                        @Override
                        public void onResponse(BaseEntity<CommentListEntity> response) {
                            if (response != null && response.getCode().equals("200")) {
                                // A non-empty page replaces the shown comments; otherwise the list
                                // holds one placeholder item of type 4.
                                if (response.getData().commentList.size() > 0) {
                                    commentDataList = response.getData().commentList;
                                    data.clear();
                                    data.addAll(commentDataList);
                                } else {
                                    data.clear();
                                    // empty-list placeholder item
                                    data.add(new MultiItemEntity() {
                                        @Override
                                        public int getItemType() {
                                            return 4;
                                        }
                                    });

                                }
                                // setNewData receives the same data list the adapter was built
                                // with, refreshing the sheet.
                                vCommentListAdapter.setNewData(data);
                            } else {
                                data.clear();
                                // error placeholder item
                                data.add(new MultiItemEntity() {
                                    @Override
                                    public int getItemType() {
                                        return 6;
                                    }
                                });

                                vCommentListAdapter.setNewData(data);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        // Cancels every request still tagged with this activity: feed, comment, posting and like
        // calls.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Called by TiktokAdapter for a page's buttons; position is that page's index and textView is
     * its comment-count label.
     */
    @Override
    public void onClick(View view, int position, TextView textView) {
        switch (view.getId()) {
            case R.id.iv_video_like:
                // Liking needs a logged-in user; otherwise the login screen opens and positions is
                // left unchanged.
                if (mUtils.isLogin()) {
                    positions = position;
                    doAsyncCollect("4", videoListData.get(positions).getVideoId());
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;

            case R.id.iv_video_evaluate:
                // 显示评论列表!!
                positions = position;
                // The sheet opens before the response arrives, so it shows the previous contents
                // of data until the comment request replaces them.
                bottomSheetDialog.show();
                doRefreshcommentList();
                // Kept so addComment and the posting callback can update this page's comment
                // count.
                this.textView = textView;
                break;

            case R.id.iv_video_share:
                Toast.makeText(VideoDetailsActivity.this, "分享", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The sheet is built once; later calls return at once.
     */
    private void showSheetDialog() {
        if (bottomSheetDialog != null) return;
        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
        ImageView iv = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);

        RelativeLayout rl_comment = (RelativeLayout) view.findViewById(R.id.rl_comment);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Resets the feed page counter, which doRefreshData and onPageSelected use.
        pageNum = 1;
        vCommentListAdapter = new vCommentListAdapter(data);

        mRecyclerView.setAdapter(vCommentListAdapter);

        // Scrolling to the end of the comment list calls onLoadMoreRequested on this activity.
        vCommentListAdapter.setOnLoadMoreListener(this, mRecyclerView);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        rl_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null item and position -1 mean a top-level comment with no scroll adjustment.
                initInputTextMsgDialog(null, null, -1);
            }
        });

        bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        Window window = bottomSheetDialog.getWindow();
        getWindow().getAttributes();
        // The sheet window does not resize when the keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // BottomSheetBehavior is attached to the parent that setContentView placed the content
        // view in.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        int height = getWindowHeight();
        // The peek height equals the full display height, so the sheet opens at full size.
        mDialogBehavior.setPeekHeight(height);

        vCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only child views whose tag is 1 react; any other tag makes the click do nothing.
                if ((int) view.getTag() == 1) {
                    if (view.getId() == R.id.rl_group) {
                        // Tapping a comment opens the reply input for that item, passing the row's
                        // parent so the list can scroll it into place.
                        initInputTextMsgDialog((View) view.getParent(), (MultiItemEntity) vCommentListAdapter.getData().get(position), position);
                    } else if (view.getId() == R.id.ll_like) {
                        CommentListEntity.CommentListBean commentListBean = (CommentListEntity.CommentListBean) vCommentListAdapter.getData().get(position);
                        // Toggled locally before the server call: count 5 with isFabulous 0
                        // becomes 6 and 1, and a second tap gives 5 and 0; the server's answer is
                        // ignored.
                        commentListBean.fabulousCount = commentListBean.isFabulous == 0 ? commentListBean.fabulousCount + 1 : commentListBean.fabulousCount - 1;
                        commentListBean.isFabulous = commentListBean.isFabulous == 0 ? 1 : 0;
                        vCommentListAdapter.notifyDataSetChanged();
                        HttpUtils.setVideoLike(null, String.valueOf(commentListBean.userCommentId), new HttpBeanCallback<BaseEntity>() {
                            @Override
                            public void onSuccess(int code, String msg, String json) {
                            }
                        });
                    }
                }
                // Returning true marks the child click as handled.
                return true;
            }
        });

        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Hiding is turned back into collapsing; dismissal goes through the settling check
                // instead.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // Once the sheet has been dragged down past an offset of -0.28 and starts
                    // settling, the whole dialog is dismissed.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(View view, float v) {
                slideOffset = v;
            }
        });
    }


    /**
     * dismissInputDialog nulls inputTextMsgDialog, so the null check below always passes and each
     * call builds a new dialog whose listener captures this item and position.
     */
    private void initInputTextMsgDialog(View view, final MultiItemEntity multiItemEntity, final int position) {
        dismissInputDialog();
        if (view != null) {
            // Scrolls the list by the row's top so the tapped comment moves toward the top while
            // the input is open.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(multiItemEntity, position, msg);
                }

                @Override
                public void dismiss() {
                    // Undoes the earlier scroll when the input closes; offsetY keeps its last
                    // value when no row was passed.
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }


    /**
     * A non-null item means a reply, so its userCommentId becomes commentId; a null item clears
     * commentId. Both paths raise the local comment count, show it, and post the message.
     */
    private void addComment(MultiItemEntity multiItemEntity, int position, String msg) {
        if (multiItemEntity != null) {
            // The cast assumes the item is a real comment, not a placeholder entry.
            commentId = String.valueOf(((CommentListEntity.CommentListBean) multiItemEntity).userCommentId);
            if (textView != null) {
                videoListData.get(positions).getDatail().commNum++;
            }
            textView.setText(String.valueOf(videoListData.get(positions).getDatail().getCommNum()));
            doAsyncVideoJudge(msg);
        } else {
            commentId = null;
            if (textView != null) {
                videoListData.get(positions).getDatail().commNum++;
            }
            textView.setText(String.valueOf(videoListData.get(positions).getDatail().getCommNum()));
            doAsyncVideoJudge(msg);

        }


    }

    /**
     * Posts a comment for the video at positions, adding commentId only when replying.
     */
    public void doAsyncVideoJudge(String msg) {
        Map<String, String> params = new HashMap<>();

        params.put("videoId", videoListData.get(positions).getVideoId());
        if (commentId != null) {
            params.put("commentId", commentId);
        }

        // userId is added without a login check here.
        params.put("userId", mUtils.getUid());
        params.put("commentContent", msg);

        LogUtils.i("传输的网络数据" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.api-host.example/app/appHomePage/saveComment")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(VideoDetailsActivity.this);
                                loadingDialog.show();
                            } else {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            Gson gson = new Gson();
                            NormalEntity normalEntity = gson.fromJson(json, NormalEntity.class);
                            return normalEntity;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null && response.getCode().equals("200")) {
                                // On success with data, shows a toast, updates the stored label
                                // and reloads the first comment page so the new comment appears.
                                if (response.getData() != null) {
                                    ToastUtils.showToast(VideoDetailsActivity.this, "评论成功");
                                    if (textView != null) {
                                        textView.setText(String.valueOf(videoListData.get(positions).getDatail().commNum++));
                                    }
                                    doRefreshcommentList();
                                }
                            } else {
                                // On any code other than "200", shows the server's message.
                                ToastUtils.showToast(VideoDetailsActivity.this, response.getMsg());
                            }
                            dismissDialog3();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VideoDetailsActivity.this, "网络故障," + "请稍后再试" + " ");
                            }
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts a like or collection for the given type and target id; it changes no local state and
     * only shows the server's message.
     */
    public void doAsyncCollect(String collectionType, String collectionNum) {
        Map<String, String> params = new HashMap<>();
        params.put("collectionType", collectionType);
        params.put("userId", mUtils.getUid());
        params.put("collectionNum", collectionNum);
        LogUtils.i("传输的网络数据" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.api-host.example/app/appHomePage/fabulous")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(VideoDetailsActivity.this);
                                loadingDialog.show();
                            } else {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            Gson gson = new Gson();
                            NormalEntity normalEntity = gson.fromJson(json, NormalEntity.class);
                            return normalEntity;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    ToastUtils.showToast(VideoDetailsActivity.this, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(VideoDetailsActivity.this, "网络故障 " + response.getMsg());
                            }
                            dismissDialog3();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VideoDetailsActivity.this, "网络故障,请稍后再试");
                            }
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulls the field after dismissing, so the next onBefore creates a fresh dialog.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Scrolls the comment list by y pixels; exceptions are printed, including when mRecyclerView
     * is still null before the sheet is built.
     */
    public void scrollLocation(int y) {
        try {
            mRecyclerView.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the input dialog if it is open, cancels it, and drops the reference so the next input
     * gets a new dialog and listener.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_video_details;
    }

    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Full display height in pixels, used as the sheet's peek height.
     */
    private int getWindowHeight() {
        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Advances commentPageNum before requesting; for example, after page 1 the next load asks for
     * page 2, and if that page is empty the counter drops back to 1.
     */
    @Override
    public void onLoadMoreRequested() {
        commentPageNum++;
        Map<String, String> params = new HashMap<>();
        if (mUtils.isLogin()) {
            params.put("userId", mUtils.getUid());
        }
        params.put("videoId", videoListData.get(positions).getVideoId());
        params.put("pageNum", String.valueOf(commentPageNum));
        params.put("pageSize", String.valueOf(10));

        LogUtils.i("传输的值" + URLBuilder.format(params));

        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.api-host.example/app/appHomePage/getCommentTemp")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<CommentListEntity>>() {
                        @Override
                        public BaseEntity<CommentListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doRefreshcommentList json的值。" + json);
                            Type jsonType = new TypeToken<BaseEntity<CommentListEntity>>() {
                            }.getType();
                            BaseEntity<CommentListEntity> dataResult = new Gson().fromJson(json, jsonType);
                            return dataResult;
                        }

                        @Override
                        public void onResponse(BaseEntity<CommentListEntity> response) {
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData().commentList.size() > 0) {
                                    commentDataList = response.getData().commentList;
                                    // Non-empty pages are appended to data, not swapped in, so
                                    // earlier comments stay in the list.
                                    data.addAll(commentDataList);
                                    vCommentListAdapter.setNewData(data);
                                } else {
                                    commentPageNum--;
                                    // loadMoreEnd(false) marks the end of the comment list in the
                                    // adapter's load-more footer.
                                    vCommentListAdapter.loadMoreEnd(false);
                                }
                            } else {
                                // Error codes are only logged, and commentPageNum stays advanced.
                                LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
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
}
