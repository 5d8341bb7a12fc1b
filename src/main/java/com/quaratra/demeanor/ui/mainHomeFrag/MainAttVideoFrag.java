/*
 * Shows a vertically paged feed of videos loaded page by page from the server, plays the selected
 * page with one shared VideoView, and offers likes and a comment sheet with paging, posting,
 * replying and comment likes. lazyLoad decides between loading the feed and showing the
 * placeholder panel, based on the login state. The pager listener, startPlay and doRefreshData
 * share videoListData, mCurPos and pageNum. The comment methods share positions, data and
 * commentPageNum. Each of the five request methods formats a parameter map, encrypts it with a
 * fresh AES key and sends that key RSA-encrypted beside it. initView must call showSheetDialog
 * before any comment method runs, because that call creates the comment adapter and the bottom
 * sheet.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.LazyLoadFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.base.baseAdapter.BaseQuickAdapter;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.CommentListEntity;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.ui.adapter.Tiktok4Adapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/**
 * The fragment is its own listener for the feed adapter's item buttons (onClick) and for the
 * comment adapter's load-more requests (onLoadMoreRequested).
 */
public class MainAttVideoFrag extends LazyLoadFragment implements Tiktok4Adapter.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

//    viewPager

    VerticalViewPager mViewPager;
    /**
     * One player instance is reused for every page; startPlay detaches it from the page it was on
     * and inserts it into the newly selected one.
     */
    private VideoView mVideoView;

    /**
     * Backs the pager adapter; doRefreshData appends each fetched page here, and lazyLoad clears
     * it before a fresh load.
     */
    List<VideoListBean> videoListData = new ArrayList<>();

    private Tiktok4Adapter mTiktok2Adapter;
    public PreloadManager mPreloadManager;
    private TikTokController mController;
    /**
     * Index of the page whose container currently holds the player; startPlay sets it only after a
     * matching page was found.
     */
    private int mCurPos;
    /**
     * True when the last drag moved to an earlier page; it suppresses next-page loading and steers
     * the preload direction.
     */
    private boolean mIsReverseScroll;
    private InputTextMsgDialog inputTextMsgDialog;
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView mRecyclerView;

    private vCommentListAdapter vCommentListAdapter;
    private CustomProgressDialog loadingDialog;
    /**
     * Backs the comment adapter; it holds either the loaded comments or one placeholder item, and
     * the same list object is passed to setNewData each time.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * 1-based page of the video feed; onPageSelected increments it before requesting the next
     * page.
     */
    private int pageNum = 1;
    private int pageSize=10;
    private int offsetY;
    /**
     * 1-based page of the comment list; reset to 1 on each refresh, raised on load-more and rolled
     * back when a page comes back empty.
     */
    private int commentPageNum=1;

    /**
     * 当前操作的视频位置
     */
    private int positions;
    /**
     * The values 0 and 1 in these two fields select the two cases handled in showNomalInfoView.
     */
    private int TOLOGIN = 0;
    private int TOATTENTION = 1;
    /**
     * -1 means no type filter: doRefreshData adds the type parameter only when this is 0 or more.
     */
    private int niceId=-1;
    /**
     * 0 posts a top-level comment; a value above 0 is sent as commentId, which makes the post a
     * reply.
     */
    private int commentId; //评论Id
    /**
     * Set by doAsyncCollect to the path of the like endpoint; because it is a field, it keeps its
     * last value between calls.
     */
    String url; //点赞之地址

    /**
     * Factory that stores the type filter before the fragment is attached; pass -1 to request the
     * feed with no type parameter.
     */
    public static MainAttVideoFrag instant(int niceId) {
        MainAttVideoFrag fragment = new MainAttVideoFrag();
        fragment.niceId = niceId;
        return fragment;
    }

    private static final String TAG = "MainVideoFrag";

    ConstraintLayout rlNoLogin;//无数据网络请求窗
    TextView tvTextView1;
    TextView tvTextView2;
    TextView tvLogin;


    @Override
    protected void initData() {

    }


    @Override
    protected int setContentView() {

        return R.layout.fragment_home_att_video;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
    }


    /**
     * The tag on tv_login is set by showNomalInfoView: 1 after the not-logged-in prompt, which
     * opens login, and 2 after the no-follows prompt, which only shows a toast.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_login) {
            if ((Integer) tvLogin.getTag() == 1) {
                IntentUtils.IntentToLogin(getActivity());
            } else {
                ToastUtils.showToast(getContext(), "去关注");
            }
        }
    }

    /**
     * While hidden, the player is released rather than paused. When the fragment is shown again,
     * startPlay reloads the URL of the page at mCurPos from the start.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //重新显示到最前端中
            startPlay();
        } else {
            //不在最前端界面显示

            if (mVideoView != null) {
                mVideoView.release();
            }
        }
    }


    /**
     * Posted to the pager so the search runs after the pending layout pass; startPlay(int) can
     * only find pages that already exist as pager children.
     */
    private void startPlay() {
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run: " + mCurPos);
                startPlay(mCurPos);
            }
        });

    }

    /**
     * Only pauses; onResume does not restart playback, so it resumes on the next startPlay call.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void lazyLoad() {
        // doRefreshData appends, so the list is cleared first to make this load replace the feed.
        // pageNum is not reset here.
        if (mUtils.isLogin()) {
            videoListData.clear();
            doRefreshData();
            rlNoLogin.setVisibility(View.GONE);
        } else {
            rlNoLogin.setVisibility(View.VISIBLE);

            showNomalInfoView(TOLOGIN);
        }
    }

    /**
     * Type 0 shows the login prompt and tags the button 1. Type 1 shows the no-follows prompt and
     * tags it 2. Any other type changes neither the texts nor the tag.
     */
    public void showNomalInfoView(int type) {
        switch (type) {
            case 0: //未登陆
                tvTextView1.setText("你还没有登录");
                tvTextView2.setText("登录账号，查看你关注的精彩内容");
                tvLogin.setTag(1);
                break;
            case 1: //暂无关注
                tvTextView1.setText("暂无关注人动态");
                tvTextView2.setText("查看通讯录，关注他们的动态");
                tvLogin.setTag(2);
                break;
        }
    }

    @Override
    public void initView() {

        // The player is created here and not inflated from the layout, because startPlay moves it
        // between page containers.
        mVideoView = new VideoView(getActivity());

        mTiktok2Adapter = new Tiktok4Adapter(videoListData, getActivity(),mUtils);
        mViewPager.setAdapter(mTiktok2Adapter);
        // Keeps up to four pages on each side of the current page alive as children, so startPlay
        // can find them with getChildAt.
        mViewPager.setOffscreenPageLimit(4);
        mPreloadManager = PreloadManager.getInstance(getContext());
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Creates the comment bottom sheet and its adapter once, ahead of any click that uses
        // them.
        showSheetDialog();

        /**
         * 初始化 VideoView
         */
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        // Looping makes the video on the current page replay until the user swipes away.
        mVideoView.setLooping(true);

        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);

        mTiktok2Adapter.setOnItemClickListener(this);
        mViewPager.setCurrentItem(0);

        /**
         * 监听VerticalViewPager切换事件
         */
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Page index captured when a drag begins; onPageScrolled compares against it to tell
            // the scroll direction.
            private int mCurItem;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Dragging back from page 3 reports position 2, which sets the reverse flag to
                // true. While moving forward the reported position equals mCurItem, so the flag
                // keeps its previous value.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                /**
                 * 视频播放与暂停
                 */

                if (!mIsReverseScroll) {
                    //向下滑动
                    Log.i(TAG, "onPageSelected: ====  " + position + "videoListData.size " + videoListData.size());
                    // Reaching the last loaded item while scrolling forward fetches the next page.
                    // With 10 items loaded, selecting index 9 raises pageNum from 1 to 2 and
                    // requests page 2.
                    if (position == videoListData.size() - 1) {
                        pageNum = pageNum + 1;
                        doRefreshData();

                    }
                }
                // Skips a restart when the selected page is already playing, for example when a
                // swipe settles back on the same page.
                if (position == mCurPos) return;
                startPlay(position);
            }



            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The page index is captured only at the start of a user drag, not during
                // settling, so mCurItem stays the page the drag began on.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {

                    mCurItem = mViewPager.getCurrentItem();

                }
                // Preloading runs only while the pager is idle and is paused during dragging and
                // settling, each time relative to mCurPos and the last scroll direction.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
//                    控制预加载
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }


    /**
     * 播放
     */
    private void startPlay(int position) {

//       获取ViewPager条目数量
        int count = mViewPager.getChildCount();
        Log.i(TAG, "startPlay: " + count);
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            // Reads the holder that the adapter stores as each page view's tag; its mPosition is
            // the data index that page shows.
            Tiktok4Adapter.ViewHolder viewHolder = (Tiktok4Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) continue;
            mVideoView.release();
            VideoUtils.removeViewFormParent(mVideoView);
            VideoListBean videoBean = videoListData.get(position);
//            视屏是否预加载
            String playUrl = mPreloadManager.getPlayUrl(videoBean.matchItem);
            Log.i(TAG, "startPlay: position: " + position + "  url: " + playUrl);
            mVideoView.setUrl(playUrl);

            mController.addControlComponent(viewHolder.mTikTokView, true);
            // Inserting at index 0 makes the player the first child, so it is drawn beneath the
            // page's other views.
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mCurPos = position;
            break;
        }
    }


    /**
     * 网络请求
     */
    private void doRefreshData() {

        Map<String, String> dataP = new HashMap<>();

        if (mUtils.isLogin()) {
            dataP.put("userId", mUtils.getUid());
        }
        if (niceId>-1){
            dataP.put("type", String.valueOf(niceId));
        }
        dataP.put("pageNum", String.valueOf(pageNum));
        dataP.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("VIDEOBYCID传输的值 ==   " + URLBuilder.format(dataP));
        try {

            // A new AES key is generated for each request; the form data is encrypted with it, and
            // the key itself travels RSA-encrypted in the key parameter.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-server.example/app/appHomePage/index")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(dataP)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<VideoListBean>>() {

                        @Override
                        public BaseListEntity<VideoListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList=== " + json);
                            BaseListEntity<VideoListBean> listEntity;
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic element type, so Gson builds
                            // VideoListBean objects rather than untyped maps.
                            listEntity = gson.fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
                            }.getType());
                            return listEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<VideoListBean> barnnerBeanBaseEntity) {

                            // Success is recognised only by the code string "200"; any other code,
                            // or a null entity, falls through to the toast at the end.
                            if (barnnerBeanBaseEntity != null && barnnerBeanBaseEntity.getCode().equals("200")) {
                                if (barnnerBeanBaseEntity.getData() != null) {
                                    // A non-empty page refreshes the pager, restarts playback,
                                    // hides the placeholder panel and shows the pager. The
                                    // no-follows text is set now so the panel is ready if it is
                                    // shown later.
                                    if (barnnerBeanBaseEntity.getData().size() > 0) {
                                        videoListData.addAll(barnnerBeanBaseEntity.getData());
                                        Log.i(TAG, "onResponse: " + videoListData.size());
                                        mTiktok2Adapter.notifyDataSetChanged();
                                        startPlay();
                                        showNomalInfoView(TOATTENTION);
                                        rlNoLogin.setVisibility(View.GONE);
                                        mViewPager.setVisibility(View.VISIBLE);
                                    }else if (videoListData.isEmpty()) {
                                        showNomalInfoView(TOATTENTION);
                                        rlNoLogin.setVisibility(View.VISIBLE);
                                        mViewPager.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    ToastUtils.showToast(getContext(), barnnerBeanBaseEntity.getMsg());
                                }

                            } else {
                                // A null entity shows the generic network message; otherwise the
                                // server's message is shown.
                                ToastUtils.showToast(getContext(), barnnerBeanBaseEntity == null ? "网络故障" : barnnerBeanBaseEntity.getMsg());

                                LogUtils.i("我挂了" + (barnnerBeanBaseEntity == null ? null : barnnerBeanBaseEntity.getMsg()));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }


                    });
        } catch (Exception e) {
            // Failures while building or encrypting the request end up here; no request is sent in
            // that case.
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }

    /**
     * 评论列表
     */
    private List<CommentListEntity.CommentListBean> commentDataList = new ArrayList<>();
    /**
     * Loads page 1 of 10 comments for the video at positions, sending its participantId under the
     * key videoId. The response replaces everything in data.
     */
    private void doRefreshcommentList() {

        Map<String, String> dataP = new HashMap<>();
        commentPageNum = 1;
        if (mUtils.isLogin()) {

            dataP.put("userId", mUtils.getUid());
        }
        dataP.put("videoId", videoListData.get(positions).participantId);
        dataP.put("pageNum", String.valueOf(commentPageNum));
        dataP.put("pageSize", String.valueOf(10));

        LogUtils.i("传输的值"+URLBuilder.format(dataP));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-server.example/app/appHomePage/getCommentTemp")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(dataP)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<CommentListEntity>>() {
                        @Override
                        public BaseEntity<CommentListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doRefreshcommentList json的值。"+json);
                            BaseEntity<CommentListEntity> listEntity;
                            Gson gson = new Gson();
                            listEntity = gson.fromJson(json, new TypeToken<BaseEntity<CommentListEntity>>() {
                            }.getType());
                            return listEntity;
                        }



                        @Override
                        public void onResponse(BaseEntity<CommentListEntity> commentListEntityBaseEntity) {

                            if (commentListEntityBaseEntity != null && commentListEntityBaseEntity.getCode().equals("200")) {

                                // A non-empty page replaces data with the comments. An empty page
                                // leaves one placeholder item with type 4, and a failed response
                                // leaves one with type 6, so the adapter always has one row to
                                // show.
                                if (commentListEntityBaseEntity.getData().commentList.size()>0){
                                    commentDataList = commentListEntityBaseEntity.getData().commentList;
                                    data.clear();
                                    data.addAll(commentDataList);

                                } else {
                                    data.clear();
                                    data.add(new MultiItemEntity() {
                                        @Override
                                        public int getItemType() {
                                            return 4;
                                        }
                                    });
                                }
                                // setNewData gets the same list object each time, after data has
                                // been cleared and refilled in place.
                                vCommentListAdapter.setNewData(data);





                            } else {
                                data.clear();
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
                            LogUtils.i("网络故障了"+e);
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
    }

    /**
     * Handles buttons inside a feed page; positions is the page index from the adapter. It is
     * stored before any request because the request methods read it.
     */
    @Override
    public void onClick(View view,int positions,TextView textView) {
        switch (view.getId()) {
            case R.id.iv_video_like:
                // Liking needs a login; the -1 comment id makes doAsyncCollect use the video like
                // endpoint.
                if (mUtils.isLogin()){
                    this.positions = positions;
                    doAsyncCollect(videoListData.get(this.positions).participantId,-1);
                } else {
                    IntentUtils.IntentToLogin(getContext());

                }
                break;
            case R.id.iv_video_evaluate:
                // positions is set before the comment request, which reads videoListData at that
                // index.
                this.positions = positions;
                bottomSheetDialog.show();
                doRefreshcommentList();
                // Remembering the TextView enables the reply path in addComment and the list
                // refresh after a successful post.
                this.textView = textView;
                break;
            case R.id.iv_video_share:
                Toast.makeText(getContext(), "分享", Toast.LENGTH_SHORT).show();

                break;
            default:
                break;
        }
    }


    /**
     * 弹出评论
     */
    private static float slideOffset;
    /**
     * Builds the comment sheet once: the list with its adapter and load-more hook, the close and
     * comment-entry buttons, and the drag behaviour.
     */
    private void showSheetDialog() {
        if (bottomSheetDialog != null) {
            //不加判断的话，每次点击按钮都会出现新的窗口视图。
            return;
        }
        final View view = View.inflate(getContext(), R.layout.dialog_bottomsheet, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rlComment = (RelativeLayout) view.findViewById(R.id.rl_comment);
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Resets the video feed page counter, not the comment page counter.
        pageNum = 1;
        vCommentListAdapter = new vCommentListAdapter(data);
        //设置Adapter
        mRecyclerView.setAdapter(vCommentListAdapter);
        // Scrolling to the end of the comment list calls onLoadMoreRequested on this fragment.
        vCommentListAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        //评论区
        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null view and item with position -1 open the input for a top-level comment, so
                // no list scroll happens and commentId becomes 0.
                initInputTextMsgDialog(null,null,-1);
            }
        });


        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        Window window = bottomSheetDialog.getWindow();
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        // ADJUST_NOTHING keeps the soft keyboard from resizing or moving the sheet.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The behavior is taken from the content view's parent, which is the sheet container once
        // setContentView has run.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height equal to the screen height makes the collapsed sheet open to its full
        // height.
        mDialogBehavior.setPeekHeight(getWindowHeight());

        vCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only child views tagged 1 are handled; clicks on any other view are consumed and
                // do nothing.
                if ((int) view.getTag()==1){

                    if (view.getId() == R.id.rl_group) {
                        // Tapping a comment opens a reply; the row view is passed so the list can
                        // scroll that row to the top.
                        initInputTextMsgDialog((View) view.getParent(),(MultiItemEntity) vCommentListAdapter.getData().get(position),position);
                    }  else if (view.getId()==R.id.ll_like){
                        CommentListEntity.CommentListBean commentListBean = ((CommentListEntity.CommentListBean) vCommentListAdapter.getData().get(position));
                        // The like is applied on screen before the server responds: count 5 with
                        // isFabulous 0 becomes 6 and 1, and a second tap gives 5 and 0.
                        commentListBean.fabulousCount = commentListBean.fabulousCount+ (commentListBean.isFabulous==0? 1:-1);
                        commentListBean.isFabulous=commentListBean.isFabulous==0?1:0;
                        vCommentListAdapter.notifyDataSetChanged();
                        // A null participantId with the comment id sends the request to the
                        // comment like endpoint.
                        doAsyncCollect(null, commentListBean.userCommentId);
                    }
                }
                return true;
            }
        });


        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // A fully hidden sheet is put back to collapsed, so the dialog does not stay open
                // with no sheet visible.
                if (newState == BottomSheetBehavior.STATE_HIDDEN){
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28) {
                    bottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // The offset goes negative as the sheet is dragged below its collapsed height.
                MainAttVideoFrag.slideOffset = slideOffset;
            }
        });
    }

    /**
     * 弹出评论区
     */

    private void initInputTextMsgDialog(final View view, final MultiItemEntity itemEntity, final int position) {
        dismissInputDialog();
        if (view != null) {
            // Scrolls the list by the row's top so the tapped comment moves to the top. On dismiss
            // the list is scrolled back by the same amount.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getActivity(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(itemEntity, position, msg);
                }
                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }


    private TextView textView = null;
    /**
     * A reply takes the tapped comment's id and is posted only once the comment button has stored
     * a TextView. A top-level comment sets commentId to 0 and is always posted.
     */
    private void addComment(MultiItemEntity itemEntity, int position, String msg) {
        if (itemEntity != null) {
            commentId= ((CommentListEntity.CommentListBean) itemEntity).userCommentId;
            if (textView!=null){
                doAsyncVideoJudge( msg);
            }
        } else {
            commentId=0;
            doAsyncVideoJudge(msg);
        }
    }

    /**
     * 评论
     */
    public void doAsyncVideoJudge( String msg) {

        Map<String, String> dataP = new HashMap<>();
        dataP.put("participantId", videoListData.get(positions).participantId);
        // A value of 0 from the top-level path leaves the parameter out; a reply id above 0
        // includes it.
        if ( commentId>0){
 dataP.put("commentId", String.valueOf(commentId));
        }
        dataP.put("userId", mUtils.getUid());
        dataP.put("commentContent", msg);
        LogUtils.i("传输的网络数据" + URLBuilder.format(dataP));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-server.example/app/appHomePage/saveComment")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(dataP)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);

                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(getContext());
                                loadingDialog.show();
                            } else {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string().trim();
                            LogUtils.i("json的值"+string);
                            NormalEntity entity = new Gson().fromJson(string, NormalEntity.class);
                            return entity;
                        }

                        @Override
                        public void onResponse(NormalEntity normalEntity) {
                            if (normalEntity != null && normalEntity.getCode().equals("200")) {
                                if (normalEntity.getData() != null) {
                                    ToastUtils.showToast(getContext(), "评论成功");
                                    // After a successful post the comment list is reloaded from
                                    // page 1, but only when a TextView was stored by the comment
                                    // button.
                                    if (textView !=null) doRefreshcommentList();

                                }
                            } else if (normalEntity != null) {
                                ToastUtils.showToast(getContext(), normalEntity.getMsg());
                            } else {
                                ToastUtils.showToast(getContext(), "网络故障,请稍后再试 ");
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
                                ToastUtils.showToast(getContext(), "网络故障,请稍后再试 ");
                            }
                            dismissDialog3();
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A non-null participantId selects the video like endpoint, and an id above -1 selects the
     * comment like endpoint. If both are given the comment endpoint wins, because it is assigned
     * last.
     */
    public void doAsyncCollect(String participantId,int userCommentId) {
        Map<String, String> dataP = new HashMap<>();
        dataP.put("userId", mUtils.getUid());
        if (participantId!=null){
            dataP.put("participantId",participantId);
            url ="/app/appHomePage/fabulous";
        }

        if (userCommentId>-1){
            dataP.put("userCommentId",String.valueOf(userCommentId));
            url ="/app/appHomePage/commentFabulous";
        }
        LogUtils.i("传输的网络数据" + URLBuilder.format(dataP));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-server.example"+url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(dataP)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);

                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(getContext());
                                loadingDialog.show();
                            } else {
                                loadingDialog.show();
                            }
                        }


                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string().trim();
                            LogUtils.i("json的值" + string);
                            NormalEntity fragmentEntity = new Gson().fromJson(string, NormalEntity.class);
                            return fragmentEntity;
                        }

                        @Override
                        public void onResponse(NormalEntity normalEntity) {
                            // The server's message is shown for any parsed response, whatever its
                            // code; only a null entity gets the generic text.
                            if (normalEntity != null) {
                                ToastUtils.showToast(getContext(), normalEntity.getMsg());
                            } else {
                                ToastUtils.showToast(getContext(), "网络故障 ");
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
                                ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                            }
                            dismissDialog3();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting the field to null makes the next onBefore create a new progress dialog rather than
     * reuse this one.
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
     * 辅助 rv 位置
     *
     * @param offsetY 滚动距离
     */
    public void scrollLocation(int offsetY) {
        try {

            mRecyclerView.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog if it is showing, cancels it and drops the reference, so the next
     * initInputTextMsgDialog builds a new dialog.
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

    /**
     * 获取屏幕的高度
     */
    private int getWindowHeight() {
        // Height in pixels of the current display metrics, used as the peek height of the comment
        // sheet.
        return getResources().getDisplayMetrics().heightPixels;
    }


    /* 加载更多   */
    @Override
    public void onLoadMoreRequested() {
        commentPageNum  = commentPageNum+1;
        Map<String, String> dataP = new HashMap<>();

        if (mUtils.isLogin()) {
            dataP.put("userId", mUtils.getUid());
        }
        dataP.put("participantId", videoListData.get(positions).participantId);
        dataP.put("pageNum", String.valueOf(commentPageNum));
        dataP.put("pageSize", String.valueOf(10));

        LogUtils.i("传输的值" + URLBuilder.format(dataP));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-server.example/app/appHomePage/getCommentTemp")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(dataP)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<CommentListEntity>>() {
                        @Override
                        public BaseEntity<CommentListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doRefreshcommentList json的值。" + json);
                            BaseEntity<CommentListEntity> listEntity;
                            Gson gson = new Gson();
                            listEntity = gson.fromJson(json, new TypeToken<BaseEntity<CommentListEntity>>() {
                            }.getType());
                            return listEntity;
                        }


                        @Override
                        public void onResponse(BaseEntity<CommentListEntity> commentListEntityBaseEntity) {

                            if (commentListEntityBaseEntity != null && commentListEntityBaseEntity.getCode().equals("200")) {

                                if (commentListEntityBaseEntity.getData().commentList.size() > 0) {
                                    commentDataList = commentListEntityBaseEntity.getData().commentList;
                                    // New comments are appended to data, which is then handed back
                                    // to the adapter as the same list object.
                                    data.addAll(commentDataList);
                                    vCommentListAdapter.setNewData(data);
                                } else {
                                    // An empty page undoes the increment, so the next load-more
                                    // asks for the same page again: page 3 empty resets the
                                    // counter to 2. loadMoreEnd stops further requests.
                                    commentPageNum =  commentPageNum-1;
                                    vCommentListAdapter.loadMoreEnd(false);
                                }

                            } else {

                                // A non-success code shows the server's message; a null entity
                                // shows the generic network text.
                                ToastUtils.showToast(getContext(), commentListEntityBaseEntity == null ? "网络故障" : commentListEntityBaseEntity.getMsg());
                                LogUtils.i("返回错误了"+(commentListEntityBaseEntity == null ? null : commentListEntityBaseEntity.getMsg()+commentListEntityBaseEntity.getCode()));
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络故障了"+e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addData(View view) {}
}
